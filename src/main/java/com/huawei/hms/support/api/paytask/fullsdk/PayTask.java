/*
 * Builds the intent that starts a payment from the PayReq held by the base task. createIntent
 * returns null when the context or the request parameters are null. Otherwise it copies the
 * request fields one by one into a PayRequest. It then asks the full IAP API, created for that
 * context, for the pay intent.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.iapfull.bean.PayRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;

/**
 * create task to get payIntent.
 */
public class PayTask extends PayTaskBase<PayReq> {
    /**
     * create task.
     *
     * @param context
     * @param payReq
     */
    public PayTask(Context context, PayReq payReq) {
        super(context, payReq);
    }

    /**
     * create intent.
     *
     * @return Intent
     */
    @Override
    protected Intent createIntent() {
        // Checked first because the context is needed both to create the API object and as an
        // argument when building the intent.
        if (context == null) {
            return null;
        }

        PayRequest payRequest = buildPayRequest();
        if (payRequest == null) {
            return null;
        }

        return IapFullAPIFactory.createIapFullAPI(context).getPayIntent(context, payRequest);
    }

    /**
     * build pay request.
     *
     * @return PayRequest
     */
    protected PayRequest buildPayRequest() {
        // Null parameters give a null request, and createIntent turns that into a null intent
        // instead of calling the IAP API.
        if (requestParams == null) {
            return null;
        }

        PayRequest request = new PayRequest();
        request.setProductName(requestParams.getProductName());
        request.setReservedInfor(requestParams.getReservedInfor());
        // Fields are copied as they stand, with no checks on their values. A missing amount or
        // sign is passed on unchanged.
        request.setProductDesc(requestParams.productDesc);
        request.setMerchantId(requestParams.merchantId);
        request.setApplicationID(requestParams.applicationID);
        request.setAmount(requestParams.amount);
        request.setRequestId(requestParams.requestId);
        request.setUrl(requestParams.url);
        request.setSdkChannel(requestParams.sdkChannel);
        request.setUrlver(requestParams.urlVer);
        request.setCountry(requestParams.country);
        request.setCurrency(requestParams.currency);
        request.setSign(requestParams.sign);
        request.setMerchantName(requestParams.merchantName);
        request.setServiceCatalog(requestParams.serviceCatalog);
        request.setExtReserved(requestParams.extReserved);
        request.setExpireTime(requestParams.expireTime);

        // 设置待签名串加密算法标志位
        String signatureAlgorithmFlag = requestParams.signatureAlgorithm;
        // The algorithm is copied only when it is non-empty and isSupported accepts the field name
        // for this request. Otherwise the request goes out without it.
        if (!TextUtils.isEmpty(signatureAlgorithmFlag) && isSupported(request, "signatureAlgorithm")) {
            request.setSignatureAlgorithm(signatureAlgorithmFlag);
        }

        return request;
    }
}
