// Stand-in for the Play services API call base: a pending result bound to an API, whose call runs
// against that API's client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;

public abstract class ApiMethodImpl<R extends Result, A extends com.google.android.gms.common.api.Api.set_2>
        extends BasePendingResult<R> {
    protected ApiMethodImpl(com.google.android.gms.common.api.Api<?> api, com.google.android.gms.common.api.GoogleApiClient client) {
        // The api argument is ignored here, unlike the library, which keeps it.
        super(client);
    }

    /** Runs the call against the API's client. */
    protected abstract void doExecute(com.google.android.gms.common.api.Api.set_2 client) throws RemoteException;
}
