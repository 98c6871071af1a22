/*
 * Rebuilds a Feature from a parcel written by Feature.writeToParcel. It reads the object's end
 * position, then reads one field header at a time and picks the field by its id: 1 is the name, 2
 * the legacy int and 3 the long version. Any field missing from the parcel keeps its starting
 * value.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
        // -1 stays when field 3 is absent, so the new Feature's getVersion falls back to the
        // legacy int; for example, a parcel with only fields 1 and 2 (value 4) yields version 4.
        long j = -1;
        String str = null;
        int i = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
            int catch__3 = com.google.android.gms.common.internal.func.set_2.catch__3(header);
            if (catch__3 != 1) {
                if (catch__3 != 2) {
                    if (catch__3 != 3) {
                        com.google.android.gms.common.internal.func.set_2.protected__2(parcel, header);
                    } else {
                        j = com.google.android.gms.common.internal.func.set_2.const__2(parcel, header);
                    }
                } else {
                    i = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
                }
            } else {
                str = com.google.android.gms.common.internal.func.set_2.else__4(parcel, header);
            }
        }
        com.google.android.gms.common.internal.func.set_2.break__3(parcel, end);
        return new Feature(str, i, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
