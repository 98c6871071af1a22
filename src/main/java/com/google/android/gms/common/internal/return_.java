package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

/**
 * Default status converter used by this_; it only delegates to set_2.instance.
 */
final class return_ implements this_.set_2 {
    return_() {
    }

    @Override
    public final com.google.android.gms.common.api.ApiException instance(Status status) {
        return set_2.instance(status);
    }
}
