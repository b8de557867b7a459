/*
 * Holds one drawer row's title and icon views, looked up once at creation so
 * NavDrawerAdapter.bindItem can fill them without repeated findViewById calls.
 */
package com.zenrinia.screenrecorders.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rec.screen.pro.recorder.R;

class NavViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    ImageView icon;
    final NavDrawerAdapter adapter;

    public NavViewHolder(NavDrawerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        title = itemView.findViewById(R.id.title);
        icon = itemView.findViewById(R.id.icon);
    }
}
