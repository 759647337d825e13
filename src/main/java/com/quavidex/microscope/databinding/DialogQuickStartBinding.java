/*
 * Holds the quick-start dialog's root, its close and next buttons, and its two step panels. It has
 * no factory, and QuickStartDialog constructs it after finding every view. The dialog switches
 * between steps by toggling the two panels' visibility.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogQuickStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout nextStepLayout;

  @NonNull
  public final LinearLayout firstStepLayout;

  public DialogQuickStartBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnNext, @NonNull LinearLayout nextStepLayout,
      @NonNull LinearLayout firstStepLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.nextStepLayout = nextStepLayout;
    this.firstStepLayout = firstStepLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
