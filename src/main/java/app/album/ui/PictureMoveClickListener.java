/*
 * Offers move or copy for the single picture open in the viewer. It wraps the activity's media in
 * a one-element list and starts the change-album screen with mode 1 for the move button or 2 for
 * the copy button. Other view ids start nothing.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.ChangeAlbumActivity;
import com.quavidex.microscope.album.activity.PictureActivity;
import com.quavidex.microscope.common.db.MediaEntity;

import java.util.ArrayList;

public final class PictureMoveClickListener implements View.OnClickListener
{
    public final PictureActivity activity;

    @Override
     public final void onClick(final View view) {
        final ArrayList<MediaEntity> list = new ArrayList<MediaEntity>();
        list.add(activity.media);
        if (view.getId() == R.id.tv_move) {
            ChangeAlbumActivity.start(activity, list, 1);
        }
        else if (view.getId() == R.id.tv_copy) {
            ChangeAlbumActivity.start(activity, list, 2);
        }
    }

    public PictureMoveClickListener(final PictureActivity activity) {
        this.activity = activity;
    }
}
