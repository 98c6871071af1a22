/*
 * Generic base for sign-in API calls whose result type R extends Result; every subclass runs
 * against a SignInClientImpl taken from the GoogleApiClient it is given.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

/**
 * Base class for sign in method implementations.
 */
abstract class SignInMethodImpl<R extends Result> extends com.google.android.gms.common.api.internal.ApiMethodImpl<R, SignInClientImpl> {

    public SignInMethodImpl(GoogleApiClient googleApiClient) {
        // Binds every subclass to signInApi, so the client it receives belongs to that API.
        super(com.google.android.gms.auth.api.Auth.signInApi, googleApiClient);
    }
}
