// Stand-in for Google Play services' GoogleSignInClient: its sign-in intent opens the sign-in
// screen stand-in (internal.SignInHubActivity).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Activity activity;
    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        // The intent carries none of the sign-in options here, unlike the library's sign-in
        // intent.
        return new Intent(activity, SignInHubActivity.class);
    }
}
