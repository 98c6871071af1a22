/*
 * Records the outcome of a web purchase-info query on the PurchaseInfoTask it belongs to, wrapping
 * a PurchaseInfoResp in a PurchaseInfoResult. A failure puts the return code and message into the
 * response's common status; a success parses the JSON reply into the response. The result and
 * outcome flag are set before complete. Then the stored listener, if any, gets the result or an
 * IapApiException built from its status.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.text.TextUtils;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iapfull.webpay.callback.WebPayCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PurchaseInfoResp;
import com.huawei.hms.support.api.pay.PurchaseInfoResult;
import sdk.core.security.comp.common.base.util.SecurityLog;
import com.huawei.hms.utils.JsonUtil;

class PurchaseInfoCallback implements WebPayCallback {
    final PurchaseInfoTask task;

    PurchaseInfoCallback(PurchaseInfoTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int returnCode, String errMsg) {
        PurchaseInfoResp purchaseInfoResp = new PurchaseInfoResp();
        purchaseInfoResp.setCommonStatus(new Status(returnCode, errMsg));
        task.successful = false;
        task.result = new PurchaseInfoResult(purchaseInfoResp);
        task.complete = true;
        if (task.failureListener != null) {
            task.failureListener.onFailure(new IapApiException(task.result.getStatus()));
        }
    }

    @Override
    public void onSuccess(String s) {
        PurchaseInfoResp purchaseInfoResp = new PurchaseInfoResp();
        // Null or empty text is not parsed, and a parse error is only logged. The task still
        // succeeds.
        if (!TextUtils.isEmpty(s)) {
            try {
                JsonUtil.jsonToEntity(s, purchaseInfoResp);
            } catch (IllegalArgumentException e) {
                SecurityLog.error("ProductDetailTask", "ProductDetailResp jsonToEntity " + e.getMessage());
            }
        }
        PurchaseInfoResult purchaseInfoResult = new PurchaseInfoResult(purchaseInfoResp);
        task.successful = true;
        task.result = purchaseInfoResult;
        task.complete = true;
        if (task.successListener != null) {
            task.successListener.onSuccess(task.result);
        }
    }
}
