/*
 * Holds a change-album activity for the adapter's album-chosen callback. The shown body only
 * stores that reference.
 */
package app.album.ui;

import com.quavidex.microscope.album.activity.ChangeAlbumActivity;
import com.quavidex.microscope.album.adapter.ChangeAlbumAdapter;

public final class ChangeAlbumItemListener implements ChangeAlbumAdapter.OnAlbumChosenListener
{
    public final ChangeAlbumActivity activity;

    public ChangeAlbumItemListener(final ChangeAlbumActivity activity) {
        this.activity = activity;
    }
}
