/*
 * Shows a bottom sheet with a name field. With no album, OK inserts a new album of type 2 with
 * count 0; with an album, OK writes the new name to that album's row. OK does nothing while the
 * trimmed name is empty. Otherwise, after the database write, it passes the click to the listener
 * set through setOnClickListener and then closes. Cancel closes without saving.
 */
package com.quavidex.microscope.album.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseBottomSheetDialog;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.databinding.DialogAlbumBinding;

/**
 * Creates an album when given null, renames the given album otherwise; then the click listener
 * reloads the list.
 */
public class AlbumDialog extends BaseBottomSheetDialog<DialogAlbumBinding> implements View.OnClickListener {
    public final AlbumEntity album;

    public AlbumDialog(AlbumEntity album) {
        this.album = album;
    }

    @Override
    public DialogAlbumBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogAlbumBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        bindView.tvTitle.setText(album == null ? R.string.new_album : R.string.rename);
        if (album != null) {
            bindView.etName.setText(album.getAlbumName());
        }
        bindView.btnOk.setOnClickListener(this);
        bindView.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = bindView.etName.getText().toString().trim();
        // Cancel skips this branch and reaches only the dismiss below.
        if (v == bindView.btnOk) {
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (album == null) {
                // Type 2 keeps the new album out of the default set, which type 1 marks.
                DBManager.getInstance().insertAlbum(new AlbumEntity(name, 2, 0));
            } else {
                album.setAlbumName(name);
                DBManager.getInstance().updateAlbum(album);
            }
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
        dismissAllowingStateLoss();
    }
}
