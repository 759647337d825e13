package com.quavidex.microscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavidex.microscope.common.activity.MainActivity;
import com.quavidex.microscope.common.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartSeedsAlbumsAndAsksForPermissions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, DBManager.getInstance().getDefaultAlbum().size());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));
    }
}
