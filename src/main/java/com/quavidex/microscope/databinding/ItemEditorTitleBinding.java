package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichEditText;

/**
 * Editor header item with separate title and content editors plus a hint text view.
 */
public final class ItemEditorTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RichEditText titleEditor;

  @NonNull
  public final RichEditText contentEditor;

  @NonNull
  public final TextView hintText;

  /**
   * Both editors are RichEditText; callers must not swap their order in the argument list.
   */
  public ItemEditorTitleBinding(@NonNull LinearLayout rootView, @NonNull RichEditText titleEditor,
      @NonNull RichEditText contentEditor, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.titleEditor = titleEditor;
    this.contentEditor = contentEditor;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
