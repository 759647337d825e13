/*
 * Wraps the live view screen layout: a root holding the MJPEGView stream widget, an empty-state
 * panel, a recording time label, a loading spinner and the capture and record buttons. inflate
 * creates the tree and bind resolves each child by id into a final field, so one lookup per view
 * serves the screen's whole life.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavidex.microscope.R;
import com.quavidex.microscope.observe.widget.MJPEGView;

/**
 * Binding for the live view and its controls.
 */
public final class ActivityObserveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MJPEGView mjpegView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivRecord;

  public ActivityObserveBinding(@NonNull LinearLayout rootView,
      @NonNull MJPEGView mjpegView,
      @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvRecordTime,
      @NonNull ProgressBar progressLoading,
      @NonNull ImageView ivCapture,
      @NonNull ImageView ivRecord) {
    this.rootView = rootView;
    this.mjpegView = mjpegView;
    this.layoutEmpty = layoutEmpty;
    this.tvRecordTime = tvRecordTime;
    this.progressLoading = progressLoading;
    this.ivCapture = ivCapture;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply, then attaches only
    // on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_observe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObserveBinding bind(@NonNull View root) {
    // Arguments go in constructor order, matching each id to its field. mjpeg_view must be an
    // MJPEGView in the layout or passing it fails with a cast error.
    return new ActivityObserveBinding((LinearLayout) root,
        root.findViewById(R.id.mjpeg_view),
        root.findViewById(R.id.layout_empty),
        root.findViewById(R.id.tv_record_time),
        root.findViewById(R.id.progress_loading),
        root.findViewById(R.id.iv_capture),
        root.findViewById(R.id.iv_record));
  }
}
