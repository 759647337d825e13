/*
 * Carries one album row and is Serializable, so it can be placed in an Intent or Bundle. The count
 * is not a table column; DBManager fills it in each time albums are read.
 */
package com.quavidex.microscope.common.db;

import java.io.Serializable;

/**
 * An album row. Type 1 marks the three default albums, which cannot be renamed or deleted.
 */
public class AlbumEntity implements Serializable {
    /**
     * Zero until DBManager sets the row id after an insert or a query.
     */
    private int albumId;
    private String albumName;
    private int albumType;
    private int count;

    public AlbumEntity(String albumName, int albumType, int count) {
        this.albumName = albumName;
        this.albumType = albumType;
        this.count = count;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
