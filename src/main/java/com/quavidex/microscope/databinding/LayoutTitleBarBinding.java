/*
 * Implements ViewBinding with no view fields and no inflate or bind factory method.
 */
package com.quavidex.microscope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTitleBarBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
