package com.quavidex.microscope.note.bean;

import com.quavidex.microscope.common.db.NoteEntity;

/**
 * A row of the notes list: a day header (no note) or a note with the time it is listed by.
 */
public class NoteItem {
    private final NoteEntity note;
    private final long time;

    /**
     * For a day header note is null, so getNote() may return null.
     */
    public NoteItem(NoteEntity note, long time) {
        this.note = note;
        this.time = time;
    }

    public NoteEntity getNote() {
        return note;
    }

    public long getTime() {
        return time;
    }
}
