/*
 * Tracks pending results and task completion sources in weak, synchronized maps, each tagged with
 * a Boolean flag, and fails them with a status on request. set registers a result and attaches a
 * protected_ callback that drops the result from the map once it reports a status. continue__2
 * fails every tracked entry with the connection-lost status from self, while super__4 fails only
 * flagged entries with the signed-out status. goto__4 reports whether anything is still tracked.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks pending results and tasks and fails them with a status.
 */
public final class implements_ {
    /**
     * Weak keys let entries vanish once a result is otherwise unreachable; the synchronized
     * wrapper guards single calls, but copying it still needs the explicit lock taken in else__4.
     */
    final Map<BasePendingResult<?>, Boolean> instance = Collections.synchronizedMap(
            new WeakHashMap<BasePendingResult<?>, Boolean>());

    private final Map<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> set = Collections.synchronizedMap(
            new WeakHashMap<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean>());

    private final void else__4(boolean forApiClientDisconnected, Status status) {
        Map<BasePendingResult<?>, Boolean> pendingResultsCopy;
        Map<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> pendingTasksCopy;
        synchronized (instance) {
            // The loops below walk copies, so removals made while results are failed, such as
            // those by protected_, cannot disturb the iteration.
            pendingResultsCopy = new HashMap<BasePendingResult<?>, Boolean>(instance);
        }
        synchronized (set) {
            pendingTasksCopy = new HashMap<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean>(set);
        }

        // Entries flagged true are always finished, the others only when everything is finished.
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResultsCopy.entrySet()) {
            if (forApiClientDisconnected || entry.getValue()) {
                entry.getKey().case__2(status);
            }
        }

        for (Map.Entry<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> entry : pendingTasksCopy.entrySet()) {
            if (forApiClientDisconnected || entry.getValue()) {
                // trySetException leaves a task that is already complete unchanged, so failing it
                // twice is harmless.
                entry.getKey().trySetException(new com.google.android.gms.common.api.ApiException(status));
            }
        }
    }

    public final void continue__2() {
        else__4(true, self.instance);
    }


    final boolean goto__4() {
        return !instance.isEmpty() || !set.isEmpty();
    }

    /**
     * The oneWay flag decides whether super__4 fails this result.
     */
    final void set(BasePendingResult<? extends com.google.android.gms.common.api.Result> pendingResult, boolean oneWay) {
        instance.put(pendingResult, oneWay);
        pendingResult.instance(new protected_(this, pendingResult));
    }

    /**
     * Fails the flagged pending results and tasks.
     */
    public final void super__4() {
        else__4(false, GoogleApiManager.SIGNED_OUT_STATUS);
    }
}
