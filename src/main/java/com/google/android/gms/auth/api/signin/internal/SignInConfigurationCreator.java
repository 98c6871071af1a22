/*
 * Rebuilds a SignInConfiguration from a parcel by reading the string at field id 2 and the
 * GoogleSignInOptions at id 5, which is parsed through GoogleSignInOptions.CREATOR. The loop reads
 * headers until the end offset, then calls break__3 before constructing. newArray gives the
 * framework typed arrays.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.internal.func.set_2;

/**
 * SignInConfiguration creator.
 */
public final class SignInConfigurationCreator implements android.os.Parcelable.Creator
{

    public SignInConfigurationCreator()
    {
    }

    @Override
    public final Object createFromParcel(android.os.Parcel parcel)
    {
        // set_2.for__2 returns the offset where this object's fields end, and the loop
        // reads fields until the parcel reaches it.
        int end = set_2.for__2(parcel);
        java.lang.String s = null;
        com.google.android.gms.auth.api.signin.GoogleSignInOptions googlesigninoptions = null;
        for(; parcel.dataPosition() < end;){
            int header = set_2.import__2(parcel);
            switch(set_2.catch__3(header)){
            default:
                // Unknown field ids are skipped, so a parcel carrying extra fields still parses.
                set_2.protected__2(parcel, header);
                break;

            case 2:
                s = set_2.else__4(parcel, header);
                break;

            case 5:
                // The nested options are read through their own CREATOR, so their fields are
                // consumed within this iteration before the next header is read.
                googlesigninoptions = set_2.set(parcel, header, com.google.android.gms.auth.api.signin.GoogleSignInOptions.CREATOR);
                break;
            }
        }
        set_2.break__3(parcel, end);

        // A field missing from the parcel stays null.
        return new SignInConfiguration(s, googlesigninoptions);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new SignInConfiguration[i];
    }
}
