// Stand-in for the Play billing library's account identifiers of a purchase.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    /** The obfuscated account id given to the billing flow. */
    public String instance() {
        return obfuscatedAccountId;
    }
}
