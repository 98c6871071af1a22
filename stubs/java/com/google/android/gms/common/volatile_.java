// Stand-in for one Play services certificate entry of CertificateHashes.
package com.google.android.gms.common;

final class volatile_ extends WeakCachedBytes {
    private final byte[] bytes;

    volatile_(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    protected byte[] computeBytes() {
        return bytes;
    }
}
