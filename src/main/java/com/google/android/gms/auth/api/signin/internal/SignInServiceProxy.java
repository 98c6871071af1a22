/*
 * Client-side half of ISignInService. Each call gets a data parcel from ProxyBase, writes the
 * callbacks binder and then the options as a typed object, and sends the parcel with a fixed
 * transaction code: 103 for catch__3 and 102 for protected__2. SignInClientImpl creates this proxy
 * when the service binder is not in-process.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import else_.instance.instance.instance.set.else_.ParcelHelper;
import lib.instance.instance.instance.set.instance.ProxyBase;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends ProxyBase
    implements ISignInService
{

    SignInServiceProxy(IBinder ibinder)
    {
        // This descriptor must match the interface token the remote service checks.
        super(ibinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final void catch__3(ISignInCallbacks signincallbacks, GoogleSignInOptions googlesigninoptions)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        // The callbacks are written before the options. The service reads them in that order.
        ParcelHelper.writeStrongInterface(parcel, signincallbacks);
        ParcelHelper.writeTypedObject(parcel, googlesigninoptions);
        // Transaction code 103 is sign in and 102 is revoke access. Both must match the remote
        // service's codes.
        transact(103, parcel);
    }

    @Override
    public final void protected__2(ISignInCallbacks signincallbacks, GoogleSignInOptions googlesigninoptions)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, signincallbacks);
        ParcelHelper.writeTypedObject(parcel, googlesigninoptions);
        // Same layout as catch__3; only the transaction code differs, so the receiving side tells
        // the two calls apart by the code alone.
        transact(102, parcel);
    }
}
