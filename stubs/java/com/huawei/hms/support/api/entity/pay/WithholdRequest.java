// Stand-in for the Huawei pay SDK WithholdRequest (not served): a withhold request; the members the pay tasks read.
package com.huawei.hms.support.api.entity.pay;

public class WithholdRequest {
    public String productName;
    public String productDesc;
    public String amount;
    public String country;
    public String currency;
    public String tradeType;
    public String reservedInfor;
    public String merchantId;
    public String applicationID;
    public String requestId;
    public String url;
    public int sdkChannel;
    public String urlVer;
    public String sign;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public String signatureAlgorithm;
}
