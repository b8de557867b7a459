/*
 * Home screen buy button handler that asks the host to show its purchase dialog.
 */
package com.zenrinia.screenrecorders.fragments;

import android.view.View;

class HomeBuyClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeBuyClickListener(HomeFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.host.showBuyDialog();
    }
}
