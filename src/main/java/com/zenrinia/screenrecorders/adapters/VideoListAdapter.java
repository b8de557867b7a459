/*
 * RecyclerView adapter for saved recordings and screenshots. It inflates recycle_video_item rows
 * into VideoViewHolders and fills each one from the shared VideoItem list. Every bind attaches
 * fresh play, share and delete listeners that capture the row position and read items, host and
 * listener back from this adapter at click time.
 */
package com.zenrinia.screenrecorders.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrinia.screenrecorders.interfaces.MainActivityHost;
import com.zenrinia.screenrecorders.models.VideoItem;
import com.rec.screen.pro.recorder.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Must be set through setHost before a preview or share button is tapped, since those
     * listeners call it without a null check.
     */
    MainActivityHost host;
    /**
     * This is the caller's list reference itself, and the home screen's delete flow removes
     * entries from that same list.
     */
    ArrayList<VideoItem> items;
    OnVideoDeleteListener listener;
    private Context context;

    public VideoListAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VideoViewHolder) holder, position);
    }

    public void setListener(OnVideoDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Positions are fixed when the row is bound, so each listener acts on whatever item sits at
     * that index when it is clicked.
     */
    public void bindItem(VideoViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        holder.preview.setImageBitmap(items.get(position).getThumbnail());
        holder.preview.setOnClickListener(new VideoPlayClickListener(this,position));
        holder.size.setText(items.get(position).getSizeLabel());
        holder.shareButton.setOnClickListener(new VideoShareClickListener(this,position));
        holder.deleteButton.setOnClickListener(new VideoDeleteClickListener(this,position));
    }

    public void setHost(MainActivityHost host){
        this.host=host;
    }

    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_video_item, parent, false);
        return new VideoViewHolder(v);
    }
}
