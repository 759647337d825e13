/*
 * Holds the permission dialog's LinearLayout root and its next button. It has no factory, and
 * PermissionDialog builds it only after checking that the button exists.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  public DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
