// Stand-in for the Huawei analytics client (not served). An entry gets a fresh transaction id and is
// logged; nothing is sent.
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class HiAnalyticsClient {
    private HiAnalyticsClient() {
    }

    public static String reportEntry(Context context, String apiName, int version) {
        String transactionId = UUID.randomUUID().toString();
        Log.d("HiAnalyticsClient", apiName + " v" + version + " " + transactionId);
        return transactionId;
    }
}
