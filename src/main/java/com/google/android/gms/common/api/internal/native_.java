/*
 * Runs a call so that its outcome completes a task completion source. continue__2 delegates to the
 * subclass's catch__3. Binder failures become an ApiException carrying a code-8 status, and
 * runtime exceptions fail the task directly.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * A call whose outcome is delivered through a task completion source.
 */
abstract class native_<T> extends if_ {

    protected final com.google.android.gms.tasks.TaskCompletionSource<T> instance;

    public native_(int registrationId, com.google.android.gms.tasks.TaskCompletionSource<T> completionSource) {
        super(registrationId);
        this.instance = completionSource;
    }

    @Override
    public final void continue__2(GoogleApiManager.ClientEntry<?> client) throws DeadObjectException {
        try {
            catch__3(client);
        } catch (DeadObjectException e) {
            set(static_.instance(e));
            // After failing the task, a dead binder is rethrown so the caller also sees it; other
            // RemoteExceptions are only reported through the task.
            throw e;
        } catch (RemoteException e) {
            set(static_.instance(e));
        } catch (RuntimeException e) {
            goto__4(e);
        }
    }

    @Override
    public void goto__4(RuntimeException e) {
        // trySetException is a no-op if the task already completed.
        instance.trySetException(e);
    }

    @Override
    public void set(Status status) {
        instance.trySetException(new com.google.android.gms.common.api.ApiException(status));
    }

    protected abstract void catch__3(GoogleApiManager.ClientEntry<?> client) throws RemoteException;

}
