/*
 * Holds one stored note as a serializable value whose file paths, recorder and image start as
 * empty strings rather than null, so readers can test them with isEmpty before any setter runs.
 */
package com.quavidex.microscope.common.db;

import java.io.Serializable;

/**
 * A note row. notePath is the JSON file of its items, sharePath the rendered image and image the
 * first picture, shown in the list.
 */
public class NoteEntity implements Serializable {
    /**
     * The constructor leaves this at 0, and only setNoteId fills it in.
     */
    private int noteId;
    private String title;
    private String recorder = "";
    private String notePath = "";
    private String sharePath = "";
    private String image = "";
    /**
     * The constructor fixes this and there is no setter, whereas setEditTime can replace editTime,
     * so the two differ once a note is edited.
     */
    private long createTime;
    private long editTime;
    /**
     * Both flags start false, and only their setters change them.
     */
    private boolean top;
    private boolean collection;

    public NoteEntity(String title, long createTime, long editTime) {
        this.title = title;
        this.createTime = createTime;
        this.editTime = editTime;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getNotePath() {
        return notePath;
    }

    public void setNotePath(String notePath) {
        this.notePath = notePath;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEditTime() {
        return editTime;
    }

    /**
     * Takes any value as given, and nothing here keeps it at or after createTime.
     */
    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
