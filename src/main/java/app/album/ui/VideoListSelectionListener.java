/*
 * Keeps the video list's edit bar in step with the adapter's selection. The select-all control
 * follows the selected flag. With no videos selected, the title shows the edit title and share,
 * delete and move are disabled. With one or more selected, the title shows the count and all three
 * are enabled.
 */
package app.album.ui;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.VideoListActivity;
import com.quavidex.microscope.album.adapter.VideoAdapter;

public class VideoListSelectionListener implements VideoAdapter.VideoSelectionListener
{
    public final VideoListActivity activity;

    public VideoListSelectionListener(final VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(final int count, final boolean selected) {
        // The select-all state comes from the flag alone, independent of the count, and is set
        // before the count is checked.
        activity.binding.llSelectAll.setSelected(selected);
        // With nothing selected, share, delete and move are dimmed to half opacity and disabled, since they
        // all need at least one video.
        if (count == 0) {
            // A count of zero puts back the plain edit title instead of a count such as 0.
            this.activity.getTitleBar2().setTitle(R.string.album_edit_title);
            this.activity.binding.llShare.setEnabled(false);
            this.activity.binding.llShare.setAlpha(0.5f);
            this.activity.binding.llDelete.setEnabled(false);
            this.activity.binding.llDelete.setAlpha(0.5f);
            this.activity.binding.llMove.setEnabled(false);
            this.activity.binding.llMove.setAlpha(0.5f);
        }
        else {
            final TitleBar titleBar = this.activity.getTitleBar2();
            final VideoListActivity listActivity = this.activity;
            // The count fills the format resource. For example, 2 selected videos format
            // etv_title_format with the argument 2.
            titleBar.setTitle(listActivity.getString(R.string.etv_title_format, count));
            this.activity.binding.llShare.setEnabled(true);
            this.activity.binding.llShare.setAlpha(1.0f);
            this.activity.binding.llDelete.setEnabled(true);
            this.activity.binding.llDelete.setAlpha(1.0f);
            this.activity.binding.llMove.setEnabled(true);
            this.activity.binding.llMove.setAlpha(1.0f);
        }
    }
}
