/*
 * Rebuilds a DataHolder from a Parcel by reading tagged fields up to the end position returned by
 * for__2. It then runs const__2 so that column lookup and window start rows are ready before the
 * holder is returned.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class set_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        CursorWindow[] cursorWindowArr = null;
        String[] strArr = null;
        // end is an absolute parcel position. Each pass reads one field header and dispatches on
        // its id, so fields can arrive in any order, and any that are missing keep their null or
        // zero defaults.
        int end = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
        int header = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header2 = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
            switch (com.google.android.gms.common.internal.func.set_2.catch__3(header2)) {
                case 1:
                    strArr = com.google.android.gms.common.internal.func.set_2.goto__4(parcel, header2);
                    break;
                case 2:
                    cursorWindowArr = com.google.android.gms.common.internal.func.set_2.continue__2(parcel, header2,
                            CursorWindow.CREATOR);
                    break;
                case 3:
                    i = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header2);
                    break;
                case 4:
                    bundle = com.google.android.gms.common.internal.func.set_2.instance(parcel, header2);
                    break;
                case 1000:
                    header = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header2);
                    break;
                default:
                    // Ids other than 1–4 and 1000 are passed to protected__2 rather than stored.
                    com.google.android.gms.common.internal.func.set_2.protected__2(parcel, header2);
                    break;
            }
        }
        com.google.android.gms.common.internal.func.set_2.break__3(parcel, end);
        // The value read under id 1000 is passed first and becomes the holder's set field,
        // matching what writeToParcel writes under that id.
        DataHolder localDataHolder = new DataHolder(header, strArr, cursorWindowArr, i, bundle);
        // Must follow construction. Without it, the column-name Bundle and the per-window start
        // rows stay null.
        localDataHolder.const__2();
        return localDataHolder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
