/*
 * Save icon action for the note editor. It requires a title and a recorder. It closes the editor
 * when both the items JSON and the note JSON equal the activity's stored noteContent and
 * originalNoteJson. Otherwise it clears focus, shows a loading dialog, writes the items as JSON to
 * the note's file and takes the first image item as the note's cover. It then starts a background
 * render whose bitmap reaches SaveNoteConsumer on the main thread.
 */
package note.listeners;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.quavidex.baselibrary.dialog.LoadingDialog;
import com.quavidex.baselibrary.utils.ToastHelper;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.R;
import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.bean.EditorItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SaveNoteAction extends TitleBar.ImageAction {
    public final NoteEditorActivity activity;

    public SaveNoteAction(NoteEditorActivity act, int drawableResId) {
        super(drawableResId);
        activity = act;
    }

    @Override
    public void performAction(View view) {
        NoteEditorActivity act = activity;

        // The title is checked before the recorder, so when both are empty only the title toast
        // appears.
        if (TextUtils.isEmpty(act.note.getTitle())) {
            ToastHelper.showToast(act, R.string.note_mark_note_title);
        } else if (TextUtils.isEmpty(act.note.getRecorder())) {
            ToastHelper.showToast(act, R.string.note_mark_note_recorder);
        } else {
            List<EditorItem> items = act.adapter.items;
            String newNoteContent = new Gson().toJson(items);
            String newNoteJson = new Gson().toJson(act.note);

            // Any difference in either the item list or the note's own fields forces a save; only
            // a fully unchanged note finishes straight away.
            if (act.noteContent.equals(newNoteContent) && act.originalNoteJson.equals(newNoteJson)) {
                act.finish();
            } else {
                // Setting focusPosition to -1 and moving focus to contentLayout take focus off
                // every editor item ahead of writing and rendering.
                act.adapter.focusPosition = -1;
                act.binding.contentLayout.setFocusable(true);
                act.binding.contentLayout.setFocusableInTouchMode(true);
                act.binding.contentLayout.requestFocus();
                act.loadingDialog = new LoadingDialog();
                act.loadingDialog.setTimeoutListener(new SaveTimeoutListener(act));
                act.loadingDialog.showDialog(act.getSupportFragmentManager());
                // The edit time is set after the change check, so stamping it never makes an
                // unchanged note look modified.
                act.note.setEditTime(System.currentTimeMillis());

                File file;
                String notePath = act.note.getNotePath();

                // A note with no path gets a new file named by the current time in milliseconds
                // with a .json suffix, in the app's external Documents folder.
                if (TextUtils.isEmpty(notePath)) {
                    String absolutePath = act.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    String fileName = System.currentTimeMillis() + ".json";
                    file = new File(absolutePath, fileName);
                } else {
                    file = new File(notePath);
                }

                // An existing file is deleted first, so the new content replaces it completely.
                if (file.exists()) {
                    file.delete();
                }

                FileOutputStream fileOutputStream = null;

                try {
                    fileOutputStream = new FileOutputStream(file);
                    // Only the item list is written to the file; the note's own fields are kept by
                    // the database step in SaveNoteConsumer.
                    fileOutputStream.write(newNoteContent.getBytes());
                    fileOutputStream.flush();
                    // notePath is replaced only after write and flush succeed.
                    notePath = file.getAbsolutePath();
                } catch (IOException e) {
                    // A failed write saves nothing: the editor stays open with its content.
                    act.loadingDialog.dismissAllowingStateLoss();
                    ToastHelper.showToast(act, R.string.note_save_failed);
                    return;
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                act.note.setNotePath(notePath);
                // The cover is cleared, then set from the first item whose editor type is 2;
                // without such an item it stays empty.
                act.note.setImage("");

                for (EditorItem item : items) {
                    if (item.getEditorType() == 2) {
                        act.note.setImage(item.getContent());
                        break;
                    }
                }

                // Render the note to a bitmap in the background, then store it on the main thread
                NoteBitmapExporter exporter = new NoteBitmapExporter(act);
                Observable source = Observable.create(exporter);
                // Rendering runs on the io scheduler while the loading dialog is shown; the
                // consumer runs on the main thread because it finishes the activity.
                source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveNoteConsumer(act));
            }
        }
    }
}
