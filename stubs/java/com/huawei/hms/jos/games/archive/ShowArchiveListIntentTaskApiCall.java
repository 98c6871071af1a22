// Stand-in for the Huawei game service archive request ShowArchiveListIntentTaskApiCall (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ShowArchiveListIntentTaskApiCall extends TaskApiCall<android.content.Intent> {
    public ShowArchiveListIntentTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
