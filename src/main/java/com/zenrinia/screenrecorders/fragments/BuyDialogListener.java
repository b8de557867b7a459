/*
 * Positive button of the premium dialog. It starts the same pro_version purchase flow as
 * BuyClickListener, reporting to premiumListener, and turns any failure to start it into the
 * billing_error toast.
 */
package com.zenrinia.screenrecorders.fragments;

import android.content.DialogInterface;

import com.rec.screen.pro.recorder.R;

class BuyDialogListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    BuyDialogListener(SettingsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            fragment.host.getBillingHelper().launchPurchaseFlow(fragment.getActivity(), "pro_version", 10001, fragment.premiumListener, "premium");
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showToast(fragment.getString(R.string.billing_error));
        }
    }
}
