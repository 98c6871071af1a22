/*
 * Acts as a dialog click listener: onClick calls the subclass hook set and logs, rather than
 * rethrows, an ActivityNotFoundException; instance returns an ActivityRedirect built from an
 * activity, intent and request code.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {
    public static DialogRedirect instance(Activity activity, Intent intent, int requestCode) {
        return new ActivityRedirect(intent, activity, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            set();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent", e);
        } finally {
            // In finally, so the dialog closes even when set throws.
            dialog.dismiss();
        }
    }

    protected abstract void set();
}
