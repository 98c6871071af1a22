/*
 * Logs through android.util.Log under one tag, prefixing each message with a bracketed tag list
 * and formatting arguments with Locale.US. The constructor computes the lowest loggable level
 * once; it gates debug output, while error output is not gated.
 */
package com.google.android.gms.common.new_;

import android.util.Log;

import com.google.android.gms.common.internal.TaggedLog;

import java.util.Locale;

public class instance_2
{
    private final String set;
    private final String instance;
    private final int else__4;

    public instance_2(final String s, final String... array) {
        this(s, joinTags(array));
    }

    // Builds a "[a,b] " prefix from the given tags, or an empty prefix when there are none.
    private static String joinTags(final String... array) {
        if (array.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (final String s : array) {
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.append(']').append(' ').toString();
    }

    protected String else__4(String s, final Object... array) {
        if (array != null && array.length > 0) {
            // Formatting runs only when arguments are given, so a message containing % with no
            // arguments is logged unchanged.
            s = String.format(Locale.US, s, array);
        }
        return this.set.concat(s);
    }

    public boolean goto__4(final int n) {
        return this.else__4 <= n;
    }

    public void instance(final String s, final Object... array) {
        if (this.goto__4(3)) {
            Log.d(this.instance, this.else__4(s, array));
        }
    }

    public void set(final String s, final Object... array) {
        Log.e(this.instance, this.else__4(s, array));
    }

    private instance_2(final String tag, final String prefix) {
        this.set = prefix;
        this.instance = tag;
        new TaggedLog(tag);
        int level;
        // Takes the first level from 2 to 7 that Log.isLoggable accepts; if none does, level ends
        // at 8, so goto__4 is false for every level up to 7.
        for (level = 2; 7 >= level && !Log.isLoggable(this.instance, level); ++level) {}
        this.else__4 = level;
    }
}
