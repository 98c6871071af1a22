/*
 * Turns the web payment outcome into an OrderResult stored on the OrderTask this callback was
 * built for. A failure puts the return code and message into the response's common status; a
 * success parses the JSON reply into an OrderResp. Both paths write the result and outcome flag,
 * then complete, then call the matching listener if one is set.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.text.TextUtils;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iapfull.webpay.callback.WebPayCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.OrderResp;
import com.huawei.hms.support.api.pay.OrderResult;
import sdk.core.security.comp.common.base.util.SecurityLog;
import com.huawei.hms.utils.JsonUtil;

class OrderResultCallback implements WebPayCallback {
    final OrderTask task;

    OrderResultCallback(OrderTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int returnCode, String errMsg) {
        OrderResp orderResp = new OrderResp();
        orderResp.setCommonStatus(new Status(returnCode, errMsg));
        // The result and flag are written before complete, so code that sees the task complete
        // finds them in place.
        task.successful = false;
        task.result = new OrderResult(orderResp);
        task.complete = true;
        if (task.failureListener != null) {
            task.failureListener.onFailure(new IapApiException(task.result.getStatus()));
        }
    }

    @Override
    public void onSuccess(String s) {
        OrderResp orderResp = new OrderResp();
        // Null or empty text skips parsing, and a parse error is only logged; the task still
        // counts as successful with whatever the OrderResp holds.
        if (!TextUtils.isEmpty(s)) {
            try {
                JsonUtil.jsonToEntity(s, orderResp);
            } catch (IllegalArgumentException e) {
                SecurityLog.error("ProductDetailTask", "OrderResp jsonToEntity " + e.getMessage());
            }
        }
        OrderResult orderResult = new OrderResult(orderResp);
        task.successful = true;
        task.result = orderResult;
        task.complete = true;
        if (task.successListener != null) {
            task.successListener.onSuccess(task.result);
        }
    }
}
