package com.google.android.gms.common.data;

/**
 * Subclass through which DataHolder's static initializer builds an instance with no columns.
 */
final class instance_2 extends DataHolder.instance_2 {
    instance_2(String[] columns, String str) {
        // The str argument is dropped; the parent constructor receives null in its place.
        super(columns, str, null);
    }

}
