/*
 * Negative button of the premium dialog; it only cancels the dialog and leaves premium state
 * unchanged.
 */
package com.zenrinia.screenrecorders.fragments;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    CancelDialogListener(SettingsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
