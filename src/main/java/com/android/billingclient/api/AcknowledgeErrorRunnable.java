/*
 * Reports a failed purchase acknowledgement: it logs the exception text as a warning through
 * BillingLogger, then gives the AcknowledgeCall's listener BillingResults.ACKNOWLEDGE_FAILED.
 */
package com.android.billingclient.api;

final class AcknowledgeErrorRunnable implements Runnable {
    private final AcknowledgeCall else__4;
    private final Exception set;

    AcknowledgeErrorRunnable(AcknowledgeCall client, Exception e) {
        this.else__4 = client;
        this.set = e;
    }

    @Override
    public final void run() {
        String exceptionText = String.valueOf(this.set);
        // The prefix "Error acknowledge purchase; ex: " is exactly 32 characters, so the builder
        // is sized to fit. A null exception is logged as "null".
        int capacity = String.valueOf(exceptionText).length() + 32;
        else_.instance.instance.instance.set
                .super_.BillingLogger
                .logWarn("BillingClient",
                        new StringBuilder(capacity).append("Error acknowledge purchase; ex: ").append(exceptionText).toString());
        // The listener is reached through the AcknowledgeCall passed in, after the log line, on
        // whatever thread runs this task.
        this.else__4.listener.onAcknowledgePurchaseResponse(BillingResults.ACKNOWLEDGE_FAILED);
    }
}
