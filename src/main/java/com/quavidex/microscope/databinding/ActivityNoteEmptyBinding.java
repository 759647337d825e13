package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only its root.
 */
public final class ActivityNoteEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The guide image is accepted but not kept, so callers reach it only through the root.
   */
  public ActivityNoteEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
