/*
 * Binds the main screen's layout, rooted in a LinearLayout, and exposes the guide image and the
 * title text. Both inflate overloads end in bind. bind looks each child up by id and hands the
 * results to the constructor in parameter order.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, so this parameter order must match the order of the findViewById
   * calls in bind.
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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. The root joins parent only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View root) {
    // findViewById is generic, so each result takes on its parameter's type here. A view of
    // another class under one of these ids throws ClassCastException. A missing id gives null.
    return new ActivityMainBinding((LinearLayout) root,
        root.findViewById(R.id.iv_guide),
        root.findViewById(R.id.tv_setting),
        root.findViewById(R.id.fl_other),
        root.findViewById(R.id.fl_return),
        root.findViewById(R.id.ll_bottom),
        root.findViewById(R.id.ll_product),
        root.findViewById(R.id.ll_user),
        root.findViewById(R.id.tv_title));
  }
}
