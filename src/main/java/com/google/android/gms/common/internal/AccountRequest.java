/*
 * Holds an account, a sign-in account and an integer uid, and writes them to a Parcel as four
 * numbered fields that AccountRequestCreator reads back by the same ids. The public constructor
 * fixes the version field at 2. The package-private constructor takes any version, so the creator
 * can restore whatever version was written.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.func.else__2;
import com.google.android.gms.common.internal.func.AbstractSafeParcelable;

public class AccountRequest
  extends AbstractSafeParcelable
{
  /**
   * Parcel readers get instances through this creator, so its field ids must stay in step with
   * writeToParcel.
   */
  public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
  
  private final int version;
  private final int uid;
  private final Account account;
  private final GoogleSignInAccount signInAccount;
  
  AccountRequest(int paramInt1, Account paramAccount, int paramInt2, GoogleSignInAccount paramGoogleSignInAccount)
  {
    version = paramInt1;
    account = paramAccount;
    uid = paramInt2;
    signInAccount = paramGoogleSignInAccount;
  }
  
  public int getUid() {
    return uid;
  }
  
  public GoogleSignInAccount getSignInAccount() {
    return signInAccount;
  }
  
  public Account getAccount() {
    return account;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    // The int from else__2.instance is passed to else__2.set once all four fields are written. Ids
    // 1 to 4 are the ids AccountRequestCreator switches on, so renumbering one side breaks
    // reading.
    int i = else__2.instance(paramParcel);
    else__2.continue__2(paramParcel, 1, version);
    else__2.break__3(paramParcel, 2, getAccount(), paramInt, false);
    else__2.continue__2(paramParcel, 3, getUid());
    else__2.break__3(paramParcel, 4, getSignInAccount(), paramInt, false);
    else__2.set(paramParcel, i);
  }
  
  public AccountRequest(Account paramAccount, int paramInt, GoogleSignInAccount paramGoogleSignInAccount) {
    this(2, paramAccount, paramInt, paramGoogleSignInAccount);
  }
}
