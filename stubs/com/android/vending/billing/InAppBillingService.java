/*
 * Stand-in for the store's billing service, which is not rebuilt here. It answers every purchase unpaid
 * (user cancelled, response 1); only a test's own call to answerForTest has it sell the item (0), report it
 * already owned (7) or be out of reach (UNREACHABLE).
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public final class InAppBillingService {
    public static final int UNREACHABLE = -1;
    private static int answer = 1;

    private InAppBillingService() {
    }

    public static void answerForTest(int response) {
        answer = response;
    }

    /** The store's answer to a purchase: RESPONSE_CODE, and INAPP_PURCHASE_DATA when it sold the item. */
    public static Bundle buy(String packageName, String sku, String payload) throws RemoteException {
        if (answer == UNREACHABLE) {
            throw new RemoteException("billing service unreachable");
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", answer);
        if (answer == 0) {
            // The purchase data built here holds only packageName, productId and developerPayload.
            // Google Play's purchase data also carries orderId, purchaseTime and purchaseToken.
            result.putString("INAPP_PURCHASE_DATA", "{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku
                    + "\",\"developerPayload\":\"" + payload + "\"}");
        }
        return result;
    }
}
