package com.google.android.gms.common.case_;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.VersionChecks;

/**
 * Helper for package management.
 */
public class instance_2 {
  /**
   * Every lookup goes through this context's PackageManager; set_2 passes the application context
   * when one exists.
   */
  private final Context instance;

  public instance_2(Context context) {
    this.instance = context;
  }

  /** Get package info for specified package. */
  public PackageInfo else__4(String str, int flags)
      throws PackageManager.NameNotFoundException {
    return instance.getPackageManager().getPackageInfo(str, flags);
  }

  /**
   * Checks whether the package runs under the given UID. When the platform version check passes,
   * AppOpsManager.checkPackage() is asked; it throws a SecurityException on a mismatch, which is
   * turned into false. Otherwise the package is looked up among the packages that the
   * PackageManager lists for the UID.
   */
  @TargetApi(19)
  public final boolean goto__4(int uid, String packageName) {
    // When this check passes, the answer rests on AppOpsManager alone and the UID's package list
    // is never read.
    if (VersionChecks.isAtLeastKitKat()) {
      try {
        ((AppOpsManager) instance.getSystemService(Context.APP_OPS_SERVICE))
            .checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    }

    // Check if the packages corresponding to the UID include the package in question.
    String[] packagesForUid = instance.getPackageManager().getPackagesForUid(uid);
    // A null package name or a UID with no known packages both count as a mismatch.
    if (packageName == null || packagesForUid == null) {
      return false;
    }

    for (int i = 0; i < packagesForUid.length; i++) {
      // Called on packageName, which is non-null here, so a null entry in the array cannot throw.
      if (packageName.equals(packagesForUid[i])) {
        return true;
      }
    }

    return false;
  }

  /** Get application info for given package. */
  public ApplicationInfo instance(String str, int flags)
      throws PackageManager.NameNotFoundException {
    return instance.getPackageManager().getApplicationInfo(str, flags);
  }

  /** Get the application label for given package. */
  public CharSequence set(String str) throws PackageManager.NameNotFoundException {
    // The label comes from application info read with flags 0; an unknown package throws
    // NameNotFoundException.
    return instance.getPackageManager()
        .getApplicationLabel(instance.getPackageManager().getApplicationInfo(str, 0));
  }
}
