/*
 * Preview tap handler that looks up the item at its bound position. It asks the host to play it
 * when the item is a video, otherwise to open it as an image.
 */
package com.zenrinia.screenrecorders.adapters;

import android.view.View;

import com.zenrinia.screenrecorders.models.MediaType;

class VideoPlayClickListener implements View.OnClickListener {
    final int position;
    final VideoListAdapter adapter;

    VideoPlayClickListener(VideoListAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.items.get(position).getType() == MediaType.VIDEO){
            adapter.host.playVideo(adapter.items.get(position).getPath());
        }
        else{
            adapter.host.openImage(adapter.items.get(position).getPath());
        }
    }
}
