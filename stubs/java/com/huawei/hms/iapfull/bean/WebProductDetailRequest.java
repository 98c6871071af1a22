// Stand-in for the Huawei full-SDK web pay bean WebProductDetailRequest (not served): a product detail query.
package com.huawei.hms.iapfull.bean;

import java.io.Serializable;

public class WebProductDetailRequest implements Serializable {
    private String applicationID;
    private String merchantId;
    private java.util.List<String> productNos;
    private String requestId;
    private String reservedInfor;

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setProductNos(java.util.List<String> productNos) {
        this.productNos = productNos;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReservedInfor(String reservedInfor) {
        this.reservedInfor = reservedInfor;
    }
}
