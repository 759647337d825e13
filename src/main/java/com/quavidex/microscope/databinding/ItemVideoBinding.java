/*
 * Holds the root FrameLayout of a video item along with its thumbnail, play icon and card views;
 * it has only a constructor, so callers supply views already found, and getRoot hands back the
 * frame.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final CardView card;

  public ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageView playIcon, @NonNull CardView card) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
