// Stand-in for Google Play services' GoogleSignInAccount: a signed-in account, written as the
// safe parcel its creator GoogleSignInAccountCreator reads (field ids 1 to 12).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.func.else__2;

import java.util.List;

public final class GoogleSignInAccount extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

    private final int version;
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final long expirationTimeSecs;
    private final String obfuscatedIdentifier;
    private final List<Scope> grantedScopes;
    private final String givenName;
    private final String familyName;

    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
            String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = else__2.instance(parcel);
        else__2.continue__2(parcel, 1, version);
        else__2.catch__3(parcel, 2, id, false);
        else__2.catch__3(parcel, 3, idToken, false);
        else__2.catch__3(parcel, 4, email, false);
        else__2.catch__3(parcel, 5, displayName, false);
        else__2.break__3(parcel, 6, photoUrl, flags, false);
        else__2.catch__3(parcel, 7, serverAuthCode, false);
        else__2.strictfp__3(parcel, 8, expirationTimeSecs);
        else__2.catch__3(parcel, 9, obfuscatedIdentifier, false);
        else__2.class__2(parcel, 10, grantedScopes, false);
        else__2.catch__3(parcel, 11, givenName, false);
        else__2.catch__3(parcel, 12, familyName, false);
        else__2.set(parcel, start);
    }
}
