package com.google.android.gms.auth.api.signin.internal;


/**
 * Base class for sign in method implementations.
 */
abstract class SignInMethodImpl<R extends com.google.android.gms.common.api.Result> extends com.google.android.gms.common.api.internal.ApiMethodImpl<R, SignInClientImpl> {

    public SignInMethodImpl(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        // Binds every subclass to signInApi, so the client it receives belongs to that API.
        super(com.google.android.gms.auth.api.instance_2.signInApi, googleApiClient);
    }
}
