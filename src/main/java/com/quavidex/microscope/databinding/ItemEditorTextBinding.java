/*
 * Wraps the editor text layout, exposing a rich text editor, an image and a divider view; both
 * inflate overloads funnel into bind, which reads the children by id from the inflated root.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichEditText;

public final class ItemEditorTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RichEditText editor;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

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

  @NonNull
  public static ItemEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_text, parent, false);
    // attachToParent true needs a non-null parent; inflating with attachToRoot false keeps the
    // returned view the layout root, so bind receives it rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTextBinding bind(@NonNull View root) {
    // The editor field is read from id text_editor, not editor, and the root must be a
    // LinearLayout for the cast to succeed.
    return new ItemEditorTextBinding((LinearLayout) root,
        root.findViewById(R.id.text_editor),
        root.findViewById(R.id.image),
        root.findViewById(R.id.divider));
  }
}
