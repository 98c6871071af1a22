/*
 * Carries an integer status code, an optional message and an optional PendingIntent, plus a
 * version number, as an immutable parcelable value that also serves as a Result. The public
 * constructors fix the version at 1, while the package-private four-argument one lets the for_
 * creator restore a parceled version. writeToParcel stores code, message, resolution and version
 * under field ids 1, 2, 3 and 1000, which for_ reads back into the matching constructor arguments.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

public final class Status extends com.google.android.gms.common.internal.func.AbstractSafeParcelable
implements Result, ReflectedParcelable
{

  /**
   * Five shared instances built from codes 0, 14, 8, 15 and 16, each with version 1 and no message
   * or resolution.
   */
  static
  {
      continue__2 = new Status(0);
      strictfp__3 = new Status(14);
      break__3 = new Status(8);
      catch__3 = new Status(15);
      new__2 = new Status(16);
  }

  public Status( int statusCode )
  {
    this(statusCode, null);
  }

  public Status( int statusCode, String statusMessage )
  {
    this(1, statusCode, statusMessage, null);
  }

  Status( int version, int statusCode, String statusMessage, PendingIntent resolution )
  {
    this.set = version;
    this.else__4 = statusCode;
    this.goto__4 = statusMessage;
    this.super__4 = resolution;
  }

  public Status( int statusCode, String statusMessage, PendingIntent resolution )
  {
    this(1, statusCode, statusMessage, resolution);
  }

  public final int case__2()
  {
    return else__4;
  }

  public final String class__2()
  {
    return goto__4;
  }

  /**
   * True only when a PendingIntent resolution was supplied.
   */
  public final boolean const__2()
  {
    return super__4 != null;
  }

  // Falls back to the description of the status code when there is no message
  public final String for__2()
  {
    return goto__4 != null ? goto__4 : CommonStatusCodes.getStatusCodeString(else__4);
  }

  /**
   * A Status is its own result, which lets it be used wherever Result is expected.
   */
  @Override
  public final Status goto__4()
  {
    return this;
  }

  @Override
  public final boolean equals( Object obj )
  {
    if(!(obj instanceof Status))
        return false;
    Status status = (Status)obj;
    // Unlike Scope, all four fields count, so the same code with a different message or version is
    // unequal; Objects.equal lets the message and resolution be null.
    return set == status.set && else__4 == status.else__4 && com.google.android.gms.common.internal.Objects.equal(goto__4, status.goto__4) && com.google.android.gms.common.internal.Objects.equal(super__4, status.super__4);
  }

  @Override
  public final int hashCode()
  {
    return com.google.android.gms.common.internal.Objects.hashCode(new Object[] {
          Integer.valueOf(set), Integer.valueOf(else__4), goto__4, super__4
        });
  }

  /**
   * Codes of zero or below count as success; PendingResults.instance rejects results for which this
   * returns true.
   */
  public final boolean protected__2()
  {
      return else__4 <= 0;
  }

  @Override
  public final String toString()
  {
    com.google.android.gms.common.internal.Objects.ToStringHelper tostringhelper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
    // Labeled statusCode, but it holds for__2's text rather than the raw number.
    tostringhelper.add("statusCode", for__2());
    tostringhelper.add("resolution", super__4);
    return tostringhelper.toString();
  }

  @Override
  public final void writeToParcel( Parcel parcel, int i )
  {
    int j = com.google.android.gms.common.internal.func.else__2.instance(parcel);
    com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 1, case__2());
    com.google.android.gms.common.internal.func.else__2.catch__3(parcel, 2, class__2(), false);
    com.google.android.gms.common.internal.func.else__2.break__3(parcel, 3, super__4, i, false);
    // The version sits under id 1000, apart from data fields 1 to 3; for_ maps it back to the
    // first constructor argument.
    com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 1000, set);
    com.google.android.gms.common.internal.func.else__2.set(parcel, j);
  }

  public static final Parcelable.Creator<Status> CREATOR;
  public static final Status break__3;
  public static final Status strictfp__3;
  public static final Status continue__2;
  public static final Status new__2;
  public static final Status catch__3;
  private final PendingIntent super__4;
  private final int else__4;
  private final String goto__4;
  private final int set;

  /**
   * Runs after the first static block, so CREATOR is assigned only once the shared instances
   * exist.
   */
  static 
  {
    CREATOR = new for_();
  }
}
