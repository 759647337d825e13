package app.album.ui;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.album.adapter.AlbumAdapter;

/**
 * Enables or dims the album edit buttons and sets the title from the selection count.
 */
public class AlbumSelectionListener implements AlbumAdapter.OnSelectionChangeListener
{
    public final AlbumActivity activity;

    public AlbumSelectionListener(final AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(final int count, final boolean restricted) {
        // Rename works on exactly one album, so it is enabled only when one album is selected
        // and not restricted.
        if (count == 1 && !restricted) {
            activity.binding.lytRename.setEnabled(true);
            this.activity.binding.lytRename.setAlpha(1.0f);
        }
        else {
            activity.binding.lytRename.setEnabled(false);
            this.activity.binding.lytRename.setAlpha(0.5f);
        }
        // Delete accepts several albums but is disabled by the restricted flag.
        if (count >= 1 && !restricted) {
            this.activity.binding.lytDelete.setEnabled(true);
            this.activity.binding.lytDelete.setAlpha(1.0f);
        }
        else {
            this.activity.binding.lytDelete.setEnabled(false);
            this.activity.binding.lytDelete.setAlpha(0.5f);
        }
        // Save ignores the restricted flag and needs only a non-empty selection.
        if (count > 0) {
            this.activity.binding.lytSave.setEnabled(true);
            this.activity.binding.lytSave.setAlpha(1.0f);
        }
        else {
            this.activity.binding.lytSave.setEnabled(false);
            this.activity.binding.lytSave.setAlpha(0.5f);
        }
        // No selection shows the plain edit title; otherwise the count is formatted into the
        // title, for example 3 selected gives the format filled with 3.
        if (count == 0) {
            this.activity.getTitleBar2().setTitle(R.string.album_edit_title);
        }
        else {
            final TitleBar titleBar = this.activity.getTitleBar2();
            titleBar.setTitle(activity.getString(R.string.etv_title_format, count));
        }
    }
}
