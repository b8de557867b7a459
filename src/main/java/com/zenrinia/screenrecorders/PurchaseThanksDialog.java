/*
 * Shows a one-button message confirming the premium unlock. MainActivity opens it after a new
 * purchase succeeds, and OK simply dismisses it.
 */
package com.zenrinia.screenrecorders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.rec.screen.pro.recorder.R;

public class PurchaseThanksDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.thanks).setPositiveButton(android.R.string.ok, null).create();
    }
}
