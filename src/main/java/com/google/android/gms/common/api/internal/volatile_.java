/*
 * A GoogleApiClient whose connection-failed listener registration and unregistration both throw
 * UnsupportedOperationException with the message given at construction.
 */
package com.google.android.gms.common.api.internal;

public class volatile_ extends com.google.android.gms.common.api.GoogleApiClient {
    /**
     * Message carried by the exceptions both overrides throw.
     */
    private final String set;

    public volatile_(String message) {
        this.set = message;
    }

    /**
     * Unavailable
     */
    @Override
    public void registerConnectionFailedListener(com.google.android.gms.common.api.GoogleApiClient.set_2 listener) {
        throw new UnsupportedOperationException(set);
    }

    /**
     * Unavailable
     */
    @Override
    public void unregisterConnectionFailedListener(com.google.android.gms.common.api.GoogleApiClient.set_2 listener) {
        throw new UnsupportedOperationException(set);
    }
}
