/*
 * Wraps the album screen layout, holding its root, the grid, the rename, delete and save bars and
 * the bottom bar as fields looked up once by id. inflate builds the view tree and hands it to
 * bind, which does the lookups, so callers read views from the fields instead of searching again.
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
 * Binding for the album grid with its edit bar.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout lytRename;

  @NonNull
  public final LinearLayout lytDelete;

  @NonNull
  public final LinearLayout lytSave;

  @NonNull
  public final LinearLayout lytBottom;

  public ActivityAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout lytRename,
      @NonNull LinearLayout lytDelete,
      @NonNull LinearLayout lytSave,
      @NonNull LinearLayout lytBottom) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.lytRename = lytRename;
    this.lytDelete = lytDelete;
    this.lytSave = lytSave;
    this.lytBottom = lytBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done by hand below.
    // When attachToParent is true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View root) {
    // The root cast fails unless the layout's top element is a LinearLayout. findViewById yields
    // null for any id the layout lacks, despite the NonNull marks.
    return new ActivityAlbumBinding((LinearLayout) root,
        root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.lyt_rename),
        root.findViewById(R.id.lyt_delete),
        root.findViewById(R.id.lyt_save),
        root.findViewById(R.id.lyt_bottom));
  }
}
