// Stand-in for the Play billing library's BillingResult: a response code and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** The response code. */
    public int set() {
        return responseCode;
    }

    /** The debug message. */
    public String instance() {
        return debugMessage;
    }
}
