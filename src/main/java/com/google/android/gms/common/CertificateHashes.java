/*
 * Builds a static two-element array once, at class load, with each element made from
 * protected_.public__2 and wrapped in a different subtype.
 */
package com.google.android.gms.common;

final class CertificateHashes {
    static final protected_[] hashes;

    static {
        protected_[] entries = new protected_[2];
        entries[0] = new volatile_(protected_.public__2(""));
        entries[1] = new cheat(protected_.public__2(""));
        hashes = entries;
    }
}
