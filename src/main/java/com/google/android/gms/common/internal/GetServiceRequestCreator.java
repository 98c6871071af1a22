/*
 * Rebuilds a GetServiceRequest from a Parcel. It walks tagged headers up to the object's end,
 * stores each known id in a local and skips unknown ones, including 9, then calls the full
 * constructor. That constructor reapplies the version rule, so a parcel with version below 2
 * yields a request whose binder is dropped and whose account comes from the binder rather than
 * from id 8.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * Has no explicit constructor, so the default one is what GetServiceRequest uses to build its
 * CREATOR.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds this object's data in the parcel, and the loop reads only up to it.
        int end = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
        String serviceid = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        // configs and registry share a type but have ids 10 and 11. Swapping them would still
        // compile and read wrongly.
        Feature[] configs = null;
        Feature[] registry = null;
        // pkg receives id 3 and becomes the sessionFlags argument, not the package name. The
        // package name comes from serviceid at id 4.
        int pkg = 0;
        boolean cloud = false;
        // version holds id 1. value, declared below, holds id 2 and becomes serviceId, while
        // features holds id 13 and becomes mode, not a Feature array.
        int version = 0;
        int features = 0;
        // Fields absent from the parcel keep these defaults: null, false or zero. If an id
        // repeats, the later value overwrites the earlier one.
        int value = 0;
        // Reads each field by its id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            // Each reader below gets this header along with the parcel.
            int position = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
            switch (com.google.android.gms.common.internal.func.set_2.catch__3(position)) {
                case 1:
                    version = com.google.android.gms.common.internal.func.set_2.class__2(parcel, position);
                    // break leaves only the switch, and the loop goes on to the next header.
                    break;
                case 2:
                    value = com.google.android.gms.common.internal.func.set_2.class__2(parcel, position);
                    break;
                case 3:
                    pkg = com.google.android.gms.common.internal.func.set_2.class__2(parcel, position);
                    break;
                case 4:
                    serviceid = com.google.android.gms.common.internal.func.set_2.else__4(parcel, position);
                    break;
                case 5:
                    binder = com.google.android.gms.common.internal.func.set_2.case__2(parcel, position);
                    break;
                case 6:
                    scopes = com.google.android.gms.common.internal.func.set_2.continue__2(parcel, position, Scope.CREATOR);
                    break;
                case 7:
                    bundle = com.google.android.gms.common.internal.func.set_2.instance(parcel, position);
                    break;
                case 8:
                    // Account.CREATOR rebuilds the account, but when version is below 2 the
                    // constructor discards this value.
                    account = com.google.android.gms.common.internal.func.set_2.set(parcel, position, Account.CREATOR);
                    break;
                // Id 9 has no case, so it goes to default and is skipped.
                case 10:
                    configs = com.google.android.gms.common.internal.func.set_2.continue__2(parcel, position, Feature.CREATOR);
                    break;
                case 11:
                    registry = com.google.android.gms.common.internal.func.set_2.continue__2(parcel, position, Feature.CREATOR);
                    break;
                case 12:
                    // Id 12 becomes includeAccount, stored in case__2. If it is absent, it stays
                    // false, unlike the public constructor, which sets it to true.
                    cloud = com.google.android.gms.common.internal.func.set_2.new__2(parcel, position);
                    break;
                case 13:
                    features = com.google.android.gms.common.internal.func.set_2.class__2(parcel, position);
                    break;
                default:
                    com.google.android.gms.common.internal.func.set_2.protected__2(parcel, position);
            }
        }
        // Runs after the loop with the same end, so it sees the exact position where reading
        // stopped.
        com.google.android.gms.common.internal.func.set_2.break__3(parcel, end);

        // Arguments follow id order, 1 to 13 without 9.
        return new GetServiceRequest(version, value, pkg, serviceid, binder, scopes, bundle, account, configs, registry, cloud, features);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
