/*
 * A parcelable table of named columns whose rows are held in one or more CursorWindows, with an
 * int and a Bundle carried alongside. The creator in set_2 builds it from a Parcel and then calls
 * const__2, which fills the column-name index and the starting row of each window. writeToParcel
 * writes the same fields back under the same ids. Closing takes the object's lock and happens
 * once: explicitly, after a parcel write with flag 1, or from finalize when the holder is still
 * open.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.common.internal.func.else__2;
import com.google.android.gms.common.internal.volatile_;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;

@KeepName
public final class DataHolder extends com.google.android.gms.common.internal.func.AbstractSafeParcelable implements Closeable {
    public static class instance_2 {
        private instance_2(String[] strArr, String str) {
            volatile_.catch__3(strArr);
            new ArrayList<>();
            new HashMap<>();
        }

        instance_2(String[] strArr, String str, com.google.android.gms.common.data.instance_2 empty) {
            this(strArr, (String) null);
        }
    }

    /**
     * The arrays and Bundle are stored as given. goto__4 and break__3 stay null until const__2
     * runs, so that call has to come before anything relies on them.
     */
    DataHolder(int i, String[] strArr, CursorWindow[] cursorWindowArr, int i2, Bundle bundle) {
        this.set = i;
        this.else__4 = strArr;
        this.super__4 = cursorWindowArr;
        this.continue__2 = i2;
        this.strictfp__3 = bundle;
    }

    public final Bundle case__2() {
        return this.strictfp__3;
    }

    public final int class__2() {
        return this.continue__2;
    }

    /**
     * The closed flag is checked and set under the lock, so repeated or concurrent calls close
     * each window only once.
     */
    @Override
    public final void close() {
        synchronized (this) {
            if (!this.catch__3) {
                this.catch__3 = true;
                for (int i = 0; i < this.super__4.length; i++) {
                    this.super__4[i].close();
                }
            }
        }
    }

    // Maps each column name to its index and records the first row of each window.
    public final void const__2() {
        this.goto__4 = new Bundle();
        int i = 0;
        int i2 = 0;
        while (true) {
            String[] strArr = this.else__4;
            if (i2 >= strArr.length) {
                break;
            }
            this.goto__4.putInt(this.else__4[i2], i2);
            i2++;
        }
        this.break__3 = new int[this.super__4.length];
        int rows = 0;
        while (i < this.super__4.length) {
            this.break__3[i] = rows;
            // Adds this window's rows minus any overlap with rows already counted. Example: window
            // 0 starts at 0 with 10 rows, so the total becomes 10; window 1 starts at 8 with 5
            // rows, adding 5 - (10 - 8) = 3, so the total becomes 13.
            rows += this.super__4[i].getNumRows() - (rows - this.super__4[i].getStartPosition());
            i++;
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        try {
            // Only a holder that is still open and has at least one window is closed here and
            // reported in the log as a leak.
            if (this.new__2 && this.super__4.length > 0 && !isClosed()) {
                close();
                String obj = toString();
                StringBuilder stringBuilder = new StringBuilder(178 + String.valueOf(obj).length());
                stringBuilder.append("Internal data leak within a DataBuffer object detected!  Be sure to explicitly call release() on all DataBuffer extending objects when you are done with them. (internal object: ");
                stringBuilder.append(obj);
                stringBuilder.append(")");
                Log.e("DataBuffer", stringBuilder.toString());
            }
        } finally {
            super.finalize();
        }
    }

    public final boolean isClosed() {
        boolean z;
        synchronized (this) {
            z = this.catch__3;
        }
        return z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field ids written here must match the cases in set_2.createFromParcel: 1 for
        // columns, 2 for windows, 3 for the int, 4 for the Bundle and 1000 for the value kept in
        // set. The header position returned here is passed to else__2.set at the end.
        int beginHeader = else__2.instance(parcel);
        else__2.new__2(parcel, 1, this.else__4, false);
        else__2.case__2(parcel, 2, this.super__4, i, false);
        else__2.continue__2(parcel, 3, class__2());
        else__2.goto__4(parcel, 4, case__2(), false);
        else__2.continue__2(parcel, 1000, this.set);
        else__2.set(parcel, beginHeader);
        // Bit 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. When it is set, the windows are
        // closed after they have been written.
        if ((i & 1) != 0) {
            close();
        }
    }

    private final String[] else__4;

    private final int continue__2;

    /**
     * Maps each column name to its column index. Filled by const__2.
     */
    private Bundle goto__4;

    private final CursorWindow[] super__4;
    private boolean new__2 = true;

    private final Bundle strictfp__3;
    private boolean catch__3 = false;

    private final int set;
    /**
     * Starting row of each window, indexed like super__4. Built by const__2.
     */
    private int[] break__3;

    public static final Parcelable.Creator<DataHolder> CREATOR = new set_2();

    static {
        // Constructs an instance_2 with an empty column array. The result is not kept.
        new com.google.android.gms.common.data.instance_2(new String[0], null);
    }
}
