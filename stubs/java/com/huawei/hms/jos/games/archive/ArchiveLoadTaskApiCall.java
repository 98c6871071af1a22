// Stand-in for the Huawei game service archive request ArchiveLoadTaskApiCall (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ArchiveLoadTaskApiCall extends TaskApiCall<java.util.List<ArchiveSummary>> {
    public ArchiveLoadTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
