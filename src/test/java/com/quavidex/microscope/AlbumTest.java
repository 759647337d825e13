/*
 * Runs the album screens under Robolectric against real files and the app's database. Each test
 * writes rows with files through media(), opens a screen, clicks its views, lets the main looper
 * run through Waits, and checks the adapter lists, the database rows and the files on disk. Cards
 * and dialogs are reached through view holders, fragment tags and the latest popup window. A
 * screen started by an intent is built from the intent the previous screen started. The tests
 * cover the album grid, saving to the gallery, the picture and video lists, moving and copying
 * between albums, and the viewer and player.
 */
package com.quavidex.microscope;

import static com.quavidex.microscope.Waits.idle;
import static com.quavidex.microscope.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.album.activity.ChangeAlbumActivity;
import com.quavidex.microscope.album.activity.PictureActivity;
import com.quavidex.microscope.album.activity.PictureListActivity;
import com.quavidex.microscope.album.activity.VideoActivity;
import com.quavidex.microscope.album.activity.VideoListActivity;
import com.quavidex.microscope.album.adapter.AlbumAdapter;
import com.quavidex.microscope.album.adapter.ChangeAlbumAdapter;
import com.quavidex.microscope.album.dialog.AlbumDialog;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityAlbumBinding;
import com.quavidex.microscope.databinding.ActivityPictureListBinding;
import com.quavidex.microscope.databinding.ItemAlbumBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.media.storage.MediaFileUtils;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /**
     * One day in milliseconds, used to put a row on the day before so the lists start a new day
     * group.
     */
    static final long DAY = 86400000L;
    final DBManager db = DBManager.getInstance();

    @Before
    public void prepare() {
        // Runs before every test, as Launcher does before it starts a screen.
        Waits.prepare();
    }

    /** A media row with a real file in the app's Pictures or Movies folder. */
    static MediaEntity media(int albumId, int type, long time) throws IOException {
        // Type 1 goes to Pictures as .jpg, and any other type goes to Movies as .mp4.
        String dir = type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
        // The name is the time plus the extension, so two rows of the same type and time share one
        // file.
        String name = time + (type == 1 ? ".jpg" : ".mp4");
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(dir), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes come from CameraStandIn.frame with time % 100, e.g. a time of 1000 gives
            // frame 0.
            out.write(camera.CameraStandIn.frame((int) (time % 100)));
        }
        MediaEntity entity = new MediaEntity(albumId, file.getAbsolutePath(), name, type, time);
        // Inserted before returning, so every call adds one row to the database.
        DBManager.getInstance().insertNewMedia(entity);
        return entity;
    }

    static ItemAlbumBinding card(AlbumActivity activity, int position) {
        // let the grid lay out its new rows
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Returns the binding of the card at that adapter position; if that row has not been laid
        // out, the holder is null and reading its binding throws NullPointerException.
        return ((AlbumAdapter.AlbumViewHolder) activity.binding.recyclerView
                .findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void albumGridCountsAndCreatesRenamesAndDeletesAlbums() throws Exception {
        long now = System.currentTimeMillis();
        // Two rows in album 1, a picture and a video, one millisecond apart.
        media(1, 1, now);
        media(1, 2, now - 1);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
        // The first album counts both rows, and cards 1 and 2 both show 01.
        assertEquals(2, activity.albumAdapter.albums.get(0).getCount());
        assertEquals("01", card(activity, 1).title.getText().toString());
        assertEquals("01", card(activity, 2).title.getText().toString());

        activity.selectAction.view.performClick();
        idle();
        AlbumDialog dialog = (AlbumDialog) activity.getSupportFragmentManager().findFragmentByTag("AlbumDialog");
        dialog.bindView.etName.setText("Slides");
        dialog.bindView.btnOk.performClick();
        idle();
        // Three albums before plus the new one make four, with the new one last at index 3.
        assertEquals(4, activity.albumAdapter.albums.size());
        AlbumEntity slides = activity.albumAdapter.albums.get(3);
        // A third row placed in the new album, so the delete below can be checked to remove it.
        MediaEntity inSlides = media(slides.getAlbumId(), 1, now - 2);

        // a default album is restricted: it can be saved but not renamed or deleted
        card(activity, 1).card.performLongClick();
        ActivityAlbumBinding bar = activity.binding;
        assertFalse(bar.lytRename.isEnabled());
        assertFalse(bar.lytDelete.isEnabled());
        assertTrue(bar.lytSave.isEnabled());
        // Clicking card 1 again and then card 3 leaves only the custom album selected, which
        // enables rename.
        card(activity, 1).card.performClick();
        card(activity, 3).card.performClick();
        assertTrue(bar.lytRename.isEnabled());
        bar.lytRename.performClick();
        idle();
        dialog = (AlbumDialog) activity.getSupportFragmentManager().findFragmentByTag("AlbumDialog");
        // The rename dialog opens with the current name filled in.
        assertEquals("Slides", dialog.bindView.etName.getText().toString());
        dialog.bindView.etName.setText("Stains");
        dialog.bindView.btnOk.performClick();
        idle();
        assertEquals("Stains", db.getCustomAlbum().get(0).getAlbumName());

        // Edit mode is set directly and applied before the custom album is chosen for deletion.
        activity.editMode = true;
        activity.updateEditMode();
        idle();
        card(activity, 3).card.performClick();
        bar.lytDelete.performClick();
        // Runs the main looper for 100 ms so the delete's results reach the adapter.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(3, activity.albumAdapter.albums.size());
        assertTrue(db.getMediaByAlbumId(inSlides.getAlbumId()).isEmpty());
        assertFalse(new File(inSlides.getPath()).exists());
        // Of the three rows, only the one in the deleted album is gone, so two remain, both in
        // album 1.
        assertEquals(2, db.getAllMediaFile().size());
    }

    @Test
    public void savingAnAlbumCopiesItsMediaIntoTheGallery() throws Exception {
        MediaEntity picture = media(1, 1, System.currentTimeMillis());
        ActivityController<AlbumActivity> screen = Robolectric.buildActivity(AlbumActivity.class).setup();
        AlbumActivity activity = screen.get();
        idle();
        // Long-clicking card 2 selects that album, and lytSave then starts the save.
        card(activity, 2).card.performLongClick();
        activity.binding.lytSave.performClick();
        // Polls until edit mode is off, then expects the picture under the gallery pictures path
        // with its own file name.
        waitFor(() -> !activity.editMode);
        assertTrue(new File(MediaFileUtils.picturesPath, picture.getFileName()).exists());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ToastNoDoneDialogFragment"));

        // leaving the screen before the toast's timer ends: the timer ends with the dialog
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava could not deliver, so a timer firing into the destroyed screen
        // shows up as a failure.
        RxJavaPlugins.setErrorHandler(errors::add);
        screen.pause().stop().destroy();
        // Sleeps past the timer's deadline in real time before idling, then restores the default
        // handler so later tests are unaffected.
        Thread.sleep(1700);
        idle();
        RxJavaPlugins.reset();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    static PictureListActivity pictureList(int albumId) {
        // Builds the album passed in EXTRA_ALBUM with the given id, then opens the list and lets
        // the looper settle.
        AlbumEntity album = new AlbumEntity("All photos", 1, 0);
        album.setAlbumId(albumId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("EXTRA_ALBUM", album);
        PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void pictureListGroupsByDaySelectsAllSharesDeletes() throws Exception {
        long today = System.currentTimeMillis();
        MediaEntity first = media(1, 1, today);
        media(1, 1, today - 1000);
        // A video on the day before, still in album 1, so the list shows it in its own group.
        media(1, 2, today - DAY);
        PictureListActivity activity = pictureList(1);
        // a header opens each day: header, two of today, header, one of yesterday
        assertEquals(5, activity.mediaItems.size());
        // Item 3 is the second header and has no media; getIndex restarts for each day, giving 1
        // for the second row of today and 0 for the only row of yesterday.
        assertEquals(null, activity.mediaItems.get(3).getMedia());
        assertEquals(0, activity.mediaItems.get(4).getIndex());
        assertEquals(1, activity.mediaItems.get(2).getIndex());

        ActivityPictureListBinding bar = activity.binding;
        activity.setSelectMode(true);
        bar.selectAllLayout.performClick();
        // Select all takes the three media rows and neither header.
        assertEquals(3, activity.adapter.selectedMedia.size());
        assertTrue(bar.selectAllLayout.isSelected());
        // pictures and a video together have no one type to share as
        bar.shareLayout.performClick();
        assertEquals(activity.getString(R.string.can_not_share), ShadowToast.getTextOfLatestToast());
        // A second click on select all clears the selection.
        bar.selectAllLayout.performClick();
        assertEquals(0, activity.adapter.selectedMedia.size());

        // Only the first picture is selected, so the share is a single image and goes out as a
        // chooser wrapping ACTION_SEND.
        activity.adapter.selectedMedia.put(1, first);
        bar.shareLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());

        // Deleting that row leaves two rows in the database and four list items: today's header
        // with one row, and yesterday's header with the video.
        activity.adapter.selectedMedia.put(1, first);
        bar.deleteLayout.performClick();
        idle();
        assertFalse(new File(first.getPath()).exists());
        assertEquals(2, db.getAllMediaFile().size());
        assertEquals(4, activity.mediaItems.size());
    }

    @Test
    public void videoListSelectsAllSharesSeveralAndDeletes() throws Exception {
        long today = System.currentTimeMillis();
        // Two videos on two days and one picture; the video list shows only the videos, so two
        // headers and two rows make four items.
        media(1, 2, today);
        media(1, 2, today - DAY);
        media(1, 1, today - 1);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        idle();
        assertEquals(4, activity.mediaItems.size());
        activity.setEditMode(true);
        activity.findViewById(R.id.ll_select_all).performClick();
        assertEquals(2, activity.adapter.selectedMedia.size());
        activity.findViewById(R.id.ll_share).performClick();
        // With two videos selected, the chooser wraps ACTION_SEND_MULTIPLE carrying both files as
        // streams.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        activity.findViewById(R.id.ll_delete).performClick();
        idle();
        // Deleting both empties the list, headers included, and leaves only the picture row.
        assertTrue(activity.mediaItems.isEmpty());
        assertTrue(db.getMediaByType(2).isEmpty());
        assertEquals(1, db.getAllMediaFile().size());
    }

    @Test
    public void moveChangesTheAlbumAndCopyAddsCopiedFiles() throws Exception {
        AlbumEntity target = new AlbumEntity("Slides", 2, 0);
        // Inserted before the list opens; the checks below use the id the entity has after the
        // insert.
        db.insertAlbum(target);
        MediaEntity moved = media(1, 1, 1000L);
        MediaEntity copied = media(1, 2, 2000L);
        MediaEntity gone = media(1, 1, 3000L);
        // The third row's file is removed from disk while its row stays.
        new File(gone.getPath()).delete();

        PictureListActivity list = pictureList(1);
        moveOrCopy(list, R.id.tv_move, moved);
        assertEquals(target.getAlbumId(), db.getMediaByAlbumId(target.getAlbumId()).get(0).getAlbumId());
        // A move changes the row's album, so the row count stays at three.
        assertEquals(3, db.getAllMediaFile().size());

        // a file gone from disk is passed over, and the ones after it are still copied
        moveOrCopy(list, R.id.tv_copy, gone, copied);
        List<MediaEntity> inTarget = db.getMediaByAlbumId(target.getAlbumId());
        assertEquals(3, inTarget.size());
        // Three rows before plus two from the copy make five, and the target then holds three: the
        // moved row and the two new ones.
        assertEquals(5, db.getAllMediaFile().size());
        MediaEntity copy = inTarget.stream().filter(media -> media.getType() == 2).findFirst().get();
        // The copy's file is polled until its length equals the source's, and the source must
        // still be on disk.
        waitFor(() -> new File(copy.getPath()).length() == new File(copied.getPath()).length());
        assertTrue(new File(copied.getPath()).exists());
    }

    /** Selects the media in the list, and moves or copies it into the first custom album. */
    static void moveOrCopy(PictureListActivity list, int action, MediaEntity... media) {
        list.setSelectMode(true);
        for (int i = 0; i < media.length; i++) {
            // Keys start at 1 and follow the order of the arguments.
            list.adapter.selectedMedia.put(i + 1, media[i]);
        }
        list.findViewById(R.id.lyt_more).performClick();
        // The move or copy entry is clicked in the popup that the more button opened, found as the
        // application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The album chooser is built from the intent the list started, with whatever extras the
        // list put in it.
        ChangeAlbumActivity activity = Robolectric.buildActivity(ChangeAlbumActivity.class, intent).setup().get();
        idle();
        ((ChangeAlbumAdapter.ChangeAlbumViewHolder) ((RecyclerView) activity.findViewById(R.id.album_list))
                .findViewHolderForAdapterPosition(0))
                .binding.card.performClick();
        idle();
        // Choosing an album finishes the chooser.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewerShowsThePictureAndPlayerPreparesTheVideo() throws Exception {
        MediaEntity picture = media(1, 1, System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class).putExtra("EXTRA_MEDIA", picture);
        PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        // The image appears only after setup, so the test polls until the photo view holds a
        // drawable.
        waitFor(() -> viewer.<android.widget.ImageView>findViewById(R.id.photo_view).getDrawable() != null);

        MediaEntity video = media(1, 2, System.currentTimeMillis());
        // The all-media list is opened before the player, so the player's delete can be seen to
        // update it.
        PictureListActivity allMedia = pictureList(1);
        intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("EXTRA_MEDIA", video);
        ActivityController<VideoActivity> playerScreen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity player = playerScreen.get();
        idle();
        assertEquals(android.net.Uri.fromFile(new File(video.getPath())), player.player.getCurrentMediaItem().playbackProperties.uri);
        // A state other than idle shows that the player was prepared with the item.
        assertTrue(player.player.getPlaybackState() != Player.STATE_IDLE);
        player.findViewById(R.id.lyt_delete).performClick();
        assertFalse(new File(video.getPath()).exists());
        assertTrue(player.isFinishing());
        // the all-media list drops it: a header and the picture stay
        assertEquals(2, allMedia.mediaItems.size());
        // the shared player outlives the screen, and lets go of its views
        playerScreen.pause().stop().destroy();
        // After destroy, neither view holds a player.
        assertEquals(null, player.binding.playerView.getPlayer());
        assertEquals(null, player.binding.controlView.getPlayer());
    }
}
