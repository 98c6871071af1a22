/*
 * Reads a GoogleSignInOptionsExtensionParcelable back from a parcel. It takes the end offset,
 * loops over the field headers, stores id 1 as version, id 2 as type and id 3 as a Bundle, and
 * skips any other id. It then builds the object. It is that class's CREATOR, so the two files form
 * one write and read pair.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.internal.func.set_2;

public final class GoogleSignInOptionsExtensionCreator implements android.os.Parcelable.Creator
{

    public GoogleSignInOptionsExtensionCreator()
    {
    }

    @Override
    public final Object createFromParcel(android.os.Parcel parcel)
    {
        int end = set_2.for__2(parcel);
        // A field missing from the parcel keeps its default of 0 or null.
        int type = 0;
        android.os.Bundle bundle = null;
        int version = 0;
        for(; parcel.dataPosition() < end;){
            int header = set_2.import__2(parcel);
            // Field ids 1, 2 and 3 must match those written by GoogleSignInOptionsExtensionParcelable.writeToParcel. The order
            // of the cases does not matter.
            switch(set_2.catch__3(header)){
            case 2:
                type = set_2.class__2(parcel, header);
                break;

            default:
                set_2.protected__2(parcel, header);
                break;

            case 3:
                bundle = set_2.instance(parcel, header);
                break;

            case 1:
                version = set_2.class__2(parcel, header);
                break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        set_2.break__3(parcel, end);

        // The constructor order is version, type, bundle, which differs from the case order above;
        // swapping the two int arguments would still compile but would exchange the values.
        return new GoogleSignInOptionsExtensionParcelable(version, type, bundle);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
