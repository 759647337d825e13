/*
 * Wraps the splash screen's FrameLayout root. Unlike the factory-bearing bindings here, it has no
 * inflate or bind method, so callers must construct it with the root view themselves.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
