/*
 * Wraps the video list screen layout: the video grid plus a bottom bar of select-all, share,
 * delete and move entries, each resolved by id once in bind and kept in a final field. inflate is
 * the entry point that creates the views and funnels them through bind.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavidex.microscope.R;

/**
 * Binding for the video grid with its select bar.
 */
public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llBottom;

  public ActivityVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideo,
      @NonNull LinearLayout llSelectAll,
      @NonNull LinearLayout llShare,
      @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llMove,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.llSelectAll = llSelectAll;
    this.llShare = llShare;
    this.llDelete = llDelete;
    this.llMove = llMove;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still taking layout parameters from
    // the parent. Attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View root) {
    // The six children are found by their ll_ and rv_ ids and passed in constructor order. Every
    // bar argument is a LinearLayout, so mixing two of them would compile and silently swap them.
    return new ActivityVideoListBinding((LinearLayout) root,
        root.findViewById(R.id.rv_video),
        root.findViewById(R.id.ll_select_all),
        root.findViewById(R.id.ll_share),
        root.findViewById(R.id.ll_delete),
        root.findViewById(R.id.ll_move),
        root.findViewById(R.id.ll_bottom));
  }
}
