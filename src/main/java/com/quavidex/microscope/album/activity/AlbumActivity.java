/*
 * Shows every album in a two-column grid and offers an edit mode for renaming, deleting or saving
 * selected albums. initData builds the title-bar actions and the adapter, and onResume reloads the
 * albums from DBManager each time the screen returns. The editMode field drives updateEditMode,
 * which swaps the bottom bar and title-bar actions and copies the flag into the adapter. The
 * adapter's selectedAlbums holds what the bottom buttons act on, and delete and save hand their
 * follow-up work to a delayed runnable and an RxJava chain.
 */
package com.quavidex.microscope.album.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.album.ui.AlbumActionClickListener;
import app.album.ui.AlbumEditAction;
import app.album.ui.AlbumLoadRunnable;
import app.album.ui.AlbumQueryCallback;
import app.album.ui.AlbumSelectToggleAction;
import app.album.ui.AlbumSelectionListener;
import app.album.ui.AlbumToastSubscriber;


import com.quavidex.baselibrary.dialog.BaseBottomSheetDialog;
import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.album.adapter.AlbumAdapter;
import com.quavidex.microscope.album.adapter.AlbumItemDecoration;
import com.quavidex.microscope.album.adapter.AlbumSpanSizeLookup;
import com.quavidex.microscope.album.dialog.AlbumDialog;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityAlbumBinding;
import com.quavidex.microscope.databinding.DialogAlbumBinding;
import com.quavidex.microscope.R;

import java.io.File;
import java.util.List;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {

    /**
     * Both actions are kept as fields so updateEditMode can remove and re-add the same instances.
     */
    public TitleBar.ImageAction selectAction;
    public TitleBar.ImageAction moreAction;
    public AlbumAdapter albumAdapter;
    /**
     * Mirrored into albumAdapter.editMode each time updateEditMode runs.
     */
    public boolean editMode = false;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        selectAction = new AlbumEditAction(this, R.mipmap.ic_add);
        moreAction = new AlbumSelectToggleAction(this, R.mipmap.ic_more);
        getTitleBar2().addAction(selectAction);
        getTitleBar2().addAction(moreAction);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getDisplay().getRealMetrics(displayMetrics);
        // Width of one grid cell: the screen width minus 20dp on each side and a 15dp gap, halved
        // for two columns; for example, at 1080px with dp2px giving 60 and 45, (1080 - 120 - 45) /
        // 2 = 457.
        int realWidth = (displayMetrics.widthPixels - DensityUtil.dp2px(20) * 2 - DensityUtil.dp2px(15)) / 2;

        albumAdapter = new AlbumAdapter(realWidth);
        albumAdapter.onSelectionChangeListener = new AlbumSelectionListener(this);
        // 设置RecyclerView强制使用两列，并且在GridLayoutManager中为所有项目设置SpanSizeLookup
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new AlbumItemDecoration());
        binding.recyclerView.setAdapter(albumAdapter);
    }

    /**
     * Replaces the adapter's list wholesale, so notifyDataSetChanged redraws every item; a null
     * query result leaves the grid empty.
     */
    public final void refreshAlbums() {
        // 查询相册数据
        List<AlbumEntity> albumEntities = DBManager.getInstance().getAllAlbum();
        albumAdapter.albums.clear();
        if (albumEntities != null) {
            albumAdapter.albums.addAll(albumEntities);
        }
        // In edit mode the old selection may refer to albums no longer listed, so it is cleared
        // and the listener is told the count is zero.
        if (albumAdapter.editMode) {
            albumAdapter.selectedAlbums.clear();
            if (albumAdapter.onSelectionChangeListener != null) {
                albumAdapter.onSelectionChangeListener.onSelectionChanged(0, false);
            }
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Entering edit mode starts with rename, delete and save disabled and faded to half alpha,
     * because nothing is selected yet.
     */
    public final void updateEditMode() {
        if (editMode) {
            binding.lytRename.setEnabled(false);
            binding.lytRename.setAlpha(0.5f);
            binding.lytDelete.setEnabled(false);
            binding.lytDelete.setAlpha(0.5f);
            binding.lytSave.setEnabled(false);
            binding.lytSave.setAlpha(0.5f);
            binding.lytBottom.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_cancel);
            // Both actions are removed on entry and added again on exit, so each call with
            // editMode false adds them once more; call this only when the mode actually switches.
            getTitleBar2().removeAction(moreAction);
            getTitleBar2().removeAction(selectAction);
            getTitleBar2().setTitle(R.string.select_none);
        } else {
            binding.lytBottom.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_back);
            getTitleBar2().addAction(selectAction);
            getTitleBar2().addAction(moreAction);
            getTitleBar2().setTitle("");
        }
        // The selection is cleared only when leaving edit mode, so the next entry starts with
        // nothing selected.
        albumAdapter.editMode = editMode;
        if (!editMode) {
            albumAdapter.selectedAlbums.clear();
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Back presses and outside touches do not cancel this dialog; its clicks are routed to
     * AlbumActionClickListener together with this activity.
     */
    public final void showAlbumDialog(AlbumEntity albumEntity) {
        BaseBottomSheetDialog<DialogAlbumBinding> bottomSheetDialog = new AlbumDialog(albumEntity);
        bottomSheetDialog.setCanceledOnBack(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setOnClickListener(new AlbumActionClickListener(this));
        bottomSheetDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        // The home button cancels edit mode when it is on and closes the screen otherwise.
        if (v.getId() == R.id.home) {
            if (editMode) {
                editMode = false;
                updateEditMode();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.lyt_rename) {
            // Rename uses the entry at index 0 of selectedAlbums, so at least one album must be
            // selected; with several selected, only that first one is renamed.
            showAlbumDialog(albumAdapter.selectedAlbums.valueAt(0));
        } else if (v.getId() == R.id.lyt_delete) {
            // Album rows are deleted first; each album's media rows are then read before they are
            // deleted, so the file paths are still known when the files are removed.
            List<AlbumEntity> selectedAlbums = albumAdapter.getSelectedAlbums();
            DBManager.getInstance().deleteAlbum(albumAdapter.getSelectedAlbums());
            for (AlbumEntity selectedAlbum : selectedAlbums) {
                // 查询所有媒体信息
                List<MediaEntity> mediaEntities = DBManager.getInstance().getMediaByAlbumId(selectedAlbum.getAlbumId());
                // 删除媒体信息
                DBManager.getInstance().deleteMediaByAlbumId(selectedAlbum.getAlbumId());
                // 删除媒体文件
                for (MediaEntity mediaEntity : mediaEntities) {
                    File file = new File(mediaEntity.getPath());
                    if (file.exists()) {
                        // Files that are already gone are skipped.
                        file.delete();
                    }
                }
            }
            // The reload is posted 50 ms later on the delete button's view rather than run
            // immediately.
            binding.lytDelete.postDelayed(new AlbumLoadRunnable(this), 50);
        } else if (v.getId() == R.id.lyt_save) {
            // Runs the album query on the io scheduler, delivers results on the main thread,
            // and reports them to AlbumToastSubscriber.
            Observable source = Observable.create(new AlbumQueryCallback(this));
            source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumToastSubscriber(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up album changes made on other screens.
        refreshAlbums();
    }
}
