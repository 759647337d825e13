/*
 * Holds the root FrameLayout of a selectable picture item with its thumbnail and card; only a
 * constructor is offered, so callers pass in views they have already located.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectPictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView card;

  public ItemSelectPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
