/*
 * Binds the video screen layout: a LinearLayout root with an ExoPlayer PlayerView, a
 * PlayerControlView, a content LinearLayout, and name and time text views. bind passes nine views
 * to the constructor, which keeps six as final fields. bind then assigns the non-final
 * bottomLayout from the bottom_layout id.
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

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PlayerControlView controlView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Set only by bind after construction, from the bottom_layout id. A binding made with the
   * constructor alone leaves it null.
   */
  @NonNull
  public LinearLayout bottomLayout;


  /**
   * Positional arguments: in bind, ic_close fills backButton and linear_layout fills linearLayout,
   * and the others follow in declared order.
   */
  public ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout linearLayout, @NonNull PlayerControlView controlView,
      @NonNull PlayerView playerView, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.controlView = controlView;
    this.playerView = playerView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the root is its own top view. It joins parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View root) {
    ActivityVideoBinding binding = new ActivityVideoBinding((LinearLayout) root,
        root.findViewById(R.id.ic_close),
        root.findViewById(R.id.bottom_layout),
        root.findViewById(R.id.content_layout),
        root.findViewById(R.id.linear_layout),
        root.findViewById(R.id.control_view),
        root.findViewById(R.id.player_view),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_time));
    // Looks up bottom_layout a second time, because the constructor does not keep it in the field.
    binding.bottomLayout = root.findViewById(R.id.bottom_layout);
    return binding;
  }
}
