/*
 * Holds a version, a type and an optional Bundle so they can cross a binder as a parcel.
 * writeToParcel opens the object with else__2.instance, writes ids 1, 2 and 3, and closes it with
 * else__2.set(start); GoogleSignInOptionsExtensionCreator reads the same ids back.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.func.else__2;

public class GoogleSignInOptionsExtensionParcelable extends com.google.android.gms.common.internal.func.AbstractSafeParcelable
{

    /**
     * The framework uses this creator to rebuild instances from a parcel, so its field ids must
     * stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new GoogleSignInOptionsExtensionCreator();
    private final int version;
    private int type;
    private android.os.Bundle bundle;

    GoogleSignInOptionsExtensionParcelable(int version, int type, android.os.Bundle bundle)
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
        // start marks where this object's data begins and is handed to else__2.set once all three
        // fields are written.
        int start = else__2.instance(parcel);
        else__2.continue__2(parcel, 1, version);
        else__2.continue__2(parcel, 2, getType());
        // With writeNull false, a null bundle writes no field, and the reader then leaves it null.
        else__2.goto__4(parcel, 3, bundle, false);
        else__2.set(parcel, start);
    }
}
