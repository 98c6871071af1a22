// Stand-in for one Play services certificate entry of CertificateHashes.
package com.google.android.gms.common;

final class cheat extends WeakCachedBytes {
    private final byte[] bytes;

    cheat(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    protected byte[] computeBytes() {
        return bytes;
    }
}
