/*
 * Unregisters the listener stored under a key on a client. catch__3 takes the return_ holder out
 * of the client's registration map, runs its unregister method with the task source, and then
 * calls instance() on its register method. When the key has no holder, the task completes with
 * false.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/**
 * Removes the registration held for a key and runs its removal call.
 */
public final class public_ extends native_<Boolean> {

    private final ListenerKey<?> set;

    public public_(ListenerKey<?> listenerHolder, com.google.android.gms.tasks.TaskCompletionSource<Boolean> source) {
        // Passes the fixed registration id 4; the static_ constructor ignores it.
        super(4, source);
        this.set = listenerHolder;
    }

    @Override
    public final void catch__3(GoogleApiManager.ClientEntry<?> client) throws RemoteException {
        // Removing rather than reading means that a second call for the same key finds no holder
        // and completes with false.
        return_ registrationHolder = (return_) client.getRegistrations().remove(set);
        if (registrationHolder != null) {
            registrationHolder.set.instance(client.getClient(), instance);
            registrationHolder.instance.instance();
        } else {
            instance.trySetResult(Boolean.FALSE);
        }
    }

    @Override
    public final com.google.android.gms.common.Feature[] strictfp__3(GoogleApiManager.ClientEntry<?> client) {
        return_ holder = (return_) client.getRegistrations().get(set);
        // Null when nothing is registered under the key; otherwise the features come from the
        // register method.
        return holder == null ? null : holder.instance.set();
    }

    @Override
    public final boolean break__3(GoogleApiManager.ClientEntry<?> client) {
        return_ holder = (return_) client.getRegistrations().get(set);
        if (holder != null) {
            holder.instance.goto__4();
            throw null;
        }
        return false;
    }

    @Override
    public final void else__4(implements_ pendingResultManager, boolean finishSuccessfulRequests) {
    }
}
