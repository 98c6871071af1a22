/*
 * Declares a callback that receives either an account accessor with a set of scopes, or a
 * connection result.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface interface_ {

    void else__4(com.google.android.gms.common.internal.case_ accountAccessor, Set<Scope> scopes);

    void set(com.google.android.gms.common.ConnectionResult result);
}
