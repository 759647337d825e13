/*
 * Binds the settings screen layout. bind reads six child ids into the constructor, which keeps
 * ivBack, tvPrivacy and tvVersion. bind then sets iconImage, versionText and titleText directly,
 * so the iconImage and versionText views can each be reached under two field names.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the iconImage id, so it refers to the same view as iconImage.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from the privacyText id.
   */
  @NonNull
  public final TextView tvPrivacy;

  /**
   * Filled from the versionText id, so it is the same view as versionText.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Non-final and set only by bind after construction. A binding made with the constructor alone
   * leaves it null.
   */
  @NonNull
  public ImageView iconImage;

  @NonNull
  public TextView versionText;

  @NonNull
  public TextView titleText;


  /**
   * Positional arguments: after rootView, bind supplies iconImage, privacyText, tv_title,
   * helpText, versionText and titleText in that order.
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

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View root) {
    ActivitySettingsBinding binding = new ActivitySettingsBinding((LinearLayout) root,
        root.findViewById(R.id.iconImage),
        root.findViewById(R.id.privacyText),
        root.findViewById(R.id.tv_title),
        root.findViewById(R.id.helpText),
        root.findViewById(R.id.versionText),
        root.findViewById(R.id.titleText));
    // These fields are not constructor parameters, so they are filled here. Two of them reread ids
    // already passed to the constructor.
    binding.iconImage = root.findViewById(R.id.iconImage);
    binding.versionText = root.findViewById(R.id.versionText);
    binding.titleText = root.findViewById(R.id.titleText);
    return binding;
  }
}
