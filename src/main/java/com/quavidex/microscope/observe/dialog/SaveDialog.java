/*
 * Shows a short saving dialog that inflates its layout through view binding and closes itself one
 * second after it is set up, with no user action needed.
 */
package com.quavidex.microscope.observe.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseDialogFragment;
import com.quavidex.microscope.databinding.DialogSaveBinding;

/**
 * 保存中
 */
public class SaveDialog extends BaseDialogFragment<DialogSaveBinding> {

    @Override
    public DialogSaveBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogSaveBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        // Posts the dismiss on a view with a 1000 ms delay; dismissAllowingStateLoss lets it run
        // even if the host has already saved its state.
        bindView.flBtn.postDelayed(this::dismissAllowingStateLoss, 1000);
    }
}
