/*
 * Static precondition checks that throw on failure and otherwise return nothing or the checked
 * value. Boolean checks throw IllegalArgumentException or IllegalStateException, with any message
 * built through String.valueOf or String.format. Reference checks throw NullPointerException, and
 * string checks reject null or zero-length text through TextUtils.isEmpty. Thread checks compare
 * the calling thread's Looper with a Handler's Looper.
 */
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class volatile_ {
   public static void break__3(String message) {
      // Throws only when MainThreadUtils.isMainThread() is true; otherwise the call does nothing.
      if (com.google.android.gms.common.util.MainThreadUtils.isMainThread()) {
         throw new IllegalStateException(message);
      }
   }

   public static void instance(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   public static void import__2(boolean expression) {
      if (!expression) {
         throw new IllegalStateException();
      }
   }

   /**
    * String.valueOf turns a null message into the text null rather than failing.
    */
   public static void case__2(boolean expression, Object errorMessage) {
      if (!expression) {
         throw new IllegalStateException(String.valueOf(errorMessage));
      }
   }

   public static void set(boolean expression, Object errorMessage) {
      if (!expression) {
         throw new IllegalArgumentException(String.valueOf(errorMessage));
      }
   }

   /**
    * String.format runs only when the check fails, so a passing check does no formatting.
    */
   public static void else__4(boolean expression, String format, Object... args) {
      if (!expression) {
         throw new IllegalArgumentException(String.format(format, args));
      }
   }

   public static void goto__4(Handler handler) {
      String current;
      String expected;
      // A thread without a Looper gets a placeholder name, and it then fails the identity check
      // because null never equals the handler's looper.
      if (Looper.myLooper() != null) {
         current = Looper.myLooper().getThread().getName();
      } else {
         current = "null current looper";
      }

      expected = handler.getLooper().getThread().getName();
      // 36 is the length of the fixed text appended below (18 for the prefix, 17 for the middle, 1
      // for the period), so the builder starts with exactly the needed capacity.
      StringBuilder builder = new StringBuilder(36 + String.valueOf(expected).length() + String.valueOf(current).length());
      builder.append("Must be called on ");
      builder.append(expected);
      builder.append(" thread, but got ");
      builder.append(current);
      builder.append(".");
      super__4(handler, builder.toString());
   }

   public static <T> T catch__3(T reference) {
      if (reference == null) {
         throw new NullPointerException("null reference");
      } else {
         return reference;
      }
   }

   public static <T> T new__2(T reference, Object errorMessage) {
      if (reference == null) {
         throw new NullPointerException(String.valueOf(errorMessage));
      } else {
         return reference;
      }
   }

   public static String continue__2(String string) {
      if (TextUtils.isEmpty(string)) {
         throw new IllegalArgumentException("Given String is empty or null");
      } else {
         return string;
      }
   }

   public static void super__4(Handler handler, String message) {
      // Looper identity is compared, so the check passes only on the thread running the handler's
      // looper.
      if (Looper.myLooper() != handler.getLooper()) {
         throw new IllegalStateException(message);
      }
   }

   public static String strictfp__3(String string, Object errorMessage) {
      if (TextUtils.isEmpty(string)) {
         throw new IllegalArgumentException(String.valueOf(errorMessage));
      } else {
         return string;
      }
   }
}
