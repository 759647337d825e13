package note.listeners;

import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.widget.RichRecyclerView;

/**
 * Holds the editor activity for the recycler's touch-focus callback; it declares no members of its
 * own.
 */
public final class NoteRecyclerCallback implements RichRecyclerView.TouchFocusListener {
    public final NoteEditorActivity activity;

    public NoteRecyclerCallback(NoteEditorActivity act) {
        activity = act;
    }
}
