package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.func.ParcelReader;

/**
 * Field 1 is the version and field 3 the uid. Ids must match AccountRequest.writeToParcel.
 */
public final class AccountRequestCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = ParcelReader.readEndPosition(paramParcel);
    int j = 0;
    Account localAccount = null;
    GoogleSignInAccount localGoogleSignInAccount = null;
    // Missing fields stay 0 or null.
    int k = 0;
    while (paramParcel.dataPosition() < i) {
      int m = ParcelReader.readHeader(paramParcel);
      switch (ParcelReader.getFieldId(m)) {
      case 1: 
        k = ParcelReader.readInt(paramParcel, m);
        break;
      case 2: 
        localAccount = ParcelReader.readParcelable(paramParcel, m, Account.CREATOR);
        break;
      case 3: 
        j = ParcelReader.readInt(paramParcel, m);
        break;
      case 4: 
        localGoogleSignInAccount = ParcelReader.readParcelable(paramParcel, m, GoogleSignInAccount.CREATOR);
        break;
      default: 
        ParcelReader.skipUnknownField(paramParcel, m);
      }
    }
    // Moves to the recorded end so trailing unread data is not left in the parcel.
    ParcelReader.skipToEnd(paramParcel, i);
    return new AccountRequest(k, localAccount, j, localGoogleSignInAccount);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new AccountRequest[paramInt];
  }
}
