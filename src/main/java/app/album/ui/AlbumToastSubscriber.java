/*
 * Observer of the album save stream, where only completion does anything. Unless the activity is
 * already destroyed, it shows a not-done dialog with a text taken from resources, then leaves edit
 * mode. onNext, onError and onSubscribe do nothing.
 */
package app.album.ui;

import android.os.Bundle;

import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.album.dialog.ToastNoDoneDialogFragment;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AlbumToastSubscriber implements Observer<Integer>
{
    public final AlbumActivity activity;

    public AlbumToastSubscriber(final AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Once the activity is destroyed, no dialog is shown and edit mode is left unchanged.
        if (activity.destroyed) {
            return;
        }
        final String string = this.activity.getString(R.string.toast_str_share_no_done);
        final AlbumActivity fragmentHost = this.activity;
        final ToastNoDoneDialogFragment toastNoDoneDialogFragment = new ToastNoDoneDialogFragment();
        final Bundle bundle = new Bundle();
        // The dialog text travels in the fragment's argument bundle under the INTENT_TOAST_TIP
        // key.
        bundle.putString("INTENT_TOAST_TIP", string);
        toastNoDoneDialogFragment.setArguments(bundle);
        toastNoDoneDialogFragment.showDialog(fragmentHost.getSupportFragmentManager());
        final AlbumActivity albumActivity = this.activity;
        // The flag is cleared before updateEditMode is called, so the update sees the screen as
        // out of edit mode.
        albumActivity.editMode = false;
        albumActivity.updateEditMode();
    }

    /**
     * Errors are dropped, so no dialog appears and edit mode stays as it was.
     */
    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
    }

    @Override
    public void onNext(final Integer integer) {
    }
}
