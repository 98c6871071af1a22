/*
 * Carries a Bundle, a Feature array and an int across a Parcel. writeToParcel writes them under
 * tagged ids 1, 2 and 3. ConnectionInfoCreator reads them back by the same ids and passes them, in
 * that order, to the package-private three-argument constructor.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable reply holding a Bundle, a feature array and an int. catch__3() in the client reads
 * the array.
 */
public final class ConnectionInfo
extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    Bundle set;
    com.google.android.gms.common.Feature[] else__4;
    private int goto__4;

    ConnectionInfo(Bundle bundle, com.google.android.gms.common.Feature[] featureArray, int n) {
        this.set = bundle;
        this.else__4 = featureArray;
        this.goto__4 = n;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Fields are written as ids 1 to 3 between the header and the closing call. Readers rely
        // on these ids, so they must not change.
        int header = com.google.android.gms.common.internal.func.else__2.instance(parcel);
        com.google.android.gms.common.internal.func.else__2.goto__4(parcel, 1, this.set, false);
        com.google.android.gms.common.internal.func.else__2.case__2(parcel, 2, this.else__4, n, false);
        com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 3, this.goto__4);
        com.google.android.gms.common.internal.func.else__2.set(parcel, header);
    }

    /**
     * Leaves set and else__4 null and goto__4 at zero, the same values the creator produces when a
     * parcel holds none of the three ids.
     */
    public ConnectionInfo() {
    }
}
