package com.google.android.gms.common.import_;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.google.android.gms.common.util.PackageUtils;

import java.util.Collections;
import java.util.List;

/**
 * Binds and unbinds service connections.
 */
public class instance_2 {

  /**
   * Volatile so the double-checked lock hands other threads a fully constructed instance.
   */
  private static volatile instance_2 set = null;
  private static final Object instance = new Object();

  /**
   * Return a singleton instance of this class.
   */
  public static instance_2 instance() {
    if (set == null) {
      synchronized (instance) {
        // Checked again under the lock so two racing first calls do not both create an instance.
        if (set == null) {
          set = new instance_2();
        }
      }
    }
    return set;
  }

  private instance_2() {
    List list = Collections.EMPTY_LIST;
  }

  /**
   * Binds to the service named by the intent. If the intent's component belongs to a stopped
   * package, a warning is logged and false is returned without binding.
   *
   * @param context application context
   * @param intent intent identify the service to be connected
   * @param listener connection callback
   * @param flags onBind() flags
   */
  public final boolean else__4(
      Context context, String packageName, Intent intent, ServiceConnection listener, int flags) {
    ComponentName componentName = intent.getComponent();
    // An intent without an explicit component skips the stopped-package check and goes straight to
    // bindService.
    if (componentName != null && PackageUtils.isSystemApp(context, componentName.getPackageName())) {
      Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
      return false;
    }

    // A true result leaves a live binding that the caller releases through set with the same
    // listener.
    return context.bindService(intent, listener, flags);
  }

  /**
   * The opposite of {@link #else__4}: unbinds the given connection.
   *
   * @param context application context
   * @param conn connection callback
   */
  @SuppressLint("UntrackedBindService")
  public void set(Context context, ServiceConnection conn) {
    context.unbindService(conn);
  }
}
