package com.zenrinia.screenrecorders.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenrinia.screenrecorders.AppConfig;
import com.zenrinia.screenrecorders.billing.BillingListener;
import com.zenrinia.screenrecorders.interfaces.MainActivityHost;
import com.rec.screen.pro.recorder.R;

public class SettingsFragment extends com.c.a.a.a_2 {
    SharedPreferences prefs;
    BillingListener premiumListener = new PremiumResultListener(this);
    MainActivityHost host;

    final void showPremiumDialog() {
        Log.v("Premium", "Show Premium Alert");
        new AlertDialog.Builder(h())
                .setTitle(a(com.rec.screen.pro.recorder.R.string.buy_premium))
                .setPositiveButton(a(R.string.buy), new BuyDialogListener(this))
                .setNegativeButton(a(R.string.cancel), new CancelDialogListener(this))
                .show();
    }

    public static SettingsFragment newInstance(Object... args) {
        return new SettingsFragment();
    }

    void showToast(String message) {
        Toast.makeText(h().getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a("rating").setOnPreferenceClickListener(new RateAppClickListener(this));

        if (!AppConfig.premium && !AppConfig.premium) {
            a("duration").setOnPreferenceClickListener(new PremiumPreferenceListener(this));
            a("buy").setOnPreferenceClickListener(new BuyClickListener(this));
        }
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        prefs = h().getSharedPreferences("RecRecorder", Context.MODE_PRIVATE);
        if (AppConfig.premium) {
            b(R.xml.settings_premium);
        } else {
            b(R.xml.settings_free);
        }
    }

    public void setHost(MainActivityHost host) {
        this.host = host;
    }
}
