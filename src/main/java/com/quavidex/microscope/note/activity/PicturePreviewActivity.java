/*
 * Shows one picture, given as the EXTRA_PATH extra, at full size with Glide. The title bar action
 * copies that picture into the app's external documents folder under a name made from the current
 * time in milliseconds. It then posts the copy's path as an EVENT_SELECT_PICTURE event, which
 * NoteEditorActivity.onEvent turns into a picture item, and closes the screen.
 */
package com.quavidex.microscope.note.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.media.storage.MediaFileUtils;

import com.bumptech.glide.Glide;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.databinding.ActivityPicturePreviewBinding;
import com.quavidex.microscope.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicturePreviewActivity extends BaseActivity<ActivityPicturePreviewBinding> {

    public String imagePath;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityPicturePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imagePath = getIntent().getStringExtra("EXTRA_PATH");

        getTitleBar2().setTitle(R.string.preview);

        TitleBar.ImageAction moreAction = new TitleBar.ImageAction(R.mipmap.ic_more) {
            @Override
            public void performAction(View view) {
                String inputPath = imagePath;
                String picturesPath = MediaFileUtils.picturesPath;
                String outputPath = "";
                if (new File(inputPath).exists()) {
                    // Copy the picture into the app's documents folder
                    outputPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + System.currentTimeMillis() + ".jpg";

                    // A copy failure or a missing source sets the path to "", and nothing is
                    // posted.
                    FileInputStream fosfrom = null;
                    FileOutputStream fosto = null;
                    try {
                        fosfrom = new FileInputStream(inputPath);
                        fosto = new FileOutputStream(outputPath);
                        // Copies in 1024-byte chunks. read returns -1 at end of file, and each
                        // pass writes the c bytes just read.
                        byte[] bt = new byte[1024];
                        int c;
                        while (-1 != (c = fosfrom.read(bt))) {
                            fosto.write(bt, 0, c);
                        }
                        fosto.flush();
                    } catch (Exception ex) {
                        ex.getMessage();
                        outputPath = "";
                    } finally {
                        // Both streams are closed whether or not the copy failed, and a failed
                        // close is only logged.
                        try {
                            if (fosfrom != null)
                                fosfrom.close();
                            if (fosto != null)
                                fosto.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // From here imagePath names the copy, not the original.
                imagePath = outputPath;
                if (!imagePath.isEmpty()) {
                    EventBus.getDefault().post(new CommonEvent("EVENT_SELECT_PICTURE", imagePath));
                }
                // The screen closes whether or not a picture was posted.
                finish();
            }
        };
        getTitleBar2().addAction(moreAction);

        // The preview loads the original path given in the intent.
        Glide.with(this).load(imagePath).into(binding.photoView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home) {
            finish();
        }
    }

}
