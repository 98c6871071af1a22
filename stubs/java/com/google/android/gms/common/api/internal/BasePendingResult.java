// Stand-in for the Play services pending result base: holds one result, hands it to status
// listeners and to a waiting caller, and builds a failed result from a status when forced.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final Object lock = new Object();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final ArrayList<PendingResult.instance_2> listeners = new ArrayList<>();
    private R result;

    protected BasePendingResult(com.google.android.gms.common.api.GoogleApiClient client) {
    }

    /** Builds the result that stands for a failure with this status. */
    protected abstract R else__4(Status status);

    /** Sets the result once; later results are dropped. */
    public final void continue__2(R r) {
        ArrayList<PendingResult.instance_2> toNotify;
        synchronized (lock) {
            // A second result is dropped silently here, where the library's setResult throws
            // IllegalStateException unless the result was cancelled or forced to fail.
            if (latch.getCount() == 0) {
                return;
            }
            result = r;
            latch.countDown();
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (PendingResult.instance_2 listener : toNotify) {
            listener.instance(r.goto__4());
        }
    }

    /** Fails the result with the status unless a result is already there. */
    public final void case__2(Status status) {
        synchronized (lock) {
            if (latch.getCount() == 0) {
                return;
            }
        }
        continue__2(else__4(status));
    }

    @Override
    public final void instance(PendingResult.instance_2 listener) {
        R ready;
        synchronized (lock) {
            if (latch.getCount() != 0) {
                listeners.add(listener);
                return;
            }
            ready = result;
        }
        listener.instance(ready.goto__4());
    }

    @Override
    public final R set(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                case__2(Status.catch__3);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            case__2(Status.strictfp__3);
        }
        // The same result comes back on every call here; the library's await marks the result
        // consumed and throws on a second call.
        synchronized (lock) {
            return result;
        }
    }
}
