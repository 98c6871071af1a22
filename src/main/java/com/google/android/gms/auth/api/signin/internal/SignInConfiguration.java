/*
 * Packs a sign-in name and an optional GoogleSignInOptions into one parcelable value. Both fields
 * feed equals and hashCode, so two configurations match only when the name and the options both
 * match. writeToParcel writes the name under field id 2 and the options under field id 5, and it
 * brackets them between an opening call and a closing call.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.func.AbstractSafeParcelable;

public final class SignInConfiguration extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();
    private final String set;
    private GoogleSignInOptions else__4;

    public SignInConfiguration(String name, GoogleSignInOptions googleSignInOptions) {
        com.google.android.gms.common.internal.volatile_.continue__2(name);
        this.set = name;
        this.else__4 = googleSignInOptions;
    }

    public final GoogleSignInOptions case__2() {
        return this.else__4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignInConfiguration)) {
            return false;
        }
        SignInConfiguration signInConfiguration = (SignInConfiguration) obj;
        // The names must match first. A null options field equals only another null one, so ("a",
        // null) never equals ("a", opts).
        if (this.set.equals(signInConfiguration.set)) {
            if (this.else__4 == null) {
                if (signInConfiguration.else__4 == null) {
                    return true;
                }
            } else if (this.else__4.equals(signInConfiguration.else__4)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal configurations give equal
        // hashes.
        HashAccumulator accumulator = new HashAccumulator();
        accumulator.addObject(this.set);
        accumulator.addObject(this.else__4);
        return accumulator.build();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here goes to the closing call below, which must run after
        // both fields are written.
        int start = com.google.android.gms.common.internal.func.else__2.instance(parcel);
        com.google.android.gms.common.internal.func.else__2.catch__3(parcel, 2, this.set, false);
        com.google.android.gms.common.internal.func.else__2.break__3(parcel, 5, this.else__4, i, false);
        com.google.android.gms.common.internal.func.else__2.set(parcel, start);
    }
}
