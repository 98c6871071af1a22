/*
 * Parcelable request record with ten string fields and two int fields. writeToParcel writes them
 * in a fixed order, and CREATOR rebuilds an instance by calling readFromParcel on a fresh object.
 * Because parcels carry no field names, the two methods must stay in the same order: the strings
 * method through reserved, then flags, then timeout. Any mismatch shifts every later value into
 * the wrong field.
 */
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestInfo
  implements Parcelable
{
  public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
    @Override
    public RequestInfo createFromParcel(Parcel parcel)
    {
      RequestInfo requestInfo = new RequestInfo();
      // Reads the fields in place after the no-argument constructor, so a subclass overriding
      // readFromParcel changes what CREATOR builds.
      requestInfo.readFromParcel(parcel);
      return requestInfo;
    }
    
    @Override
    public RequestInfo[] newArray(int size)
    {
      return new RequestInfo[size];
    }
  };
  private String appId;
  private String appVersion;
  private String cpId;
  private int flags;
  private String locale;
  private String method;
  private String packageName;
  private String reserved;
  private String sdkVersion;
  private String sdkVersionCode;
  private String sdkVersionName;
  private int timeout;
  
  @Override
  public int describeContents()
  {
    // Returns 0 because no field holds a file descriptor or other special object.
    return 0;
  }
  
  public String getMethod()
  {
    return this.method;
  }
  
  // Read order must match writeToParcel
  public void readFromParcel(Parcel parcel)
  {
    this.method = parcel.readString();
    this.appId = parcel.readString();
    this.cpId = parcel.readString();
    this.sdkVersionCode = parcel.readString();
    this.sdkVersionName = parcel.readString();
    this.packageName = parcel.readString();
    this.sdkVersion = parcel.readString();
    this.appVersion = parcel.readString();
    this.locale = parcel.readString();
    this.reserved = parcel.readString();
    // The ints come after all ten strings, matching the order in writeToParcel.
    this.flags = parcel.readInt();
    this.timeout = parcel.readInt();
  }
  
  public void setAppId(String appId)
  {
    this.appId = appId;
  }
  
  public void setCpId(String cpId)
  {
    this.cpId = cpId;
  }
  
  public void setLocale(String locale)
  {
    this.locale = locale;
  }
  
  public void setMethod(String method)
  {
    this.method = method;
  }
  
  public void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }
  
  public void setReserved(String reserved)
  {
    this.reserved = reserved;
  }
  
  public void setSdkVersionCode(String sdkVersionCode)
  {
    this.sdkVersionCode = sdkVersionCode;
  }
  
  public void setSdkVersionName(String sdkVersionName)
  {
    this.sdkVersionName = sdkVersionName;
  }
  
  @Override
  public String toString()
  {
    // Prints only six of the string fields; sdkVersion, appVersion, locale, reserved, flags and
    // timeout are left out.
    return "RequestInfo [method=" + this.method + ", appId=" + this.appId + ", cpId=" + this.cpId + ", sdkVersionCode=" + this.sdkVersionCode + ", sdkVersionName=" + this.sdkVersionName + ", packageName=" + this.packageName + "]";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The flags parameter is ignored and the field this.flags is written instead. Adding a field
    // means appending it here and at the same position in readFromParcel.
    parcel.writeString(this.method);
    parcel.writeString(this.appId);
    parcel.writeString(this.cpId);
    parcel.writeString(this.sdkVersionCode);
    parcel.writeString(this.sdkVersionName);
    parcel.writeString(this.packageName);
    parcel.writeString(this.sdkVersion);
    parcel.writeString(this.appVersion);
    parcel.writeString(this.locale);
    parcel.writeString(this.reserved);
    parcel.writeInt(this.flags);
    parcel.writeInt(this.timeout);
  }
}
