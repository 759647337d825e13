/*
 * Title-bar action that toggles picture selection mode. It passes the inverse of the activity's
 * selectMode to setSelectMode.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.activity.PictureListActivity;

public class PictureListSelectAction extends TitleBar.ImageAction
{
    public final PictureListActivity activity;

    public PictureListSelectAction(final PictureListActivity activity, final int imageRes) {
        super(imageRes);
        this.activity = activity;
    }

    @Override
    public void performAction(final View view) {
        activity.setSelectMode(!activity.selectMode);
    }
}
