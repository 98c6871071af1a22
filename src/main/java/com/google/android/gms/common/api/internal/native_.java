package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * A call whose outcome is delivered through a task completion source.
 */
abstract class native_<T> extends if_ {

    protected final else_.instance.instance.instance.goto_.else__2<T> instance;

    public native_(int registrationId, else_.instance.instance.instance.goto_.else__2<T> completionSource) {
        super(registrationId);
        this.instance = completionSource;
    }

    /**
     * A DeadObjectException fails the task and is rethrown so the caller learns the remote side
     * died. Other RemoteExceptions only fail the task. Runtime exceptions fail it with the
     * exception itself.
     */
    @Override
    public final void continue__2(continue_.instance_2<?> client) throws DeadObjectException {
        try {
            catch__3(client);
        } catch (DeadObjectException e) {
            set(static_.instance(e));
            throw e;
        } catch (RemoteException e) {
            set(static_.instance(e));
        } catch (RuntimeException e) {
            goto__4(e);
        }
    }

    @Override
    public void goto__4(RuntimeException e) {
        instance.goto__4(e);
    }

    /**
     * The status is wrapped in an exception, since the source fails only with exceptions.
     */
    @Override
    public void set(Status status) {
        instance.goto__4(new com.google.android.gms.common.api.set_2(status));
    }

    protected abstract void catch__3(continue_.instance_2<?> client) throws RemoteException;

}
