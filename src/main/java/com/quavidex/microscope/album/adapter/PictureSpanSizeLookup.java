/*
 * Makes date header rows (null media) span 3 columns, a full row of the grid PictureItemDecoration
 * spaces, and each media item span 1, indexing its own mediaItems by position.
 */
package com.quavidex.microscope.album.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quavidex.microscope.album.bean.MediaItem;

import java.util.List;

public class PictureSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public List<MediaItem> mediaItems;

    @Override
    public int getSpanSize(int position) {
        MediaItem item = mediaItems.get(position);
        if (item.getMedia() == null) { // 日期Item时，跨三列
            return 3;
        } else { // 具体内容Item时，只跨一列
            return 1;
        }
    }
}
