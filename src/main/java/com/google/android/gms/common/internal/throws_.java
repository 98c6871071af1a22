/*
 * Value holder with two strings, an int and a boolean, all final and set once in the constructor,
 * read through package-private getters.
 */
package com.google.android.gms.common.internal;

public final class throws_ {
   private final String set;
   private final int else__4;
   private final String instance;
   private final boolean goto__4;

   public throws_(String name, String value, boolean flag, int code, boolean enabled) {
      this.set = name;
      this.instance = value;
      this.else__4 = 129;
      this.goto__4 = enabled;
   }

   final int else__4() {
      return this.else__4;
   }

   final String goto__4() {
      return this.instance;
   }

   final String instance() {
      return this.set;
   }

   final boolean set() {
      return this.goto__4;
   }
}
