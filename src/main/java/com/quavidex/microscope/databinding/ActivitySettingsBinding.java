package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the settings screen.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * The title, upgrade and version value views are accepted but not stored.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
