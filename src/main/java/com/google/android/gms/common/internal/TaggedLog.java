/*
 * Wraps android.util.Log with a stored tag that decides loggability and an optional prefix placed
 * before each message. Each logging method checks isLoggable for its level (6 for error, 5 for
 * warn) against the stored tag, but writes under the tag the caller passes in. The constructor
 * passes the tag, and a check that it is at most 23 characters, to volatile_ helpers.
 */
package com.google.android.gms.common.internal;

import android.util.Log;

public final class TaggedLog
{
  private final String tag;
  private final String prefix;
  
  public TaggedLog(String paramString) {
    this(paramString, null);
  }
  
  public TaggedLog(String paramString1, String paramString2) {
    volatile_.new__2(paramString1, "log tag cannot be null");
    volatile_.else__4(paramString1.length() <= 23, "tag \"%s\" is longer than the %d character maximum", new Object[] { paramString1, Integer.valueOf(23) });
    tag = paramString1;
    
    // An empty prefix is stored as null, so the message builders only need to test for null.
    if ((paramString2 != null) && (paramString2.length() > 0)) {
      prefix = paramString2;
    } else {
      prefix = null;
    }
  }
  
  private final String formatMessage(String paramString, Object... paramVarArgs) {
    // The message is formatted first and prefixed afterward, so a % in the prefix is never read as
    // a format specifier. For example, prefix "[x] " with ("n=%d", 3) gives "[x] n=3".
    String str = String.format(paramString, paramVarArgs);
    return prefix == null ? str : String.valueOf(prefix).concat(str);
  }
  
  private final String prependPrefix(String paramString) {
    return prefix == null ? paramString : String.valueOf(prefix).concat(paramString);
  }
  
  public final void errorWithThrowable(String paramString1, String paramString2, Throwable paramThrowable) {
    if (isLoggable(6)) {
      Log.e(paramString1, prependPrefix(paramString2), paramThrowable);
    }
  }
  
  public final void warn(String paramString1, String paramString2) {
    if (isLoggable(5)) {
      Log.w(paramString1, prependPrefix(paramString2));
    }
  }
  
  public final boolean isLoggable(int paramInt) {
    // Loggability is judged by the stored tag, not by the tag argument of the logging methods, so
    // the two can differ.
    return Log.isLoggable(tag, paramInt);
  }
  
  public final void error(String paramString1, String paramString2) {
    if (isLoggable(6)) {
      Log.e(paramString1, prependPrefix(paramString2));
    }
  }
  
  public final void warnFormatted(String paramString, String paramFormatted, Object... paramVarArgs) {
    if (isLoggable(5)) {
      Log.w(paramString, formatMessage(paramFormatted, paramVarArgs));
    }
  }
}
