// Stand-in for the Play billing library's internal acknowledge request that the fragment throws_
// answers when acknowledging fails.
package com.android.billingclient.api;

final class native_ {
    AcknowledgePurchaseResponseListener set;
}
