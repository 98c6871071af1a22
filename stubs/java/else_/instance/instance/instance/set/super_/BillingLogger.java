// Stand-in for the Play billing library's internal logger that the fragment throws_ writes to.
package else_.instance.instance.instance.set.super_;

import android.util.Log;

public final class BillingLogger {
    private BillingLogger() {}

    /** Logs a warning. */
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
