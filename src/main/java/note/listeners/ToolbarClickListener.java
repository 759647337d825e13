/*
 * Click handler for the note list's select and sort options, branching on the view id. Select
 * toggles edit mode. Sort opens an order dialog whose choices are handled by
 * SortOrderClickListener.
 */
package note.listeners;

import android.view.View;

import com.quavidex.microscope.R;
import com.quavidex.microscope.note.activity.NoteListActivity;
import com.quavidex.microscope.note.dialog.OrderDialog;

public final class ToolbarClickListener implements View.OnClickListener {
    public final NoteListActivity activity;

    public ToolbarClickListener(NoteListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        NoteListActivity act = activity;

        // Views with any other id are ignored.
        if (v.getId() == R.id.tvSelect) {
            act.setEditMode(!act.editMode);
        } else if (v.getId() == R.id.tvSort) {
            OrderDialog lOrderDialog = new OrderDialog();
            // The order dialog can be closed with the back key or a tap outside it, leaving the
            // sort type as it was.
            lOrderDialog.setCanceledOnBack(true);
            lOrderDialog.setCanceledOnTouchOutside(true);
            SortOrderClickListener listener = new SortOrderClickListener(act);
            lOrderDialog.setOnClickListener(listener);
            lOrderDialog.showDialog(act.getSupportFragmentManager());
        }
    }
}
