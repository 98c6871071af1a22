// Stand-in for the Huawei game service archive request ArchiveDeleteTaskApiCall (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ArchiveDeleteTaskApiCall extends TaskApiCall<String> {
    public ArchiveDeleteTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
