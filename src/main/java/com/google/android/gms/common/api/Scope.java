/*
 * Holds a scope string as an immutable value that can be written to an Android Parcel and rebuilt
 * by the protected_ creator. Equality, hashing and toString rest on the string alone, while the
 * stored version number is only carried through parceling.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.volatile_;

public final class Scope extends com.google.android.gms.common.internal.func.AbstractSafeParcelable
implements ReflectedParcelable
{
  public static final Parcelable.Creator<Scope> CREATOR = new protected_();
  private final String else__4;
  private final int set;

  /**
   * Package-private so protected_ can pass on the version read from a parcel; the string goes to
   * volatile_.strictfp__3 before either field is set.
   */
  Scope( int version, String scopeUri )
  {
    volatile_.strictfp__3(scopeUri, "scopeUri must not be null or empty");
    this.set = version;
    this.else__4 = scopeUri;
  }

  public Scope( String paramString )
  {
    this(1, paramString);
  }

  @Override
  public final boolean equals( Object obj )
  {
    if(this == obj)
        return true;
    if(obj instanceof Scope)
    {
      Scope s = (Scope)obj;
      // The version is ignored, so Scope(1, "x") and Scope(2, "x") are equal.
      return else__4.equals(s.else__4);
    } else
    {
      return false;
    }
  }

  public final String case__2()
  {
    return else__4;
  }

  @Override
  public final int hashCode()
  {
    return else__4.hashCode();
  }

  @Override
  public final String toString()
  {
    return else__4;
  }

  @Override
  public final void writeToParcel( Parcel parcel, int i )
  {
    int j = com.google.android.gms.common.internal.func.else__2.instance(parcel);
    com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 1, set);
    com.google.android.gms.common.internal.func.else__2.catch__3(parcel, 2, case__2(), false);
    com.google.android.gms.common.internal.func.else__2.set(parcel, j);
  }

}
