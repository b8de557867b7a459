/*
 * Caches the views of one recycle_video_item row, looked up once when the row is inflated.
 * VideoListAdapter.bindItem then fills the text and preview and attaches button listeners on every
 * rebind without searching the layout again.
 */
package com.zenrinia.screenrecorders.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rec.screen.pro.recorder.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    CardView card;
    TextView name; TextView size;
    ImageView preview;
    Button shareButton;
    Button deleteButton;

    public VideoViewHolder(View v) {
        super(v);
        card = v.findViewById(R.id.cv);
        name = v.findViewById(R.id.name);
        preview = v.findViewById(R.id.preview);
        size = v.findViewById(R.id.size);
        shareButton = v.findViewById(R.id.share);
        deleteButton = v.findViewById(R.id.delete);
    }
}
