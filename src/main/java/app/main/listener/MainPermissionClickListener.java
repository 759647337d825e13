/*
 * Handles clicks on the btn_next view. It stores a KEY_PERMISSION flag in the default MMKV store,
 * then requests storage and location permissions through RxPermissions, and
 * QuickStartDialogConsumer shows the quick-start dialog when the result arrives.
 */
package app.main.listener;

import com.tbruyelle.rxpermissions2.RxPermissions;

import android.Manifest;
import android.view.View;

import com.quavidex.microscope.R;
import com.quavidex.microscope.common.activity.MainActivity;
import com.tencent.mmkv.MMKV;


public final class MainPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            MMKV mmkv = MMKV.defaultMMKV();
            // With no default store, the flag is skipped but the permission request still runs.
            if (mmkv != null) {
                mmkv.encode("KEY_PERMISSION", true);
            }
            // The request emits one Boolean that is true only if all three permissions are
            // granted.
            new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(
                            new QuickStartDialogConsumer(activity));
        }
    }

    public MainPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
