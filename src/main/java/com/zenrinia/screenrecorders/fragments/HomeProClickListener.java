/*
 * Premium bar tap handler; like the buy button, it asks the host to show the purchase dialog.
 */
package com.zenrinia.screenrecorders.fragments;

import android.view.View;

class HomeProClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeProClickListener(HomeFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.host.showBuyDialog();
    }
}
