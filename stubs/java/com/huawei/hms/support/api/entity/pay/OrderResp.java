// Stand-in for the Huawei pay SDK OrderResp (not served): a response and its common status.
package com.huawei.hms.support.api.entity.pay;

import com.huawei.hms.support.api.client.Status;

public class OrderResp {
    public int returnCode;
    public String errMsg;
    private Status commonStatus;

    public void setCommonStatus(Status status) {
        this.commonStatus = status;
    }

    public Status getCommonStatus() {
        return commonStatus != null ? commonStatus : new Status(returnCode, errMsg);
    }
}
