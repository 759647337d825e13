/*
 * Shows a bottom sheet with three options; tapping any option closes the sheet and passes the
 * tapped view to the dialog's listener, so the caller tells the options apart by that view.
 */
package com.quavidex.microscope.settings.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseBottomSheetDialog;
import com.quavidex.microscope.databinding.DialogAvatarBinding;

public class AvatarDialog extends BaseBottomSheetDialog<DialogAvatarBinding>
        implements View.OnClickListener {

    @Override
    public DialogAvatarBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return DialogAvatarBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initAllMembersData(View view, @Nullable Bundle savedInstanceState) {
        // All three options share this one handler, so a tap on any of them takes the same
        // dismiss-then-forward path.
        bindView.option2.setOnClickListener(this);
        bindView.option3.setOnClickListener(this);
        bindView.option1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes the sheet before the listener runs, so the listener starts from a dismissed
        // dialog.
        dismissAllowingStateLoss();
        // With no listener set, a tap only closes the sheet.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
