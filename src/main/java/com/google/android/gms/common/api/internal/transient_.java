package com.google.android.gms.common.api.internal;

/**
 * Base with a single abstract action taking no arguments.
 */
public abstract class transient_ {

    public abstract void instance();
}
