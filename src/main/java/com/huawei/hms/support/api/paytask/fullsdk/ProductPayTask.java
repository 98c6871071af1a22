/*
 * Builds the intent for buying a product by number, from the ProductPayRequest held by the base
 * task. createIntent needs both a non-null context and non-null parameters. It maps the parameters
 * into a WebProductPayRequest and asks the full IAP API, created for that context, for the product
 * pay intent. A null at either step yields a null intent.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.iapfull.bean.WebProductPayRequest;
import com.huawei.hms.support.api.entity.pay.ProductPayRequest;

/**
 * product pay task.
 */
public class ProductPayTask extends PayTaskBase<ProductPayRequest> {
    /**
     * create pay task.
     *
     * @param context Context
     * @param productPayRequest ProductPayRequest
     */
    public ProductPayTask(Context context, ProductPayRequest productPayRequest) {
        super(context, productPayRequest);
    }

    /**
     * Returns null when the base task holds no request parameters. Otherwise each field is copied
     * as it stands, with no checks on its value.
     */
    private WebProductPayRequest buildWebRequest() {
        if (requestParams == null) {
            return null;
        }

        WebProductPayRequest webRequest = new WebProductPayRequest();
        webRequest.setProductNo(requestParams.getProductNo());
        webRequest.setReservedInfor(requestParams.getReservedInfor());
        webRequest.setMerchantId(requestParams.merchantId);
        webRequest.setApplicationID(requestParams.applicationID);
        webRequest.setRequestId(requestParams.requestId);
        webRequest.setUrl(requestParams.url);
        webRequest.setSdkChannel(requestParams.sdkChannel);
        webRequest.setUrlVer(requestParams.urlVer);
        webRequest.setSign(requestParams.sign);
        webRequest.setMerchantName(requestParams.merchantName);
        webRequest.setServiceCatalog(requestParams.serviceCatalog);
        webRequest.setExtReserved(requestParams.extReserved);
        webRequest.setExpireTime(requestParams.expireTime);
        // Unlike the plain pay request, this one carries a valid time besides the expire time. It
        // has no amount, country or currency.
        webRequest.setValidTime(requestParams.validTime);

        // Set algorithm flag for the string which need to sign.
        String signatureAlgorithmFlag = requestParams.signatureAlgorithm;
        // The algorithm is set only when it is non-empty and isSupported accepts the field name
        // for this web request.
        if (!TextUtils.isEmpty(signatureAlgorithmFlag) && isSupported(webRequest, "signatureAlgorithm")) {
            webRequest.setSignatureAlgorithm(signatureAlgorithmFlag);
        }

        return webRequest;
    }

    /**
     * create Intent.
     *
     * @return Intent
     */
    @Override
    protected Intent createIntent() {
        // The context is checked before building the request, so a null context returns without
        // touching the parameters.
        if (context == null) {
            return null;
        }

        WebProductPayRequest webRequest = buildWebRequest();
        if (webRequest == null) {
            return null;
        }

        return IapFullAPIFactory.createIapFullAPI(context).getProductPayIntent(context, webRequest);
    }

}
