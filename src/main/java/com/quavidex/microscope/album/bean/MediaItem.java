package com.quavidex.microscope.album.bean;

import com.quavidex.microscope.common.db.MediaEntity;

/**
 * A row of a media grid: a day header (no media, time is the day's start) or a media item with
 * its index inside its day.
 */
public class MediaItem {
    /**
     * Null for a day header.
     */
    private final MediaEntity media;
    /**
     * For a header, this is the start of its day.
     */
    private final long time;
    private final int index;

    public MediaItem(MediaEntity media, long time, int index) {
        this.media = media;
        this.time = time;
        this.index = index;
    }

    public MediaEntity getMedia() {
        return media;
    }

    public long getTime() {
        return time;
    }

    public int getIndex() {
        return index;
    }
}
