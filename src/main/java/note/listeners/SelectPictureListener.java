/*
 * Holds the picture selection activity as the picture adapter's click listener; this class
 * declares no callback methods of its own.
 */
package note.listeners;

import com.quavidex.microscope.note.activity.SelectPictureActivity;
import com.quavidex.microscope.note.adapter.SelectPictureAdapter;

public final class SelectPictureListener implements SelectPictureAdapter.PictureClickListener {
    public final SelectPictureActivity activity;

    public SelectPictureListener(SelectPictureActivity act) {
        activity = act;
    }
}
