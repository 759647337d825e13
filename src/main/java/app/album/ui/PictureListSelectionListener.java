/*
 * Keeps the picture list's edit bar in step with the adapter's selection. The select-all control
 * follows the selected flag. With no pictures selected, the title shows the edit title and share,
 * delete and move are disabled. With one or more selected, the title shows the count and all three
 * are enabled.
 */
package app.album.ui;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.PictureListActivity;
import com.quavidex.microscope.album.adapter.PictureAdapter;

public class PictureListSelectionListener implements PictureAdapter.PictureSelectionListener
{
    public final PictureListActivity activity;

    public PictureListSelectionListener(final PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(final int count, final boolean selected) {
        // The select-all state comes from the flag alone, independent of the count, and is set
        // before the count is checked.
        activity.binding.selectAllLayout.setSelected(selected);
        // With nothing selected, share, delete and move are dimmed to half opacity and disabled, since they
        // all need at least one picture.
        if (count == 0) {
            // A count of zero puts back the plain edit title instead of a count such as 0.
            this.activity.getTitleBar2().setTitle(R.string.album_edit_title);
            this.activity.binding.shareLayout.setEnabled(false);
            this.activity.binding.shareLayout.setAlpha(0.5f);
            this.activity.binding.deleteLayout.setEnabled(false);
            this.activity.binding.deleteLayout.setAlpha(0.5f);
            this.activity.binding.moveLayout.setEnabled(false);
            this.activity.binding.moveLayout.setAlpha(0.5f);
        }
        else {
            final TitleBar titleBar = this.activity.getTitleBar2();
            final PictureListActivity listActivity = this.activity;
            // The count fills the format resource. For example, 3 selected pictures format
            // etv_title_format with the argument 3.
            titleBar.setTitle(listActivity.getString(R.string.etv_title_format, count));
            this.activity.binding.shareLayout.setEnabled(true);
            this.activity.binding.shareLayout.setAlpha(1.0f);
            this.activity.binding.deleteLayout.setEnabled(true);
            this.activity.binding.deleteLayout.setAlpha(1.0f);
            this.activity.binding.moveLayout.setEnabled(true);
            this.activity.binding.moveLayout.setAlpha(1.0f);
        }
    }
}
