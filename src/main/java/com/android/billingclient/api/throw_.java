/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.android.billingclient.api;

final class throw_ {}
