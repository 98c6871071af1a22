// Stand-in for the Huawei pay SDK ProductDetailRequest (not served): a product detail query; the members the pay tasks read.
package com.huawei.hms.support.api.entity.pay;

public class ProductDetailRequest {
    public String applicationID;
    public String merchantId;
    public java.util.List<String> productNos;
    public String requestId;
    public String reservedInfor;

    public String getApplicationID() {
        return applicationID;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public java.util.List<String> getProductNos() {
        return productNos;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReservedInfor() {
        return reservedInfor;
    }
}
