// Stand-in for Play services basement's Preconditions, which the served play-services-tasks calls
// (basement itself is not on the class path): the argument and state checks it uses.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("a required value is null");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("this waits, so not on the main thread");
        }
    }

    public static void checkNotGoogleApiHandlerThread() {
        // Checks only for the main thread in this stub, unlike Play services, which rejects calls
        // made on its own API handler thread.
        checkNotMainThread();
    }
}
