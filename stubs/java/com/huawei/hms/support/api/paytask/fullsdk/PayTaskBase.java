// Stand-in for the Huawei full-SDK pay task base (not served); the members the pay tasks use.
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;

public abstract class PayTaskBase<R> {
    protected final Context context;
    protected final R requestParams;

    protected PayTaskBase(Context context, R requestParams) {
        this.context = context;
        this.requestParams = requestParams;
    }

    protected abstract Intent createIntent();

    /** Whether the request type has a field of that name. */
    protected boolean isSupported(Object request, String fieldName) {
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(fieldName);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }
}
