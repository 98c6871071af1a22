package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class instance_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{

    /**
     * The framework uses this creator to rebuild instances from a parcel, so its field ids must
     * stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<instance_2> CREATOR = new goto__2();
    private final int version;
    private int type;
    private android.os.Bundle bundle;

    instance_2(int version, int type, android.os.Bundle bundle)
    {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    public int getType()
    {
        return type;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flag)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, getType());
        // With writeNull false, a null bundle writes no field, and the reader then leaves it null.
        SafeParcelWriter.writeBundle(parcel, 3, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
