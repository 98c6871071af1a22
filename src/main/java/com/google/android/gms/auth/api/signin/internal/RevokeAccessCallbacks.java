/*
 * Callback that answers only the revoke-access reply, passing its Status to the stored import_
 * object; the other two replies fall through to BaseSignInCallbacks and throw.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RevokeAccessCallbacks extends BaseSignInCallbacks {

    /**
     * The revoke access operation that receives the result.
     */
    private final import_ impl;

    /**
     * Creates a result callback for the provided {@link import_}.
     */
    RevokeAccessCallbacks(import_ impl) {
        super();
        this.impl = impl;
    }

    @Override
    public final void onRevokeAccessResult(Status status) throws RemoteException {
        // Completes the pending revoke call with the status the service returned.
        impl.continue__2(status);
    }
}
