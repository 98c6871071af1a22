package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

/**
 * Default status converter used by this_; it only delegates to ApiExceptionUtil.instance.
 */
final class return_ implements this_.set_2 {
    return_() {
    }

    @Override
    public final com.google.android.gms.common.api.ApiException instance(Status status) {
        return ApiExceptionUtil.instance(status);
    }
}
