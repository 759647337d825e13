/*
 * Makes the change-album screen reload its albums by calling loadAlbums whenever a view this
 * listener is set on is clicked.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.microscope.album.activity.ChangeAlbumActivity;

public final class ChangeAlbumClickListener implements View.OnClickListener
{
    public final ChangeAlbumActivity activity;

    @Override
     public final void onClick(final View view) {
        this.activity.loadAlbums();
    }

    public ChangeAlbumClickListener(final ChangeAlbumActivity activity) {
        this.activity = activity;
    }
}
