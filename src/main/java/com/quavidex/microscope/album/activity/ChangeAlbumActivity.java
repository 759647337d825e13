/*
 * Lets the user pick a target album for a list of media passed in the intent, with the title
 * reading "move to" when the type is 1 and "copy to" otherwise. start packs the media list and
 * type into extras, and initData reads them back. It then sets up the title bar and a two-column
 * grid of custom albums loaded from DBManager. Item clicks go to ChangeAlbumItemListener, which is
 * given this activity.
 */
package com.quavidex.microscope.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.album.ui.ChangeAlbumItemListener;
import app.album.ui.ChangeAlbumMenuAction;

import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.album.adapter.ChangeAlbumAdapter;
import com.quavidex.microscope.album.adapter.ChangeAlbumItemDecoration;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityChangeAlbumBinding;
import com.quavidex.microscope.R;

import java.io.Serializable;
import java.util.List;

public class ChangeAlbumActivity extends BaseActivity<ActivityChangeAlbumBinding> {
    public List<MediaEntity> mediaList;
    public int albumType;
    public ChangeAlbumAdapter adapter;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityChangeAlbumBinding.inflate(getLayoutInflater());
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static void start(Context context, List<MediaEntity> mediaList, int type) {
        Intent intent = new Intent(context, ChangeAlbumActivity.class);
        intent.putExtra("EXTRA_MEDIA", (Serializable) mediaList);
        intent.putExtra("EXTRA_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mediaList = (List<MediaEntity>) getIntent().getSerializableExtra("EXTRA_MEDIA");
        // A missing type extra defaults to 1, which selects the move title.
        albumType = getIntent().getIntExtra("EXTRA_TYPE", 1);

        getTitleBar2().setLeftImageResource(R.mipmap.ic_cancel);
        if (albumType == 1) {
            getTitleBar2().setTitle(R.string.move_to);
        } else {
            getTitleBar2().setTitle(R.string.copy_to);
        }
        ChangeAlbumMenuAction menuAction = new ChangeAlbumMenuAction(this, R.mipmap.ic_add);
        getTitleBar2().addAction(menuAction);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getDisplay().getRealMetrics(displayMetrics);
        // Same cell width as the album grid: the screen width minus two 20dp margins and a 15dp
        // gap, divided between two columns.
        int realWidth = (displayMetrics.widthPixels - DensityUtil.dp2px(20) * 2 - DensityUtil.dp2px(15)) / 2;

        adapter = new ChangeAlbumAdapter(realWidth);
        adapter.onItemClickListener = new ChangeAlbumItemListener(this);
        // 设置RecyclerView强制使用两列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.albumList.setLayoutManager(layoutManager);
        binding.albumList.addItemDecoration(new ChangeAlbumItemDecoration());
        binding.albumList.setAdapter(adapter);
        loadAlbums();
    }

    /**
     * Lists only custom albums and replaces the adapter's contents; a null query result leaves the
     * grid empty.
     */
    public final void loadAlbums() {
        List<AlbumEntity> albumEntities = DBManager.getInstance().getCustomAlbum();
        adapter.albums.clear();
        if (albumEntities != null) {
            adapter.albums.addAll(albumEntities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Home is the only click handled here; it closes the screen without acting on the media.
        if (v.getId() == R.id.home) {
            finish();
        }
    }
}
