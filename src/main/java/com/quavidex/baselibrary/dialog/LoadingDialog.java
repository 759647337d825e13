/*
 * Shows a bare progress bar as a dialog that cannot be cancelled. The bar posts this object to run
 * after TIMEOUT milliseconds, and it then calls the timeout listener if one is set. onDestroyView
 * removes the pending callback, so the listener is not called after the view is gone.
 */
package com.quavidex.baselibrary.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner that cannot be cancelled; after 30 s it tells its timeout listener.
 */
public class LoadingDialog extends DialogFragment implements Runnable {
    public static final long TIMEOUT = 30000L;
    public OnTimeoutListener timeoutListener;
    public View progress;

    public void setTimeoutListener(OnTimeoutListener listener) {
        timeoutListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        setCancelable(false);
        show(manager, "LoadingDialog");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progress = new ProgressBar(inflater.getContext());
        // The delay counts from view creation, not from showDialog.
        progress.postDelayed(this, TIMEOUT);
        return progress;
    }

    @Override
    public void run() {
        if (timeoutListener != null) {
            timeoutListener.timeout();
        }
    }

    @Override
    public void onDestroyView() {
        progress.removeCallbacks(this);
        super.onDestroyView();
    }
}
