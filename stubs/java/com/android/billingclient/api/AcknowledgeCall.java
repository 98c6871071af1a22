// Stand-in for the Play billing library's internal acknowledge request that the fragment
// AcknowledgeErrorRunnable answers when acknowledging fails.
package com.android.billingclient.api;

final class AcknowledgeCall {
    AcknowledgePurchaseResponseListener listener;
}
