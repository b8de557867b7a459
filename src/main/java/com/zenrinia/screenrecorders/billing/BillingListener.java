/*
 * Callback that BillingHelper uses to hand back a purchase's result and, on success, its data.
 */
package com.zenrinia.screenrecorders.billing;

public interface BillingListener {
    void onPurchaseFinished(BillingResult result, Purchase info);
}
