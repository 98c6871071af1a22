/*
 * Holds an int, a binder, a ConnectionResult and two flags, and writes them to a Parcel.
 * writeToParcel stores the five values under ids 1 to 5 between an opening call and the closing
 * call that gets its return value. The static CREATOR rebuilds instances. case__2 wraps the binder
 * anew on each call, and equals compares only that wrapped value and the ConnectionResult.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountResponse extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
    /**
     * Stores every argument as given, with no checks. set is final, and this class never reassigns
     * the other four fields, so an instance keeps the values it was built with.
     */
    ResolveAccountResponse(int i, IBinder iBinder, com.google.android.gms.common.ConnectionResult instance, boolean z, boolean z2) {
        this.set = i;
        this.else__4 = iBinder;
        this.goto__4 = instance;
        this.super__4 = z;
        this.continue__2 = z2;
    }

    public case_ case__2() {
        // A new accessor is built from the binder on every call; a null binder gives null.
        return case_.instance_2.set(this.else__4);
    }

    public com.google.android.gms.common.ConnectionResult class__2() {
        return this.goto__4;
    }

    public boolean const__2() {
        return this.super__4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse accountResponse = (ResolveAccountResponse) obj;
        // Only goto__4 and the accessor count; set, super__4 and continue__2 are ignored. A null
        // goto__4 or binder throws NullPointerException here.
        return this.goto__4.equals(accountResponse.goto__4) && case__2().equals(accountResponse.case__2());
    }

    public boolean protected__2() {
        return this.continue__2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The value returned here goes to the last call of this method, so every field write has
        // to sit between the two calls.
        int beginHeader = com.google.android.gms.common.internal.func.else__2.instance(parcel);
        // Values go under ids 1 to 5; the reading side must use the same ids.
        com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 1, this.set);
        com.google.android.gms.common.internal.func.else__2.super__4(parcel, 2, this.else__4, false);
        // The write flags i are passed on to the nested parcelable.
        com.google.android.gms.common.internal.func.else__2.break__3(parcel, 3, class__2(), i, false);
        // The two flags are read through their getters, which return the fields unchanged.
        com.google.android.gms.common.internal.func.else__2.else__4(parcel, 4, const__2());
        com.google.android.gms.common.internal.func.else__2.else__4(parcel, 5, protected__2());
        com.google.android.gms.common.internal.func.else__2.set(parcel, beginHeader);
    }

    private IBinder else__4;

    private com.google.android.gms.common.ConnectionResult goto__4;

    private boolean super__4;

    private final int set;

    private boolean continue__2;

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new PayloadCreator();
}
