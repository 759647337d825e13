/*
 * Holds the root FrameLayout of a picture item along with its thumbnail, selection icon and card
 * views; it offers only a constructor, so the views are found elsewhere and passed in, and getRoot
 * returns the root frame.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final CardView card;

  public ItemPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageView selectIcon, @NonNull CardView card) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.selectIcon = selectIcon;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
