/*
 * Timeout callback for the save loading dialog; the constructor ignores the activity, and
 * timeout() does nothing.
 */
package note.listeners;

import com.quavidex.baselibrary.dialog.OnTimeoutListener;
import com.quavidex.microscope.note.activity.NoteEditorActivity;

public class SaveTimeoutListener implements OnTimeoutListener {
    public SaveTimeoutListener(NoteEditorActivity activity) {

    }

    @Override
    public void timeout() {

    }
}
