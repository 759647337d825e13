package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichRecyclerView;

/**
 * Binding for the note editor screen.
 */
public final class ActivityNoteEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RichRecyclerView noteList;

  /**
   * The format layout parameter is accepted but not stored.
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

}
