/*
 * Share button handler that passes the file path of the item at its bound position to the host's
 * shareFile.
 */
package com.zenrinia.screenrecorders.adapters;

import android.view.View;

class VideoShareClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoShareClickListener(VideoListAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.host.shareFile(adapter.items.get(position).getPath());
    }
}
