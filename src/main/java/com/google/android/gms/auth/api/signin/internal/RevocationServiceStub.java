/*
 * Receives incoming binder calls for the revocation interface. The constructor gives StubBinder
 * its descriptor, and handleTransaction maps code 1 to import__2 and code 2 to private__2, which a
 * subclass must implement.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import lib.instance.instance.instance.set.instance.StubBinder;

public abstract class RevocationServiceStub extends StubBinder
    implements IRevocationService
{

    public RevocationServiceStub()
    {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Only codes 1 and 2 are handled. Returning false reports any other code as unhandled.
        switch(code){
            case 1:
                import__2();
                break;

            case 2:
                private__2();
                break;

            default:
                return false;
        }
        // Unlike SignInCallbacksStub, nothing is written to the reply parcel for handled codes.
        return true;
    }
}
