package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Closing item for notes; it exposes only its LinearLayout root.
 */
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
}
