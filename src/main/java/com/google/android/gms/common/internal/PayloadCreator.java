/*
 * Rebuilds a ResolveAccountResponse from a Parcel by reading tagged fields up to the end position
 * given by set_2.for__2. Ids map to an int (1), an IBinder (2), a ConnectionResult (3) and two
 * booleans (4 and 5). Other ids go to set_2.protected__2, and fields never seen stay 0, null or
 * false.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.func.set_2;

public final class PayloadCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = set_2.for__2(paramParcel);
    int j = 0;
    IBinder localIBinder = null;
    boolean flag1 = false;
    boolean flag2 = false;
    // Despite its name, this variable holds the ConnectionResult read from field 3.
    ConnectionResult localAccountHandle = null;
    while (paramParcel.dataPosition() < i) {
      int k = set_2.import__2(paramParcel);
      switch (set_2.catch__3(k)) {
      case 1: 
        j = set_2.class__2(paramParcel, k);
        break;
      case 2: 
        localIBinder = set_2.case__2(paramParcel, k);
        break;
      case 3: 
        localAccountHandle = set_2.set(paramParcel, k, ConnectionResult.CREATOR);
        break;
      case 4: 
        flag1 = set_2.new__2(paramParcel, k);
        break;
      case 5: 
        flag2 = set_2.new__2(paramParcel, k);
        break;
      default: 
        set_2.protected__2(paramParcel, k);
      }
    }
    set_2.break__3(paramParcel, i);
    // Constructor arguments follow field ids 1 to 5 in order.
    return new ResolveAccountResponse(j, localIBinder, localAccountHandle, flag1, flag2);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new ResolveAccountResponse[paramInt];
  }
}
