/*
 * Handles a click on a drawer row by forwarding the row's position to MainActivity.displayView. It
 * assumes the view's context is a MainActivity.
 */
package com.zenrinia.screenrecorders.adapters;

import android.view.View;

import com.zenrinia.screenrecorders.MainActivity;

class NavItemClickListener implements View.OnClickListener {
    /**
     * Set once per row. It must match the case numbers of displayView.
     */
    final int position;

    NavItemClickListener(int position) {
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) view.getContext()).displayView(position);
    }
}
