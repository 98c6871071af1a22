package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SignInConfiguration creator.
 */
public final class go implements android.os.Parcelable.Creator
{

    public go()
    {
    }

    @Override
    public final Object createFromParcel(android.os.Parcel parcel)
    {
        // validateObjectHeader returns the offset where this object's fields end, and the loop
        // reads fields until the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        java.lang.String s = null;
        com.google.android.gms.auth.api.signin.GoogleSignInOptions googlesigninoptions = null;
        for(; parcel.dataPosition() < end;){
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)){
            default:
                // Unknown field ids are skipped, so a parcel carrying extra fields still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 2:
                s = SafeParcelReader.createString(parcel, header);
                break;

            case 5:
                googlesigninoptions = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.auth.api.signin.GoogleSignInOptions.CREATOR);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        // A field missing from the parcel stays null.
        return new SignInConfiguration(s, googlesigninoptions);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new SignInConfiguration[i];
    }
}
