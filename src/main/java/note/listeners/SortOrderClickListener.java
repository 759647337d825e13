/*
 * Sort option click handler: it reads the sort type from the clicked view's tag and reloads the
 * notes with the current search keyword.
 */
package note.listeners;

import android.view.View;

import com.quavidex.microscope.note.activity.NoteListActivity;

public final class SortOrderClickListener implements View.OnClickListener {
    public final NoteListActivity activity;

    public SortOrderClickListener(NoteListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer; a view without a tag unboxes null and throws.
        activity.sortType = (Integer) view.getTag();
        activity.loadNotes(activity.searchKeyword);
    }
}
