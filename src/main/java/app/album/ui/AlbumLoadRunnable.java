/*
 * Runnable that calls refreshAlbums on the stored activity when run, so an album reload can be
 * posted or scheduled rather than called inline.
 */
package app.album.ui;

import com.quavidex.microscope.album.activity.AlbumActivity;

public final class AlbumLoadRunnable implements Runnable {
    public final AlbumActivity activity;

    @Override
     public final void run() {
         AlbumActivity albumActivity = activity;
        albumActivity.refreshAlbums();
    }

    public AlbumLoadRunnable(AlbumActivity activity) {
        this.activity = activity;
    }
}
