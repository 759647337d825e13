/*
 * Title-bar action that toggles edit mode on the album screen. It flips the activity's editMode
 * flag first and only then calls updateEditMode.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.activity.AlbumActivity;

public class AlbumSelectToggleAction extends TitleBar.ImageAction
{
    public final AlbumActivity activity;

    public AlbumSelectToggleAction(final AlbumActivity activity, final int imageRes) {
        super(imageRes);
        this.activity = activity;
    }

    @Override
    public void performAction(final View view) {
        activity.editMode = !activity.editMode;
        activity.updateEditMode();
    }
}
