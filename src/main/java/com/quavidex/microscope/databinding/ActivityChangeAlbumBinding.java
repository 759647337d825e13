/*
 * Holds the views of the album-change layout: a LinearLayout root and one RecyclerView, both found
 * by id. Both inflate overloads end in bind, which does the lookup.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityChangeAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  public ActivityChangeAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView albumList) {
    this.rootView = rootView;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root as the
    // inflated view itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAlbumBinding bind(@NonNull View root) {
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout. A missing
    // album_list id leaves albumList null, because findViewById returns null.
    return new ActivityChangeAlbumBinding((LinearLayout) root,
        root.findViewById(R.id.album_list));
  }
}
