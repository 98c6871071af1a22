package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class import_ extends private_<Status>
{

import_(GoogleApiClient googleApiClient) { super(googleApiClient); }

/**
 * The result arrives through new_, which completes this call.
 */
@Override
protected final void doExecute(com.google.android.gms.common.api.instance_2.set_2 client) throws RemoteException {
                                ((cheat)((catch_)client).getService()).revokeAccess(new new_(this), ((catch_)client).getSignInOptions());
        }

@Override
protected final Result createFailedResult(Status status){
// A failed call's result is simply its status.
return status;
}

}
