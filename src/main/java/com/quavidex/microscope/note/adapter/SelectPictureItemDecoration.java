/*
 * Sets the horizontal gaps of a three-column picture grid. The column is the adapter position
 * modulo 3; the outer columns get 20dp on their outer edge, and the inner gaps are built from 7dp
 * and 8dp sides.
 */
package com.quavidex.microscope.note.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidex.baselibrary.utils.DensityUtil;

public class SelectPictureItemDecoration extends RecyclerView.ItemDecoration {
    public final int smallSpacing = DensityUtil.dp2px(7f);
    public final int mediumSpacing = DensityUtil.dp2px(8f);
    public final int largeSpacing = DensityUtil.dp2px(20f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: position 5 gives column 2, the right column, with 8dp on the left and 20dp on
        // the right. Top and bottom are left as RecyclerView passes them in.
        int column = parent.getChildAdapterPosition(view) % 3;
        // Columns' offsets for left and right view
        if (column == 0) {
            outRect.left = largeSpacing;
            outRect.right = smallSpacing;
        } else if (column == 1) {
            outRect.left = mediumSpacing;
            outRect.right = smallSpacing;
        } else {
            outRect.left = mediumSpacing;
            outRect.right = largeSpacing;
        }
    }
}
