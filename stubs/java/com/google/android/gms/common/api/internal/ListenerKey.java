// Stand-in for the Play services listener holder; the tree uses it as the key of a registration.
package com.google.android.gms.common.api.internal;

/**
 * Keys compare by identity here; the library's keys are equal for the same listener and listener
 * type.
 */
public final class ListenerKey<L> {
}
