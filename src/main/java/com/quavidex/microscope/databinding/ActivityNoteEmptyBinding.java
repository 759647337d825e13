/*
 * Binds the empty-note layout. Its LinearLayout root is the only view the binding exposes.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNoteEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The image argument comes from the addImage id in bind.
   */
  public ActivityNoteEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added to parent by hand when asked. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_note_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEmptyBinding bind(@NonNull View root) {
    // The root must be a LinearLayout or the cast throws. addImage is looked up, and a missing id
    // gives null.
    return new ActivityNoteEmptyBinding((LinearLayout) root,
        root.findViewById(R.id.addImage));
  }
}
