package com.zenrinia.screenrecorders.fragments;

import android.support.v7.a.af;

import com.zenrinia.screenrecorders.adapters.OnVideoDeleteListener;
import com.rec.screen.pro.recorder.R;

class VideoDeleteOptionListener implements OnVideoDeleteListener {
    final HomeFragment fragment;

    VideoDeleteOptionListener(HomeFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onDelete(int position) {
        new af(fragment.h())
                .a(fragment.h().getString(R.string.delete) + "?")
                .b(fragment.h().getString(R.string.cancel), null)
                .a(fragment.h().getString(R.string.delete), new DeleteConfirmListener(this,position))
                .c();
    }
}
