/*
 * Shows albums in a grid where position 0 is a full-width card and every other position is a
 * regular card of itemWidth. Positions 1 and 2 carry the video and unclassified labels. A long
 * press outside edit mode selects the pressed album and switches the hosting activity into edit
 * mode. In edit mode a tap toggles the album in selectedAlbums, which is keyed by adapter
 * position. Outside edit mode a tap opens the video list or the picture list. The activity is
 * reached through the listener, which is cast to AlbumSelectionListener.
 */
package com.quavidex.microscope.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.album.ui.AlbumSelectionListener;

import com.quavidex.microscope.album.activity.AlbumActivity;
import com.quavidex.microscope.album.activity.PictureListActivity;
import com.quavidex.microscope.album.activity.VideoListActivity;
import com.quavidex.microscope.common.db.AlbumEntity;
import com.quavidex.microscope.databinding.ItemAlbumBinding;
import com.quavidex.microscope.databinding.ItemLongAlbumBinding;
import com.quavidex.microscope.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {

    public final List<AlbumEntity> albums;
    /**
     * Selected albums keyed by adapter position. SparseArray keeps its keys sorted, so valueAt
     * walks them in position order.
     */
    public final SparseArray<AlbumEntity> selectedAlbums;
    public OnSelectionChangeListener onSelectionChangeListener;
    /**
     * Decides whether bound cards show the selection indicator.
     */
    public boolean editMode = false;
    /**
     * Width given to each regular card when its holder is created.
     */
    public int itemWidth;

    public AlbumAdapter(int initialItemWidth) {
        itemWidth = initialItemWidth;
        albums = new ArrayList<>();
        selectedAlbums = new SparseArray<>();
    }

    /**
     * Copies the selected albums into a new list in ascending position order.
     */
    public List<AlbumEntity> getSelectedAlbums() {
        List<AlbumEntity> list = new ArrayList<>();
        for (int i = 0; i < selectedAlbums.size(); i++) {
            list.add(selectedAlbums.valueAt(i));
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the full-width card at the top and 2 every other card; onCreateViewHolder
        // chooses the binding from this value.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumEntity album = albums.get(position);
        if (getItemViewType(position) == 2) {
            AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
            // The tag carries the position to onClick and onLongClick, which look the album up by
            // it.
            albumHolder.binding.card.setTag(position);
            albumHolder.binding.card.setOnClickListener(this);
            albumHolder.binding.card.setOnLongClickListener(this);
            // Positions 1 and 2 get fixed labels and artwork; only from position 3 on does the
            // stored album name show.
            if (position == 1) {
                albumHolder.binding.subtitle.setText(R.string.category_video);
                albumHolder.binding.thumbnail.setImageResource(R.drawable.bg_album_video);
            } else if (position == 2) {
                albumHolder.binding.subtitle.setText(R.string.category_unclassified);
                albumHolder.binding.thumbnail.setImageResource(R.drawable.bg_album_unclassified);
            } else {
                albumHolder.binding.subtitle.setText(album.getAlbumName());
                albumHolder.binding.thumbnail.setImageResource(R.drawable.bg_album_normal);
            }
            // %02d pads single digits, so a count of 5 shows as 05, while 123 stays 123.
            albumHolder.binding.title.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
            if (editMode) {
                // The indicator reflects whether this position is in selectedAlbums.
                albumHolder.binding.icon.setSelected(selectedAlbums.get(position, null) != null);
                albumHolder.binding.icon.setVisibility(View.VISIBLE);
            } else {
                albumHolder.binding.icon.setVisibility(View.GONE);
            }
        } else {
            // The full-width card has no subtitle, and its thumbnail serves as the selection
            // indicator in edit mode.
            LongAlbumViewHolder longHolder = (LongAlbumViewHolder) holder;
            longHolder.binding.card.setTag(position);
            longHolder.binding.card.setOnClickListener(this);
            longHolder.binding.card.setOnLongClickListener(this);
            longHolder.binding.title.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
            if (editMode) {
                longHolder.binding.thumbnail.setSelected(selectedAlbums.get(position, null) != null);
                longHolder.binding.thumbnail.setVisibility(View.VISIBLE);
            } else {
                longHolder.binding.thumbnail.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            ItemAlbumBinding binding = ItemAlbumBinding.inflate(inflater, parent, false);
            return new AlbumViewHolder(binding, itemWidth);
        }
        ItemLongAlbumBinding longBinding = ItemLongAlbumBinding.inflate(inflater, parent, false);
        return new LongAlbumViewHolder(longBinding);
    }

    @Override
    public boolean onLongClick(View v) {
        // In edit mode the press is consumed without changing anything. Returning true also stops
        // a click from following it.
        if (editMode) {
            return true;
        }
        int position = (int) v.getTag();
        AlbumEntity album = albums.get(position);
        // Selects the pressed album and rebinds all cards. It then makes the activity enter edit
        // mode and reports one selection, flagged when that album has album type 1.
        selectedAlbums.put(position, album);
        notifyDataSetChanged();
        if (onSelectionChangeListener != null) {
            AlbumActivity activity = ((AlbumSelectionListener) onSelectionChangeListener).activity;
            activity.editMode = true;
            activity.updateEditMode();
            ((AlbumSelectionListener) onSelectionChangeListener).onSelectionChanged(1, album.getAlbumType() == 1);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card) {
            int position = (int) v.getTag();
            if (editMode) {
                // Toggles the album in or out of the selection.
                if (selectedAlbums.get(position, null) == null) {
                    selectedAlbums.put(position, albums.get(position));
                } else {
                    selectedAlbums.delete(position);
                }
                notifyItemChanged(position);
                if (onSelectionChangeListener != null) {
                    // The flag is recomputed over the whole selection and is true when any
                    // selected album has album type 1.
                    boolean flag = false;
                    for (int i = 0; i < selectedAlbums.size(); i++) {
                        if (selectedAlbums.valueAt(i).getAlbumType() == 1) {
                            flag = true;
                            break;
                        }
                    }
                    ((AlbumSelectionListener) onSelectionChangeListener).onSelectionChanged(selectedAlbums.size(), flag);
                }
            } else {
                AlbumEntity album = albums.get(position);
                if (onSelectionChangeListener != null) {
                    AlbumSelectionListener selectionListener = (AlbumSelectionListener) onSelectionChangeListener;
                    // Album id 2 opens the video list; any other album opens the picture list with
                    // the album passed as an extra. With no listener set, a tap does nothing here.
                    if (album.getAlbumId() == 2) {
                        Context context = selectionListener.activity;
                        context.startActivity(new Intent(context, VideoListActivity.class));
                    } else {
                        Context context = selectionListener.activity;
                        Intent intent = new Intent(context, PictureListActivity.class);
                        intent.putExtra("EXTRA_ALBUM", album);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    // Type of the listener set by the hosting activity.
    public interface OnSelectionChangeListener {
        /**
         * count is the number of selected albums, and restricted is the flag the callers derive
         * from album type 1.
         */
        void onSelectionChanged(int count, boolean restricted);
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ItemAlbumBinding binding;

        public AlbumViewHolder(@NonNull ItemAlbumBinding binding, int initialSize) {
            super(binding.getRoot());
            this.binding = binding;
            // Overrides the inflated width so each card is initialSize wide. The layout params
            // exist because inflate was given the parent.
            this.binding.getRoot().getLayoutParams().width = initialSize;
        }
    }

    public static class LongAlbumViewHolder extends RecyclerView.ViewHolder {
        public ItemLongAlbumBinding binding;

        public LongAlbumViewHolder(@NonNull ItemLongAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
