/*
 * Declares an empty package-private class with no members.
 */
package com.google.android.gms.auth.api.signin.internal;

final class abstract_ {
}
