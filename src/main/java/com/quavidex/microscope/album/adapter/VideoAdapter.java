/*
 * Lists MediaItem rows in a grid: null media marks a date header, and every other item becomes a
 * video card columnWidth wide and itemHeight tall. Selection works as in PictureAdapter:
 * selectedMedia is keyed by adapter position, taps toggle entries while the caller-set
 * selectionMode is on, and counts go to the listener cast to VideoListSelectionListener. Outside
 * selection mode a tap always opens VideoActivity, and a long tap seeds the selection and calls
 * setEditMode(true) on the listener's activity.
 */
package com.quavidex.microscope.album.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.album.ui.VideoListSelectionListener;

import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.VideoActivity;
import com.quavidex.microscope.album.activity.VideoListActivity;
import com.quavidex.microscope.album.bean.MediaItem;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ItemDateBinding;
import com.quavidex.microscope.databinding.ItemVideoBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    
    private final static int VIEW_TYPE_DATE = 1;
    private final static int VIEW_TYPE_ITEM = 2;

    public final Context context;
    public final SimpleDateFormat dateFormat;
    public final long todayStart;
    /**
     * Card width and height in pixels, applied once per holder at creation.
     */
    public int columnWidth, itemHeight;
    public int totalCount;
    public boolean selectionMode = false;
    public final SparseArray<MediaEntity> selectedMedia = new SparseArray<>();
    public final List<MediaItem> mediaItems = new ArrayList<>();
    public VideoSelectionListener selectionListener;

    public VideoAdapter(Context context, int columnWidth) {
        this.context = context.getApplicationContext();
        this.columnWidth = columnWidth;
        // Cards are shorter than they are wide: if columnWidth is 300 and dp2px(10.0F) returns 30,
        // itemHeight is 270.
        this.itemHeight = columnWidth - DensityUtil.dp2px(10.0F);
        // 今天零点零分零秒的毫秒数
        long currentTime = System.currentTimeMillis();
        // Same local-midnight arithmetic as PictureAdapter: the remainder of (now + raw offset)
        // over one day is the time since local midnight. It is computed only once.
        todayStart = currentTime - (currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000);

        if (AppUtil.isZh(context)) {
            this.dateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.CHINESE);
        } else {
            this.dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem item = mediaItems.get(position);
        if (item.getMedia() == null) {
            return VIEW_TYPE_DATE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_DATE) {
            VideoDateViewHolder dateViewHolder = (VideoDateViewHolder) holder;
            MediaItem mediaItem = mediaItems.get(position);
            // Exact equality: header times must be local day starts equal to todayStart for the
            // today label to appear.
            if (todayStart == mediaItem.getTime()) {
                dateViewHolder.binding.dateText.setText(R.string.today);
            } else {
                dateViewHolder.binding.dateText.setText(dateFormat.format(new Date(mediaItem.getTime())));
            }
        } else {
            VideoItemViewHolder itemViewHolder = (VideoItemViewHolder) holder;
            // The position tag is read back by onClick and onLongClick and is refreshed only on
            // rebind.
            itemViewHolder.binding.card.setTag(position);
            itemViewHolder.binding.card.setOnClickListener(this);
            itemViewHolder.binding.card.setOnLongClickListener(this);
            MediaItem mediaItem = mediaItems.get(position);
            // The media path is loaded into binding.playIcon, while binding.thumbnail below
            // carries the selection state.
            Glide.with(context).load(mediaItem.getMedia().getPath()).into(itemViewHolder.binding.playIcon);
            if (selectionMode) {
                // Selection state comes from selectedMedia at this position and is redrawn when
                // the click handlers notify a change.
                itemViewHolder.binding.thumbnail.setSelected(selectedMedia.get(position, null) != null);
                itemViewHolder.binding.thumbnail.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.thumbnail.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DATE) {
            ItemDateBinding binding = ItemDateBinding.inflate(inflater, parent, false);
            return new VideoDateViewHolder(binding);
        } else {
            // Children are checked in the order iv_select, iv_video, card, and missingId is
            // advanced before each lookup, so the exception names the first child absent.
            View view = inflater.inflate(R.layout.item_video, parent, false);
            // 依次查找子View，缺失时报告对应的ID
            int missingId = R.id.iv_select;
            ImageView selectIcon = (ImageView) view.findViewById(R.id.iv_select);
            if (selectIcon != null) {
                missingId = R.id.iv_video;
                ImageView videoImage = (ImageView) view.findViewById(R.id.iv_video);
                if (videoImage != null) {
                    missingId = R.id.card;
                    CardView card = (CardView) view.findViewById(R.id.card);
                    if (card != null) {
                        // The root of item_video must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        ItemVideoBinding binding = new ItemVideoBinding((FrameLayout) view, selectIcon, videoImage, card);
                        return new VideoItemViewHolder(binding, columnWidth, itemHeight);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card) {
            int position = (int) v.getTag();
            if (selectionMode) {
                boolean selected = selectedMedia.get(position, null) != null;
                if (!selected) {
                    selectedMedia.put(position, mediaItems.get(position).getMedia());
                } else {
                    selectedMedia.delete(position);
                }
                notifyItemChanged(position);
                // Reports complete when the selection size equals totalCount, for example 3 of 3;
                // with no listener the toggle still happens silently.
                if (selectionListener != null) {
                    ((VideoListSelectionListener) selectionListener).onSelectionChanged(selectedMedia.size(), selectedMedia.size() == totalCount);
                }
            } else {
                // No type check here: every entity opens VideoActivity with the entity under
                // EXTRA_MEDIA.
                if (selectionListener != null) {
                    MediaEntity mediaEntity = mediaItems.get(position).getMedia();
                    Context activity = ((VideoListSelectionListener) selectionListener).activity;
                    Intent intent = new Intent(activity, VideoActivity.class);
                    intent.putExtra("EXTRA_MEDIA", mediaEntity);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Consumed without change while selecting, so no click follows the long press.
        if (selectionMode) {
            return true;
        }
        int position = (int) v.getTag();
        MediaItem mediaItem = mediaItems.get(position);
        // Seeds the selection with the pressed item, then rebinds every row so each redraws its
        // selection state.
        selectedMedia.put(position, mediaItem.getMedia());
        notifyDataSetChanged();
        // The count starts at 1, which is complete only when totalCount is 1. Without a listener
        // the item is recorded but edit mode is not requested.
        if (selectionListener != null) {
            VideoListActivity activity = ((VideoListSelectionListener) selectionListener).activity;
            activity.setEditMode(true);
            ((VideoListSelectionListener) selectionListener).onSelectionChanged(1, totalCount == 1);
        }
        return true;
    }

    /**
     * Receives the selected count and whether it equals totalCount; the adapter casts its listener
     * to VideoListSelectionListener before calling this.
     */
    public interface VideoSelectionListener {
        void onSelectionChanged(int count, boolean selected);
    }

    public static class VideoDateViewHolder extends RecyclerView.ViewHolder {

        public ItemDateBinding binding;

        public VideoDateViewHolder(@NonNull ItemDateBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static class VideoItemViewHolder extends RecyclerView.ViewHolder {

        public ItemVideoBinding binding;

        public VideoItemViewHolder(@NonNull ItemVideoBinding binding, int columnWidth, int itemHeight) {
            super(binding.rootView);
            this.binding = binding;
            this.binding.card.getLayoutParams().width = columnWidth;
            this.binding.card.getLayoutParams().height = itemHeight;
        }
    }
}
