/*
 * Removal counterpart of RegisterListenerMethod with the same type parameters; its single step
 * reports the outcome as a Boolean task result.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public abstract class UnregisterListenerMethod<A extends com.google.android.gms.common.api.Api.set_2, L> {

    /**
     * Performs the removal and completes the Boolean source with its outcome.
     */
    protected abstract void instance(A client, com.google.android.gms.tasks.TaskCompletionSource<Boolean> source)
            throws RemoteException;

}
