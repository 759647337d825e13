package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Long album item whose root is itself a CardView, separate from the card field.
 */
public final class ItemLongAlbumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  /**
   * rootView and card are both CardView, so a caller can pass them in the wrong order unnoticed.
   */
  public ItemLongAlbumBinding(@NonNull CardView rootView, @NonNull ImageView thumbnail,
      @NonNull CardView card, @NonNull TextView title) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
