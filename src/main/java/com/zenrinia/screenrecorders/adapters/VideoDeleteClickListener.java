/*
 * Delete button handler that passes the row position captured at bind time to the adapter's
 * listener; with no listener set, taps are ignored.
 */
package com.zenrinia.screenrecorders.adapters;

import android.view.View;

class VideoDeleteClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoDeleteClickListener(VideoListAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onDelete(position);
    }
}
