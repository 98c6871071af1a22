/*
 * Linear search telling whether any array element matches value by Objects.equal; a null array
 * counts as empty, so the result is false.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.internal.Objects;

public final class ArrayUtils {

    public static <T> boolean contains(T[] target, T value) {
        int length = target != null ? target.length : 0;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (Objects.equal(target[i], value)) {
                break;
            } else {
                i++;
            }
        }
        return i >= 0;
    }
}
