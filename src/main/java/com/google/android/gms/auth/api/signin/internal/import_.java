/*
 * Sends one call to the sign-in service over a GoogleApiClient and reports its outcome as a
 * Status, which serves as the result itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class import_ extends SignInMethodImpl<Status>
{

/**
 * The client is handed to SignInMethodImpl unchanged.
 */
import_(com.google.android.gms.common.api.GoogleApiClient googleApiClient) { super(googleApiClient); }

/**
 * The result arrives through RevokeAccessCallbacks, which completes this call.
 */
@Override
protected final void doExecute(com.google.android.gms.common.api.Api.set_2 client) throws RemoteException {
                                ((ISignInService)((SignInClientImpl)client).abstract__2()).protected__2(new RevokeAccessCallbacks(this), ((SignInClientImpl)client).k());
        }

@Override
protected final Status else__4(Status status){
// The given status is returned as it is, so no separate result object wraps it.
return status;
}

}
