/*
 * Runs one purchase synchronously: it asks InAppBillingService.buy, turns RESPONSE_CODE into a
 * BillingResult, and calls the listener before returning.
 */
package com.zenrinia.screenrecorders.billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

public class BillingHelper {
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, BillingListener listener, String payload) throws RemoteException, JSONException {
        Bundle answer = InAppBillingService.buy(activity.getPackageName(), sku, payload);
        int response = answer.getInt("RESPONSE_CODE");
        BillingResult result = new BillingResult(response, response == 0 ? "Success" : "Purchase failed");
        // The listener gets a parsed Purchase only when the response is 0, and null otherwise. A
        // RemoteException from the service or a JSONException from parsing reaches the caller
        // instead, and the listener is then never called.
        listener.onPurchaseFinished(result, result.isFailure() ? null : new Purchase(answer.getString("INAPP_PURCHASE_DATA")));
    }
}
