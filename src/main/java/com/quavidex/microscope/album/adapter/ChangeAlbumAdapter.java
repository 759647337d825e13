/*
 * Lists target albums for the media held by the hosting ChangeAlbumActivity, one fixed-width card
 * per album. A tap reaches that activity through the listener. It then either reassigns the media
 * to the tapped album or inserts copies into it, posts the matching event and finishes the
 * activity. albums starts empty and is read by position.
 */
package com.quavidex.microscope.album.adapter;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.album.ui.ChangeAlbumItemListener;
import app.media.storage.CopyMediaFilesTask;

import com.quavidex.microscope.album.activity.ChangeAlbumActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ItemAlbumBinding;
import com.quavidex.microscope.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeAlbumAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List<AlbumEntity> albums;
    public OnAlbumChosenListener onItemClickListener;
    public int itemWidth;

    public ChangeAlbumAdapter(int initialItemWidth) {
        this.itemWidth = initialItemWidth;
        albums = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChangeAlbumViewHolder albumHolder = (ChangeAlbumViewHolder) holder;
        AlbumEntity album = albums.get(position);
        albumHolder.binding.card.setTag(position);
        albumHolder.binding.card.setOnClickListener(this);
        albumHolder.binding.subtitle.setText(album.getAlbumName());
        albumHolder.binding.thumbnail.setImageResource(R.drawable.bg_album_normal);
        albumHolder.binding.title.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.card) {
            // The tag set in onBindViewHolder gives the tapped position.
            int position = (int) view.getTag();
            AlbumEntity entity = albums.get(position);
            // Nothing happens without a listener, because the activity holding the media list and
            // the action type is reached only through it.
            if (onItemClickListener != null) {
                ChangeAlbumActivity activity = ((ChangeAlbumItemListener) onItemClickListener).activity;
                // action type 1 moves the media, anything else copies it
                if (activity.albumType == 1) {
                    // Moving rewrites only each row's album id and saves the rows; the files stay
                    // where they are.
                    for (MediaEntity media : activity.mediaList) {
                        media.setAlbumId(entity.getAlbumId());
                    }
                    DBManager.getInstance().updateMedia(activity.mediaList);
                    EventBus.getDefault().post(new CommonEvent("EVENT_MOVE_MEDIA"));
                } else {
                    // Each copy gets the file name and timestamp currentTimeMillis + i, so names
                    // differ within one batch: at time 1000, a type-1 item then another item
                    // become 1000.jpg under Pictures and 1001.mp4 under Movies.
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    long currentTimeMillis = System.currentTimeMillis();
                    String picturesPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    String moviesPath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                    for (int i = 0; i < activity.mediaList.size(); i++) {
                        MediaEntity media = activity.mediaList.get(i);
                        String path = media.getType() == 1
                                ? picturesPath + "/" + (i + currentTimeMillis) + ".jpg"
                                : moviesPath + "/" + (i + currentTimeMillis) + ".mp4";
                        list.add(new MediaEntity(entity.getAlbumId(), path, media.getFileName(), media.getType(),
                                currentTimeMillis + i));
                    }
                    // Rows are inserted before the files are copied on a new thread. The copy
                    // event is posted right after the thread starts, without waiting for it to
                    // finish.
                    DBManager.getInstance().insertNewMedia(list);
                    String picturesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    String moviesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                    new Thread(new CopyMediaFilesTask(list, picturesDir, moviesDir)).start();
                    EventBus.getDefault().post(new CommonEvent("EVENT_COPY_MEDIA"));
                }
                // Both the move and the copy path close the chooser screen.
                activity.finish();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        return createViewHolder(parent);
    }

    @NonNull
    public ChangeAlbumViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemAlbumBinding binding = ItemAlbumBinding.inflate(inflater, parent, false);
        return new ChangeAlbumViewHolder(binding, itemWidth);
    }

    public static class ChangeAlbumViewHolder extends RecyclerView.ViewHolder {
        public ItemAlbumBinding binding;

        public ChangeAlbumViewHolder(@NonNull ItemAlbumBinding binding, int initialSize) {
            super(binding.getRoot());
            this.binding = binding;
            // Fixes the card's width to itemWidth.
            this.binding.card.getLayoutParams().width = initialSize;
        }
    }

    // Type of the listener set by the hosting activity.
    public interface OnAlbumChosenListener {
    }
}
