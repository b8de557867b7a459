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
import com.facebook.ads.R;

public class SettingsFragment extends com.c.a.a.a_2 {
    SharedPreferences prefs;
    BillingListener premiumListener = new PremiumResultListener(this);
    MainActivityHost host;

    final void showPremiumDialog() {
        Log.v("Premium", "Show Premium Alert");
        new AlertDialog.Builder(h())
                .setTitle(a(com.rec.screen.pro.recorder.R.string.buy_premium))
                .setPositiveButton(a(R.dimen.abc_panel_menu_list_width), new BuyDialogListener(this))
                .setNegativeButton(a(R.dimen.abc_search_view_preferred_width), new CancelDialogListener(this))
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
        }
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        prefs = h().getSharedPreferences("RecRecorder", Context.MODE_PRIVATE);
        if (AppConfig.premium) {
            b(R.bool.abc_config_actionMenuItemAllCaps);
        } else {
            b(R.bool.abc_allow_stacked_button_bar);
        }
    }

    public void setHost(MainActivityHost host) {
        this.host = host;
    }
}
