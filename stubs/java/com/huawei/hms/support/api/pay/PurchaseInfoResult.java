// Stand-in for the Huawei pay SDK PurchaseInfoResult (not served): wraps a PurchaseInfoResp.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PurchaseInfoResp;

public class PurchaseInfoResult {
    private final PurchaseInfoResp resp;

    public PurchaseInfoResult(PurchaseInfoResp resp) {
        this.resp = resp;
    }

    public Status getStatus() {
        return resp.getCommonStatus();
    }
}
