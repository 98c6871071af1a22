// Stand-in for the Play services certificate data base: the bytes of one signing certificate.
// The tree's callers pass blank strings; nothing is decoded here.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class protected_ {
    protected_(byte[] bytes) {
    }

    /** The certificate bytes. */
    abstract byte[] set();

    /** The bytes of a string, one byte per char. */
    static byte[] public__2(String value) {
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }
}
