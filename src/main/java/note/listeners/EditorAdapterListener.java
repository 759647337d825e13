/*
 * Holds the note editor activity as the editor adapter's listener; this class declares no callback
 * methods of its own.
 */
package note.listeners;

import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.adapter.EditorAdapter;

public final class EditorAdapterListener implements EditorAdapter.EditorListener {
    public final NoteEditorActivity activity;

    public EditorAdapterListener(NoteEditorActivity act) {
        activity = act;
    }
}
