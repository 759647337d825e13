/*
 * Lists an album's photos and videos in a three-column grid, grouped under day headers, with a
 * multi-select mode for sharing, deleting and moving. initData reads the album, builds the grid,
 * adapter, decoration and span lookup, and then calls loadMedia. loadMedia queries the database
 * and flattens the result into header and media items, which the decoration and span lookup share
 * and the adapter copies. Selection state lives in the adapter as media keyed by adapter position,
 * plus a media-only totalCount. Deletes and the media events received through EventBus rerun
 * loadMedia; the subscription is made in initData and dropped in onDestroy.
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
import app.album.ui.PictureListMoveClickListener;
import app.album.ui.PictureListSelectAction;
import app.album.ui.PictureListSelectionListener;

import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.baselibrary.utils.ToastHelper;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.adapter.PictureAdapter;
import com.quavidex.microscope.album.adapter.PictureItemDecoration;
import com.quavidex.microscope.album.adapter.PictureSpanSizeLookup;
import com.quavidex.microscope.album.bean.MediaItem;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityPictureListBinding;
import com.quavidex.microscope.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 图片/视频列表
 */
public class PictureListActivity extends BaseActivity<ActivityPictureListBinding> {

    /**
     * setSelectMode removes this title-bar action while selecting and adds it back afterwards, so
     * the same instance has to be kept here.
     */
    public TitleBar.ImageAction moreAction;

    /**
     * Mirrors adapter.selectionMode; the home button checks it to decide between leaving selection
     * mode and closing the screen.
     */
    public boolean selectMode = false;

    public AlbumEntity album;

    /**
     * Flat list rebuilt by loadMedia: a header item with no media and the day start as its date,
     * then that day's media items, each with its index inside the day.
     */
    public List<MediaItem> mediaItems;

    public PictureAdapter adapter;

    public PictureItemDecoration decoration;

    public PictureSpanSizeLookup spanLookup;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityPictureListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        album = (AlbumEntity) getIntent().getSerializableExtra("EXTRA_ALBUM");
        // Album id 1 shows every media file and id 3 shows media of type 1; any other id uses the
        // album's own name and media. loadMedia makes the same three-way choice.
        if (album.getAlbumId() == 1) {
            getTitleBar2().setTitle(R.string.all_photo);
        } else if (album.getAlbumId() == 3) {
            getTitleBar2().setTitle(R.string.photo);
        } else {
            getTitleBar2().setTitle(album.getAlbumName());
        }

        moreAction = new PictureListSelectAction(this, R.mipmap.ic_more);
        getTitleBar2().addAction(moreAction);

        // loadMedia assigns the list to the span lookup and decoration created here, so both must
        // exist before it runs.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        spanLookup = new PictureSpanSizeLookup();
        manager.setSpanSizeLookup(spanLookup);
        binding.recyclerView.setLayoutManager(manager);
        decoration = new PictureItemDecoration();
        binding.recyclerView.addItemDecoration(decoration);
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay().getRealMetrics(metrics);
        // three columns: screen width minus the outer margins and the gaps between items
        int itemWidth = (metrics.widthPixels - DensityUtil.dp2px(20) * 2 - DensityUtil.dp2px(15) * 2) / 3;
        // Worked example for itemWidth: on a 1080-pixel-wide display where dp2px(20) is 60 and
        // dp2px(15) is 45, (1080 − 120 − 90) / 3 gives 290 pixels per cell.
        adapter = new PictureAdapter(this, itemWidth);
        adapter.selectionListener = new PictureListSelectionListener(this);
        binding.recyclerView.setAdapter(adapter);

        // Runs only after adapter, decoration and spanLookup exist, because it writes into all
        // three.
        loadMedia();

