/*
 * Wraps one SQLiteOpenHelper in a singleton created on first request. init must run before any
 * query, and calling it again closes the old helper and makes a new one. Queries build entities
 * from column positions, so the column order in onCreate and the index reads must stay in step.
 * Album counts are computed on every read, media lists come newest first, and notes are ordered
 * pinned first.
 */
package com.quavidex.microscope.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store of albums, media and notes. The default albums are ids 1 (all media),
 * 2 (videos) and 3 (pictures); the others hold their own media.
 */
public class DBManager {
    private static DBManager instance;
    private SQLiteOpenHelper helper;

    /**
     * Synchronized so two threads cannot create two instances; the database itself is not opened
     * here.
     */
    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    /**
     * Takes the application context, so the helper keeps no activity.
     */
    public void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        // Version 1 with an empty onUpgrade, so raising the version would run no migration.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "microscope.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The column order here is the index order read back in queryAlbums, queryMedia
                // and queryNotes; for example, media column 5 is timestamp.
                db.execSQL("CREATE TABLE album (album_id INTEGER PRIMARY KEY AUTOINCREMENT, album_name TEXT, album_type INTEGER)");
                db.execSQL("CREATE TABLE media (media_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id INTEGER, path TEXT,"
                        + " file_name TEXT, type INTEGER, timestamp INTEGER)");
                db.execSQL("CREATE TABLE note (note_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, recorder TEXT,"
                        + " note_path TEXT, share_path TEXT, image TEXT, create_time INTEGER, edit_time INTEGER,"
                        + " top INTEGER, collection INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        // Opens the database on first use; helper is null until init runs, so calling this earlier
        // throws.
        return helper.getWritableDatabase();
    }

    // ---- albums

    public List<AlbumEntity> getDefaultAlbum() {
        // Type 1 rows are the default albums, and getCustomAlbum returns all other types.
        return queryAlbums("album_type = 1");
    }

    public List<AlbumEntity> getCustomAlbum() {
        return queryAlbums("album_type != 1");
    }

    public List<AlbumEntity> getAllAlbum() {
        return queryAlbums(null);
    }

    private List<AlbumEntity> queryAlbums(String where) {
        List<AlbumEntity> albums = new ArrayList<>();
        // Ordered by album_id, so the default albums inserted first on a fresh table come first in
        // the list.
        try (Cursor c = db().query("album", null, where, null, null, null, "album_id")) {
            while (c.moveToNext()) {
                AlbumEntity album = new AlbumEntity(c.getString(1), c.getInt(2), 0);
                album.setAlbumId(c.getInt(0));
                // One count query per album, run while the album cursor is still open.
                album.setCount(countMedia(album.getAlbumId()));
                albums.add(album);
            }
        }
        return albums;
    }

