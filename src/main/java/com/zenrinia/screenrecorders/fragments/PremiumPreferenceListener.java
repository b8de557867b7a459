/*
 * Preference handler that shows the premium purchase dialog; returning false leaves the
 * preference's default click handling in place.
 */
package com.zenrinia.screenrecorders.fragments;

import android.preference.Preference;

class PremiumPreferenceListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    PremiumPreferenceListener(SettingsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.showPremiumDialog();
        return false;
    }
}
