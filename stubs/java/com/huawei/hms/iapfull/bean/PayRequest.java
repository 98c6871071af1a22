// Stand-in for the Huawei full-SDK web pay bean PayRequest (not served): a pay or withhold request sent to the web pay page.
package com.huawei.hms.iapfull.bean;

import java.io.Serializable;

public class PayRequest implements Serializable {
    private String productName;
    private String reservedInfor;
    private String productDesc;
    private String merchantId;
    private String applicationID;
    private String amount;
    private String requestId;
    private String url;
    private int sdkChannel;
    private String urlVer;
    private String country;
    private String currency;
    private String sign;
    private String merchantName;
    private String serviceCatalog;
    private String extReserved;
    private String expireTime;
    private String signatureAlgorithm;
    private String tradeType;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReservedInfor(String reservedInfor) {
        this.reservedInfor = reservedInfor;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSdkChannel(int sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setUrlver(String urlVer) {
        this.urlVer = urlVer;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setExtReserved(String extReserved) {
        this.extReserved = extReserved;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
