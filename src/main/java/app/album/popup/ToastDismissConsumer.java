/*
 * RxJava consumer that ignores the emitted value and closes the held dialog fragment with
 * dismissAllowingStateLoss, which does not throw when the host's state is already saved.
 */
package app.album.popup;

import io.reactivex.functions.Consumer;

import androidx.fragment.app.DialogFragment;

import com.quavidex.microscope.album.dialog.ToastNoDoneDialogFragment;

public final class ToastDismissConsumer implements Consumer {
    public final ToastNoDoneDialogFragment fragment;

    @Override
    public final void accept(Object o) {
        fragment.dismissAllowingStateLoss();
    }

    public ToastDismissConsumer(ToastNoDoneDialogFragment fragment) {
        this.fragment = fragment;
    }
}
