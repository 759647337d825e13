/*
 * Holds one stored media record as a plain serializable value. The constructor fixes album, file
 * location, kind and time, and only the two ids can change later.
 */
package com.quavidex.microscope.common.db;

import java.io.Serializable;

/**
 * A media row: type 1 is a picture, type 2 a video.
 */
public class MediaEntity implements Serializable {
    /**
     * Stays 0 after the constructor until setMediaId assigns it, so a freshly built entity has no
     * id of its own yet.
     */
    private int mediaId;
    private int albumId;
    private String path;
    private String fileName;
    private int type;
    private long timestamp;

    public MediaEntity(int albumId, String path, String fileName, int type, long timestamp) {
        this.albumId = albumId;
        this.path = path;
        this.fileName = fileName;
        this.type = type;
        this.timestamp = timestamp;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
