/*
 * Exception that carries a map from ApiKey to ConnectionResult and builds its message on demand.
 * getMessage walks the map, turns each entry into "key: result", and picks the "None" or "Some"
 * prefix by whether any result passes for__2. The map reference is kept as given, so later changes
 * to it show up in the message.
 */
package com.google.android.gms.common.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvailabilityException extends Exception
{
  public AvailabilityException( androidx.collection.ArrayMap<com.google.android.gms.common.api.internal.ApiKey<?>, com.google.android.gms.common.ConnectionResult> map )
  {
    set = map;
  }

  @Override
  public String getMessage()
  {
    List<String> list = new ArrayList<String>();
    boolean flag = true;
    com.google.android.gms.common.api.internal.ApiKey<?> key;
    String s;
    String s1;
    // The update clause runs after each body, adding "key: result" for every entry. For example,
    // two entries join as "A: r1; B: r2".
    for( Iterator<com.google.android.gms.common.api.internal.ApiKey<?>> iterator = set.keySet().iterator(); iterator.hasNext(); list.add((new StringBuilder(String.valueOf(s).length() + 2 + String.valueOf(s1).length())).append(s).append(": ").append(s1).toString()) )
    {
      key = iterator.next();
      com.google.android.gms.common.ConnectionResult result = set.get(key);
      // A single entry whose result passes for__2 switches the prefix to "Some…". An empty map
      // keeps "None…" with no list after it.
      if(result.for__2())
          flag = false;
      s = key.instance();
      s1 = String.valueOf(result);
    }

    // For example, with entries A and B where only B's result passes for__2, the message is the
    // "Some" prefix followed by "A: rA; B: rB".
    StringBuilder stringbuilder = new StringBuilder();
    if(flag)
    {
      stringbuilder.append("None of the queried APIs are available. ");
    } else
    {
      stringbuilder.append("Some of the queried APIs are unavailable. ");
    }
    return stringbuilder.append(TextUtils.join("; ", list)).toString();
  }

  private final androidx.collection.ArrayMap<com.google.android.gms.common.api.internal.ApiKey<?>, com.google.android.gms.common.ConnectionResult> set;
}
