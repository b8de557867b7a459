/*
 * First step of deleting a row: shows a confirmation titled with the delete string plus "?".
 * Cancel just dismisses it, and confirming passes the position to DeleteConfirmListener, which
 * removes the file.
 */
package com.zenrinia.screenrecorders.fragments;

import android.app.AlertDialog;

import com.zenrinia.screenrecorders.adapters.OnVideoDeleteListener;
import com.rec.screen.pro.recorder.R;

class VideoDeleteOptionListener implements OnVideoDeleteListener {
    final HomeFragment fragment;

    VideoDeleteOptionListener(HomeFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onDelete(int position) {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(fragment.getActivity().getString(R.string.delete) + "?")
                .setNegativeButton(fragment.getActivity().getString(R.string.cancel), null)
                .setPositiveButton(fragment.getActivity().getString(R.string.delete), new DeleteConfirmListener(this,position))
                .show();
    }
}
