/*
 * Package-private final class whose only member is a no-argument constructor.
 */
package com.google.android.gms.common.api;

final class private_
{

  private_()
  {
  }
}
