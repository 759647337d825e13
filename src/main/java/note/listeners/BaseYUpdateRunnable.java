/*
 * Runnable that finds where the editor's note list sits on screen and stores its top screen
 * coordinate on the list through setBaseY.
 */
package note.listeners;

import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.databinding.ActivityNoteEditorBinding;
import com.quavidex.microscope.note.activity.NoteEditorActivity;

public final class BaseYUpdateRunnable implements Runnable {
    public final NoteEditorActivity activity;

    public BaseYUpdateRunnable(NoteEditorActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        BaseActivity<ActivityNoteEditorBinding> act = activity;
        int[] location = new int[2];

        // getLocationOnScreen fills the array as [x, y], so index 1 is the top edge in screen
        // pixels; a list drawn 200 px down passes 200.
        act.binding.noteList.getLocationOnScreen(location);
        act.binding.noteList.setBaseY(location[1]);
    }
}
