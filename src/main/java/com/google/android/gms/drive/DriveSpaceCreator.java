/*
 * Rebuilds a DriveSpace from a Parcel, reading fields until the end bound returned at the start.
 * Field 2 becomes the name, and every other field number goes to the default branch. A parcel
 * without field 2 produces a DriveSpace with a null name.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.func.set_2;

public final class DriveSpaceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int valEnd = set_2.for__2(parcel);
        String name = null;

        while (parcel.dataPosition() < valEnd) {
            final int field = set_2.import__2(parcel);
            switch (set_2.catch__3(field)) {
                case 2:
                    name = set_2.else__4(parcel, field);
                    break;
                default:
                    set_2.protected__2(parcel, field);
                    break;
            }
        }

        set_2.break__3(parcel, valEnd);
        return new DriveSpace(name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DriveSpace[size];
    }
}
