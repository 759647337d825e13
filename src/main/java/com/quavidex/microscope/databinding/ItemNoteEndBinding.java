/*
 * Binds the note end layout, which exposes only its LinearLayout root; the inflate overloads
 * create the layout and bind wraps the root without any child lookup.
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

public final class ItemNoteEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemNoteEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is inflated detached, so the
    // layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_note_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteEndBinding bind(@NonNull View root) {
    return new ItemNoteEndBinding((LinearLayout) root);
  }
}
