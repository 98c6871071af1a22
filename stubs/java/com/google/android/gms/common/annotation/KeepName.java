// Stand-in for the Play services annotation that keeps a class name through shrinking.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