        // The guard keeps a repeated initData from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Rebuilds the grid contents from the database. It runs at start and again for each media
     * change event.
     */
    public final void loadMedia() {
        List<MediaEntity> mediaList;
        if (album.getAlbumId() == 1) {
            mediaList = DBManager.getInstance().getAllMediaFile();
        } else if (album.getAlbumId() == 3) {
            mediaList = DBManager.getInstance().getMediaByType(1);
        } else {
            mediaList = DBManager.getInstance().getMediaByAlbumId(album.getAlbumId());
        }
        mediaItems = new ArrayList<>();
        long date = 0;
        int position = 0;
        // A header is added for the first entry and whenever an entry is older than the current
        // day start. With entries ordered newest first, each day gets one header and position
        // restarts at 0 under it.
        for (MediaEntity media : mediaList) {
            if (date == 0 || media.getTimestamp() < date) {
                long timestamp = media.getTimestamp();
                // start of the local day containing this timestamp
                date = timestamp - (TimeZone.getDefault().getRawOffset() + timestamp) % 86400000L;
                // Day-start example at UTC+8 (raw offset 28,800,000 ms): a photo taken at 10:00
                // local is 02:00 UTC, so (offset + timestamp) % 86,400,000 is 36,000,000, and
                // subtracting it lands on local midnight. The raw offset does not include daylight
                // saving.
                mediaItems.add(new MediaItem(null, date, 0));
                position = 0;
            }
            mediaItems.add(new MediaItem(media, 0, position++));
        }
        // An empty list disables and dims select-all.
        if (mediaItems.isEmpty()) {
            binding.selectAllLayout.setEnabled(false);
            binding.selectAllLayout.setAlpha(0.5f);
        } else {
            binding.selectAllLayout.setEnabled(true);
            binding.selectAllLayout.setAlpha(1f);
        }
        // Decoration and span lookup share this list object, while the adapter gets its own list
        // filled with the same items.
        decoration.mediaItems = mediaItems;
        spanLookup.mediaItems = mediaItems;
        // Counts media only, not headers; select-all compares the selection size against this
        // total.
        int size = mediaList.size();
        adapter.mediaItems.clear();
        if (mediaItems != null) {
            adapter.mediaItems.addAll(mediaItems);
        }
        // Selections are keyed by adapter position, and after a rebuild a key can point at another
        // item. An active selection is therefore cleared, and the listener is told it is empty and
        // not complete.
        if (adapter.selectionMode) {
            adapter.selectedMedia.clear();
            PictureAdapter.PictureSelectionListener listener = adapter.selectionListener;
            if (listener != null) {
                listener.onSelectionChanged(0, false);
            }
        }
        adapter.totalCount = size;
        adapter.notifyDataSetChanged();
    }

