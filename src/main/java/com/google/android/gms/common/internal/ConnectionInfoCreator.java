/*
 * Rebuilds a ConnectionInfo from a Parcel by reading one tagged header at a time, dispatching on
 * its id to the matching set_2 reader, and handing the three collected values to the
 * ConnectionInfo constructor once the object's end is reached.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields by their tagged ids, so the fields may arrive in any order. A field that is absent
 * keeps its default: null, null or 0.
 */
public final class ConnectionInfoCreator implements Parcelable.Creator {
    public ConnectionInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        com.google.android.gms.common.Feature[] featureArr = null;
        int i = 0;
        // `end` marks where this object's data stops, so the loop never reads into data that
        // follows it.
        int end = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
            // The id from catch__3(header) picks the reader, and each reader is passed the same
            // header for the field it reads. If an id appears twice, the later value replaces the
            // earlier one.
            switch (com.google.android.gms.common.internal.func.set_2.catch__3(header)) {
                case 1:
                    bundle = com.google.android.gms.common.internal.func.set_2.instance(parcel, header);
                    break;
                case 2:
                    // Feature.CREATOR is passed so that each array element is rebuilt by its own
                    // creator, which matches the Feature array that ConnectionInfo writes at id 2.
                    featureArr = com.google.android.gms.common.internal.func.set_2.continue__2(parcel, header, com.google.android.gms.common.Feature.CREATOR);
                    break;
                case 3:
                    i = com.google.android.gms.common.internal.func.set_2.class__2(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel written with extra fields still reads.
                    com.google.android.gms.common.internal.func.set_2.protected__2(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at `end`.
        com.google.android.gms.common.internal.func.set_2.break__3(parcel, end);
        return new ConnectionInfo(bundle, featureArr, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
