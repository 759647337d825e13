/*
 * Shows the note sort choice and marks the option saved in MMKV as selected. On a pick it stores
 * the new value and forwards the clicked view to the listener. Every click closes the dialog
 * first, and only the two option rows save or notify.
 */
package com.quavidex.microscope.note.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseDialogFragment;
import com.quavidex.microscope.databinding.DialogOrderBinding;
import com.tencent.mmkv.MMKV;

/**
 * The sort order of the notes: by create time (tag 1) or edit time (tag 2). The choice is kept
 * under KEY_ORDER_TYPE and handed to the click listener.
 */
public class OrderDialog extends BaseDialogFragment<DialogOrderBinding> implements View.OnClickListener {

    @Override
    public DialogOrderBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogOrderBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        MMKV mmkv = MMKV.defaultMMKV();
        // Falls back to 1 both when nothing is stored and when no default MMKV instance is
        // available.
        int orderType = mmkv != null ? mmkv.decodeInt("KEY_ORDER_TYPE", 1) : 1;
        // The tags are boxed Integers, which onClick casts back and stores.
        bindView.firstLayout.setTag(1);
        bindView.orderLayout.setTag(2);
        bindView.firstLayout.setSelected(orderType == 1);
        bindView.orderLayout.setSelected(orderType == 2);
        bindView.firstLayout.setOnClickListener(this);
        bindView.orderLayout.setOnClickListener(this);
        bindView.ivClose.setOnClickListener(this);
        bindView.btnBtm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        if (v == bindView.firstLayout || v == bindView.orderLayout) {
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null) {
                // Saving before notifying means a listener that reads KEY_ORDER_TYPE already sees
                // the new order. Picking the option that is already chosen still saves and
                // notifies.
                mmkv.encode("KEY_ORDER_TYPE", (Integer) v.getTag());
            }
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
