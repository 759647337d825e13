/*
 * Runs the settings screen. It shows the app version, reflects and toggles a dark mode flag kept
 * in MMKV under KEY_NIGHT, opens the help and privacy screens, and lets the user pick an avatar
 * through a bottom sheet. Avatar picking uses the TakePhoto library, so this activity forwards
 * onCreate, onSaveInstanceState, onActivityResult and permission results to the lazily created
 * TakePhoto instance. A picked image's compressed path is saved under KEY_AVATAR and loaded into
 * the round icon, and initData loads it again from that key on the next visit.
 */
package com.quavidex.microscope.settings.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavidex.microscope.settings.ui.AvatarClickListener;

import com.quavidex.baselibrary.dialog.BaseBottomSheetDialog;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.databinding.ActivitySettingsBinding;
import com.quavidex.microscope.databinding.DialogAvatarBinding;
import com.quavidex.microscope.settings.dialog.AvatarDialog;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> implements TakePhoto.TakeResultListener, InvokeListener {

    public TakePhoto takePhoto;

    public InvokeParam invokeParam;
    public Uri imageUri;

    @Override
    public ViewBinding inflateBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String path = "";
        // On API levels below 23 this returns at once, so neither the version, the dark mode state
        // nor the avatar is shown.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        MMKV nightMmkv = MMKV.defaultMMKV();
        // The versionText view's selected state mirrors the stored night flag; the flag reads as
        // false when no default MMKV instance is available.
        binding.versionText.setSelected(
                nightMmkv == null ? false : nightMmkv.decodeBool("KEY_NIGHT", false));
        String version;
        try {
            // The version text is "V" followed by versionName; if the package lookup fails, the
            // version part is left empty.
            version = "V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        binding.titleText.setText(getString(R.string.build_number, version));
        MMKV avatarMmkv = MMKV.defaultMMKV();
        if (avatarMmkv != null) {
            path = avatarMmkv.decodeString("KEY_AVATAR", "");
        }
        // The avatar loads only when a path is stored and the file still exists; otherwise the
        // layout's default image stays.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // Both caches are skipped, so the image is always decoded from the file as it is now.
            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE). // 不做磁盘缓存
                    skipMemoryCache(true). // 不做内存缓存
                    apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.iconImage);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {           // 返回
            finish();
        } else if (v.getId() == R.id.versionText) {   // 深色模式
            // 判断当前深色模式是否打开
            if (Build.VERSION.SDK_INT < 23) {
                return;
            }
            MMKV mmkv = MMKV.defaultMMKV();
            // Flips the stored flag and applies the matching default night mode, and AppCompat
            // then recreates running activities to use it. With no MMKV the flag reads as false,
            // so each tap turns night mode on and nothing is stored.
            boolean isNightOn = mmkv == null ? false : mmkv.decodeBool("KEY_NIGHT", false);
            if (isNightOn) {
                // 关闭深色模式
                if (mmkv != null) {
                    mmkv.encode("KEY_NIGHT", false);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                // 开启深色模式
                if (mmkv != null) {
                    mmkv.encode("KEY_NIGHT", true);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else if (v.getId() == R.id.helpText) {      // 帮助
            startActivity(new Intent(this, HelpActivity.class));
        } else if (v.getId() == R.id.privacyText) {   // 隐私条款和用户协议
            startActivity(new Intent(this, PrivacyActivity.class));
        } else if (v.getId() == R.id.iconImage) {
            // The avatar sheet closes on back or on a touch outside it, and its clicks go to
            // AvatarClickListener, which is given this activity.
            BaseBottomSheetDialog<DialogAvatarBinding> sheetDialog = new AvatarDialog();
            sheetDialog.setCanceledOnBack(true);
            sheetDialog.setCanceledOnTouchOutside(true);
            sheetDialog.setOnClickListener(new AvatarClickListener(this));
            sheetDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a custom animation; this call follows
        // super.finish().
        overridePendingTransition(R.anim.popup_fade_in, R.anim.popup_slide_out);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // TakePhoto saves its own state next to the activity's, and onCreate reads it back.
        getTakePhoto().onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     */
    public final TakePhoto getTakePhoto() {
        // Created on first use and then reused. The proxy from TakePhotoInvocationHandler sends
        // calls through this activity's invoke, so permissions are checked before the TakePhoto
        // action runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    public final void enableCompress(TakePhoto takePhoto) {
        Boolean uploadRaw = false;
        // Compression settings are a max size of 100 * 1024 = 102400 and a max pixel of 800, and
        // the raw file is not kept. uploadRaw, which is false, is passed as the second argument to
        // onEnableCompress.
        final CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800)
                .enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, uploadRaw);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check returns WAIT, the call is kept in invokeParam so that
        // onRequestPermissionsResult can resume it once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage image = result.getImage();
        // Only a non-empty compressed path is used; any other result leaves the avatar unchanged.
        if (image != null && !TextUtils.isEmpty(image.getCompressPath())) {
            String path = image.getCompressPath();
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null) {
                // Storing the path lets initData show the same avatar next time.
                mmkv.encode("KEY_AVATAR", path);
            }
            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE). // 不做磁盘缓存
                    skipMemoryCache(true). // 不做内存缓存
                    apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.iconImage);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 构建默认的裁剪参数
     */
    public final CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The crop output is 800 by 800 pixels, made with the library's own crop screen.
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go to TakePhoto first, so it can finish a camera, gallery or crop request it
        // started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets the library resume or drop the
        // call that invoke saved.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
