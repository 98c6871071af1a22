/*
 * Caches integer availability results in a SparseIntArray keyed by minimum APK version, and calls
 * playServicesUtil.continue__2 only when a key misses and no larger key holds 0. A request whose
 * strictfp__3() is false gets 0 without touching the cache. clear() drops every entry, so later
 * calls look results up again.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.SparseIntArray;

public class AvailabilityCache
{
  private final SparseIntArray cache = new SparseIntArray();
  private com.google.android.gms.common.GoogleApiAvailability playServicesUtil;
  
  public AvailabilityCache(com.google.android.gms.common.GoogleApiAvailability paramGooglePlayServicesUtil)
  {
    volatile_.catch__3(paramGooglePlayServicesUtil);playServicesUtil = paramGooglePlayServicesUtil;
  }
  
  public void clear() {
    cache.clear();
  }
  

  public int getAvailability(Context paramContext, com.google.android.gms.common.internal.BaseGmsClient paramApiRequest)
  {
    volatile_.catch__3(paramContext);
    volatile_.catch__3(paramApiRequest);
    
    int i = 0;
    
    if (!paramApiRequest.strictfp__3()) {
      return 0;
    }
    
    int j = paramApiRequest.getMinApkVersion();
    // -1 marks a missing key, so a stored result of -1 is never served from the cache; it is
    // looked up again on each call.
    int k = cache.get(j, -1);
    if (k != -1) {
      return k;
    }
    
    // A larger key already cached as 0 lets this key reuse 0 without a new lookup.
    i = k;
    for (int m = 0; m < cache.size(); m++) {
      int n = cache.keyAt(m);
      if ((n > j) && (cache.get(n) == 0)) {
        i = 0;
        break;
      }
    }
    
    if (i == -1) {
      i = playServicesUtil.continue__2(paramContext, j);
    }
    
    // Both fetched and inferred values are stored, so the next call for the same version returns
    // at the early cache check.
    cache.put(j, i);
    return i;
  }
}
