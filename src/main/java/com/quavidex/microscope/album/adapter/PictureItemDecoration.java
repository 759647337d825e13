/*
 * Spaces the media cells of a three-column grid by each item's getIndex() modulo 3, and sets no
 * offsets for date header rows. Remainder 0 gets largeGap left and smallGap right, 1 gets
 * mediumGap and smallGap, and 2 gets mediumGap and largeGap. For index 7, 7 % 3 is 1, so the
 * middle pattern applies.
 */
package com.quavidex.microscope.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.album.bean.MediaItem;

import java.util.List;

public class PictureItemDecoration extends RecyclerView.ItemDecoration {

    public final int smallGap = DensityUtil.dp2px(7.0F); // 小间隔（A、B列的右侧间隔）
    public final int mediumGap = DensityUtil.dp2px(8.0F); // 中间隔（B、C列的左侧间隔）
    public final int largeGap = DensityUtil.dp2px(20.0F); // 大间隔（A列的左侧间隔 + C列的右侧间隔）

    /**
     * Must be assigned before layout and must match the adapter's items in order, because adapter
     * positions index into it directly.
     */
    public List<MediaItem> mediaItems;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        MediaItem item = mediaItems.get(position);
        if (item.getMedia() == null) { // 日期Item
            return;
        }
        if (item.getIndex() % 3 == 0) { // A列的左侧item间隔较大
            outRect.left = largeGap;
            outRect.right = smallGap;
        } else if (item.getIndex() % 3 == 1) { // B列的左侧item间隔较小
            outRect.left = mediumGap;
            outRect.right = smallGap;
        } else { // C列的左侧item间隔较小
            outRect.left = mediumGap;
            outRect.right = largeGap;
        }
    }
}
