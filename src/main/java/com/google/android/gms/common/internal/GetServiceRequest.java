/*
 * Describes a service request that carries a version, a service id, session flags, a package name,
 * an account binder or Account, scopes, extras, two Feature arrays, a boolean and an int mode. The
 * public constructor builds new requests, and writeToParcel writes every field under a fixed id.
 * GetServiceRequestCreator reads these fields back and passes them to the full package-private
 * constructor, which applies the version rule for the account.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Request parcel using field ids 1 to 13; id 9 is never written.
 */
public class GetServiceRequest extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
   public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
   private int goto__4;
   private final int set;
   private final int else__4;
   String super__4;
   IBinder continue__2;
   Account catch__3;
   com.google.android.gms.common.Feature[] new__2;
   com.google.android.gms.common.Feature[] import__2;
   private boolean case__2;
   Scope[] strictfp__3;
   Bundle break__3;
   private int class__2;

   /**
    * New requests are version 4. Session flags start from super__2.instance, and case__2 starts as
    * true.
    */
   public GetServiceRequest(int serviceId) {
      // Version 4 is at least 2, so when a request built here is written and read back, the full
      // constructor takes the branch that keeps both the binder and the account.
      this.set = 4;
      this.goto__4 = com.google.android.gms.common.GoogleApiAvailability.instance;
      this.else__4 = serviceId;
      this.case__2 = true;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Readers dispatch on each tagged id, so ids must never be renumbered. Null fields are
      // written with a false flag, as the other fields are.
      int start = com.google.android.gms.common.internal.func.else__2.instance(parcel);
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 1, this.set);
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 2, this.else__4);
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 3, this.goto__4);
      com.google.android.gms.common.internal.func.else__2.catch__3(parcel, 4, this.super__4, false);
      com.google.android.gms.common.internal.func.else__2.super__4(parcel, 5, this.continue__2, false);
      com.google.android.gms.common.internal.func.else__2.case__2(parcel, 6, this.strictfp__3, flags, false);
      com.google.android.gms.common.internal.func.else__2.goto__4(parcel, 7, this.break__3, false);
      com.google.android.gms.common.internal.func.else__2.break__3(parcel, 8, this.catch__3, flags, false);
      // Ids 10 and 11 both hold Feature arrays, written from new__2 and then import__2. The
      // creator must map them to the same ids, or the two arrays trade places without any error.
      com.google.android.gms.common.internal.func.else__2.case__2(parcel, 10, this.new__2, flags, false);
      com.google.android.gms.common.internal.func.else__2.case__2(parcel, 11, this.import__2, flags, false);
      com.google.android.gms.common.internal.func.else__2.else__4(parcel, 12, this.case__2);
      com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 13, this.class__2);
      // Writes the total size at `start`, so a reader can skip this object as a whole.
      com.google.android.gms.common.internal.func.else__2.set(parcel, start);
   }

   GetServiceRequest(int version, int serviceId, int sessionFlags, String packageName, IBinder accountBinder, Scope[] scopes, Bundle extras, Account account, com.google.android.gms.common.Feature[] features, com.google.android.gms.common.Feature[] requiredFeatures, boolean includeAccount, int mode) {
      this.set = version;
      this.else__4 = serviceId;
      this.goto__4 = sessionFlags;
      // Both branches store a string equal to packageName, so super__4 always matches the
      // argument, null included, because equals on the literal returns false for null.
      if ("com.google.android.gms".equals(packageName)) {
         this.super__4 = "com.google.android.gms";
      } else {
         this.super__4 = packageName;
      }

      // Older request versions carry the account only as a binder
      if (version < 2) {
         // Below version 2 the binder is converted to an Account here and never stored in
         // continue__2, so it is written back as null. A null binder gives a null account, even
         // when one was passed.
         if (accountBinder != null) {
            account = AccountAccessor.getAccountBinderSafe(case_.instance_2.set(accountBinder));
         } else {
            account = null;
         }

         this.catch__3 = account;
      } else {
         // From version 2 on, the binder and the given account are both kept exactly as passed.
         this.continue__2 = accountBinder;
         this.catch__3 = account;
      }

      // These fields are stored as passed in both branches, with no copy of the arrays or the
      // Bundle made here, so later changes by the caller to those objects show through.
      this.strictfp__3 = scopes;
      this.break__3 = extras;
      this.new__2 = features;
      this.import__2 = requiredFeatures;
      this.case__2 = includeAccount;
      this.class__2 = mode;
   }
}
