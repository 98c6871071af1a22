/*
 * Starts Google Play sign-in from the current Unity activity and, when the result comes back under
 * request code 9001, reads the signed-in account, shows a success toast and initializes
 * GoogleBilling. startSignIn (or signIn) must run before onActivityResult is forwarded, because it
 * sets the activity and client used afterwards. A failed sign-in is only logged.
 */
package cn.alnenia.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayer;

import cn.alnenia.platform.billing.GoogleBilling;

public class GooglePlaySignIn {
    /**
     * Created on the first getInstance call and then reused.
     */
    private static GooglePlaySignIn sInstance = null;
    private GoogleSignInClient signInClient;
    private Activity activity;

    public static GooglePlaySignIn getInstance() {
        if (sInstance == null) {
            sInstance = new GooglePlaySignIn();
        }
        return sInstance;
    }



    private void handleSignInResult(Task<GoogleSignInAccount> completedTask, final int requestCode, final int resultCode) {
        try {
            // getResult throws ApiException when sign-in failed, so the toast and the billing
            // setup run only on success.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.w("GoogleAPI", "GooglePlayAPI, handleSignInResult, Sign_OK");
            Toast.makeText(UnityPlayer.currentActivity, "登陸Google Play成功", Toast.LENGTH_LONG).show();
            // Uses the activity stored by startSignIn, so billing is set up only after a sign-in
            // was started through this instance.
            GoogleBilling.getInstance().initialize(activity);


        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("GoogleAPI", "GooglePlayAPI, handleSignInResult, e =" + e);
        }
    }

    public void signIn() {
        this.startSignIn();
    }

    public void startSignIn() {
        Log.w("GoogleAPI", "GooglePlayAPI, SignIn, StartTry");
        activity = UnityPlayer.currentActivity;
        signInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.instance_2().instance());
        Intent signInIntent = signInClient.getSignInIntent();
        // The request code 9001 must match the check in onActivityResult, or the result is never
        // handled.
        activity.startActivityForResult(signInIntent, 9001);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so the host can forward every activity
        // result here.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            this.handleSignInResult(task, requestCode, resultCode);
        }
    }

}
