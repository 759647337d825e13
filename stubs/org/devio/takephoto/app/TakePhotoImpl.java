// Stand-in for the TakePhoto library (not served by Maven Central): picks an image from the gallery or the camera through an
// intent, crops it to the CropOptions, compresses it to the CompressConfig and reports the file.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Starts a gallery or camera intent, then decodes the result, cuts the largest centred area of the
 * output's aspect ratio and scales it to outputX by outputY (4000x3000 to 300x300 takes the
 * centred 3000x3000), shrinks its long side to maxPixel, and lowers JPEG quality from 90 in steps
 * of 10, down to 10, until it fits maxSize. Unlike the library, it shows no crop screen and
 * ignores showCompressDialog.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_GALLERY = 1001;
    public static final int REQUEST_CAPTURE = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == REQUEST_GALLERY && data != null ? data.getData() : outPutUri;
        TImage image = new TImage(source == null ? null : source.toString());
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                listener.takeFail(TResult.of(image), "not an image");
                return;
            }
            image.setCompressPath(write(compress(crop(bitmap))));
            if (requestCode == REQUEST_CAPTURE && compressConfig != null && !compressConfig.isEnableReserveRaw()) {
                activity.getContentResolver().delete(outPutUri, null, null);
            }
            listener.takeSuccess(TResult.of(image));
        } catch (Exception e) {
            listener.takeFail(TResult.of(image), String.valueOf(e.getMessage()));
        }
    }

    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null || cropOptions.getOutputX() <= 0 || cropOptions.getOutputY() <= 0) {
            return bitmap;
        }
        // the largest centred area of the output's aspect ratio, scaled to the output size
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = Math.min(w, h * cropOptions.getOutputX() / cropOptions.getOutputY());
        int cropH = Math.min(h, w * cropOptions.getOutputY() / cropOptions.getOutputX());
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        return Bitmap.createScaledBitmap(cropped, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
    }

    private byte[] compress(Bitmap bitmap) {
        int maxPixel = compressConfig == null ? 0 : compressConfig.getMaxPixel();
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longSide > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxPixel / longSide,
                    bitmap.getHeight() * maxPixel / longSide, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (compressConfig != null && out.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private String write(byte[] jpeg) throws Exception {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "compress_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        return file.getAbsolutePath();
    }
}
