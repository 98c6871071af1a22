/*
 * Pairs the register and unregister methods held for one listener registration.
 */
package com.google.android.gms.common.api.internal;

public final class return_ {
    public RegisterListenerMethod<com.google.android.gms.common.api.Api.set_2, ?> instance;

    public UnregisterListenerMethod<com.google.android.gms.common.api.Api.set_2, ?> set;

}
