/*
 * Unchecked exception holding the missing Feature; its message is built from it on each call.
 */
package com.google.android.gms.common.api;

public final class UnsupportedApiCallException extends UnsupportedOperationException
{
  private final com.google.android.gms.common.Feature set;

  public UnsupportedApiCallException( com.google.android.gms.common.Feature missing )
  {
    set = missing;
  }

  /**
   * A null value yields "Missing null", because String.valueOf turns null into that text.
   */
  @Override
  public final String getMessage()
  {
      String s = String.valueOf(set);
      // 8 is the length of "Missing ", so a 5-character s gives capacity 13.
      int i = String.valueOf(s).length();
      return (new StringBuilder(i + 8)).append("Missing ").append(s).toString();
  }
}
