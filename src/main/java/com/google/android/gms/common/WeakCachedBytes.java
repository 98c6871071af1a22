/*
 * Gives protected_ a byte array that is held weakly and can be rebuilt. set() returns the cached
 * array while it is still reachable, and otherwise calls computeBytes under the object's lock and
 * caches the new result.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class WeakCachedBytes extends protected_ {
    WeakCachedBytes(byte[] bArr) {
        super(bArr);
    }

    // Recomputes the bytes when the weakly held copy has been collected.
    @Override
    final byte[] set() {
        byte[] bArr;
        synchronized (this) {
            // The local variable keeps a strong reference, so the array returned cannot be
            // collected between the check and the return.
            bArr = this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference<>(bArr);
            }
        }
        return bArr;
    }

    /**
     * A shared reference whose get() is null, so the first set() call always computes.
     */
    private static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);
    private WeakReference<byte[]> cachedBytes = EMPTY;

    protected abstract byte[] computeBytes();
}
