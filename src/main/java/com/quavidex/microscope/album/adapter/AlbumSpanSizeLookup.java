/*
 * Gives the first position two spans so it fills a whole row in a two-span grid, and every other
 * position one span.
 */
package com.quavidex.microscope.album.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        if (position == 0) {
            return 2;
        }
        return 1;
    }
}
