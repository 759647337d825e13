/*
 * Binds the save dialog layout: a LinearLayout root around the FrameLayout found by the fl_btn id.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root stays the inflated view itself. The manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View root) {
    // The cast throws if the top view is not a LinearLayout. A missing fl_btn id leaves flBtn
    // null.
    return new DialogSaveBinding((LinearLayout) root,
        root.findViewById(R.id.fl_btn));
  }
}
