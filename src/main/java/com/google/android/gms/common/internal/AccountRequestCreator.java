/*
 * Rebuilds an AccountRequest from a Parcel by reading tagged fields up to the end position given
 * by set_2.for__2, switching on the id taken from each field header. Ids 1 to 4 map to version,
 * account, uid and sign-in account, matching AccountRequest.writeToParcel. Any other id goes to
 * set_2.protected__2, and fields never seen keep 0 or null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.func.set_2;

public final class AccountRequestCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = set_2.for__2(paramParcel);
    int j = 0;
    Account localAccount = null;
    GoogleSignInAccount localGoogleSignInAccount = null;
    int k = 0;
    // The loop is driven by data position and the switch accepts ids in any order, so field order
    // in the parcel does not matter.
    while (paramParcel.dataPosition() < i) {
      int m = set_2.import__2(paramParcel);
      switch (set_2.catch__3(m)) {
      case 1: 
        k = set_2.class__2(paramParcel, m);
        break;
      case 2: 
        localAccount = set_2.set(paramParcel, m, Account.CREATOR);
        break;
      case 3: 
        j = set_2.class__2(paramParcel, m);
        break;
      case 4: 
        localGoogleSignInAccount = set_2.set(paramParcel, m, GoogleSignInAccount.CREATOR);
        break;
      default: 
        set_2.protected__2(paramParcel, m);
      }
    }
    set_2.break__3(paramParcel, i);
    // k holds the version (id 1) and j holds the uid (id 3), because the constructor takes the
    // version first.
    return new AccountRequest(k, localAccount, j, localGoogleSignInAccount);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new AccountRequest[paramInt];
  }
}
