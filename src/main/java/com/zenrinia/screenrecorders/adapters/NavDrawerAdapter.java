/*
 * RecyclerView adapter for the navigation drawer rows. Each row is inflated from nav_drawer_row
 * into a NavViewHolder, then given its NavItem title in holo_red and a NavItemClickListener
 * carrying its position. Icons are fixed platform drawables chosen by row position, not taken from
 * the item.
 */
package com.zenrinia.screenrecorders.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrinia.screenrecorders.models.NavItem;
import com.rec.screen.pro.recorder.R;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount works before assignment. The constructor replaces it
     * with the caller's own list reference, so later changes to that list show up here.
     */
    List<NavItem> items = Collections.emptyList();
    private Context context;
    private LayoutInflater inflater;

    public NavDrawerAdapter(Context context, List<NavItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NavViewHolder) holder, position);
    }

    public void bindItem(NavViewHolder holder, int position) {
        NavItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(context.getResources().getColor(R.color.holo_red));
        holder.itemView.setOnClickListener(new NavItemClickListener(position));
        // The icon depends only on position: 0 slideshow, 1 preferences, 2 share, 3 send; this
        // switch sets no icon for positions 4 and up.
        switch (position) {
            case 0:
                holder.icon.setImageResource(android.R.drawable.ic_menu_slideshow);
                break;
            case 1:
                holder.icon.setImageResource(android.R.drawable.ic_menu_preferences);
                break;
            case 2:
                holder.icon.setImageResource(android.R.drawable.ic_menu_share);
                break;
            case 3:
                holder.icon.setImageResource(android.R.drawable.ic_menu_send);
                break;
            default:
                break;
        }
    }

    public NavViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        return new NavViewHolder(this,view);
    }
}
