/*
 * Shows the stored videos in a two-column grid, with one header per local day. It also has an edit
 * mode for sharing, deleting, selecting all or moving videos. initData builds the grid and adapter
 * and then calls reloadMedia. reloadMedia rebuilds the flat list of headers and videos and hands
 * it to the adapter, the item decoration and the span lookup. setEditMode switches the bottom bar
 * and title bar and copies the flag into the adapter, whose position-keyed selectedMedia feeds the
 * share, delete and select-all actions. Deletes, copies and moves arrive as EventBus events, and
 * onEvent answers each by calling reloadMedia again.
 */
package com.quavidex.microscope.album.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.album.popup.ActionPopup;
import app.album.ui.VideoListMoveClickListener;
import app.album.ui.VideoListSelectAction;
import app.album.ui.VideoListSelectionListener;

import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.adapter.VideoAdapter;
import com.quavidex.microscope.album.adapter.VideoItemDecoration;
import com.quavidex.microscope.album.adapter.VideoSpanSizeLookup;
import com.quavidex.microscope.album.bean.MediaItem;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityVideoListBinding;
import com.quavidex.microscope.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding> {

    public VideoAdapter adapter;
    /**
     * Flat list of day headers (items with no media) and video items in display order. The
     * decoration and span lookup hold this same list object, while the adapter gets a copy of its
     * elements.
     */
    public List<MediaItem> mediaItems;
    public boolean editMode = false;
    public VideoItemDecoration itemDecoration;
    public VideoSpanSizeLookup spanSizeLookup;
    /**
     * Kept so setEditMode can take it off the title bar when entering edit mode and put it back
     * when leaving.
     */
    public TitleBar.ImageAction selectAction;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityVideoListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle initBundle) {
        getTitleBar2().setTitle(R.string.category_video);
        selectAction = new VideoListSelectAction(this, R.drawable.ic_action_select);
        getTitleBar2().addAction(selectAction);

        // Two spans per row; the span lookup and decoration read mediaItems, which reloadMedia
        // fills further down.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        spanSizeLookup = new VideoSpanSizeLookup();
        manager.setSpanSizeLookup(spanSizeLookup);
        binding.rvVideo.setLayoutManager(manager);
        itemDecoration = new VideoItemDecoration();
        binding.rvVideo.addItemDecoration(itemDecoration);

        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay().getRealMetrics(metrics);
        // The screen width minus two 20dp margins and a 15dp gap, split over two columns: if dp2px
        // gives 60 for 20dp and 45 for 15dp on a 1080 px screen, 1080 - 120 - 45 = 915, and 915 /
        // 2 = 457 by integer division.
        int emptyWidth = metrics.widthPixels - DensityUtil.dp2px(20) * 2 - DensityUtil.dp2px(15);
        int thumbnailSize = emptyWidth / 2;

        adapter = new VideoAdapter(this, thumbnailSize);
        adapter.selectionListener = new VideoListSelectionListener(this);
        binding.rvVideo.setAdapter(adapter);

        // Must run after the adapter, decoration and span lookup exist, because reloadMedia writes
        // into all three.
        reloadMedia();
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Rebuilds mediaItems from the database rows of type 2 and pushes the result into the grid;
     * runs at start and on every copy, delete or move event.
     */
    public final void reloadMedia() {
        List<MediaEntity> videos = DBManager.getInstance().getMediaByType(2);
        mediaItems = new ArrayList<>();
        // lastTimestamp holds the local-midnight start of the current day group, with 0 meaning no
        // group yet. A header opens only when a timestamp falls before that start, so the groups
        // follow days when rows come newest first.
        long lastTimestamp = 0;
        int groupIndex = 0;
        for (MediaEntity video : videos) {
            // a header item with the start of the local day opens each new day
            if (lastTimestamp == 0 || video.getTimestamp() < lastTimestamp) {
                lastTimestamp = video.getTimestamp();
                // Subtracts the time elapsed since local midnight: with a raw offset of 3600000
                // and a timestamp of 90000000, (90000000 + 3600000) % 86400000 = 7200000, which
                // leaves 82800000, local midnight of that day.
                lastTimestamp -= (lastTimestamp + TimeZone.getDefault().getRawOffset()) % 86400000L;
                mediaItems.add(new MediaItem(null, lastTimestamp, 0));
                groupIndex = 0;
            }
            // groupIndex is the video's place within its day and restarts at 0 after each header.
            mediaItems.add(new MediaItem(video, 0L, groupIndex));
            groupIndex++;
        }
        // Select-all is disabled while no video is listed, and enabled again once one is.
        if (mediaItems.isEmpty()) {
            binding.llSelectAll.setEnabled(false);
            binding.llSelectAll.setAlpha(0.5F);
        } else {
            binding.llSelectAll.setEnabled(true);
            binding.llSelectAll.setAlpha(1F);
        }
        // Sharing the list by reference keeps the decoration and span lookup on the same positions
        // as the adapter.
        itemDecoration.mediaItems = mediaItems;
        spanSizeLookup.mediaItems = mediaItems;
        // Counts videos only, not headers. Select-all compares the selection size against this
        // value.
        int totalCount = videos.size();
        adapter.mediaItems.clear();
        if (mediaItems != null) {
            adapter.mediaItems.addAll(mediaItems);
        }
        // Selections are keyed by adapter position, which the rebuilt list may shift, so any
        // selection is dropped and the listener is told the count is 0.
        if (adapter.selectionMode) {
            adapter.selectedMedia.clear();
            if (adapter.selectionListener != null) {
                ((VideoListSelectionListener) adapter.selectionListener).onSelectionChanged(0, false);
            }
        }
        adapter.totalCount = totalCount;
        adapter.notifyDataSetChanged();
    }

    /**
     * Switches the screen between browsing and selecting, updating the bottom bar, the title bar
     * and the adapter, and rebinds every item.
     */
    public final void setEditMode(boolean flag) {
        editMode = flag;
        if (editMode) {
            // Share, delete and move start disabled because edit mode begins with nothing
            // selected.
            binding.llShare.setEnabled(false);
            binding.llShare.setAlpha(0.5F);
            binding.llDelete.setEnabled(false);
            binding.llDelete.setAlpha(0.5F);
            binding.llMove.setEnabled(false);
            binding.llMove.setAlpha(0.5F);
            if (adapter.getItemCount() == 0) {
                binding.llSelectAll.setEnabled(false);
                binding.llSelectAll.setAlpha(0.5F);
            }
            binding.llSelectAll.setSelected(false);
            binding.llBottom.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.drawable.ic_action_cancel);
            getTitleBar2().removeAction(selectAction);
            getTitleBar2().setTitle(R.string.album_choose_hint);
        } else {
            binding.llBottom.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.drawable.ic_share_return);
            getTitleBar2().addAction(selectAction);
            getTitleBar2().setTitle("");
        }
        adapter.selectionMode = editMode;
        // Leaving edit mode drops the selection, so the next entry starts empty.
        if (!editMode) {
            adapter.selectedMedia.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back leaves edit mode first, and only closes the screen when not in edit mode.
        if (id == R.id.home) {
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.ll_share) {
            List<MediaEntity> medias = new ArrayList<>();
            SparseArray<MediaEntity> selectedMedia = adapter.selectedMedia;
            for (int i = 0; i < selectedMedia.size(); i++) {
                medias.add(selectedMedia.valueAt(i));
            }
            Intent shareIntent = new Intent();
            // Several files are sent as ACTION_SEND_MULTIPLE with a list of content URIs;
            // otherwise the first selected file is sent as a single ACTION_SEND.
            if (medias.size() > 1) {
                ArrayList<Uri> uriList = new ArrayList<>();
                for (MediaEntity media : medias) {
                    // FileProvider turns each file path into a content URI under this authority,
                    // so other apps receive a URI rather than a file path.
                    uriList.add(FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(media.getPath())));
                }
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            } else {
                Uri uri = FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(medias.get(0).getPath()));
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // Lets the app the user picks read and write the shared content URIs.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.album_share)));
        } else if (v.getId() == R.id.ll_select_all) {
            // Works as a toggle: when every video is already selected it clears the selection,
            // otherwise it selects them all.
            if (adapter.selectedMedia.size() == adapter.totalCount) {
                adapter.selectedMedia.clear();
            } else {
                for (int i = 0; i < adapter.mediaItems.size(); i++) {
                    MediaItem item = adapter.mediaItems.get(i);
                    // Headers carry no media and are skipped. Keys are adapter positions, the same
                    // keys the adapter uses for selections.
                    if (item.getMedia() != null) {
                        adapter.selectedMedia.put(i, item.getMedia());
                    }
                }
            }
            // Reports the new count and whether every video is now selected.
            if (adapter.selectionListener != null) {
                ((VideoListSelectionListener) adapter.selectionListener).onSelectionChanged(adapter.selectedMedia.size(), adapter.selectedMedia.size() == adapter.totalCount);
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.ll_delete) {
            List<MediaEntity> medias = new ArrayList<>();
            SparseArray<MediaEntity> selectedMedia = adapter.selectedMedia;
            for (int i = 0; i < selectedMedia.size(); i++) {
                medias.add(selectedMedia.valueAt(i));
            }
            // The rows are removed before the files, and files that no longer exist are skipped.
            DBManager.getInstance().deleteMedia(medias);
            for (MediaEntity media : medias) {
                File file = new File(media.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            getTitleBar2().setTitle(R.string.album_choose_hint);
            // This activity is itself subscribed, so the event reaches onEvent and the list is
            // rebuilt.
            EventBus.getDefault().post(new CommonEvent("EVENT_VIDEO_DELETE"));
        } else if (v.getId() == R.id.ll_move) {
            ActionPopup popup = new ActionPopup(this);
            DisplayMetrics metrics = new DisplayMetrics();
            getDisplay().getRealMetrics(metrics);
            int[] location = new int[2];
            binding.llMove.getLocationOnScreen(location);
            // Places the popup's left edge 178dp in from the right edge of the screen.
            int xoff = metrics.widthPixels - DensityUtil.dp2px(178F);
            // This reduces to the button's top y minus 116dp. With the button top at 2000 px and
            // 116dp at 348 px, yoff is 1652, so the popup opens above the button.
            int yoff = metrics.heightPixels - (metrics.heightPixels - location[1]) - DensityUtil.dp2px(116F);
            popup.showAtLocation(binding.llMove, Gravity.NO_GRAVITY, xoff, yoff);
            popup.clickListener = new VideoListMoveClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Any other message is ignored.
        switch (event.getMessage()) {
            case "EVENT_COPY_MEDIA":
            case "EVENT_VIDEO_DELETE":
            case "EVENT_MOVE_MEDIA":
                reloadMedia();
                break;
            default:
                break;
        }
    }
}
