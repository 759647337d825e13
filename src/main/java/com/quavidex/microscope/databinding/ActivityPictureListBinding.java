/*
 * Wraps the picture list screen layout, holding the grid and the bottom bar with its select-all,
 * share, delete and move entries. inflate builds the tree, bind looks up each child by id once and
 * the constructor stores them in final fields for the screen to use.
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
 * Binding for the picture grid with its select bar.
 */
public final class ActivityPictureListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout moveLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  public ActivityPictureListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectAllLayout,
      @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout moveLayout,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectAllLayout = selectAllLayout;
    this.shareLayout = shareLayout;
    this.deleteLayout = deleteLayout;
    this.moveLayout = moveLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters only. The manual addView below attaches the view
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureListBinding bind(@NonNull View root) {
    // moveLayout is taken from the lyt_more id and bottomLayout from bottom_layout, so renaming
    // either id in the layout must be matched here. A missing id leaves its field null, and the
    // root must be a LinearLayout for the cast to succeed.
    return new ActivityPictureListBinding((LinearLayout) root,
        root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.lyt_select_all),
        root.findViewById(R.id.lyt_share),
        root.findViewById(R.id.lyt_delete),
        root.findViewById(R.id.lyt_more),
        root.findViewById(R.id.bottom_layout));
  }
}
