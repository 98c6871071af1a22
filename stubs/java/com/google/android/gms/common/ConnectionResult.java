// Stand-in for the Play services connection result: a status code with an optional resolution
// intent and message, written as a safe parcel and read back by the tree's
// PendingIntentResultCreator (ids 1 version, 2 code, 3 resolution, 4 message).
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.func.else__2;

import java.util.Arrays;

public final class ConnectionResult extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {

    public static final ConnectionResult continue__2 = new ConnectionResult(0);

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new PendingIntentResultCreator();

    private final int version;
    private final int code;
    private final PendingIntent resolution;
    private final String message;

    ConnectionResult(int version, int code, PendingIntent resolution, String message) {
        this.version = version;
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    public ConnectionResult(int code) {
        this(code, null, null);
    }

    public ConnectionResult(int code, PendingIntent resolution) {
        this(code, resolution, null);
    }

    public ConnectionResult(int code, PendingIntent resolution, String message) {
        this(1, code, resolution, message);
    }

    /** The status code. */
    public final int case__2() {
        return code;
    }

    /** True for the success code 0. */
    public final boolean for__2() {
        return code == 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult result = (ConnectionResult) other;
        return code == result.code
                && com.google.android.gms.common.internal.Objects.equal(resolution, result.resolution)
                && com.google.android.gms.common.internal.Objects.equal(message, result.message);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {code, resolution, message});
    }

    @Override
    public final String toString() {
        // The status code is shown as a number here, where the library shows the code's name, such
        // as SUCCESS for 0.
        return com.google.android.gms.common.internal.Objects.toStringHelper(this)
                .add("statusCode", code).add("resolution", resolution).add("message", message).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = else__2.instance(parcel);
        else__2.continue__2(parcel, 1, version);
        else__2.continue__2(parcel, 2, code);
        else__2.break__3(parcel, 3, resolution, flags, false);
        else__2.catch__3(parcel, 4, message, false);
        else__2.set(parcel, start);
    }
}
