/*
 * Parcelable holding three ints and an optional deprecated Scope array. It is written field by
 * field in the safe-parcel layout, and CREATOR reads it back.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class while_ extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
   /**
    * Android uses CREATOR to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<while_> CREATOR = new default_();
   private final int set;
   private final int else__4;
   private final int goto__4;
   @Deprecated
   private final Scope[] super__4;

   while_(int version, int minVersion, int maxVersion, Scope[] scopes) {
      this.set = version;
      this.else__4 = minVersion;
      this.goto__4 = maxVersion;
      this.super__4 = scopes;
   }

   public int case__2() {
      return this.else__4;
   }

   public int class__2() {
      return this.goto__4;
   }

   @Deprecated
   public Scope[] const__2() {
      return this.super__4;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // instance writes a header and returns its start position; set later uses that position to
      // close the object after fields 1 to 4 are written under their ids.
      int start = com.google.android.gms.common.internal.func.else__2.instance(parcel);
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 1, this.set);
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 2, this.case__2());
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 3, this.class__2());
      // The scope array is written as field 4 with the caller's flags passed through.
      com.google.android.gms.common.internal.func.else__2.case__2(parcel, 4, this.const__2(), flags, false);
      com.google.android.gms.common.internal.func.else__2.set(parcel, start);
   }

   public while_(int minVersion, int maxVersion, Scope[] scopes) {
      this(1, minVersion, maxVersion, null);
   }
}
