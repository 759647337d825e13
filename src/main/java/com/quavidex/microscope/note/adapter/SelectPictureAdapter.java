/*
 * Shows a grid of picture thumbnails from the pictures list, each inside a card whose size is
 * fixed when its holder is created. A tap on a card opens a full preview of that picture.
 * Thumbnails load through Glide from each MediaEntity's path; the tap handler reads the card's
 * position tag, looks up the path and starts PicturePreviewActivity from the listener's activity.
 * The listener must be a SelectPictureListener, and with none set, taps do nothing.
 */
package com.quavidex.microscope.note.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import note.listeners.SelectPictureListener;

import com.bumptech.glide.Glide;
import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ItemSelectPictureBinding;
import com.quavidex.microscope.note.activity.PicturePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public int itemWidth;
    public int itemHeight;
    public final List<MediaEntity> pictures = new ArrayList<>();
    public PictureClickListener listener;

    public SelectPictureAdapter(Context context, int itemWidth) {
        // Only the application context is kept, so the adapter holds no activity; Glide loads made
        // with it follow the application's lifecycle.
        this.context = context.getApplicationContext();
        this.itemWidth = itemWidth;
        // Cards are 10dp shorter than they are wide. Example: with itemWidth 300 and dp2px(10f)
        // returning 30, each card is 300 by 270 pixels.
        this.itemHeight = itemWidth - DensityUtil.dp2px(10f);
    }

    @NonNull
    public PictureViewHolder createPictureViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_picture, parent, false);
        int id = R.id.thumbnail;
        ImageView thumbnail = view.findViewById(id);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.card;
        CardView card = view.findViewById(id);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        ItemSelectPictureBinding binding = new ItemSelectPictureBinding((FrameLayout) view, thumbnail, card);
        return new PictureViewHolder(binding, itemWidth, itemHeight);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPictureViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder viewHolder = (PictureViewHolder) holder;
        // The position tag is set again on each bind because cells are recycled.
        viewHolder.binding.card.setTag(position);
        viewHolder.binding.card.setOnClickListener(this);
        MediaEntity entity = pictures.get(position);
        Glide.with(context).load(entity.getPath()).into(viewHolder.binding.thumbnail);

    }

    @Override
    public void onClick(View view) {
        // Only the card is wired to this handler; any other view is ignored.
        if (view.getId() != R.id.card) {
            return;
        }
        if (listener != null) {
            int position = (int) view.getTag();
            String path = pictures.get(position).getPath();
            Context listenerContext = ((SelectPictureListener) listener).activity;
            // Starting from the listener's activity rather than the stored application context
            // means no new-task flag is needed.
            Intent intent = new Intent(listenerContext, PicturePreviewActivity.class);
            intent.putExtra("EXTRA_PATH", path);
            listenerContext.startActivity(intent);
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ItemSelectPictureBinding binding;

        public PictureViewHolder(@NonNull ItemSelectPictureBinding binding, int itemWidth, int itemHeight) {
            super(binding.getRoot());
            this.binding = binding;
            // The card's layout params come from inflation, so the size is set once here and kept
            // for every picture this holder later shows.
            this.binding.card.getLayoutParams().width = itemWidth;
            this.binding.card.getLayoutParams().height = itemHeight;
        }
    }

    // Implemented by SelectPictureListener, which the adapter casts to.
    public interface PictureClickListener {
    }
}
