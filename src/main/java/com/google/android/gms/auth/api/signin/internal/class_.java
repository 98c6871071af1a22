package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Pending call whose result is a Status.
 */
final class class_ extends SignInMethodImpl<Status> {
    class_(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.Api.set_2 apiClient) throws RemoteException {
        // The client must be a SignInClientImpl. Its built options SignInConfigurationCreator with the call, and case_ routes the
        // reply back here.
        SignInClientImpl signInClient = (SignInClientImpl) apiClient;
        ((ISignInService) signInClient.abstract__2()).catch__3(new case_(this), signInClient.k());
    }

    @Override
    protected final Status else__4(Status status) {
        return status;
    }
}
