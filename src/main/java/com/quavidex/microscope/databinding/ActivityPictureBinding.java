/*
 * Binds the picture viewer layout: a LinearLayout root, a content LinearLayout, a zoomable
 * PhotoView, and text views for the name and the time. bind passes eight views to the constructor,
 * which keeps five as final fields. bind then sets lytMore directly.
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

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Non-final and set only by bind. It comes from the same lyt_more id that is also passed to the
   * constructor's layout parameter.
   */
  @NonNull
  public LinearLayout lytMore;


  /**
   * Positional arguments: in bind, ic_close fills backButton and lyt_more fills layout, and the
   * rest follow in declared order.
   */
  public ActivityPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout layout, @NonNull PhotoView photoView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.photoView = photoView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the returned root is its own top view. It is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View root) {
    ActivityPictureBinding binding = new ActivityPictureBinding((LinearLayout) root,
        root.findViewById(R.id.ic_close),
        root.findViewById(R.id.bottom_layout),
        root.findViewById(R.id.content_layout),
        root.findViewById(R.id.lyt_more),
        root.findViewById(R.id.photo_view),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_time));
    // Reads lyt_more a second time, after construction. The result is the same view already passed
    // in, and it is now kept in a field.
    binding.lytMore = root.findViewById(R.id.lyt_more);
    return binding;
  }
}
