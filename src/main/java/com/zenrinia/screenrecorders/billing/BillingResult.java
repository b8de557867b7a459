/*
 * Immutable outcome of a purchase request. Only a response of 0 counts as success, and every other
 * code, including 7 (already owned), counts as a failure.
 */
package com.zenrinia.screenrecorders.billing;

public class BillingResult {
    private int response;
    private String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFailure() {
        return response != 0;
    }
}
