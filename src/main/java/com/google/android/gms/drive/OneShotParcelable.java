/*
 * Lets a subclass be written to a Parcel only once per instance: writeToParcel checks that nothing
 * was written, sets the flag, then calls writeFields.
 */
package com.google.android.gms.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.func.AbstractSafeParcelable;
import com.google.android.gms.common.internal.volatile_;

public abstract class OneShotParcelable extends AbstractSafeParcelable {

    /**
     * It is transient, so Java serialization does not carry this flag.
     */
    private transient volatile boolean written = false;

    protected abstract void writeFields(Parcel dest, int flags);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        volatile_.import__2(!written);
        written = true;
        writeFields(dest, flags);
    }
}
