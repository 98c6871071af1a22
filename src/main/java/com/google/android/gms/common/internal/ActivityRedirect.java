/*
 * A DialogRedirect whose set() starts the stored intent for a result from the stored activity with
 * the stored request code, and does nothing when the intent is null.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

final class ActivityRedirect extends DialogRedirect
{
  private final Intent intent;
  private final Activity activity;
  private final int requestCode;
  
  ActivityRedirect(Intent paramIntent, Activity paramActivity, int paramInt)
  {
    intent = paramIntent;
    activity = paramActivity;
    requestCode = paramInt;
  }
  
  @Override
  public final void set()
  {
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
