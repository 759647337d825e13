package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the save dialog; holds the root and the button frame.
 */
public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  public DialogSaveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBtn) {
    this.rootView = rootView;
    this.flBtn = flBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
