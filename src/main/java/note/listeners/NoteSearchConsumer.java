/*
 * Timer tick handler for the note search: it ignores the tick value and reloads the list with
 * searchKeyword as it stands when the tick arrives.
 */
package note.listeners;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.note.activity.NoteListActivity;

public final class NoteSearchConsumer implements Consumer {
    public final NoteListActivity activity;

    public NoteSearchConsumer(NoteListActivity act) {
        activity = act;
    }

    @Override
    public final void accept(Object o) {
        NoteListActivity act = activity;
        Long tick = (Long) o;

        act.loadNotes(act.searchKeyword);
    }
}
