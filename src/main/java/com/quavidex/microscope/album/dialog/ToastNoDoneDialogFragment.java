/*
 * Displays the string argument INTENT_TOAST_TIP and starts a 1.5 s RxJava timer. The timer's
 * result is delivered on the main thread to a ToastDismissConsumer built with this fragment.
 * Disposing the timer in onDestroyView stops that consumer from running after the view is gone,
 * for example when the fragment closes early.
 */
package com.quavidex.microscope.album.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseDialogFragment;
import com.quavidex.microscope.databinding.DialogToastNoDoneBinding;

import java.util.concurrent.TimeUnit;

import app.album.popup.ToastDismissConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Shows the INTENT_TOAST_TIP message and closes itself after 1.5 s.
 */
public class ToastNoDoneDialogFragment extends BaseDialogFragment<DialogToastNoDoneBinding> {
    private Disposable dismissTimer;

    @Override
    public DialogToastNoDoneBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogToastNoDoneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; a missing key shows empty
        // text.
        bindView.tvToast.setText(requireArguments().getString("INTENT_TOAST_TIP"));
        dismissTimer = Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastDismissConsumer(this));
    }

    @Override
    public void onDestroyView() {
        dismissTimer.dispose();
        super.onDestroyView();
    }
}
