/*
 * A field-less ViewBinding with no factory methods, whose getRoot returns null.
 */
package com.quavidex.microscope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExoPlaybackControlViewBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
