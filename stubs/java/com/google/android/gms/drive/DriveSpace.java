// Stand-in for the Play services drive space type: a named space, written as safe-parcel field 2
// and read back by the tree's DriveSpaceCreator.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.func.else__2;
import com.google.android.gms.common.internal.func.AbstractSafeParcelable;

public class DriveSpace extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DriveSpace> CREATOR = new DriveSpaceCreator();

    private final String name;

    DriveSpace(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = else__2.instance(parcel);
        else__2.catch__3(parcel, 2, name, false);
        else__2.set(parcel, start);
    }
}
