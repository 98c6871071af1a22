/*
 * Builds a small unmodifiable set, picking ArraySet for small sizes and HashSet above the limit.
 */
package com.google.android.gms.common.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SetUtils {

    @Deprecated
    public static <T> Set<T> setOf(T e1, T e2, T e3) {
        final Set<T> set = createSet(3, false);
        set.add(e1);
        // Equal elements collapse, so setOf(a, a, b) has size 2.
        set.add(e2);
        set.add(e3);
        return Collections.unmodifiableSet(set);
    }

    private static <T> Set<T> createSet(int sz, boolean withLoadFactor) {
        // loadFactor matters only in the HashSet branch; setOf passes sz 3, and 3 is at most 256,
        // so an ArraySet sized for 3 is returned.
        final float loadFactor = withLoadFactor ? 0.75f : 1.0f;
        // Up to 256 elements go to an ArraySet, or up to 128 when withLoadFactor is set.
        if (sz <= (withLoadFactor ? 128 : 256)) {
            return new androidx.collection.ArraySet<>(sz);
        }
        return new HashSet<>(sz, loadFactor);
    }
}
