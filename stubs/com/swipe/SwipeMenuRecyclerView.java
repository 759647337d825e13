// Stand-in for the swipe-menu library (not served by Maven Central): the list that holds
// SwipeHorizontalMenuLayout rows.
package com.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
