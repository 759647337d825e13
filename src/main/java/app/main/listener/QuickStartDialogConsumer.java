/*
 * Receives the permission result from MainPermissionClickListener and, for true or false alike,
 * creates a QuickStartDialog that a back press or an outside touch can close. It shows the dialog
 * through the activity's support fragment manager.
 */
package app.main.listener;

import io.reactivex.functions.Consumer;


import com.quavidex.baselibrary.dialog.BaseDialogFragment;
import com.quavidex.microscope.common.activity.MainActivity;
import com.quavidex.microscope.common.dialog.QuickStartDialog;
import com.quavidex.microscope.databinding.DialogQuickStartBinding;


public final class QuickStartDialogConsumer implements Consumer {

    public final MainActivity activity;

    public QuickStartDialogConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // A value that is not a Boolean throws ClassCastException before the dialog is built.
        Boolean allow = (Boolean) o;
        BaseDialogFragment<DialogQuickStartBinding> dialog = new QuickStartDialog();
        dialog.setCanceledOnBack( true );
        dialog.setCanceledOnTouchOutside( true );
        dialog.showDialog( activity.getSupportFragmentManager() );
    }
}
