/*
 * Brings the item below the focused editor item into view when it lies past the last fully visible
 * position.
 */
package note.listeners;

import com.quavidex.microscope.note.activity.NoteEditorActivity;

public final class ScrollToNextItemTask implements Runnable {
    public final NoteEditorActivity activity;

    public ScrollToNextItemTask(NoteEditorActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        NoteEditorActivity act = activity;
        int position = act.adapter.focusPosition + 1;

        // With focus at 9 and items up to 12 fully visible, 10 is not greater than 12, so the list
        // does not scroll.
        if (position > act.layoutManager.findLastCompletelyVisibleItemPosition()) {
            act.binding.noteList.scrollToPosition(act.adapter.focusPosition + 1);
        }
    }
}
