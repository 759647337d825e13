package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the order dialog, holding its bottom button, close and order images and two layouts.
 */
public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBtm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Every argument is stored, so all six views are reachable as fields.
   */
  public DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBtm,
      @NonNull ImageView ivClose, @NonNull ImageView ivOrder,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout orderLayout) {
    this.rootView = rootView;
    this.btnBtm = btnBtm;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.firstLayout = firstLayout;
    this.orderLayout = orderLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
