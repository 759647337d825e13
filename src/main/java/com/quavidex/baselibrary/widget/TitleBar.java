/*
 * Builds a horizontal bar in code. It holds a 48 dp back image with id R.id.home, a title that
 * takes the leftover width, and a row for action images. Callers set the title and the left click
 * handler, and add or remove ImageAction objects. Each action makes its ImageView once and reuses
 * it, so adding the same action twice does not duplicate it.
 */
package com.quavidex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavidex.microscope.R;

/**
 * The app's title bar: a left image with the id home, a title, and image actions on the right.
 */
public class TitleBar extends LinearLayout {
    public final ImageView leftImage;
    public final TextView titleText;
    public final LinearLayout actionLayout;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp in pixels, truncated: at density 2.75 this is 132.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftImage = new ImageView(context);
        leftImage.setId(R.id.home);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftImage.setImageResource(R.mipmap.ic_back);
        addView(leftImage, new LayoutParams(size, size));
        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title fill whatever the image and the actions leave,
        // centred in that span.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionLayout = new LinearLayout(context);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void addAction(ImageAction action) {
        // The view is created on the first add and kept on the action; a tap calls performAction
        // with the tapped view.
        if (action.view == null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(action.drawable);
            image.setOnClickListener(action::performAction);
            action.view = image;
        }
        // Skips the add when the view already has a parent, which avoids the exception ViewGroup
        // throws for a view that is already attached.
        if (action.view.getParent() == null) {
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            actionLayout.addView(action.view, new LayoutParams(size, size));
        }
    }

    public void removeAction(ImageAction action) {
        // An action that was never added has no view, so there is nothing to remove.
        if (action.view != null) {
            actionLayout.removeView(action.view);
        }
    }

    /** An image on the right of the bar; a tap runs performAction. */
    public abstract static class ImageAction {
        /**
         * Drawable resource id for the image that addAction creates.
         */
        public final int drawable;
        /**
         * Null until addAction creates the image.
         */
        public View view;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        public abstract void performAction(View view);
    }
}
