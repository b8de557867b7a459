/* Stand-in for the obfuscated preference fragment: a platform PreferenceFragment under the obfuscated names. */
package com.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class a_2 extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** getActivity */
    public final Activity h() {
        return getActivity();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    /** findPreference */
    public final Preference a(CharSequence key) {
        return findPreference(key);
    }

    /** addPreferencesFromResource */
    public final void b(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }
}
