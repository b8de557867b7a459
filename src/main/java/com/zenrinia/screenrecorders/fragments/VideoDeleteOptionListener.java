package com.zenrinia.screenrecorders.fragments;

import android.support.v7.a.af;

import com.zenrinia.screenrecorders.adapters.OnVideoDeleteListener;
import com.facebook.ads.R;

class VideoDeleteOptionListener implements OnVideoDeleteListener {
    final HomeFragment fragment;

    VideoDeleteOptionListener(HomeFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onDelete(int position) {
        new af(fragment.h())
                .a(fragment.h().getString(R.dimen.abc_switch_padding) + "?")
                .b(fragment.h().getString(R.dimen.abc_search_view_preferred_width), null)
                .a(fragment.h().getString(R.dimen.abc_switch_padding), new DeleteConfirmListener(this,position))
                .c();
    }
}
