// Stand-in for the Play billing library's internal request parameters that the fragment this_
// passes to the billing service.
package com.android.billingclient.api;

final class strictfp_ {
    private String developerPayload;

    String for__2() {
        return developerPayload;
    }
}
