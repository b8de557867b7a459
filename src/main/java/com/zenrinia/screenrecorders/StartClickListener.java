/*
 * Handles the start button, but only while the activity's autoStopPending flag is set; with it
 * false a tap does nothing. If a recording is running, the tap stops it. Otherwise a fixed list of
 * permissions is checked first, and each missing one goes into one list with a readable label in
 * another. If any are missing, a dialog names them and PermissionDialogListener requests them; if
 * none are, recording starts right away.
 */
package com.zenrinia.screenrecorders;

import android.Manifest;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class StartClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.autoStopPending) {
            if (activity.recording) {
                activity.stopRecordingFlow();
            } else {

                // permMsg holds readable labels for the dialog text, and permissions holds the
                // permission strings for the system request; a check adds a label when
                // addMissingPermission returns false.
                List<String> permMsg = new ArrayList<>();
                List<String> permissions = new ArrayList<>();

                if (!activity.addMissingPermission(permissions, Manifest.permission.RECORD_AUDIO))
                    permMsg.add("Record Audio");

                if (!activity.addMissingPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permMsg.add("Write on storage");

                if (!activity.addMissingPermission(permissions, Manifest.permission.CAMERA))
                    permMsg.add("Camera");
                if (!activity.addMissingPermission(permissions, Manifest.permission.READ_PHONE_STATE))
                    permMsg.add("Phone state");
                if (!activity.addMissingPermission(permissions, Manifest.permission.INTERNET))
                    permMsg.add("Internet");
                if (!activity.addMissingPermission(permissions, Manifest.permission.BLUETOOTH))
                    permMsg.add("Bluetooth");
                if (!activity.addMissingPermission(permissions, Manifest.permission.ACCESS_NETWORK_STATE))
                    permMsg.add("Network state");
                if (!activity.addMissingPermission(permissions, Manifest.permission.ACCESS_WIFI_STATE))
                    permMsg.add("Wifi state");

                if (!activity.addMissingPermission(permissions, Manifest.permission.ACCESS_NETWORK_STATE))
                    permMsg.add("Network state");

                if (!activity.addMissingPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE))
                    permMsg.add("Read storage");

                if (!activity.addMissingPermission(permissions, Manifest.permission.WAKE_LOCK))
                    permMsg.add("Wake lock");


                // The dialog needs both lists non-empty, otherwise recording starts. Example: the
                // labels Camera and Wake lock give "You need to grant access to Camera, Wake
                // lock".
                if (permissions.size() > 0 && permMsg.size() > 0) {
                    String message = "You need to grant access to " + permMsg.get(0);
                    for (int i = 1; i < permMsg.size(); i++) {
                        message = message + ", " + permMsg.get(i);
                    }
                    // The listener keeps this same permissions list, so the request covers exactly
                    // the permissions found missing here.
                    activity.showDialog(message, new PermissionDialogListener(this, permissions));
                } else {
                    Log.e("start_", "permission start");
                    activity.startRecordingFlow();
                }
            }
        }
    }
}
