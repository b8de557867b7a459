/*
 * Callback from a video row's delete button, given that row's bound position.
 */
package com.zenrinia.screenrecorders.adapters;

public interface OnVideoDeleteListener {
    void onDelete(int position);
}