    private int countMedia(int albumId) {
        // Ids 1 to 3 count media by type and ignore album_id. Id 1 counts every row, id 2 counts
        // rows of type 2, and id 3 counts rows of type 1. An album with id 7 counts rows whose
        // album_id is 7.
        String where = albumId == 1 ? null : albumId == 2 ? "type = 2" : albumId == 3 ? "type = 1" : "album_id = ?";
        // An argument is bound only for ids above 3.
        String[] args = albumId > 3 ? new String[]{String.valueOf(albumId)} : null;
        try (Cursor c = db().query("media", new String[]{"COUNT(*)"}, where, args, null, null, null)) {
            // COUNT(*) gives one row; the 0 fallback covers an empty cursor.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Inserts in array order, so on a fresh table the order decides which album gets id 1, 2 or 3.
     */
    public void insertDefaultAlbum(AlbumEntity[] albums) {
        for (AlbumEntity album : albums) {
            insertAlbum(album);
        }
    }

    public void insertAlbum(AlbumEntity album) {
        ContentValues values = new ContentValues();
        values.put("album_name", album.getAlbumName());
        values.put("album_type", album.getAlbumType());
        // insert returns the new row id, or -1 on failure, and that value becomes the album id.
        album.setAlbumId((int) db().insert("album", null, values));
    }

    public void updateAlbum(AlbumEntity album) {
        ContentValues values = new ContentValues();
        values.put("album_name", album.getAlbumName());
        // Only the name is written; the type stays as stored, and the count is derived on read.
        db().update("album", values, "album_id = ?", new String[]{String.valueOf(album.getAlbumId())});
    }

    public void deleteAlbum(List<AlbumEntity> albums) {
        for (AlbumEntity album : albums) {
            // Only album rows are removed here; media rows are removed through
            // deleteMediaByAlbumId.
            db().delete("album", "album_id = ?", new String[]{String.valueOf(album.getAlbumId())});
        }
    }

    // ---- media, newest first

    public List<MediaEntity> getAllMediaFile() {
        return queryMedia(null, null);
    }

    public List<MediaEntity> getMediaByType(int type) {
        return queryMedia("type = ?", String.valueOf(type));
    }

    public List<MediaEntity> getMediaByAlbumId(int albumId) {
        return queryMedia("album_id = ?", String.valueOf(albumId));
    }

    private List<MediaEntity> queryMedia(String where, String arg) {
        List<MediaEntity> media = new ArrayList<>();
        String[] args = arg == null ? null : new String[]{arg};
        // Ties on timestamp fall back to the higher media id, so the later insert comes first.
        try (Cursor c = db().query("media", null, where, args, null, null, "timestamp DESC, media_id DESC")) {
            while (c.moveToNext()) {
                // Columns 1 to 5 are album_id, path, file_name, type and timestamp; the id from
                // column 0 is set separately.
                MediaEntity entity = new MediaEntity(c.getInt(1), c.getString(2), c.getString(3), c.getInt(4), c.getLong(5));
                entity.setMediaId(c.getInt(0));
                media.add(entity);
            }
        }
        return media;
    }

    public void insertNewMedia(MediaEntity media) {
        ContentValues values = new ContentValues();
        values.put("album_id", media.getAlbumId());
        values.put("path", media.getPath());
        values.put("file_name", media.getFileName());
        values.put("type", media.getType());
        values.put("timestamp", media.getTimestamp());
        // The new row id is written back to the entity so that later update or delete calls find
        // the row.
        media.setMediaId((int) db().insert("media", null, values));
    }

    public void insertNewMedia(List<MediaEntity> media) {
        for (MediaEntity entity : media) {
            insertNewMedia(entity);
        }
    }

    /**
     * Only album_id is written, which moves each media row to the entity's current album.
     */
    public void updateMedia(List<MediaEntity> media) {
        for (MediaEntity entity : media) {
            ContentValues values = new ContentValues();
            values.put("album_id", entity.getAlbumId());
            db().update("media", values, "media_id = ?", new String[]{String.valueOf(entity.getMediaId())});
        }
    }

    public void deleteMedia(MediaEntity media) {
        db().delete("media", "media_id = ?", new String[]{String.valueOf(media.getMediaId())});
    }

    public void deleteMedia(List<MediaEntity> media) {
        for (MediaEntity entity : media) {
            deleteMedia(entity);
        }
    }

    public void deleteMediaByAlbumId(int albumId) {
        db().delete("media", "album_id = ?", new String[]{String.valueOf(albumId)});
    }

    // ---- notes: pinned first, then newest first by create time (sort type 1) or edit time

    public List<NoteEntity> getAllNote(int sortType) {
        return queryNotes(sortType, null, null);
    }

    public List<NoteEntity> searchNote(int sortType, String pattern) {
        // The pattern is bound unchanged, so wildcards must come from the caller; "%leaf%" matches
        // any title containing leaf.
        return queryNotes(sortType, "title LIKE ?", pattern);
    }

    private List<NoteEntity> queryNotes(int sortType, String where, String arg) {
        List<NoteEntity> notes = new ArrayList<>();
        // Sort type 1 gives "top DESC, create_time DESC"; any other value sorts by edit_time.
        String order = "top DESC, " + (sortType == 1 ? "create_time" : "edit_time") + " DESC";
        String[] args = arg == null ? null : new String[]{arg};
        try (Cursor c = db().query("note", null, where, args, null, null, order)) {
            while (c.moveToNext()) {
                // The title and the two times, columns 1, 6 and 7, go to the constructor; the
                // other columns are set through setters.
                NoteEntity note = new NoteEntity(c.getString(1), c.getLong(6), c.getLong(7));
                note.setNoteId(c.getInt(0));
                note.setRecorder(c.getString(2));
                note.setNotePath(c.getString(3));
                note.setSharePath(c.getString(4));
                note.setImage(c.getString(5));
                // Flags are stored as 1 or 0, and only 1 reads back as true.
                note.setTop(c.getInt(8) == 1);
                note.setCollection(c.getInt(9) == 1);
                notes.add(note);
            }
        }
        return notes;
    }

    private ContentValues noteValues(NoteEntity note) {
        ContentValues values = new ContentValues();
        values.put("title", note.getTitle());
        values.put("recorder", note.getRecorder());
        values.put("note_path", note.getNotePath());
        values.put("share_path", note.getSharePath());
        values.put("image", note.getImage());
        values.put("create_time", note.getCreateTime());
        values.put("edit_time", note.getEditTime());
        // Stored as 1 or 0 to fit the INTEGER columns.
        values.put("top", note.isTop() ? 1 : 0);
        values.put("collection", note.isCollection() ? 1 : 0);
        return values;
    }

    public void insertNewNote(NoteEntity note) {
        // The returned row id becomes the note id, so a later updateNote targets this row.
        note.setNoteId((int) db().insert("note", null, noteValues(note)));
    }

    public void updateNote(NoteEntity note) {
        // Every column is rewritten from the entity, including create_time.
        db().update("note", noteValues(note), "note_id = ?", new String[]{String.valueOf(note.getNoteId())});
    }

    public void deleteNote(NoteEntity note) {
        db().delete("note", "note_id = ?", new String[]{String.valueOf(note.getNoteId())});
    }

    public void deleteNote(List<NoteEntity> notes) {
        for (NoteEntity note : notes) {
            deleteNote(note);
        }
    }
}
