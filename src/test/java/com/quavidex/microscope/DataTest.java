/*
 * Checks the database layer under Robolectric: default album seeding and per-album media counts,
 * then note ordering by pin flag and sort type, and search by LIKE pattern.
 */
package com.quavidex.microscope;

import static org.junit.Assert.assertEquals;

import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.common.db.NoteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    final DBManager db = DBManager.getInstance();

    @Test
    public void defaultAlbumsAreSeededOnceAndCountTheirMedia() {
        // Robolectric already ran the application's onCreate for this test, so this second call
        // checks that the default albums are not added again: three defaults plus one custom make
        // four.
        RuntimeEnvironment.getApplication().onCreate();
        AlbumEntity custom = new AlbumEntity("Slides", 2, 0);
        db.insertAlbum(custom);
        db.insertNewMedia(new MediaEntity(1, "/p1.jpg", "p1.jpg", 1, 1L));
        db.insertNewMedia(new MediaEntity(1, "/v1.mp4", "v1.mp4", 2, 2L));
        db.insertNewMedia(new MediaEntity(custom.getAlbumId(), "/p2.jpg", "p2.jpg", 1, 3L));

        List<AlbumEntity> albums = db.getAllAlbum();
        assertEquals(4, albums.size());
        assertEquals(3, db.getDefaultAlbum().size());
        // Album 1 holds a picture and a video, and the custom album holds a picture: all media
        // counts 3, videos 1, pictures 2, the custom album 1.
        int[] counts = new int[albums.size()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = albums.get(i).getCount();
        }
        // all media, videos, pictures, the custom album's own
        assertEquals("[3, 1, 2, 1]", java.util.Arrays.toString(counts));
        // Of the two pictures, p2 at time 3 comes before p1 at time 1.
        assertEquals("/p2.jpg", db.getMediaByType(1).get(0).getPath());
    }

    @Test
    public void notesListPinnedFirstThenNewestBySortTypeAndSearchByPattern() {
        db.insertNewNote(note("alpha", 1L, 5L, false));
        db.insertNewNote(note("beta", 2L, 3L, false));
        db.insertNewNote(note("gamma", 3L, 4L, true));
        // gamma is pinned and leads both orders; then sort type 1 orders by the first time, beta
        // at 2 before alpha at 1, and sort type 2 by the second, alpha at 5 before beta at 3.
        assertEquals("[gamma, beta, alpha]", titles(db.getAllNote(1)));
        assertEquals("[gamma, alpha, beta]", titles(db.getAllNote(2)));
        // The argument is a LIKE pattern with its own % signs; a pattern holding a single quote
        // returns an empty list instead of throwing.
        assertEquals("[alpha]", titles(db.searchNote(1, "%lp%")));
        assertEquals("[]", titles(db.searchNote(1, "%'%")));
    }

    /**
     * Passes the title and the two times to NoteEntity and sets the top flag.
     */
    static NoteEntity note(String title, long create, long edit, boolean top) {
        NoteEntity note = new NoteEntity(title, create, edit);
        note.setTop(top);
        return note;
    }

    static String titles(List<NoteEntity> notes) {
        List<String> titles = new ArrayList<>();
        for (NoteEntity note : notes) {
            titles.add(note.getTitle());
        }
        return titles.toString();
    }
}
