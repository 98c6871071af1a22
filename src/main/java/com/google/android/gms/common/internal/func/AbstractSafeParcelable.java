/*
 * Base for the parcelables here; it fixes describeContents at 0 and leaves writing to subclasses.
 */
package com.google.android.gms.common.internal.func;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable
{
    /**
     * Final, so subclasses always report no special contents.
     */
    @Override
    public final int describeContents() {
        return 0;
    }
}
