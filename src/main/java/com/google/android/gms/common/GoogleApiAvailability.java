/*
 * Checks whether the service package is available and builds intents that help resolve a problem
 * with it. continue__2 gets a status code from strictfp_.super__4 and may replace it with 18, and
 * super__4 runs that check against the instance value. instance maps codes 1 and 2 to a store or
 * update intent and code 3 to a settings intent. else__4 wraps that intent in a PendingIntent, and
 * set does the same with no extra string. goto__4 and strictfp__3 pass codes through to strictfp_.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsIntents;

/**
 * Exposes strictfp_.instance so callers can read it without referencing strictfp_ directly.
 */
public class GoogleApiAvailability {
  public static final int instance = strictfp_.instance;

  // Builds "gcore_<version>-<s>-<package>-<versionCode>"; parts that are missing stay empty
  private static String break__3( Context ctx, String s )
  {
    StringBuilder builder = new StringBuilder();
    builder.append("gcore_");
    builder.append(instance);
    builder.append("-");
    // The separators below are appended whether or not each part is present, so the dash count
    // stays fixed. For example, a null ctx and an empty s give "gcore_" + instance + "---".
    if(!TextUtils.isEmpty(s))
          builder.append(s);
    
      builder.append("-");
      if(ctx != null)
          builder.append(ctx.getPackageName());
      
      builder.append("-");
      if(ctx != null)
          try
      {
        // If the package cannot be found, the last field stays empty rather than failing.
        builder.append(com.google.android.gms.common.case_.set_2.instance(ctx).else__4(ctx.getPackageName(), 0).versionCode);
        
      }
      catch ( PackageManager.NameNotFoundException namenotfoundexception )
      {
        
      }
    return builder.toString();
  }

  GoogleApiAvailability()
  {
  }

  public int super__4( Context context )
  {
    return continue__2(context, instance);
  }

  public Intent instance( Context ctx, int i, String str )
  {
        switch ( i )
    {
    // Codes other than 1, 2 and 3 produce no intent, so else__4 then returns a null PendingIntent.
    default:
      return null;

    // Codes 1 and 2 share this branch. For example, i=2 with a null ctx skips the wearable check
    // and returns the store intent built from break__3(null, str).
    case 1:
    case 2:
      // With a non-null ctx that passes continue_.else__4, GmsIntents.createAndroidWearUpdateIntent() is returned instead
      // of the package intent.
      if(ctx != null && com.google.android.gms.common.util.DeviceProperties.isWearableWithoutPlayStore(ctx))
        return GmsIntents.createAndroidWearUpdateIntent();
      else
        return GmsIntents.createPlayStoreIntent("com.google.android.gms", break__3(ctx, str));

    case 3:
      return GmsIntents.createSettingsIntent("com.google.android.gms");
    }
  }

  public String goto__4( int i )
  {
    return strictfp_.instance(i);
  }

  /**
   * j becomes the PendingIntent request code; the null string means break__3 leaves its second
   * field empty.
   */
  public PendingIntent set( Context context, int i, int j )
  {
    return else__4(context, i, j, null);
  }

  public PendingIntent else__4( Context ctx, int i, int j, String s )
  {
    Intent intent = instance(ctx, i, s);
    // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT: a matching existing PendingIntent keeps its
    // identity and gets the new extras.
    if(intent == null)
        return null;
    else
        return PendingIntent.getActivity(ctx, j, intent, 0x8000000);
  }

  /**
   * ctx goes to both strictfp_ calls, and the second call checks the code the first one returned.
   */
  public int continue__2( Context ctx, int i )
  {
      int j = strictfp_.super__4(ctx, i);
      // When this check holds, the code from strictfp_.super__4 is replaced by 18.
      if(strictfp_.continue__2(ctx, j))
          j = 18;
        return j;
  }

  public boolean strictfp__3( int i )
  {
    return strictfp_.catch__3(i);
  }

}
