// Stand-in for the Huawei pay SDK ProductDetailResp (not served): the fields a detail answer carries.
package com.huawei.hms.support.api.entity.pay;

import java.util.List;

public class ProductDetailResp {
    public int returnCode;
    public String errMsg;
    public String requestId;
    public List<String> productList;
    public List<String> failList;

    public List<String> getProductList() {
        return productList;
    }

    public List<String> getFailList() {
        return failList;
    }

    public String getRequestId() {
        return requestId;
    }
}
