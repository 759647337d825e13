/*
 * Title-bar action that toggles video edit mode. It passes the inverse of the activity's editMode
 * to setEditMode.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.activity.VideoListActivity;

public class VideoListSelectAction extends TitleBar.ImageAction
{
    public final VideoListActivity activity;

    public VideoListSelectAction(final VideoListActivity activity, final int imageRes) {
        super(imageRes);
        this.activity = activity;
    }

    @Override
    public void performAction(final View view) {
        activity.setEditMode(!activity.editMode);
    }
}
