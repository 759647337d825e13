/*
 * Reloads the album list by calling refreshAlbums on the stored activity whenever a view this
 * listener is attached to is clicked.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.microscope.album.activity.AlbumActivity;

public final class AlbumActionClickListener implements View.OnClickListener
{
    public final AlbumActivity activity;

    @Override
     public final void onClick(final View view) {
        this.activity.refreshAlbums();
    }

    public AlbumActionClickListener(final AlbumActivity activity) {
        this.activity = activity;
    }
}
