/*
 * Exception built from a Status; its message joins the status code and the message text, and the
 * Status itself is not stored.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception
{
  public ApiException( Status status )
  {
      // The message is "<code>: <message>", with empty text for a null message, so Status(8) gives
      // "8: ".
      super((new StringBuilder(13 + String.valueOf(status.class__2() == null ? "" : status.class__2()).length())).append(status.case__2()).append(": ").append(status.class__2() == null ? "" : status.class__2()).toString());
  }
}
