package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the picture selection screen.
 */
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

}
