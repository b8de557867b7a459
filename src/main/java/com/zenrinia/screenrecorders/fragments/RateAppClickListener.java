/*
 * Opens this app's store page when a preference is tapped, launching a market link built from the
 * activity's package name only if some installed activity handles it.
 */
package com.zenrinia.screenrecorders.fragments;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // An empty result skips the launch, since startActivity would otherwise throw
        // ActivityNotFoundException.
        if (fragment.getActivity().getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
            fragment.startActivity(goToMarket);
        }
        // Reports the click as handled even when no store app exists.
        return true;
    }
}
