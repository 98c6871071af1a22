/*
 * Rebuilds a DriveId from a Parcel by reading fields until the data position reaches the end bound
 * returned at the start. Each field number from 2 to 5 is stored as DriveId.writeToParcel wrote
 * it, and other numbers go to the default branch. A missing field keeps its default: null
 * resourceId, 0 for driveId and fileId, -1 for resourceType.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.func.set_2;

public final class DriveIdCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel valEnd) {
        final int size = set_2.for__2(valEnd);
        long driveId = 0;
        long fileId = 0;
        String resourceId = null;
        int resourceType = -1;

        while (valEnd.dataPosition() < size) {
            final int field = set_2.import__2(valEnd);
            switch (set_2.catch__3(field)) {
                case 2:
                    resourceId = set_2.else__4(valEnd, field);
                    break;
                case 3:
                    driveId = set_2.const__2(valEnd, field);
                    break;
                case 4:
                    fileId = set_2.const__2(valEnd, field);
                    break;
                case 5:
                    resourceType = set_2.class__2(valEnd, field);
                    break;
                default:
                    set_2.protected__2(valEnd, field);
                    break;
            }
        }

        set_2.break__3(valEnd, size);
        // A parcel without field 3 gives a driveId of 0, not -1.
        return new DriveId(resourceId, driveId, fileId, resourceType);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a DriveId array of the given length with every slot null.
        return new DriveId[size];
    }
}
