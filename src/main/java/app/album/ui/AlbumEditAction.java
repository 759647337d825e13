/*
 * Title-bar image action that opens the activity's album dialog, passing null, when tapped. The
 * icon resource goes straight to the ImageAction base.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.activity.AlbumActivity;

public class AlbumEditAction extends TitleBar.ImageAction
{
    public final AlbumActivity activity;

    public AlbumEditAction(final AlbumActivity activity, final int imageRes) {
        super(imageRes);
        this.activity = activity;
    }

    @Override
    public void performAction(final View view) {
        activity.showAlbumDialog(null);
    }
}
