/*
 * Sets up app-wide state when the process starts: the database, the MMKV store, the default night
 * mode from a stored flag, and three default albums when none exist yet. The database is
 * initialised first because the album check at the end queries it through the same DBManager
 * instance.
 */
package com.quavidex.microscope;

import android.app.Application;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class MicroscopeApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化数据库
        DBManager.getInstance().init(this);

        // Initialises MMKV before the night-mode lookup below, which reads MMKV.defaultMMKV() and would
        // otherwise find no store.
        MMKV.initialize(this);

        // The stored night flag is read and applied only on API 23 and above; on older versions
        // the default night mode is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MMKV mmkv = MMKV.defaultMMKV();
            boolean isNight = mmkv != null && mmkv.decodeBool("KEY_NIGHT", false);
            if (isNight) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }

        List<AlbumEntity> defaultAlbums = DBManager.getInstance().getDefaultAlbum();
        // A null and an empty result both count as no default albums, so the three are seeded on
        // first start and later starts skip this.
        if (defaultAlbums == null || defaultAlbums.isEmpty()) {
            AlbumEntity[] albumEntities = {
                    new AlbumEntity("All photos", 1, 0),
                    new AlbumEntity("Video", 1, 0),
                    new AlbumEntity("Photo", 1, 0)};
            DBManager.getInstance().insertDefaultAlbum(albumEntities);
        }
    }
}
