/*
 * Exercises the notes screens under Robolectric. It covers the list's day grouping, pinned notes,
 * search, the order dialog and the swipe-menu actions. It also covers edit mode with select-all
 * and delete, the empty screen leading into the editor and its save checks, keyboard editing of
 * the editor rows, and picking, previewing and inserting a picture. Notes are seeded straight into
 * the database by note(). Screens are read back through the adapters' items, which rows() and
 * contents() flatten into short strings for comparison.
 */
package com.quavidex.microscope;

import static com.quavidex.microscope.Waits.idle;
import static com.quavidex.microscope.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.common.db.NoteEntity;
import com.quavidex.microscope.databinding.DialogOrderBinding;
import com.quavidex.microscope.databinding.ItemNoteBinding;
import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.activity.NoteEmptyActivity;
import com.quavidex.microscope.note.activity.NoteListActivity;
import com.quavidex.microscope.note.activity.PicturePreviewActivity;
import com.quavidex.microscope.note.activity.SelectPictureActivity;
import com.quavidex.microscope.note.adapter.EditorAdapter;
import com.quavidex.microscope.note.adapter.NoteAdapter;
import com.quavidex.microscope.note.bean.EditorItem;
import com.quavidex.microscope.note.dialog.OrderDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.media.storage.MediaFileUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {
    /**
     * One hour in milliseconds, used to place seeded notes on different days relative to now.
     */
    static final long HOUR = 3600000L;
    final DBManager db = DBManager.getInstance();

    @Before
    public void prepare() {
        // Runs before any activity is built, because the screens read the display and share files
        // through FileProvider.
        Waits.prepare();
    }

    /**
     * Builds a note through DataTest.note, gives it an empty share image named after the title in
     * the app's Pictures folder, and inserts it. Tests can then watch that file vanish when the
     * note is deleted; titles must differ within a test, since they name the files.
     */
    static NoteEntity note(String title, long create, long edit, boolean top) throws Exception {
        NoteEntity note = DataTest.note(title, create, edit, top);
        File share = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), title + ".png");
        // The folder is created first, because createNewFile throws when the parent directory is
        // missing.
        share.getParentFile().mkdirs();
        share.createNewFile();
        note.setSharePath(share.getPath());
        DBManager.getInstance().insertNewNote(note);
        return note;
    }

    /**
     * A row with a note adds its title, and a row without one (a day header) adds "|". For
     * example, C, header, A, header, B gives "C|A|B".
     */
    static String rows(NoteAdapter adapter) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.items.size(); i++) {
            rows.append(adapter.items.get(i).getNote() == null ? "|" : adapter.items.get(i).getNote().getTitle());
        }
        return rows.toString();
    }

    /**
     * Idles the looper for 100 ms of main-thread time so the RecyclerView lays out and binds, then
     * returns the binding of the holder at that adapter position, which must be a bound note row.
     */
    static ItemNoteBinding row(NoteListActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.binding.noteList;
        return ((NoteAdapter.NoteViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void listGroupsByDayPinnedFirstSearchesSortsAndSwipeMenuActs() throws Exception {
        // A was created and edited a second ago. B was created a day ago but edited now. C is
        // pinned and three days old in both times.
        long now = System.currentTimeMillis();
        note("A", now - 1000, now - 1000, false);
        note("B", now - 24 * HOUR, now, false);
        note("C", now - 72 * HOUR, now - 72 * HOUR, true);
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        idle();
        // Pinned C leads with no header, then A and B each sit under their own header, so the
        // default order groups notes by creation day, not by edit time.
        assertEquals("C|A|B", rows(activity.adapter));
        assertEquals(activity.getString(R.string.note_count, 3), activity.binding.countText.getText().toString());

        // Filtering does not happen on setText itself: the rows are unchanged right after, and
        // "|B" appears only once waitFor has run the looper.
        activity.binding.searchEdit.setText("B");
        assertEquals("C|A|B", rows(activity.adapter));
        waitFor(() -> "|B".equals(rows(activity.adapter)));
        activity.binding.searchEdit.setText("");
        // Five characters is the full "C|A|B" list again.
        waitFor(() -> rows(activity.adapter).length() == 5);

        // The first title-bar action opens a popup, and its sort entry adds the order dialog,
        // which is found by tag after idle.
        activity.getTitleBar2().actionLayout.getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvSort).performClick();
        idle();
        OrderDialog order = (OrderDialog) activity.getSupportFragmentManager().findFragmentByTag("OrderDialog");
        ((DialogOrderBinding) order.bindView).orderLayout.performClick();
        // The order tap stores type 2 (1 is the fallback when unset) and regroups the list by edit
        // time. B, edited now, and A, edited a second earlier, then share one group with B first.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("KEY_ORDER_TYPE", 1));
        assertEquals("C|BA", rows(activity.adapter));

        // Row 2 is B in "C|BA"; option3 moves it into the unheaded leading group ahead of C.
        row(activity, 2).option3.performClick();
        assertEquals("BC|A", rows(activity.adapter));
        // Row 1 is now C, and option2 sets a collection flag, read back at position 1 of
        // getAllNote(2).
        row(activity, 1).option2.performClick();
        assertTrue(db.getAllNote(2).get(1).isCollection());
        // The started intent carries the send intent in EXTRA_INTENT, the way a chooser wraps its
        // target.
        row(activity, 0).option4.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Row 3 is A; option1 removes it from the list and the database at once, while its share
        // file is deleted later, hence waitFor.
        row(activity, 3).option1.performClick();
        assertEquals("BC", rows(activity.adapter));
        assertEquals(2, db.getAllNote(1).size());
        waitFor(() -> !new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "A.png").exists());
    }

    @Test
    public void editModeSelectsAllAndDeletes() throws Exception {
        note("A", 1000L, 1000L, false);
        note("B", 2000L, 2000L, false);
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        idle();
        // Both notes share one old day, so row 1 is the first note under its header. A long press
        // enters edit mode with that note already selected, so the title counts 1.
        row(activity, 1).l1.performLongClick();
        assertTrue(activity.editMode);
        assertEquals(activity.getString(R.string.note_list_tip_selected_notes, 1), activity.binding.collapsingToolbar.getTitle().toString());
        activity.findViewById(R.id.selectAllLayout).performClick();
        assertEquals(2, activity.adapter.selectedNotes.size());
        // The empty layout's selected state marks that every note is selected.
        assertTrue(activity.binding.emptyLayout.isSelected());
        activity.findViewById(R.id.deleteLayout).performClick();
        // With every note deleted, no row remains at all, not even a header.
        assertEquals("", rows(activity.adapter));
        assertTrue(db.getAllNote(1).isEmpty());
    }

    /**
     * Idles 400 ms of looper time after setup so delayed work posted while the editor opens has
     * run before the test reads it.
     */
    static NoteEditorActivity editor(Intent intent) {
        NoteEditorActivity activity = Robolectric.buildActivity(NoteEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    /**
     * Sends a down/up pair and returns whether the down event was consumed; the result of the up
     * event is ignored.
     */
    static boolean key(NoteEditorActivity activity, int code) {
        boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        return down;
    }

    /**
     * Gives one segment per item, each ending in '/'. "[]" marks a checklist row, a type 2 item
     * shows as "<pic>" instead of its path, and any other item shows its text. For example, a
     * checklist row "abcdef" gives "[]abcdef/".
     */
    static String contents(EditorAdapter adapter) {
        StringBuilder text = new StringBuilder();
        for (EditorItem item : adapter.items) {
            text.append(item.isChecklist() ? "[]" : "").append(item.getEditorType() == 2 ? "<pic>" : item.getContent()).append('/');
        }
        return text.toString();
    }

    @Test
    public void emptyScreenOpensTheEditorWhoseSaveChecksWritesAndCloses() throws Exception {
        NoteEmptyActivity empty = Robolectric.buildActivity(NoteEmptyActivity.class).setup().get();
        empty.findViewById(R.id.addImage).performClick();
        NoteEditorActivity activity = editor(shadowOf(empty).getNextStartedActivity());
        EditorAdapter adapter = activity.adapter;

        // Saving with no title only toasts the title prompt. With a title but no recorder it
        // toasts the recorder prompt, so both fields are checked, in that order, before anything
        // is written.
        activity.getTitleBar2().actionLayout.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.note_mark_note_title), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.content_editor).requestFocus();
        ((android.widget.EditText) activity.findViewById(R.id.content_editor)).setText("Onion cells");
        activity.getTitleBar2().actionLayout.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.note_mark_note_recorder), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) activity.findViewById(R.id.title_editor)).setText("Ann");
        ((android.widget.EditText) activity.findViewById(R.id.text_editor)).setText("stained blue");
        // The title and recorder fields are not adapter items; only the body text appears here.
        assertEquals("stained blue/", contents(adapter));

        // The valid save finishes both the editor and the empty screen that opened it. It stores
        // title and recorder in the database, writes the body as JSON to notePath and a non-empty
        // share image, and starts the note list.
        activity.getTitleBar2().actionLayout.getChildAt(0).performClick();
        waitFor(activity::isFinishing);
        assertTrue(empty.isFinishing());
        NoteEntity saved = db.getAllNote(1).get(0);
        assertEquals("Onion cells", saved.getTitle());
        assertEquals("Ann", saved.getRecorder());
        // The list-type helper gives Gson the generic element type, which a plain class token
        // would lose to erasure.
        List<EditorItem> items = new Gson().fromJson(MediaFileUtils.readTextFile(saved.getNotePath()),
                new app.media.storage.EditorItemListType().getType());
        assertEquals("stained blue", items.get(0).getContent());
        assertTrue(new File(saved.getSharePath()).length() > 0);
        assertEquals(NoteListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a content file that cannot be written saves nothing, and says so
        String notePath = saved.getNotePath();
        // The new path puts note.json under the share image, which is a regular file, so the
        // content file cannot be created there.
        saved.setNotePath(new File(saved.getSharePath(), "note.json").getPath());
        NoteEditorActivity again = editor(new Intent(activity, NoteEditorActivity.class).putExtra("EXTRA_NOTE", saved));
        ((EditText) again.findViewById(R.id.text_editor)).setText("stained red");
        again.getTitleBar2().actionLayout.getChildAt(0).performClick();
        assertEquals(again.getString(R.string.note_save_failed), ShadowToast.getTextOfLatestToast());
        // Even after the looper runs, the editor stays open and the stored row keeps its old note
        // path.
        idle();
        assertFalse(again.isFinishing());
        assertEquals(notePath, db.getAllNote(1).get(0).getNotePath());
    }

    @Test
    public void enterSplitsAndBackspaceJoinsUnwrapsAndRemovesItems() throws Exception {
        // An editor opened without EXTRA_NOTE starts with a single empty text item at index 0.
        NoteEditorActivity activity = editor(new Intent(RuntimeEnvironment.getApplication(), NoteEditorActivity.class));
        EditorAdapter adapter = activity.adapter;
        // Content, focus and caret are set on the adapter instead of typing. The Enter handler
        // therefore sees the caret at 2 in "abcdef", splits it into "ab" and "cdef", and moves
        // focus to the new row 1.
        adapter.items.get(0).setContent("abcdef");
        adapter.focusPosition = 0;
        adapter.selectionStart = adapter.selectionEnd = 2;
        assertTrue(key(activity, KeyEvent.KEYCODE_ENTER));
        assertEquals("ab/cdef/", contents(adapter));
        assertEquals(1, adapter.focusPosition);

        // a caret at the start of a non-empty row puts the new row before it
        adapter.selectionStart = adapter.selectionEnd = 0;
        // With the caret at 0 on "cdef", an empty row is inserted at index 1, and focus follows
        // "cdef" to index 2.
        key(activity, KeyEvent.KEYCODE_ENTER);
        assertEquals("ab//cdef/", contents(adapter));
        assertEquals(2, adapter.focusPosition);

        // The first DEL at the start of row 2 removes the empty row above it. The second joins
        // "cdef" onto "ab" and moves focus back to index 0.
        key(activity, KeyEvent.KEYCODE_DEL);
        assertEquals("ab/cdef/", contents(adapter));
        key(activity, KeyEvent.KEYCODE_DEL);
        assertEquals("abcdef/", contents(adapter));
        assertEquals(0, adapter.focusPosition);

        // The checklist button wraps the focused row. Clicking the image in the holder at adapter
        // position 1 changes item 0, so each item sits one position below its index in the list.
        activity.findViewById(R.id.checklistButton).performClick();
        assertEquals("[]abcdef/", contents(adapter));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = activity.binding.noteList.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.image).performClick();
        assertTrue(adapter.items.get(0).isCheck());
        EditText editor = row.findViewById(R.id.text_editor);
        editor.requestFocus();
        editor.setSelection(0);
        // DEL with the caret at the start of a checklist row unwraps it instead of joining it to a
        // previous row.
        key(activity, KeyEvent.KEYCODE_DEL);
        assertEquals("abcdef/", contents(adapter));

        // A picture item is appended at index 1, with its path already in deletedPaths. DEL on
        // that focused item removes the row, and the file is gone afterwards.
        File picture = new File(activity.getExternalFilesDir(null), "p.jpg");
        assertTrue(picture.createNewFile());
        adapter.deletedPaths.add(picture.getPath());
        adapter.items.add(new EditorItem(2, picture.getPath(), false, false));
        adapter.focusPosition = 1;
        key(activity, KeyEvent.KEYCODE_DEL);
        assertEquals("abcdef/", contents(adapter));
        assertFalse(picture.exists());
    }

    @Test
    public void aPictureIsChosenPreviewedAndInserted() throws Exception {
        MediaEntity picture = AlbumTest.media(1, 1, 5000L);
        NoteEditorActivity activity = editor(new Intent(RuntimeEnvironment.getApplication(), NoteEditorActivity.class));
        activity.adapter.items.get(0).setContent("before");
        activity.adapter.focusPosition = 0;
        // The image button starts the picker, which is then built from the started intent.
        activity.findViewById(R.id.imageButton).performClick();
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) select.findViewById(R.id.select_picture_list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.card).performClick();
        // Tapping the first card opens the preview with the picture's path in EXTRA_PATH.
        Intent previewIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(picture.getPath(), previewIntent.getStringExtra("EXTRA_PATH"));
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, previewIntent).setup().get();
        // Confirming the preview finishes both the preview and the picker. It inserts the picture
        // after the focused row 0, followed by an empty text row.
        preview.getTitleBar2().actionLayout.getChildAt(0).performClick();
        idle();
        assertTrue(preview.isFinishing());
        assertTrue(select.isFinishing());
        assertEquals("before/<pic>//", contents(activity.adapter));
        // The inserted item holds the path of a copy; its equal length to the source file confirms
        // the bytes were copied.
        String copy = activity.adapter.items.get(1).getContent();
        assertEquals(new File(picture.getPath()).length(), new File(copy).length());

        // with the title focused, no body row has focus: the picture goes after the last item
        activity.findViewById(R.id.content_editor).requestFocus();
        assertEquals(-1, activity.adapter.focusPosition);
        // A second preview built from the same intent inserts another picture, and the list still
        // ends in one empty text row.
        preview = Robolectric.buildActivity(PicturePreviewActivity.class, previewIntent).setup().get();
        preview.getTitleBar2().actionLayout.getChildAt(0).performClick();
        idle();
        assertEquals("before/<pic>/<pic>//", contents(activity.adapter));
    }
}
