package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the main screen; only the guide image and title are kept as fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * The setting icon and the frame layouts are accepted but not stored, so they cannot be reached
   * through this binding.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide,
      @NonNull ImageView tvSetting, @NonNull FrameLayout flOther, @NonNull FrameLayout flReturn,
      @NonNull FrameLayout llBottom, @NonNull FrameLayout llProduct, @NonNull FrameLayout llUser,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
