/*
 * Starts an avatar pick with cropping, from the camera or from the gallery, after preparing a
 * fresh target file and turning on compression on the SettingsActivity's TakePhoto instance.
 */
package com.quavidex.microscope.settings.ui;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.quavidex.microscope.R;
import com.quavidex.microscope.settings.activity.SettingsActivity;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * The avatar choices: option1 takes a photo, option2 picks one from the gallery, option3 cancels.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public AvatarClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other view, option3 included, returns before a file is created.
        if (v.getId() != R.id.option1 && v.getId() != R.id.option2) {
            return;
        }
        // A new millisecond-stamped name each time, so a later pick does not overwrite an earlier
        // avatar file.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.quavidex.microscope.fileprovider", file);
        TakePhoto takePhoto = activity.getTakePhoto();
        // Compression is set on the same TakePhoto instance before the pick starts.
        activity.enableCompress(takePhoto);
        if (v.getId() == R.id.option1) {
            takePhoto.onPickFromCaptureWithCrop(uri, activity.buildCropOptions());
        } else {
            takePhoto.onPickFromGalleryWithCrop(uri, activity.buildCropOptions());
        }
    }
}
