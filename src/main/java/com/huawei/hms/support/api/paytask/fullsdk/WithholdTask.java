/*
 * Builds the intent that starts a withholding payment from the WithholdRequest held by the base
 * task. createIntent returns null for a null context or null parameters. Otherwise it fills a
 * PayRequest, the same bean ordinary payments use, and asks the full IAP API created for that
 * context for the withhold intent.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.iapfull.bean.PayRequest;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

/**
 * create task to get withhold intent.
 */
public class WithholdTask extends PayTaskBase<WithholdRequest> {
    /**
     * create task.
     *
     * @param context
     * @param withholdRequest
     */
    public WithholdTask(Context context, WithholdRequest withholdRequest) {
        super(context, withholdRequest);
    }

    /**
     * create intent.
     *
     * @return Intent
     */
    @Override
    protected Intent createIntent() {
        if (context == null) {
            return null;
        }

        // The withhold flow reuses PayRequest, so the IAP API receives the usual payment fields
        // plus a trade type.
        PayRequest payRequest = buildWithholdRequest();
        if (payRequest == null) {
            return null;
        }

        return IapFullAPIFactory.createIapFullAPI(context).getWithholdIntent(context, payRequest);
    }

    /**
     * build withhold request.
     *
     * @return PayRequest
     */
    protected PayRequest buildWithholdRequest() {
        // Null parameters yield a null request, which createIntent turns into a null intent.
        if (requestParams == null) {
            return null;
        }

        PayRequest payRequest = new PayRequest();
        payRequest.setMerchantId(requestParams.merchantId);
        payRequest.setProductName(requestParams.productName);
        payRequest.setApplicationID(requestParams.applicationID);
        payRequest.setProductDesc(requestParams.productDesc);
        payRequest.setAmount(requestParams.amount);
        payRequest.setRequestId(requestParams.requestId);
        payRequest.setCountry(requestParams.country);
        payRequest.setCurrency(requestParams.currency);
        payRequest.setSdkChannel(requestParams.sdkChannel);
        payRequest.setUrlver(requestParams.urlVer);
        // Trade type is set only in this flow. Unlike the plain pay request, no expire time is
        // copied here.
        payRequest.setTradeType(requestParams.tradeType);
        payRequest.setReservedInfor(requestParams.reservedInfor);
        payRequest.setSign(requestParams.sign);
        payRequest.setUrl(requestParams.url);
        payRequest.setMerchantName(requestParams.merchantName);
        payRequest.setServiceCatalog(requestParams.serviceCatalog);
        payRequest.setExtReserved(requestParams.extReserved);

        // Set algorithm flag for the string which need to sign.
        String signatureAlgorithmFlag = requestParams.signatureAlgorithm;
        // The algorithm is set only when it is non-empty and isSupported accepts the field name
        // for this request. Otherwise the request goes out without it.
        if (!TextUtils.isEmpty(signatureAlgorithmFlag) && isSupported(payRequest, "signatureAlgorithm")) {
            payRequest.setSignatureAlgorithm(signatureAlgorithmFlag);
        }

        return payRequest;
    }
}
