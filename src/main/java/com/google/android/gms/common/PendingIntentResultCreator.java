/*
 * Rebuilds a ConnectionResult from a parcel by reading field headers up to the object's end
 * position and picking each field by its id. Ids 1 and 2 are ints, id 3 is a PendingIntent read
 * with its own creator and id 4 is a string. Unknown ids are skipped. Any id not present leaves
 * its starting value of 0 or null, and the four values are then passed to the ConnectionResult
 * constructor in id order.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        // These starting values are what the result gets when a field is missing; for example, a
        // parcel holding only field 1 yields (value, 0, null, null).
        int firstInt = 0;
        int secondInt = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
            int catch__3 = com.google.android.gms.common.internal.func.set_2.catch__3(header);
            if (catch__3 != 1) {
                if (catch__3 != 2) {
                    if (catch__3 != 3) {
                        if (catch__3 != 4) {
                            com.google.android.gms.common.internal.func.set_2.protected__2(parcel, header);
                        } else {
                            str = com.google.android.gms.common.internal.func.set_2.else__4(parcel, header);
                        }
                    } else {
                        // The nested PendingIntent is built by the platform's
                        // PendingIntent.CREATOR, not by this class.
                        pendingIntent = com.google.android.gms.common.internal.func.set_2.set(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    secondInt = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
                }
            } else {
                firstInt = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
            }
        }
        com.google.android.gms.common.internal.func.set_2.break__3(parcel, end);
        // The argument order follows the field ids 1, 2, 3 and 4, so the ids used here must match
        // the ones used when the object was written.
        return new ConnectionResult(firstInt, secondInt, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Arrays are typed to ConnectionResult to match the objects that createFromParcel returns.
        return new ConnectionResult[i];
    }
}
