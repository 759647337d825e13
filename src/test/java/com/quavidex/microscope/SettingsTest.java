/*
 * Checks the settings screens. The version row toggles night mode, storing KEY_NIGHT and setting
 * AppCompat's default night mode. A gallery pick runs through the avatar dialog into a square,
 * compressed file whose path is stored under KEY_AVATAR and shown by a newly built screen. A
 * stored avatar path with no file behind it leaves the default icon. The help and privacy screens
 * are opened from the settings rows. Several checks build a fresh SettingsActivity with settings()
 * to see what an earlier step stored in MMKV.
 */
package com.quavidex.microscope;

import static com.quavidex.microscope.Waits.idle;
import static com.quavidex.microscope.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.tabs.TabLayout;
import com.quavidex.microscope.databinding.ActivityHelpBinding;
import com.quavidex.microscope.databinding.ActivitySettingsBinding;
import com.quavidex.microscope.settings.activity.HelpActivity;
import com.quavidex.microscope.settings.activity.PrivacyActivity;
import com.quavidex.microscope.settings.activity.SettingsActivity;
import com.quavidex.microscope.settings.dialog.AvatarDialog;
import com.quavidex.microscope.settings.fragment.LensFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Before
    public void prepare() {
        Waits.prepare();
    }

    /**
     * Idles after setup so work posted while the screen opens has run before the binding is read.
     */
    static SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void nightSwitchFlipsTheModeAndVersionShows() {
        SettingsActivity activity = settings();
        ActivitySettingsBinding binding = activity.binding;
        assertEquals(activity.getString(R.string.build_number, "V1.0.0"), binding.titleText.getText().toString());
        // The version row's selected state mirrors the stored night flag and starts off.
        assertFalse(binding.versionText.isSelected());
        binding.versionText.performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("KEY_NIGHT", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A newly built screen reads the stored flag, so its row shows selected, and clicking it
        // there turns night mode off again.
        assertTrue(settings().binding.versionText.isSelected());
        settings().binding.versionText.performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("KEY_NIGHT", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aGalleryPictureBecomesTheCroppedCompressedAvatar() throws Exception {
        SettingsActivity activity = settings();
        ActivitySettingsBinding binding = activity.binding;
        binding.iconImage.performClick();
        idle();
        AvatarDialog dialog = (AvatarDialog) activity.getSupportFragmentManager().findFragmentByTag("AvatarDialog");
        // Option 2 starts a GET_CONTENT pick for a result, which the test answers itself.
        dialog.bindView.option2.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File chosen = new File(activity.getCacheDir(), "chosen.jpg");
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            out.write(camera.CameraStandIn.frame(1));
        }
        // The avatar path is read right after receiveResult with no waiting, so cropping and
        // saving finish within the result callback.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        String avatar = MMKV.defaultMMKV().decodeString("KEY_AVATAR", "");
        Bitmap stored = BitmapFactory.decodeFile(avatar);
        // The stored avatar is cropped to 800x800 and kept at or under 100 * 1024 bytes.
        assertEquals(800, stored.getWidth());
        assertEquals(800, stored.getHeight());
        assertTrue(new File(avatar).length() <= 100 * 1024);

        // A newly built screen loads the avatar after setup, so the test polls until the icon's
        // constant state differs from the placeholder's. Drawables from the same resource share
        // that state, so a difference means another image.
        ImageView icon = settings().binding.iconImage;
        Drawable.ConstantState placeholder = activity.getDrawable(R.drawable.ic_avatar).getConstantState();
        waitFor(() -> icon.getDrawable() != null && icon.getDrawable().getConstantState() != placeholder);
    }

    @Test
    public void anAvatarWhoseFileIsGoneLeavesTheDefaultIcon() throws Exception {
        // MMKV is initialized explicitly because it is written here before any activity exists.
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("KEY_AVATAR", "/gone/avatar.jpg");
        ImageView icon = settings().binding.iconImage;
        // The sleep and idle give a failed load time to finish, after which the icon must still
        // share the placeholder's constant state.
        Thread.sleep(300);
        idle();
        assertEquals(icon.getContext().getDrawable(R.drawable.ic_avatar).getConstantState(), icon.getDrawable().getConstantState());
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns true when any
     * such view is shown, meaning it and all its ancestors are visible and attached; a hidden
     * match lets the search go on to later siblings.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void helpTabsAndPagesFollowEachOtherAndOptionsToggle() {
        SettingsActivity activity = settings();
        activity.findViewById(R.id.helpText).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        ActivityHelpBinding binding = help.binding;
        TabLayout tabs = binding.tabLayout;
        // Tabs and pages follow each other both ways: selecting tab 2 moves the pager, and setting
        // page 4 selects tab 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, binding.viewPager.getCurrentItem());
        tabs.getTabAt(2).select();
        assertEquals(2, binding.viewPager.getCurrentItem());
        binding.viewPager.setCurrentItem(4);
        assertEquals(4, tabs.getSelectedTabPosition());

        // Returning to page 0 and idling ensures the first fragment is created and bound before
        // its binding is used.
        binding.viewPager.setCurrentItem(0);
        idle();
        LensFragment lens = (LensFragment) help.fragments[0];
        // Option 3 toggles its own label: the first click shows label 3 while label 2 stays gone,
        // and the second click hides label 3 again.
        lens.binding.option3.performClick();
        assertEquals(View.VISIBLE, lens.binding.optionLabel3.getVisibility());
        assertEquals(View.GONE, lens.binding.optionLabel2.getVisibility());
        lens.binding.option3.performClick();
        assertEquals(View.GONE, lens.binding.optionLabel3.getVisibility());

        activity.findViewById(R.id.privacyText).performClick();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(privacy.getString(R.string.privacy), privacy.getTitleBar2().titleText.getText().toString());
        // The privacy text is searched for in the whole window, not just the content view.
        assertTrue(shows(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_content)));
    }
}
