/*
 * Binder callback contract through which the sign-in service reports results. Each reply carries a
 * Status, and the sign-in reply also carries the GoogleSignInAccount. BaseSignInCallbacks throws
 * for all three by default.
 */
package com.google.android.gms.auth.api.signin.internal;

/**
 * Callback interface whose methods SignInCallbacksStub dispatches from transaction codes 101 (sign in), 103
 * (sign out) and 102 (revoke access).
 */
public interface ISignInCallbacks extends android.os.IInterface
{
public void onSignInResult(com.google.android.gms.auth.api.signin.GoogleSignInAccount googleSignInAccount, com.google.android.gms.common.api.Status status) throws android.os.RemoteException;
public void onSignOutResult(com.google.android.gms.common.api.Status status) throws android.os.RemoteException;
public void onRevokeAccessResult(com.google.android.gms.common.api.Status status) throws android.os.RemoteException;
}
