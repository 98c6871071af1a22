// Stand-in for the Play services safe-parcel reader: the exact inverse of the tree's writer
// com.google.android.gms.common.internal.func.else__2 (object header id 20293, field header
// id | size << 16, or id | 0xFFFF0000 followed by the size as a separate int).
package com.google.android.gms.common.internal.func;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class set_2 {

    /** Thrown when a parcel does not hold what the header says. */
    public static class instance_2 extends RuntimeException {
        public instance_2(String message, Parcel parcel) {
            super(message + " (at " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
        }
    }

    /** Reads a field header. */
    public static int import__2(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int catch__3(int header) {
        return header & 0xFFFF;
    }

    private static int size(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int for__2(Parcel parcel) {
        int header = import__2(parcel);
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (catch__3(header) != 20293) {
            throw new instance_2("not an object header: 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new instance_2("object runs past the parcel: " + start + " to " + end, parcel);
        }
        return end;
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void break__3(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new instance_2("read past the object's end " + end, parcel);
        }
    }

    /** Skips a field the reader does not know. */
    public static void protected__2(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void expect(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new instance_2("field of " + size + " bytes, wanted " + expected, parcel);
        }
    }

    /** int field. */
    public static int class__2(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    /** boolean field. */
    public static boolean new__2(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** long field. */
    public static long const__2(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    /** String field; null when written with size 0. */
    public static String else__4(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** String[] field. */
    public static String[] goto__4(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** Bundle field. */
    public static Bundle instance(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** IBinder field. */
    public static IBinder case__2(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** Parcelable field, written in place by its writeToParcel. */
    public static <T extends Parcelable> T set(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    // One item slot as the writer lays it out: 0 for a null item, else the item's byte length
    // followed by the item.
    private static <T> T item(Parcel parcel, Parcelable.Creator<T> creator) {
        int length = parcel.readInt();
        if (length == 0) {
            return null;
        }
        int pos = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + length);
        return value;
    }

    /** Typed array field: a count, then one item slot per entry. */
    public static <T> T[] continue__2(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        T[] values = creator.newArray(count);
        for (int index = 0; index < count; index++) {
            values[index] = item(parcel, creator);
        }
        parcel.setDataPosition(pos + size);
        return values;
    }

    /** Typed list field: a count, then one item slot per entry. */
    public static <T> ArrayList<T> strictfp__3(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        ArrayList<T> values = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            values.add(item(parcel, creator));
        }
        parcel.setDataPosition(pos + size);
        return values;
    }
}
