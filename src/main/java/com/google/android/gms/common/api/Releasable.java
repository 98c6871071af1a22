/*
 * Lets callers free an object without knowing its concrete class.
 */
package com.google.android.gms.common.api;

/**
 * Single-method contract; each implementation decides what release() frees.
 */
public interface Releasable
{
    public abstract void release();
}
