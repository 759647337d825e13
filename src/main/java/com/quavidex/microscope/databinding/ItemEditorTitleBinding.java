/*
 * Wraps the editor title layout, giving callers its title and content rich text editors plus a
 * hint text view; inflate builds the layout and optionally attaches it, then bind resolves the
 * three children by id.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichEditText;

public final class ItemEditorTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RichEditText titleEditor;

  @NonNull
  public final RichEditText contentEditor;

  @NonNull
  public final TextView hintText;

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

  @NonNull
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view comes back detached and the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTitleBinding bind(@NonNull View root) {
    // Ids title_editor, content_editor and hint_text map to the constructor arguments in that
    // order; swapping the two RichEditText arguments would still compile but mix up the editors.
    return new ItemEditorTitleBinding((LinearLayout) root,
        root.findViewById(R.id.title_editor),
        root.findViewById(R.id.content_editor),
        root.findViewById(R.id.hint_text));
  }
}
