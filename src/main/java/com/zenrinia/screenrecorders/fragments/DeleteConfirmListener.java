/*
 * Confirmed delete. It resolves the path of the item at the stored position, and only if that file
 * exists does it delete the file, drop the entry, rescan the folder, rebuild the list view and
 * notify the host.
 */
package com.zenrinia.screenrecorders.fragments;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final VideoDeleteOptionListener listener;
    final int position;

    DeleteConfirmListener(VideoDeleteOptionListener listener, int position) {
        this.listener=listener;
        this.position=position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File videoFile = new File(listener.fragment.videos.get(position).getPath());
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
            listener.fragment.videos.remove(position);
            listener.fragment.loadVideos();
            listener.fragment.refreshView();
            listener.fragment.host.onMediaDeleted();
        }
    }
}
