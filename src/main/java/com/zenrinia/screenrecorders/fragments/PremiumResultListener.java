/*
 * Receives the outcome of the pro_version purchase flow. It records premium status both in
 * AppConfig.premium and under the "premium" key of the fragment's preferences.
 */
package com.zenrinia.screenrecorders.fragments;

import android.content.SharedPreferences;
import android.util.Log;

import com.zenrinia.screenrecorders.AppConfig;
import com.zenrinia.screenrecorders.PurchaseThanksDialog;
import com.zenrinia.screenrecorders.billing.BillingListener;
import com.zenrinia.screenrecorders.billing.BillingResult;
import com.zenrinia.screenrecorders.billing.Purchase;

class PremiumResultListener implements BillingListener {
    final SettingsFragment fragment;

    PremiumResultListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase info) {
        // Failure codes other than 7 are only logged and leave premium unchanged.
        if (result.isFailure()) {
            // 7: the item is already owned
            if (result.getResponse() == 7) {
                fragment.showToast("You already own this item!");
                AppConfig.premium = true;
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putBoolean("premium", AppConfig.premium);
                // commit writes synchronously, so the flag is on disk before the callback returns.
                editor.commit();
            }
            Log.v("Premium", "Error: " + result.getMessage() + "    resp:" + result.getResponse());
        } else if (info.getSku().equals("pro_version")) {
            AppConfig.premium = true;
            SharedPreferences.Editor editor = fragment.prefs.edit();
            editor.putBoolean("premium", AppConfig.premium);
            editor.commit();
            new PurchaseThanksDialog().show(fragment.host.getHostFragmentManager(), null);
        }
    }
}
