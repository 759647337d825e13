/*
 * Binds the note editor layout: a LinearLayout root, an inner content LinearLayout and a
 * RichRecyclerView list. bind looks up three child ids in constructor order. The constructor
 * stores the content layout and the list as fields.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichRecyclerView;

public final class ActivityNoteEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RichRecyclerView noteList;

  /**
   * The parameter order matches bind's lookups: content_layout, format_layout, then note_list.
   */
  public ActivityNoteEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout formatLayout,
      @NonNull RichRecyclerView noteList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noteList = noteList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the returned root is its top view. It joins parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorBinding bind(@NonNull View root) {
    // A missing id passes null through to the matching argument. A top view that is not a
    // LinearLayout throws ClassCastException.
    return new ActivityNoteEditorBinding((LinearLayout) root,
        root.findViewById(R.id.content_layout),
        root.findViewById(R.id.format_layout),
        root.findViewById(R.id.note_list));
  }
}
