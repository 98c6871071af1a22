package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Removes a pending result from its tracker once it reports a status.
 */
final class protected_ implements com.google.android.gms.common.api.PendingResult.instance_2 {
    private final implements_ set;

    private final BasePendingResult instance;

    protected_(implements_ apiManager, BasePendingResult pendingResult) {
        this.set = apiManager;
        instance = pendingResult;
    }

    @Override
    public final void instance(Status status) {
        // Removing a key that is already gone does nothing, so repeated reports are harmless.
        set.instance.remove(instance);
    }
}
