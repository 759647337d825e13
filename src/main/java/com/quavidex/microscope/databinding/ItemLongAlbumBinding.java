/*
 * Wraps the long album item layout, whose root is itself a CardView, exposing a thumbnail, a card
 * and a title; inflate creates and optionally attaches the layout, and bind resolves the children
 * by id.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemLongAlbumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Holds whatever view id card resolves to; findViewById also checks the root itself, so this is
   * kept apart from rootView even though both are CardView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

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

  @NonNull
  public static ItemLongAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_long_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongAlbumBinding bind(@NonNull View root) {
    // The cast requires a CardView at the layout root.
    return new ItemLongAlbumBinding((CardView) root,
        root.findViewById(R.id.thumbnail),
        root.findViewById(R.id.card),
        root.findViewById(R.id.title));
  }
}
