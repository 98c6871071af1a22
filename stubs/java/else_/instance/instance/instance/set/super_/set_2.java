// Stand-in for the Play billing library's internal logger that the fragment throws_ writes to.
package else_.instance.instance.instance.set.super_;

import android.util.Log;

public final class set_2 {
    private set_2() {}

    /** Logs a warning. */
    public static void case__2(String tag, String message) {
        Log.w(tag, message);
    }
}
