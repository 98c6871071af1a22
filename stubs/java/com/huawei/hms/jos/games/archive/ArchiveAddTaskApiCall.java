// Stand-in for the Huawei game service archive request ArchiveAddTaskApiCall (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ArchiveAddTaskApiCall extends TaskApiCall<ArchiveSummary> {
    public ArchiveAddTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
