// Stand-in for Google Play services' GoogleSignInOptions: the scopes a sign-in asks for, written
// and read as a safe parcel.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.func.else__2;
import com.google.android.gms.common.internal.func.set_2;

import java.util.ArrayList;

/**
 * Only the scopes and a log session id are kept here; the library's options also carry such
 * requests as the id token, the server auth code and the email.
 */
public final class GoogleSignInOptions extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel parcel) {
            int end = set_2.for__2(parcel);
            ArrayList<Scope> scopes = new ArrayList<>();
            String logSessionId = null;
            while (parcel.dataPosition() < end) {
                int header = set_2.import__2(parcel);
                switch (set_2.catch__3(header)) {
                    case 2:
                        scopes = set_2.strictfp__3(parcel, header, Scope.CREATOR);
                        break;
                    case 3:
                        logSessionId = set_2.else__4(parcel, header);
                        break;
                    default:
                        set_2.protected__2(parcel, header);
                }
            }
            set_2.break__3(parcel, end);
            return new GoogleSignInOptions(scopes, logSessionId);
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    final ArrayList<Scope> scopes;
    private final String logSessionId;

    private GoogleSignInOptions(ArrayList<Scope> scopes, String logSessionId) {
        this.scopes = scopes;
        this.logSessionId = logSessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = else__2.instance(parcel);
        else__2.class__2(parcel, 2, scopes, false);
        else__2.catch__3(parcel, 3, logSessionId, false);
        else__2.set(parcel, start);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleSignInOptions)) {
            return false;
        }
        GoogleSignInOptions other = (GoogleSignInOptions) obj;
        // List equality makes the order of the scopes count here, so options asking for the same
        // scopes in another order differ, where the library compares the scopes regardless of
        // order.
        return scopes.equals(other.scopes)
                && (logSessionId == null ? other.logSessionId == null : logSessionId.equals(other.logSessionId));
    }

    @Override
    public int hashCode() {
        return scopes.hashCode() * 31 + (logSessionId == null ? 0 : logSessionId.hashCode());
    }

    /** Builder of the options. */
    public static final class instance_2 {
        private final ArrayList<Scope> scopes = new ArrayList<>();
        private String logSessionId;

        public instance_2() {
        }

        public instance_2(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            logSessionId = options.logSessionId;
        }

        /** Sets the log session id. */
        public instance_2 super__4(String logSessionId) {
            this.logSessionId = logSessionId;
            return this;
        }

        /** Asks for one more scope. */
        public instance_2 goto__4(Scope scope) {
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
            return this;
        }

        /** Builds the options. */
        public GoogleSignInOptions instance() {
            return new GoogleSignInOptions(new ArrayList<>(scopes), logSessionId);
        }
    }
}
