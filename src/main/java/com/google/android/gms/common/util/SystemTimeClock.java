/*
 * Singleton Clock backed by System.currentTimeMillis(); the private constructor leaves getInstance
 * as the only access.
 */
package com.google.android.gms.common.util;

public class SystemTimeClock implements Clock {

    private static final SystemTimeClock INSTANCE = new SystemTimeClock();

    private SystemTimeClock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
