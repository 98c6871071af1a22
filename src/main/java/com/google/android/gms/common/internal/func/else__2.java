/*
 * Writes fields into a Parcel as tagged records, each starting with a header int that holds the
 * field id in its low 16 bits and a size, followed by the payload. Fixed-size values (int,
 * boolean, long) get a compact header with the size packed in. Variable-size values get an
 * extended header whose length int is first written as 0 and patched by protected__2 once the
 * payload is written. Object writers skip null values, or write an empty record when writeNull is
 * set.
 */
package com.google.android.gms.common.internal.func;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class else__2
{
    public static void break__3(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        value.writeToParcel(parcel, flags);
        protected__2(parcel, start);
    }

    /**
     * Payload is the element count, then one entry per element: a lone 0 int for null, otherwise a
     * length-prefixed item from private__2.
     */
    public static <T extends Parcelable> void case__2(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        int length = values.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable item = values[index];
            if (item == null) {
                parcel.writeInt(0);
            }
            else {
                private__2(parcel, item, flags);
            }
        }
        protected__2(parcel, start);
    }

    public static void catch__3(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        parcel.writeString(value);
        protected__2(parcel, start);
    }

    /**
     * Same layout as case__2, but every item is written with flags 0 instead of a caller-supplied
     * value.
     */
    public static <T extends Parcelable> void class__2(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable item = list.get(index);
            if (item == null) {
                parcel.writeInt(0);
            }
            else {
                private__2(parcel, item, 0);
            }
        }
        protected__2(parcel, start);
    }

    // Writes a header with a placeholder length and returns the position where the payload starts.
    private static int const__2(Parcel parcel, int id) {
        // The 0xFFFF upper half marks the extended form, so the real length is taken from the next
        // int.
        parcel.writeInt(id | 0xFFFF0000);
        // Placeholder that must sit directly before the returned position, because protected__2
        // patches the int at start - 4.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void continue__2(Parcel parcel, int id, int value) {
        for__2(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void else__4(Parcel parcel, int id, boolean value) {
        for__2(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    // Small sizes are packed into the upper 16 bits of the header; larger ones follow in a separate int.
    private static void for__2(Parcel parcel, int id, int size) {
        // Example: id 3 with size 4 becomes 3 | (4 << 16) = 0x00040003 in a single int; a size of
        // 65535 or more cannot sit beside the id, so it moves to a second int. The id must fit in
        // 16 bits or it spills into the size half.
        if (size >= 65535) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        }
        else {
            parcel.writeInt(id | size << 16);
        }
    }

    public static void goto__4(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        parcel.writeBundle(bundle);
        protected__2(parcel, start);
    }

    public static void import__2(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        parcel.writeStringList(list);
        protected__2(parcel, start);
    }

    /**
     * Opens an outer record with a fixed id and returns its payload start; the caller writes the
     * fields, then passes that value to set.
     */
    public static int instance(Parcel parcel) {
        return const__2(parcel, 20293);
    }

    public static void new__2(Parcel parcel, int id, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        parcel.writeStringArray(values);
        protected__2(parcel, start);
    }

    private static <T extends Parcelable> void private__2(Parcel parcel, T value, int flags) {
        // The 1 only reserves the int; it is overwritten with the item's byte count, and the
        // position is restored to the end so later writes append.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        final int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    // Goes back and fills in the payload length written as a placeholder by const__2.
    private static void protected__2(Parcel parcel, int start) {
        final int dataPosition = parcel.dataPosition();
        // Example: if start is 40 and the payload ends at 56, 16 is stored at 36 and the position
        // returns to 56.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void set(Parcel parcel, int start) {
        protected__2(parcel, start);
    }

    public static void strictfp__3(Parcel parcel, int id, long value) {
        for__2(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void super__4(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                for__2(parcel, id, 0);
            }
            return;
        }
        int start = const__2(parcel, id);
        parcel.writeStrongBinder(binder);
        protected__2(parcel, start);
    }
}
