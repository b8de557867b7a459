/*
 * Keeps only the productId read from the purchase JSON. The constructor throws JSONException if
 * the data is malformed or has no productId.
 */
package com.zenrinia.screenrecorders.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private String sku;

    public Purchase(String purchaseData) throws JSONException {
        sku = new JSONObject(purchaseData).getString("productId");
    }

    public String getSku() {
        return sku;
    }
}
