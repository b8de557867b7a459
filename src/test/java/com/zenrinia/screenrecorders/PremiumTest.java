/*
 * Tests the paid features against the billing service stub, whose static answer each test sets. It
 * checks every buy entry, premium saved after a sale or an already-owned answer, premium surviving
 * a restart through SharedPreferences, and the rate entry opening the store only when an app can
 * handle it.
 */
package com.zenrinia.screenrecorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;
import com.rec.screen.pro.recorder.R;
import com.zenrinia.screenrecorders.fragments.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private MainActivity activity;

    /**
     * The stub keeps its answer in a static field across tests, so it is set back to unpaid (1)
     * after each test.
     */
    @After
    public void tearDown() {
        InAppBillingService.answerForTest(1);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingsFragment settings() {
        ((ViewGroup) activity.findViewById(R.id.drawer_list)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content);
    }

    private void click(Preference preference) {
        // Calls the preference's click listener directly and then idles, so the dialogs and toasts
        // it triggers exist before the checks.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean savedPremium() {
        // Uses the same preferences file and key that onCreate and onPurchaseFinished use.
        return activity.getSharedPreferences("RecRecorder", Context.MODE_PRIVATE).getBoolean("premium", false);
    }

    private CharSequence latestDialogText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void everyBuyEntryReachesTheStoreAndUnpaidChangesNothing() {
        start();
        // The first click gets the unpaid answer (1). It is a failure, so nothing is saved.
        activity.findViewById(R.id.buy_button).performClick();
        // UNREACHABLE makes the stub throw RemoteException, and showBuyDialog shows that as the
        // "Purchase is not available" toast. Every buy entry below must reach that path.
        InAppBillingService.answerForTest(InAppBillingService.UNREACHABLE);
        activity.findViewById(R.id.buy_button).performClick();
        assertEquals("Purchase is not available", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.premium_bar).performClick();
        assertEquals("Purchase is not available", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        SettingsFragment settings = settings();
        click(settings.findPreference("buy"));
        assertEquals("Purchase is not available", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Without premium, choosing a duration offers to buy premium, and the offer's positive
        // button starts the purchase.
        click(settings.findPreference("duration"));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buy premium", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase is not available", ShadowToast.getTextOfLatestToast());

        InAppBillingService.answerForTest(1);
        ShadowAlertDialog.reset();
        // Unpaid again: the result is a failure, so premium stays false, nothing is saved and no
        // thanks dialog appears.
        click(settings.findPreference("buy"));
        assertFalse(AppConfig.premium);
        assertFalse(savedPremium());
        // The earlier reset makes null prove that no new dialog was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void saleUnlocksPremiumThatSurvivesRestart() {
        start();
        // A sale returns data whose productId is "pro_version", which unlocks premium and shows
        // the thanks dialog.
        InAppBillingService.answerForTest(0);
        activity.findViewById(R.id.buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(savedPremium());
        assertEquals("Thank you! Premium is unlocked.", latestDialogText().toString());

        // Clearing the static flag before restarting shows that premium comes back from
        // SharedPreferences, not from memory.
        AppConfig.premium = false;
        start();
        assertTrue(AppConfig.premium);
        assertEquals(View.GONE, activity.findViewById(R.id.premium_bar).getVisibility());
        SettingsFragment settings = settings();
        // With premium, settings drops the buy entry and offers the duration choice as a
        // ListPreference.
        assertNull(settings.findPreference("buy"));
        assertTrue(settings.findPreference("duration") instanceof ListPreference);
    }

    @Test
    public void settingsSaleAndOwnedItemSavePremium() {
        start();
        SettingsFragment settings = settings();
        // Answer 7 (already owned) shows the toast and saves premium, with no thanks dialog.
        InAppBillingService.answerForTest(7);
        click(settings.findPreference("buy"));
        assertEquals("You already own this item!", ShadowToast.getTextOfLatestToast());
        assertTrue(savedPremium());

        // Clears the saved flag, so the sale that follows must save it again on its own.
        activity.getSharedPreferences("RecRecorder", Context.MODE_PRIVATE).edit().clear().commit();
        InAppBillingService.answerForTest(0);
        click(settings.findPreference("buy"));
        assertTrue(savedPremium());
        assertEquals("Thank you! Premium is unlocked.", latestDialogText().toString());
    }

    @Test
    public void ratingOpensTheStorePageWhenAnAppCanShowIt() {
        start();
        SettingsFragment settings = settings();
        // Without any app that resolves the market intent, the rating entry starts nothing.
        click(settings.findPreference("rating"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rec.screen.pro.recorder"));
        // Once a resolver is registered for the market link, the same click starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        click(settings.findPreference("rating"));
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
