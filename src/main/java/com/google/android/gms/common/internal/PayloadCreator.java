package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.AccountHandle;
import com.google.android.gms.common.internal.func.ParcelReader;

/**
 * Field ids 1 to 5 must match the writer. Unknown ids are skipped, so added fields stay readable.
 */
public final class PayloadCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = ParcelReader.readEndPosition(paramParcel);
    // Fields absent from the parcel keep these defaults: 0, null or false.
    int j = 0;
    IBinder localIBinder = null;
    boolean flag1 = false;
    boolean flag2 = false;
    AccountHandle localAccountHandle = null;
    while (paramParcel.dataPosition() < i) {
      int k = ParcelReader.readHeader(paramParcel);
      switch (ParcelReader.getFieldId(k)) {
      case 1: 
        j = ParcelReader.readInt(paramParcel, k);
        break;
      case 2: 
        localIBinder = ParcelReader.readStrongBinder(paramParcel, k);
        break;
      case 3: 
        localAccountHandle = ParcelReader.readParcelable(paramParcel, k, AccountHandle.CREATOR);
        break;
      case 4: 
        flag1 = ParcelReader.readBoolean(paramParcel, k);
        break;
      case 5: 
        flag2 = ParcelReader.readBoolean(paramParcel, k);
        break;
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
      }
    }
    // Leaves the parcel positioned after this object even if fields were skipped.
    ParcelReader.skipToEnd(paramParcel, i);
    return new AccountAccessorResponse(j, localIBinder, localAccountHandle, flag1, flag2);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new AccountAccessorResponse[paramInt];
  }
}
