/*
 * Rebuilds a while_ from a parcel laid out as id-tagged fields. for__2 gives the object's end
 * position, each header's id picks a reader for one of three ints or a Scope array, and break__3
 * is called with that end before the object is built.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class default_ implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
        // Defaults kept when a field id never appears in the parcel.
        Scope[] scopes = null;
        int version = 0;
        int field2 = 0;
        int field1 = 0;
        // Reads each field by its id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
            // The switch is on the id that catch__3 takes from the header, while each reader still
            // receives the whole header.
            switch (com.google.android.gms.common.internal.func.set_2.catch__3(header)) {
                case 1:
                    version = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
                    continue;
                case 2:
                    field2 = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
                    continue;
                case 3:
                    field1 = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
                    continue;
                case 4:
                    scopes = com.google.android.gms.common.internal.func.set_2.continue__2(parcel, header, Scope.CREATOR);
                    continue;
                default:
                    com.google.android.gms.common.internal.func.set_2.protected__2(parcel, header);
            }
        }
        com.google.android.gms.common.internal.func.set_2.break__3(parcel, end);
        // Arguments follow id order 1 to 4, so id 2 fills field2 and id 3 fills field1.
        return new while_(version, field2, field1, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Needed by Parcelable.Creator for typed arrays; the elements start as null.
        return new while_[size];
    }
}
