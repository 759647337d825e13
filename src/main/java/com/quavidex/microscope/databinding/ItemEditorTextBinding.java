package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichEditText;

/**
 * Editor item for a text block, with a rich text editor, an image and a divider view.
 */
public final class ItemEditorTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RichEditText editor;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  /**
   * The caller supplies every view; nothing is checked here beyond the annotations.
   */
  public ItemEditorTextBinding(@NonNull LinearLayout rootView, @NonNull RichEditText editor,
      @NonNull ImageView image, @NonNull View divider) {
    this.rootView = rootView;
    this.editor = editor;
    this.image = image;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
