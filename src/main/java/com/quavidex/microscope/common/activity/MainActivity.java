/*
 * Sets the main title. While the MMKV flag KEY_PERMISSION is not true, it shows a permission
 * dialog that neither back nor an outside touch can dismiss, with clicks handled by a
 * MainPermissionClickListener. The shared onClick routes the four tiles by id. ll_product first
 * requests fine location through RxPermissions and hands the result to an ObserveOpenConsumer.
 * ll_user, fl_other and fl_return open the album, note and settings screens.
 */
package com.quavidex.microscope.common.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.dialog.PermissionDialog;
import com.quavidex.microscope.databinding.ActivityMainBinding;
import com.quavidex.microscope.note.activity.NoteEmptyActivity;
import com.quavidex.microscope.note.activity.NoteListActivity;
import com.quavidex.microscope.settings.activity.SettingsActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import app.main.listener.ErrorLogConsumer;
import app.main.listener.MainPermissionClickListener;
import app.main.listener.ObserveOpenConsumer;

/**
 * The launcher: tiles for the live view, the albums, the notes and the settings. The first run
 * asks for the permissions.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    public ViewBinding inflateBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvTitle.setText(R.string.main_title);
        MMKV mmkv = MMKV.defaultMMKV();
        // A null default MMKV instance counts as no stored flag, so the dialog is shown.
        if (mmkv == null || !mmkv.decodeBool("KEY_PERMISSION", false)) {
            PermissionDialog dialog = new PermissionDialog();
            dialog.setCanceledOnBack(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickListener(new MainPermissionClickListener(this));
            dialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_product) {
            // Errors go to the shared ErrorLogConsumer instance.
            new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new ObserveOpenConsumer(this), ErrorLogConsumer.instance);
        } else if (v.getId() == R.id.ll_user) {
            startActivity(new Intent(this, AlbumActivity.class));
        } else if (v.getId() == R.id.fl_other) {
            // With no notes under sort type 1 the empty-state screen opens; otherwise the list
            // screen opens.
            boolean noNote = DBManager.getInstance().getAllNote(1).isEmpty();
            startActivity(new Intent(this, noNote ? NoteEmptyActivity.class : NoteListActivity.class));
        } else if (v.getId() == R.id.fl_return) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
    }
}
