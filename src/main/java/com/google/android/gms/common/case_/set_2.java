package com.google.android.gms.common.case_;

import android.content.Context;

/**
 * Hands out a single shared instance_2.
 */
public class set_2 {

  private static set_2 set = new set_2();
  private instance_2 instance = null;

  public static instance_2 instance(Context context) {
    return set.set(context);
  }

  /**
   * Synchronized so concurrent first calls build one instance; once it exists, later context
   * arguments are ignored.
   */
  private final synchronized instance_2 set(Context context) {
    // Use the application context when there is one.
    if (instance == null) {
      context =
          (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
      instance = new instance_2(context);
    }
    return instance;
  }
}
