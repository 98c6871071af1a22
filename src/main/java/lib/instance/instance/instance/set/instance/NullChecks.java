/*
 * Returns its argument unchanged, and throws NullPointerException when the argument is null.
 */
package lib.instance.instance.instance.set.instance;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class NullChecks {
  @NonNullDecl
  public static <T> T checkNotNull(@NonNullDecl T t) {
    if (t != null)
      return t; 
    throw null;
  }
}
