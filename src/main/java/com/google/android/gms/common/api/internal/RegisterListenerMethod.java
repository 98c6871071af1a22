/*
 * Abstract registration step: subclasses name the features a client must support, then register
 * against a client and complete a Void task source.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public abstract class RegisterListenerMethod<A extends com.google.android.gms.common.api.Api.set_2, L> {

    /**
     * Features required from the client; public_ reports these for the removal call too.
     */
    public abstract com.google.android.gms.common.Feature[] set();

    public abstract void instance();

    /**
     * RemoteException from the remote call is passed up to the caller.
     */
    protected abstract void else__4(A client, com.google.android.gms.tasks.TaskCompletionSource<Void> source)
            throws RemoteException;

    public final boolean goto__4() {
        throw null;
    }

}
