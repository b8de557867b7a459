/*
 * Settings screen built from preference XML. onCreate opens the "RecRecorder" preferences and
 * loads the premium or free preference set according to AppConfig.premium. onCreateView then
 * attaches click listeners, adding the purchase ones only for free users. Those listeners reach
 * billing through host, which is set via setHost rather than on attach, and they report results to
 * premiumListener, which writes prefs.
 */
package com.zenrinia.screenrecorders.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenrinia.screenrecorders.AppConfig;
import com.zenrinia.screenrecorders.billing.BillingListener;
import com.zenrinia.screenrecorders.interfaces.MainActivityHost;
import com.rec.screen.pro.recorder.R;

public class SettingsFragment extends PreferenceFragment {
    SharedPreferences prefs;
    /**
     * Created with the fragment and shared by both purchase entry points, so every flow reports to
     * the same result handler.
     */
    BillingListener premiumListener = new PremiumResultListener(this);
    MainActivityHost host;

    final void showPremiumDialog() {
        Log.v("Premium", "Show Premium Alert");
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.buy_premium))
                .setPositiveButton(getString(R.string.buy), new BuyDialogListener(this))
                .setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this))
                .show();
    }

    public static SettingsFragment newInstance(Object... args) {
        return new SettingsFragment();
    }

    void showToast(String message) {
        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "rating" preference must exist in whichever XML onCreate loaded, since
        // findPreference is used here without a null check.
        findPreference("rating").setOnPreferenceClickListener(new RateAppClickListener(this));

        if (!AppConfig.premium && !AppConfig.premium) {
            // "duration" and "buy" are looked up only for free users, who got settings_free in
            // onCreate.
            findPreference("duration").setOnPreferenceClickListener(new PremiumPreferenceListener(this));
            findPreference("buy").setOnPreferenceClickListener(new BuyClickListener(this));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("RecRecorder", Context.MODE_PRIVATE);
        if (AppConfig.premium) {
            addPreferencesFromResource(R.xml.settings_premium);
        } else {
            addPreferencesFromResource(R.xml.settings_free);
        }
    }

    public void setHost(MainActivityHost host) {
        this.host = host;
    }
}
