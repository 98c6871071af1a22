// Stand-in for the Huawei pay SDK OrderResult (not served): wraps a OrderResp.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.OrderResp;

public class OrderResult {
    private final OrderResp resp;

    public OrderResult(OrderResp resp) {
        this.resp = resp;
    }

    public Status getStatus() {
        return resp.getCommonStatus();
    }
}
