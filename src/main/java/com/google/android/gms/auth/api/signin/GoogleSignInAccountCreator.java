/*
 * Rebuilds a GoogleSignInAccount from a parcel. createFromParcel finds where the object's data
 * ends, reads field headers in a loop, and routes each field id from 1 to 12 to a typed set_2
 * reader. It then passes the twelve values to the constructor in id order. Ids 1 and 8 hold
 * numbers, 6 holds a Uri, 10 holds a list of Scope, and the rest hold strings. newArray gives the
 * Parcelable framework typed arrays.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.func.set_2;

import java.util.ArrayList;

/**
 * Creator that rebuilds a GoogleSignInAccount from a parcel written as id-tagged fields.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every field starts as null or zero, so an id missing from the parcel reaches the
        // constructor as null or 0.
        String field12 = null;
        // end is the offset where this object's data stops, and the loop reads only up to it.
        int end = set_2.for__2(parcel);
        ArrayList arrayList = null;
        Uri uri = null;
        String field11 = null;
        String field9 = null;
        String field7 = null;
        String field5 = null;
        String field4 = null;
        String field3 = null;
        String field2 = null;
        int field1 = 0;
        // Id 8 is the only long and is read with const__2, while id 1 is the only int and is read
        // with class__2; each reader fits the constructor parameter at that position.
        long field8 = 0;
        // Reads each field by its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            // If an id appears twice, the later read overwrites the earlier value, because each
            // case only assigns.
            int header = set_2.import__2(parcel);
            // The field id comes from the header, and each reader also takes the header.
            switch (set_2.catch__3(header)) {
                case 1:
                    field1 = set_2.class__2(parcel, header);
                    break;
                case 2:
                    field2 = set_2.else__4(parcel, header);
                    break;
                case 3:
                    field3 = set_2.else__4(parcel, header);
                    break;
                case 4:
                    field4 = set_2.else__4(parcel, header);
                    break;
                case 5:
                    field5 = set_2.else__4(parcel, header);
                    break;
                case 6:
                    // The Uri is built through Uri.CREATOR; with no id 6 the account gets a null
                    // uri.
                    uri = set_2.set(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = set_2.else__4(parcel, header);
                    break;
                case 8:
                    field8 = set_2.const__2(parcel, header);
                    break;
                case 9:
                    field9 = set_2.else__4(parcel, header);
                    break;
                case 10:
                    // A missing id 10 leaves the Scope list null rather than empty.
                    arrayList = set_2.strictfp__3(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    field11 = set_2.else__4(parcel, header);
                    break;
                case 12:
                    field12 = set_2.else__4(parcel, header);
                    break;
                default:
                    set_2.protected__2(parcel, header);
                    break;
            }
        }
        set_2.break__3(parcel, end);
        // Arguments follow the field ids 1 to 12 in order, so reordering them swaps account
        // fields.
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, arrayList, field11, field12);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array for Parcelable.Creator whose elements all start null.
        return new GoogleSignInAccount[i];
    }
}
