/*
 * Spaces album cards horizontally; position 0 gets no offsets. In a two-span grid where position 0
 * fills the row, odd positions sit in the left column (20dp outer left, 8dp inner right) and even
 * positions in the right column (7dp inner left, 20dp outer right).
 */
package com.quavidex.microscope.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidex.baselibrary.utils.DensityUtil;

public class AlbumItemDecoration extends RecyclerView.ItemDecoration {

    public final int evenLeftOffset;
    public final int gapOffset;
    public final int oddRightOffset;

    public AlbumItemDecoration() {
        evenLeftOffset = DensityUtil.dp2px(7F);
        oddRightOffset = DensityUtil.dp2px(8F);
        gapOffset = DensityUtil.dp2px(20F);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            return;
        }
        if (position % 2 == 0) {
            outRect.left = evenLeftOffset;
            outRect.right = gapOffset;
        } else {
            outRect.left = gapOffset;
            outRect.right = oddRightOffset;
        }
    }
}
