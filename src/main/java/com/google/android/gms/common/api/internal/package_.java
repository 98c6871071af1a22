/*
 * Gives each thread its own Boolean flag, initially false.
 */
package com.google.android.gms.common.api.internal;

final class package_ extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }

}
