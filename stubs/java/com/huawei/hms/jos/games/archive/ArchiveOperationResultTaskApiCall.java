// Stand-in for the Huawei game service archive request ArchiveOperationResultTaskApiCall (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ArchiveOperationResultTaskApiCall extends TaskApiCall<OperationResult> {
    public ArchiveOperationResultTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
