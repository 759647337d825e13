/*
 * Holds the views of one note row: a SwipeHorizontalMenuLayout root with image buttons, title and
 * time texts and containers, all passed in ready-made. Unlike the other bindings it has no inflate
 * or bind, so whoever builds it must find the views itself and supply them in constructor order.
 */
package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.swipe.SwipeHorizontalMenuLayout;

/**
 * Binding for a note row: its content and its swipe menu of four options.
 */
public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  public final SwipeHorizontalMenuLayout rootView;

  /**
   * Fields are declared with option2 before option1 and option4 before option3. The constructor
   * follows this same order, not the numeric one.
   */
  @NonNull
  public final ImageView option2;

  @NonNull
  public final ImageView option1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ImageView option4;

  @NonNull
  public final ImageView option3;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l0;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Eight parameters are ImageViews and two are SwipeHorizontalMenuLayouts, so a caller that swaps
   * two of one type compiles and binds the wrong view.
   */
  public ItemNoteBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ImageView option2,
      @NonNull ImageView option1,
      @NonNull ImageView image,
      @NonNull ImageView collection,
      @NonNull ImageView top,
      @NonNull ImageView select,
      @NonNull ImageView option4,
      @NonNull ImageView option3,
      @NonNull SwipeHorizontalMenuLayout swipeLayout,
      @NonNull LinearLayout l1,
      @NonNull LinearLayout l0,
      @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.option2 = option2;
    this.option1 = option1;
    this.image = image;
    this.collection = collection;
    this.top = top;
    this.select = select;
    this.option4 = option4;
    this.option3 = option3;
    this.swipeLayout = swipeLayout;
    this.l1 = l1;
    this.l0 = l0;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
