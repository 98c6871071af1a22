/*
 * Abstracts a millisecond time source; SystemTimeClock implements it.
 */
package com.google.android.gms.common.util;

public interface Clock {

    long currentTimeMillis();
}
