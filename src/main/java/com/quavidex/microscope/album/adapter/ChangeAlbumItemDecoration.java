/*
 * Pads RecyclerView items by the parity of their adapter position: even positions get largeGap
 * left and smallGap right, odd positions get mediumGap left and largeGap right, so alternating
 * items form two columns with wide outer margins.
 */
package com.quavidex.microscope.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidex.baselibrary.utils.DensityUtil;

public class ChangeAlbumItemDecoration extends RecyclerView.ItemDecoration {

    public final int smallGap = DensityUtil.dp2px(7.0F); // 小间隔
    public final int mediumGap = DensityUtil.dp2px(8.0F); // 中间隔
    public final int largeGap = DensityUtil.dp2px(20.0F); // 大间隔

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position gives -1 here, and -1 % 2 is -1 in Java, so it takes the
        // odd branch.
        int position = parent.getChildAdapterPosition(view);
        if ((position % 2) == 0) { // 左侧item间隔较大
            outRect.left = largeGap;
            outRect.right = smallGap;
        } else { // 右侧item间隔较小
            outRect.left = mediumGap;
            outRect.right = largeGap;
        }
    }
}
