/*
 * Checks the main screen's first-run flow and its tiles. The first start seeds three default
 * albums and shows a permission dialog. Once permissions are granted and Next is tapped,
 * KEY_PERMISSION is stored and a two-step quick-start dialog follows, and a second start shows
 * neither dialog. The tile test presses each tile through assertOpens and compares the class of
 * the next started activity. The notes tile opens the empty screen while there are no notes, and
 * the list once one exists.
 */
package com.quavidex.microscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.common.activity.MainActivity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.NoteEntity;
import com.quavidex.microscope.common.dialog.PermissionDialog;
import com.quavidex.microscope.common.dialog.QuickStartDialog;
import com.quavidex.microscope.databinding.DialogPermissionBinding;
import com.quavidex.microscope.databinding.DialogQuickStartBinding;
import com.quavidex.microscope.note.activity.NoteEmptyActivity;
import com.quavidex.microscope.note.activity.NoteListActivity;
import com.quavidex.microscope.observe.activity.ObserveActivity;
import com.quavidex.microscope.settings.activity.SettingsActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup lets dialogs posted during start be added before they are looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunAsksForPermissionsThenShowsQuickStartAndNotAgain() {
        MainActivity activity = start();
        assertEquals(3, DBManager.getInstance().getDefaultAlbum().size());
        PermissionDialog permission = (PermissionDialog) activity.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        // The permissions are granted on the shadow application before Next, so the dialog's check
        // sees all of them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((DialogPermissionBinding) permission.bindView).btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MMKV.defaultMMKV().decodeBool("KEY_PERMISSION", false));
        QuickStartDialog quickStart = (QuickStartDialog) activity.getSupportFragmentManager().findFragmentByTag("QuickStartDialog");
        DialogQuickStartBinding steps = (DialogQuickStartBinding) quickStart.bindView;
        // Next replaces the first step's layout with the second step's.
        steps.btnNext.performClick();
        assertEquals(View.GONE, steps.firstStepLayout.getVisibility());
        assertEquals(View.VISIBLE, steps.nextStepLayout.getVisibility());
        steps.btnClose.performClick();
        // Close dismisses the dialog, and after idle the fragment is no longer in the manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("QuickStartDialog"));

        // A second MainActivity reads the stored flags, so neither dialog is added again.
        MainActivity again = start();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("QuickStartDialog"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = start();
        assertOpens(activity, R.id.ll_product, ObserveActivity.class);
        assertOpens(activity, R.id.ll_user, AlbumActivity.class);
        assertOpens(activity, R.id.fl_other, NoteEmptyActivity.class);
        assertOpens(activity, R.id.fl_return, SettingsActivity.class);
        // Inserting a note switches the notes tile's target from the empty screen to the list, so
        // the target is decided on each click, not at start.
        DBManager.getInstance().insertNewNote(new NoteEntity("a note", 1L, 1L));
        assertOpens(activity, R.id.fl_other, NoteListActivity.class);
    }

    /**
     * Clicks the tile, idles, and takes the next started intent. getNextStartedActivity removes
     * that intent from the queue, so each call checks only its own launch.
     */
    static void assertOpens(Activity activity, int tile, Class<?> screen) {
        activity.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
