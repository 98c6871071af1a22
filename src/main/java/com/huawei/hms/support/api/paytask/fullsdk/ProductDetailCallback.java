/*
 * Delivers the outcome of a web product detail query to the ProductDetailTask it was built with. A
 * failure becomes a result whose status carries the return code and message. A success parses the
 * JSON reply and copies its products, failures, request id and status into a new result. Both
 * paths set the result and flag before complete, then call the stored listener if any. A failure
 * listener added after completion is called by the task itself.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.text.TextUtils;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iapfull.webpay.callback.WebPayCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.ProductDetailResp;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import sdk.core.security.comp.common.base.util.SecurityLog;
import com.huawei.hms.utils.JsonUtil;

class ProductDetailCallback implements WebPayCallback {
    final ProductDetailTask task;

    ProductDetailCallback(ProductDetailTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int returnCode, String errMsg) {
        ProductDetailResult result = new ProductDetailResult();
        result.setStatus(new Status(returnCode, errMsg));
        task.successful = false;
        task.result = result;
        task.complete = true;
        if (task.failureListener != null) {
            task.failureListener.onFailure(new IapApiException(task.result.getStatus()));
        }
    }

    @Override
    public void onSuccess(String s) {
        ProductDetailResp productDetailResp = new ProductDetailResp();
        // Null or empty text is not parsed, and a parse error is only logged. The result is then
        // built from the unfilled response.
        if (!TextUtils.isEmpty(s)) {
            try {
                JsonUtil.jsonToEntity(s, productDetailResp);
            } catch (IllegalArgumentException e) {
                SecurityLog.error("ProductDetailTask", "ProductDetailResp jsonToEntity " + e.getMessage());
            }
        }
        ProductDetailResult result = new ProductDetailResult();
        result.setProductList(productDetailResp.productList);
        // Whatever return code the reply carries, the task below is marked successful. Callers
        // must read the code from this status.
        result.setStatus(new Status(productDetailResp.returnCode, productDetailResp.errMsg));
        result.setFailList(productDetailResp.getFailList());
        result.setProductList(productDetailResp.getProductList());
        result.setRequestId(productDetailResp.getRequestId());

        task.successful = true;
        task.result = result;
        task.complete = true;
        if (task.successListener != null) {
            task.successListener.onSuccess(task.result);
        }
    }
}
