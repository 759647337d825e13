/*
 * Binds the order dialog layout: a LinearLayout root with a bottom button, close and order images,
 * and two inner LinearLayouts. bind reads all five children by id, and the constructor stores them
 * as final fields in the same order as its parameters.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
   * Positional arguments: bind supplies btn_btm, iv_close, iv_order, first_layout and order_layout
   * in this order.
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

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the root is the layout's top view. It is added to parent only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View root) {
    // The cast throws if the root is not a LinearLayout. A missing id leaves its field null.
    return new DialogOrderBinding((LinearLayout) root,
        root.findViewById(R.id.btn_btm),
        root.findViewById(R.id.iv_close),
        root.findViewById(R.id.iv_order),
        root.findViewById(R.id.first_layout),
        root.findViewById(R.id.order_layout));
  }
}
