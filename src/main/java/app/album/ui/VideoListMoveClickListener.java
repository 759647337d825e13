/*
 * Gathers the media currently selected in the video list adapter and opens the change-album screen
 * with them. Mode 1 is used for the move button and 2 for the copy button. The list is built for
 * any click, but other view ids start nothing.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.ChangeAlbumActivity;
import com.quavidex.microscope.album.activity.VideoListActivity;

import java.util.ArrayList;

public final class VideoListMoveClickListener implements View.OnClickListener
{
    public final VideoListActivity activity;

    @Override
     public final void onClick(final View view) {
        final ArrayList list = new ArrayList();
        // Reads each entry by position with valueAt, so every selected item is added once, in the
        // container's own order.
        for (int i = 0; i < activity.adapter.selectedMedia.size(); ++i) {
            list.add(activity.adapter.selectedMedia.valueAt(i));
        }
        if (view.getId() == R.id.tv_move) {
            ChangeAlbumActivity.start(activity, list, 1);
        }
        else if (view.getId() == R.id.tv_copy) {
            ChangeAlbumActivity.start(activity, list, 2);
        }
    }

    public VideoListMoveClickListener(final VideoListActivity activity) {
        this.activity = activity;
    }
}
