/*
 * Wraps the editor image layout, exposing its rich text editor and image views; the short inflate
 * delegates to the three-argument form, which inflates and then hands the root to bind for the id
 * lookups.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.note.widget.RichEditText;

public final class ItemEditorImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RichEditText editor;

  @NonNull
  public final ImageView image;

  public ItemEditorImageBinding(@NonNull FrameLayout rootView, @NonNull RichEditText editor,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.editor = editor;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so layout_ attributes
    // on the layout root are not applied until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorImageBinding bind(@NonNull View root) {
    return new ItemEditorImageBinding((FrameLayout) root,
        root.findViewById(R.id.editor),
        root.findViewById(R.id.image));
  }
}
