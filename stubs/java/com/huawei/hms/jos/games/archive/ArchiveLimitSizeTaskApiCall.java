// Stand-in for the Huawei game service archive size limit request (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ArchiveLimitSizeTaskApiCall extends TaskApiCall<Integer> {
    public ArchiveLimitSizeTaskApiCall(String uri, String requestJson, String transactionId, String sizeCategory) {
        super(uri, requestJson, transactionId);
    }
}
