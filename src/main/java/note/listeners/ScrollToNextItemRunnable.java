/*
 * Scrolls the editor list to the item after the focused one if that item is not fully visible.
 */
package note.listeners;

import com.quavidex.microscope.note.activity.NoteEditorActivity;

public final class ScrollToNextItemRunnable implements Runnable {
    public final NoteEditorActivity activity;

    public ScrollToNextItemRunnable(NoteEditorActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        NoteEditorActivity act = activity;
        int position = act.adapter.focusPosition + 1;

        // With focus at 5 and the last fully visible item at 5, position 6 is greater, so the list
        // scrolls to 6.
        if (position > act.layoutManager.findLastCompletelyVisibleItemPosition()) {
            act.binding.noteList.scrollToPosition(act.adapter.focusPosition + 1);
        }
    }
}
