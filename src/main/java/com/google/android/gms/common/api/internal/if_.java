package com.google.android.gms.common.api.internal;

/**
 * A call that can report the features it needs from a client.
 */
public abstract class if_ extends static_ {


    public if_(int registrationId) {
        super(registrationId);
    }

    /**
     * Lists the features the given client must offer before this call can run.
     */
    public abstract com.google.android.gms.common.Feature[] strictfp__3(GoogleApiManager.ClientEntry<?> client);

    public abstract boolean break__3(GoogleApiManager.ClientEntry<?> client);

}
