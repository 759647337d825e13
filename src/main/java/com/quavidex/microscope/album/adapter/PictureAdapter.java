/*
 * Shows a flat list of MediaItem rows in a grid: an item whose media is null becomes a date
 * header, and every other item becomes a square picture card. Callers fill mediaItems and set
 * totalCount, selectionListener and selectionMode; the adapter reads selectionMode but never
 * changes it. In selection mode a tap toggles the item in selectedMedia, which is keyed by adapter
 * position, and reports the new count. Outside it, a tap opens a viewer for the media, and a long
 * tap seeds the selection and asks the listener's activity to enter select mode.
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

import app.album.ui.PictureListSelectionListener;

import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.microscope.R;
import com.quavidex.microscope.album.activity.PictureActivity;
import com.quavidex.microscope.album.activity.PictureListActivity;
import com.quavidex.microscope.album.activity.VideoActivity;
import com.quavidex.microscope.album.bean.MediaItem;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ItemDateBinding;
import com.quavidex.microscope.databinding.ItemPictureBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private final static int VIEW_TYPE_DATE = 1;
    private final static int VIEW_TYPE_ITEM = 2;
    public final Context context;
    public final SimpleDateFormat dateFormat;
    public final long todayStart;
    /**
     * Side length in pixels of each picture card, so every card is square.
     */
    public int columnWidth;
    /**
     * Number of selectable items, supplied by the caller; a selection counts as complete when its
     * size equals this value.
     */
    public int totalCount;
    public boolean selectionMode = false;
    /**
     * Selected media keyed by adapter position, so positions must not shift while a selection is
     * held.
     */
    public final SparseArray<MediaEntity> selectedMedia = new SparseArray<>();
    public final List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Declared as the interface, but every call casts it to PictureListSelectionListener, so any
     * other implementation throws ClassCastException.
     */
    public PictureSelectionListener selectionListener;

    public PictureAdapter(Context context, int columnWidth) {
        this.context = context.getApplicationContext();
        this.columnWidth = columnWidth;
        // 今天零点零分零秒的毫秒数
        long currentTime = System.currentTimeMillis();
        // Local midnight today in epoch milliseconds. Adding the raw zone offset and taking the
        // remainder of an 86,400,000 ms day gives the time since local midnight, which is then
        // subtracted. At UTC+8 with 10:00 UTC, local time is 18:00 and the remainder is
        // 64,800,000, so the result is 16:00 UTC of the previous UTC day. It is computed only
        // once, so an adapter kept past midnight still treats the old day as today.
        todayStart = currentTime - (currentTime + TimeZone.getDefault().getRawOffset()) % (24 * 60 * 60 * 1000);

        // Chinese locales get a year, month, day pattern with Chinese date characters; all other
        // locales get day, short month name and year in English.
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
        // A null media marks a date header. PictureItemDecoration and PictureSpanSizeLookup apply
        // the same test to their own mediaItems lists, so those lists must hold the same items in
        // the same order.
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
            PictureDateViewHolder dateViewHolder = (PictureDateViewHolder) holder;
            MediaItem mediaItem = mediaItems.get(position);
            // Exact equality: a header reads as today only when its time is exactly todayStart, so
            // header times must be local day starts computed the same way.
            if (todayStart == mediaItem.getTime()) {
                dateViewHolder.binding.dateText.setText(R.string.today);
            } else {
                dateViewHolder.binding.dateText.setText(dateFormat.format(new Date(mediaItem.getTime())));
            }
        } else {
            PictureItemViewHolder itemViewHolder = (PictureItemViewHolder) holder;
            // Stores the bound position on the card for onClick and onLongClick; the tag is
            // refreshed only when the row is rebound.
            itemViewHolder.binding.card.setTag(position);
            itemViewHolder.binding.card.setOnClickListener(this);
            itemViewHolder.binding.card.setOnLongClickListener(this);
            MediaItem mediaItem = mediaItems.get(position);
            Glide.with(context).load(mediaItem.getMedia().getPath()).into(itemViewHolder.binding.thumbnail);
            if (selectionMode) {
                // The icon's selected state follows selectedMedia at this position; the click
                // handlers call notifyItemChanged or notifyDataSetChanged to force this rebind.
                itemViewHolder.binding.selectIcon.setSelected(selectedMedia.get(position, null) != null);
                itemViewHolder.binding.selectIcon.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.selectIcon.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DATE) {
            ItemDateBinding binding = ItemDateBinding.inflate(inflater, parent, false);
            return new PictureDateViewHolder(binding);
        } else {
            // The children are looked up one by one, and missingId is advanced before each lookup,
            // so the exception names the first child not found. For example, if iv_picture exists
            // but iv_select does not, the message names iv_select.
            View view = inflater.inflate(R.layout.item_picture, parent, false);
            // 依次查找子View，缺失时报告对应的ID
            int missingId = R.id.iv_picture;
            ImageView thumbnail = (ImageView) view.findViewById(R.id.iv_picture);
            if (thumbnail != null) {
                missingId = R.id.iv_select;
                ImageView selectIcon = (ImageView) view.findViewById(R.id.iv_select);
                if (selectIcon != null) {
                    missingId = R.id.card;
                    CardView card = (CardView) view.findViewById(R.id.card);
                    if (card != null) {
                        // The root of item_picture must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        ItemPictureBinding binding = new ItemPictureBinding((FrameLayout) view, thumbnail, selectIcon, card);
                        // Card size is applied once, when the holder is created, so a later change
                        // to columnWidth affects only holders created afterwards.
                        return new PictureItemViewHolder(binding, columnWidth);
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
            // The position comes from the tag set in onBindViewHolder.
            int position = (int) v.getTag();
            if (selectionMode) {
                boolean selected = selectedMedia.get(position, null) != null;
                if (!selected) {
                    selectedMedia.put(position, mediaItems.get(position).getMedia());
                } else {
                    selectedMedia.delete(position);
                }
                // Rebinds only this row so its select icon flips.
                notifyItemChanged(position);
                // selected is true once every item is chosen, for example 5 selected with
                // totalCount 5; with no listener the toggle still happens but nothing is reported.
                if (selectionListener != null) {
                    ((PictureListSelectionListener) selectionListener).onSelectionChanged(selectedMedia.size(), selectedMedia.size() == totalCount);
                }
            } else {
                if (selectionListener != null) {
                    MediaEntity mediaEntity = mediaItems.get(position).getMedia();
                    Context activity = ((PictureListSelectionListener) selectionListener).activity;
                    // Type 1 opens PictureActivity and any other type opens VideoActivity; each
                    // receives the entity under EXTRA_MEDIA.
                    if (mediaEntity.getType() == 1) {
                        Intent intent = new Intent(activity, PictureActivity.class);
                        intent.putExtra("EXTRA_MEDIA", mediaEntity);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("EXTRA_MEDIA", mediaEntity);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the selection is left unchanged and no click
        // follows it.
        if (selectionMode) {
            return true;
        }
        int position = (int) v.getTag();
        MediaItem mediaItem = mediaItems.get(position);
        // Seeds the selection with the pressed item; notifyDataSetChanged then rebinds every row
        // so each redraws its select icon state.
        selectedMedia.put(position, mediaItem.getMedia());
        notifyDataSetChanged();
        // The first selection has count 1, which is complete only when totalCount is 1. Without a
        // listener the item is still recorded, but no activity is told to switch mode.
        if (selectionListener != null) {
            PictureListActivity activity = ((PictureListSelectionListener) selectionListener).activity;
            activity.setSelectMode(true);
            ((PictureListSelectionListener) selectionListener).onSelectionChanged(1, totalCount == 1);
        }
        return true;
    }

    /**
     * Receives the selected count and whether it equals totalCount; the adapter casts its listener
     * to PictureListSelectionListener before calling this.
     */
    public interface PictureSelectionListener {
        void onSelectionChanged(int count, boolean selected);
    }

    /**
     * Holder for a date header row; onBindViewHolder casts to it when the view type is
     * VIEW_TYPE_DATE.
     */
    public static class PictureDateViewHolder extends RecyclerView.ViewHolder {

        public ItemDateBinding binding;

        public PictureDateViewHolder(@NonNull ItemDateBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static class PictureItemViewHolder extends RecyclerView.ViewHolder {

        public ItemPictureBinding binding;

        public PictureItemViewHolder(@NonNull ItemPictureBinding binding, int columnWidth) {
            super(binding.rootView);
            this.binding = binding;
            this.binding.card.getLayoutParams().width = columnWidth;
            this.binding.card.getLayoutParams().height = columnWidth;
        }
    }
}
