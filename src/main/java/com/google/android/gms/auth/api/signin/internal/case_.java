package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Passes the status from onSignOutResult to the waiting class_ call. Other callbacks still throw.
 */
final class case_ extends BaseSignInCallbacks {
    private final class_ instance;

    case_(class_ signInMethod) {
        this.instance = signInMethod;
    }

    @Override
    public final void onSignOutResult(Status status) throws RemoteException {
        this.instance.continue__2(status);
    }
}