    /**
     * Entering shows the bottom bar with share, delete and move disabled, swaps the back icon for
     * cancel and hides the more action. Leaving hides the bar, restores both and drops the
     * selection. notifyDataSetChanged redraws each item for the new mode.
     */
    public final void setSelectMode(boolean select) {
        selectMode = select;
        if (select) {
            binding.shareLayout.setEnabled(false);
            binding.shareLayout.setAlpha(0.5f);
            binding.deleteLayout.setEnabled(false);
            binding.deleteLayout.setAlpha(0.5f);
            binding.moveLayout.setEnabled(false);
            binding.moveLayout.setAlpha(0.5f);
            if (adapter.getItemCount() == 0) {
                binding.selectAllLayout.setEnabled(false);
                binding.selectAllLayout.setAlpha(0.5f);
            }
            binding.selectAllLayout.setSelected(false);

            binding.bottomLayout.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_cancel);
            getTitleBar2().removeAction(moreAction);
            getTitleBar2().setTitle(R.string.select_none);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_back);
            getTitleBar2().addAction(moreAction);
            getTitleBar2().setTitle("");
        }
        adapter.selectionMode = select;
        if (!select) {
            adapter.selectedMedia.clear();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shares the files as FileProvider content URIs under one MIME type. More than one entry goes
     * out as ACTION_SEND_MULTIPLE; otherwise only the first entry is sent, so the list must not be
     * empty. The grant flags let the receiving app open the URIs.
     */
    public final void shareMedia(List<MediaEntity> list, String type) {
        Intent intent = new Intent();
        if (list.size() > 1) {
            ArrayList<Uri> uriArrayList = new ArrayList<>();
            for (MediaEntity media : list) {
                uriArrayList.add(FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(media.getPath())));
            }
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
        } else {
            Uri uri = FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(list.get(0).getPath()));
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setType(type);
        startActivity(Intent.createChooser(intent, getString(R.string.share_dialog_title)));
    }

    @Override
    public void onClick(View v) {
        // In selection mode the home button cancels the selection instead of closing the screen.
        if (v.getId() == R.id.home) {
            if (selectMode) {
                setSelectMode(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lyt_share) {
            ArrayList<MediaEntity> list = new ArrayList<>();
            SparseArray<MediaEntity> selectedList = adapter.selectedMedia;
            // Type 1 counts as an image and any other type as a video. A mix is refused with a
            // toast because the intent carries a single MIME type, and an empty selection sends
            // nothing.
            boolean containImage = false;
            boolean containVideo = false;
            for (int i = 0; i < selectedList.size(); i++) {
                MediaEntity media = selectedList.valueAt(i);
                if (media.getType() == 1) {
                    containImage = true;
                } else {
                    containVideo = true;
                }
                list.add(media);
            }
            if (containImage && containVideo) {
                ToastHelper.showToast(this, R.string.can_not_share);
            } else if (containImage) {
                shareMedia(list, "image/*");
            } else if (containVideo) {
                shareMedia(list, "video/*");
            }
        } else if (v.getId() == R.id.lyt_select_all) {
            // Works as a toggle: if every media item is selected, the selection is cleared;
            // otherwise each non-header position is added, so headers never enter selectedMedia.
            if (adapter.selectedMedia.size() == adapter.totalCount) {
                adapter.selectedMedia.clear();
            } else {
                for (int i = 0; i < adapter.mediaItems.size(); i++) {
                    MediaItem item = adapter.mediaItems.get(i);
                    if (item.getMedia() != null) {
                        adapter.selectedMedia.put(i, item.getMedia());
                    }
                }
            }
            PictureAdapter.PictureSelectionListener listener = adapter.selectionListener;
            if (listener != null) {
                int size = adapter.selectedMedia.size();
                // The listener gets the selected count and whether it equals the total, for
                // example 4 of 4 gives (4, true).
                listener.onSelectionChanged(size, adapter.selectedMedia.size() == adapter.totalCount);
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.lyt_delete) {
            ArrayList<MediaEntity> list = new ArrayList<>();
            SparseArray<MediaEntity> selectedList = adapter.selectedMedia;
            for (int i = 0; i < selectedList.size(); i++) {
                list.add(selectedList.valueAt(i));
            }
            // Database rows are removed before the files. The posted event comes back to this
            // activity's own onEvent, which reloads the list and, in selection mode, clears the
            // selection.
            DBManager.getInstance().deleteMedia(list);
            for (MediaEntity media : list) {
                File file = new File(media.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            getTitleBar2().setTitle(R.string.select_none);
            EventBus.getDefault().post(new CommonEvent("EVENT_MEDIA_DELETE"));
        } else if (v.getId() == R.id.lyt_more) {
            ActionPopup popup = new ActionPopup(this);
            DisplayMetrics metrics = new DisplayMetrics();
            getDisplay().getRealMetrics(metrics);
            int[] coordinate = new int[2];
            binding.moveLayout.getLocationOnScreen(coordinate);
            int x = metrics.widthPixels - DensityUtil.dp2px(178);
            // y reduces to the move bar's top minus 116 dp, so the popup opens above the bar; x
            // puts its left edge 178 dp in from the right screen edge.
            int y = metrics.heightPixels - (metrics.heightPixels - coordinate[1]) - DensityUtil.dp2px(116);
            popup.showAtLocation(binding.moveLayout, Gravity.NO_GRAVITY, x, y);
            popup.clickListener = new PictureListMoveClickListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Any of these four messages reloads the list, whichever screen posted it; other messages
        // are ignored.
        switch (event.getMessage()) {
            case "EVENT_COPY_MEDIA":
            case "EVENT_MEDIA_DELETE":
            case "EVENT_MOVE_MEDIA":
            case "EVENT_VIDEO_DELETE":
                loadMedia();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
