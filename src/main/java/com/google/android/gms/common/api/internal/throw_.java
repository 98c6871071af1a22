/*
 * Bundles a call to execute, an integer id and a GoogleApi instance. All three are assigned once
 * in the constructor and read as public final fields.
 */
package com.google.android.gms.common.api.internal;

public final class throw_ {

    public final static_ instance;
    public final int set;
    public final com.google.android.gms.common.api.GoogleApi<?> else__4;

    public throw_(static_ apiCall, int id, com.google.android.gms.common.api.GoogleApi<?> callbacks) {
        this.instance = apiCall;
        this.set = id;
        this.else__4 = callbacks;
    }

}
