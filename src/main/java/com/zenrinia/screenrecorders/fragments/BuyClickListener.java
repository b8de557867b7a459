/*
 * Settings preference handler that starts the in-app purchase of the pro_version item through the
 * host's billing helper and reports the outcome to the fragment's premiumListener.
 */
package com.zenrinia.screenrecorders.fragments;

import android.preference.Preference;
import android.util.Log;

import com.zenrinia.screenrecorders.AppConfig;
import com.rec.screen.pro.recorder.R;

class BuyClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    BuyClickListener(SettingsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Log.d("Recorder", "showBuyDialog is premium? " + AppConfig.premium);
        // Any exception thrown while starting the flow is caught and shown as the billing_error
        // toast; the click still returns false.
        try {
            fragment.host.getBillingHelper().launchPurchaseFlow(fragment.getActivity(), "pro_version", 10001, fragment.premiumListener, "premium");
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showToast(fragment.getString(R.string.billing_error));
        }
        return false;
    }
}
