/*
 * Binds the picture-picking layout: a LinearLayout root holding the RecyclerView found by the
 * select_picture_list id.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectPictureList;

  public ActivitySelectPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectPictureList) {
    this.rootView = rootView;
    this.selectPictureList = selectPictureList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned root is the inflated view itself. It is attached to parent only through addView
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPictureBinding bind(@NonNull View root) {
    // The cast throws if the top view is not a LinearLayout. A missing select_picture_list id
    // leaves selectPictureList null.
    return new ActivitySelectPictureBinding((LinearLayout) root,
        root.findViewById(R.id.select_picture_list));
  }
}
