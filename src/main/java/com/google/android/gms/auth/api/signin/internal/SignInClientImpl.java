/*
 * Connects to the sign-in service through the GmsClient base, passing 91, the request and the two
 * listeners. The constructor builds the options once: it copies the given options or starts empty,
 * calls super__4 with TokenGenerator.generate(), adds every scope of the request, and stores the
 * result that k() returns. When a binder arrives, createServiceInterface returns the in-process
 * ISignInService if there is one, and otherwise wraps the binder in SignInServiceProxy. The
 * descriptor string used there, in SignInServiceProxy and in getServiceDescriptor must be
 * identical.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Client whose options are the caller's options, or empty ones, plus every scope of the request.
 */
public final class SignInClientImpl extends com.google.android.gms.common.internal.GmsClient {
    private final GoogleSignInOptions func;

    public SignInClientImpl(Context context, Looper looper, com.google.android.gms.common.internal.AuthRequest authRequest, GoogleSignInOptions googleSignInOptions, com.google.android.gms.common.api.GoogleApiClient.instance_2 connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.set_2 onConnectionFailedListener) {
        super(context, looper, 91, authRequest, connectionCallbacks, onConnectionFailedListener);
        // Starts from the given options, or empty ones, and adds every scope of the request.
        GoogleSignInOptions.instance_2 builder;
        if (googleSignInOptions != null) {
            builder = new GoogleSignInOptions.instance_2(googleSignInOptions);
        } else {
            builder = new GoogleSignInOptions.instance_2();
        }
        // Applied before the scopes, on whichever builder was chosen above, so both branches get
        // it.
        builder.super__4(lib.instance.instance.instance.set.instance.TokenGenerator.generate());
        // An empty scope set leaves the options as copied.
        if (!authRequest.getAllScopes().isEmpty()) {
            for (Scope scope : authRequest.getAllScopes()) {
                builder.goto__4(scope);
            }
        }
        // The options are fixed here and returned unchanged by k().
        this.func = builder.instance();
    }

    public final GoogleSignInOptions k() {
        return this.func;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is no interface to return.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // queryLocalInterface finds the object only in the same process. Otherwise calls SignInConfigurationCreator
        // through the SignInServiceProxy proxy over the binder.
        if (queryLocalInterface instanceof ISignInService) {
            return (ISignInService) queryLocalInterface;
        }
        // A remote binder, or a local interface of another type, is wrapped here so that calls are
        // marshalled into parcels by SignInServiceProxy.
        return new SignInServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must match the descriptor queried in super__4, or the local lookup never succeeds.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }
}
