/*
 * Dialog button handler that, on Android 6.0 (API 23) and later, asks the system for every
 * permission StartClickListener collected, in one batch; on older versions a click does nothing.
 */
package com.zenrinia.screenrecorders;

import android.content.DialogInterface;
import android.os.Build;

import java.util.List;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final List permissions;
    final StartClickListener clickListener;

    PermissionDialogListener(StartClickListener clickListener, List permissions) {
        this.clickListener = clickListener;
        this.permissions=permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result comes back to the activity tagged with request code 124.
            clickListener.activity.requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 124);
        }
    }
}
