package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class goto__2 implements android.os.Parcelable.Creator
{

    public goto__2()
    {
    }

    @Override
    public final Object createFromParcel(android.os.Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default of 0 or null.
        int type = 0;
        android.os.Bundle bundle = null;
        int version = 0;
        for(; parcel.dataPosition() < end;){
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids 1, 2 and 3 must match those written by instance_2.writeToParcel. The order
            // of the cases does not matter.
            switch(SafeParcelReader.getFieldId(header)){
            case 2:
                type = SafeParcelReader.readInt(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 3:
                bundle = SafeParcelReader.createBundle(parcel, header);
                break;

            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new instance_2(version, type, bundle);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new instance_2[i];
    }
}
