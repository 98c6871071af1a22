/*
 * Rebuilds a Status from a parcel written by Status.writeToParcel. It reads tagged fields until
 * the parcel's data position reaches the bound from set_2.for__2, keeping the last value seen for
 * each id. It then calls set_2.break__3 with that bound and passes the four values to Status's
 * package-private constructor.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class for_
implements Parcelable.Creator
{

  public for_()
  {
  }

  @Override
  public final Object createFromParcel( Parcel parcel )
  {
    PendingIntent pendingintent = null;
    String s = null;
    int j = com.google.android.gms.common.internal.func.set_2.for__2(parcel);
    // Absent fields leave the version and code at 0 and the message and resolution null, so an
    // empty parcel gives Status(0, 0, null, null).
    int i = 0;
    int k = 0;
    do
    {
      if(parcel.dataPosition() >= j)
        break;
      int l = com.google.android.gms.common.internal.func.set_2.import__2(parcel);
      switch(com.google.android.gms.common.internal.func.set_2.catch__3(l))
      {
      default:
        com.google.android.gms.common.internal.func.set_2.protected__2(parcel, l);
        break;

      case 1000: 
        i = com.google.android.gms.common.internal.func.set_2.class__2(parcel, l);
        break;

      case 1:
        k = com.google.android.gms.common.internal.func.set_2.class__2(parcel, l);
        break;

      case 2:
        s = com.google.android.gms.common.internal.func.set_2.else__4(parcel, l);
        break;

      case 3:
        pendingintent = com.google.android.gms.common.internal.func.set_2.set(parcel, l, PendingIntent.CREATOR);
        break;
      }
    } while(true);
    com.google.android.gms.common.internal.func.set_2.break__3(parcel, j);
    return new Status(i, k, s, pendingintent);
  }

  @Override
  public final Object[] newArray( int i )
  {
      return new Status[i];
  }
}
