// Stand-in for the Huawei game service cancel request (not served).
package com.huawei.hms.jos.games;

import com.huawei.hms.common.internal.TaskApiCall;

public class CancelGameServiceTaskApiCall extends TaskApiCall<Boolean> {
    public CancelGameServiceTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
