/*
 * Static helpers for null-tolerant equality, varargs hashing and building toString text.
 * ToStringHelper collects name=value strings in the order add is called, and its toString joins
 * them between braces after the object's simple class name.
 */
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Objects {
  
  public static ToStringHelper toStringHelper(Object paramObject) {
    return new ToStringHelper(paramObject);
  }
  
  public static boolean equal(Object paramObject1, Object paramObject2) {
    // Two references to the same object are equal, and so are two nulls. Otherwise a non-null
    // first argument decides through its equals, and a null first argument with a non-null second
    // is unequal.
    return (paramObject1 == paramObject2) || ((paramObject1 != null) && (paramObject1.equals(paramObject2)));
  }
  
  public static int hashCode(Object... paramVarArgs) {
    // Hashes the argument array, so order matters; the result equals Arrays.hashCode of the same
    // values in the same order.
    return Arrays.hashCode(paramVarArgs);
  }
  
  public static final class ToStringHelper
  {
    
    private final List<String> values;
    
    private final Object object;
    
    private ToStringHelper(Object paramObject) {
      volatile_.catch__3(paramObject);
      object = paramObject;
      values = new ArrayList();
    }
    

    
    public final ToStringHelper add(String paramString, Object paramObject) {
      List localList = values;
      volatile_.catch__3(paramString);
      String str1 = paramString;
      String str2 = String.valueOf(paramObject);
      
      // Sizes the builder exactly as name length plus one for '=' plus value length; "a" and "b"
      // give 3. A null value becomes the text "null".
      int i = String.valueOf(str1).length() + 1 + String.valueOf(str2).length();
      localList.add(new StringBuilder(i).append(str1).append("=").append(str2).toString());
      return this;
    }
    
    @Override
    public final String toString() {
      // For example, add("id", 7) and then add("x", null) on a Foo give Foo{id=7, x=null}. With no
      // adds the result is Foo{}.
      StringBuilder localStringBuilder = new StringBuilder(100).append(object.getClass().getSimpleName()).append('{');
      int i = values.size();
      for (int j = 0; j < i; j++) {
        localStringBuilder.append((String)values.get(j));
        // The separator goes only between entries, so the last one is followed directly by the
        // brace.
        if (j < i - 1) {
          localStringBuilder.append(", ");
        }
      }
      return localStringBuilder.append('}').toString();
    }
  }
}
