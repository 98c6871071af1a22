/*
 * An empty class with no fields, methods or declared constructors.
 */
package com.google.android.gms.common.api.internal;

public class strictfp_ {

}
