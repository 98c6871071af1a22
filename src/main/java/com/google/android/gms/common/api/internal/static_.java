package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

/**
 * Base for calls executed against a client.
 */
public abstract class static_ {

    /**
     * registrationId is accepted but not stored.
     */
    public static_(int registrationId) {

    }

    /**
     * Executes the call against the specified client.
     */
    public abstract void continue__2(GoogleApiManager.ClientEntry<?> client) throws DeadObjectException;

    public abstract void else__4(implements_ manager, boolean success);

    /**
     * Fails the call with a runtime exception.
     * @param runtimeException runtime exception
     */
    public abstract void goto__4(RuntimeException runtimeException);

    /**
     * Fails the call with the specified status.
     * @param status the failed status
     */
    public abstract void set(Status status);

    /**
     * Any binder failure becomes status code 8 carrying the message. When VersionChecks.isAtLeastICSMR1() holds, a
     * TransactionTooLargeException is prefixed, e.g. "too big" gives
     * "TransactionTooLargeException: too big". A null message appends "null".
     */
    static Status instance(RemoteException exception) {
        StringBuilder builder = new StringBuilder();
        if (com.google.android.gms.common.util.VersionChecks.isAtLeastICSMR1() && exception instanceof TransactionTooLargeException) {
            builder.append("TransactionTooLargeException: ");
        }
        builder.append(exception.getLocalizedMessage());
        return new Status(8, builder.toString());
    }

}
