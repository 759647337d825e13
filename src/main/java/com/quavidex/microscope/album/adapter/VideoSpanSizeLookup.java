/*
 * Makes date header rows (null media) span 2 columns, a full row of the grid VideoItemDecoration
 * spaces, and each video item span 1, indexing its own mediaItems by position.
 */
package com.quavidex.microscope.album.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quavidex.microscope.album.bean.MediaItem;

import java.util.List;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public List<MediaItem> mediaItems;

    @Override
    public int getSpanSize(int position) {
        MediaItem item = mediaItems.get(position);
        if (item.getMedia() == null) { // 日期Item时，跨两列
            return 2;
        } else { // 具体内容Item时，只跨一列
            return 1;
        }
    }
}
