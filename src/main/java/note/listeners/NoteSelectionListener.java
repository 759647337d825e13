/*
 * Applies selection changes from the note adapter to the list screen. The empty layout's selected
 * state follows the select-all flag. The collapsing toolbar title shows either a prompt or the
 * selected count, and listLayout is disabled and drawn at half opacity while nothing is selected.
 */
package note.listeners;

import com.quavidex.microscope.R;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.databinding.ActivityNoteListBinding;
import com.quavidex.microscope.note.activity.NoteListActivity;
import com.quavidex.microscope.note.adapter.NoteAdapter;

public class NoteSelectionListener implements NoteAdapter.ActionListener {
    public final NoteListActivity activity;

    public NoteSelectionListener(NoteListActivity act) {
        activity = act;
    }

    @Override
    public void updateSelection(int selectCount, boolean selectAll) {
        BaseActivity<ActivityNoteListBinding> activity1 = this.activity;
        activity1.binding.emptyLayout.setSelected(selectAll);

        // Zero shows the prompt and greys out listLayout; any other count, such as 3, is formatted
        // into the title and full opacity is restored.
        if (selectCount == 0) {
            NoteListActivity listActivity = this.activity;
            String title = listActivity.getString(R.string.note_list_tip_select_note);
            listActivity.binding.collapsingToolbar.setTitle(title);
            this.activity.binding.listLayout.setEnabled(false);
            this.activity.binding.listLayout.setAlpha(0.5f);
        } else {
            NoteListActivity listActivity = this.activity;
            String note_list_tip_selected_notes = this.activity.getString(R.string.note_list_tip_selected_notes, selectCount);
            listActivity.binding.collapsingToolbar.setTitle(note_list_tip_selected_notes);

            this.activity.binding.listLayout.setEnabled(true);
            this.activity.binding.listLayout.setAlpha(1f);
        }
    }
}
