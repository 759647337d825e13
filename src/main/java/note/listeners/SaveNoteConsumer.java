/*
 * Last step of a save: it takes the rendered note bitmap, writes it through MediaFileUtils with
 * the note's current share path, and records the returned path on the note. It then inserts or
 * updates the note in the database, dismisses the loading dialog and finishes the editor. New
 * notes also post an EVENT_FINISH_EMPTY_ACTIVITY event and open the note list.
 */
package note.listeners;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.activity.NoteListActivity;

import app.media.storage.MediaFileUtils;

public final class SaveNoteConsumer implements Consumer {
    public final NoteEditorActivity activity;

    public SaveNoteConsumer(NoteEditorActivity act) {
        activity = act;
    }

    @Override
    public final void accept(Object o) {
        NoteEditorActivity act = activity;
        Bitmap bitmap = (Bitmap) o;
        act.saved = true;
        String sharePath = act.note.getSharePath();
        String bitmapPath = MediaFileUtils.saveBitmap(act, sharePath, bitmap);
        act.note.setSharePath(bitmapPath);

        // A note id of 0 means the note is not stored yet, so it is inserted; any other id updates
        // the existing record.
        if (act.note.getNoteId() == 0) {
            DBManager.getInstance().insertNewNote(act.note);
            EventBus.getDefault().post(new CommonEvent("EVENT_FINISH_EMPTY_ACTIVITY"));
            act.startActivity(new Intent(act, NoteListActivity.class));
        } else {
            DBManager.getInstance().updateNote(act.note);
        }

        // The null check lets this run even when no loading dialog was created.
        if (act.loadingDialog != null) {
            act.loadingDialog.dismissAllowingStateLoss();
        }

        act.finish();
    }
}
