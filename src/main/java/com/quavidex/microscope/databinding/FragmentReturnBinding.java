package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the return fragment; exposes only its root.
 */
public final class FragmentReturnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentReturnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
