/*
 * Title-bar action on the change-album screen that opens a new album dialog as a bottom sheet. The
 * sheet cannot be dismissed with back or by tapping outside. Its click listener reloads the
 * activity's albums through ChangeAlbumClickListener.
 */
package app.album.ui;

import android.view.View;

import com.quavidex.baselibrary.dialog.BaseBottomSheetDialog;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.activity.ChangeAlbumActivity;
import com.quavidex.microscope.album.dialog.AlbumDialog;
import com.quavidex.microscope.databinding.DialogAlbumBinding;


public class ChangeAlbumMenuAction extends TitleBar.ImageAction
{
    public final ChangeAlbumActivity activity;

    public ChangeAlbumMenuAction(final ChangeAlbumActivity activity, final int imageRes) {
        super(imageRes);
        this.activity = activity;
    }

    @Override
    public void performAction(final View view) {
        // A new dialog is built on each tap, and none is kept between taps.
        final BaseBottomSheetDialog<DialogAlbumBinding> albumDialog = new AlbumDialog(null);
        albumDialog.setCanceledOnBack(false);
        albumDialog.setCanceledOnTouchOutside(false);
        albumDialog.setOnClickListener(new ChangeAlbumClickListener(activity));
        albumDialog.showDialog(activity.getSupportFragmentManager());
    }
}
