/*
 * Rebuilds a Scope from a parcel written by Scope.writeToParcel. It reads tagged fields until the
 * data position reaches the bound from set_2.for__2: id 1 gives the version, id 2 gives the scope
 * string, and other ids go to set_2.protected__2.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class protected_
implements Parcelable.Creator
{

  public protected_()
  {
  }

  @Override
  public final Object createFromParcel( Parcel parcel )
  {
    int i = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
    int j = 0;
    String s = null;
    do
    {
      if(parcel.dataPosition() >= i)
        break;
      int k = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
      switch(com.google.android.gms.common.internal.func.set_2.catch__3(k))
      {
      default:
        com.google.android.gms.common.internal.func.set_2.protected__2(parcel, k);
        break;

      case 1:
        j = com.google.android.gms.common.internal.func.set_2.class__2(parcel, k);
        break;

      case 2:
        s = com.google.android.gms.common.internal.func.set_2.else__4(parcel, k);
        break;
      }
    } while(true);
    com.google.android.gms.common.internal.func.set_2.break__3(parcel, i);
    // If field 2 was absent, s is still null here and is passed to the Scope constructor's
    // argument check.
    return new Scope(j, s);
  }

  @Override
  public final Object[] newArray( int i )
  {
      return new Scope[i];
  }
}
