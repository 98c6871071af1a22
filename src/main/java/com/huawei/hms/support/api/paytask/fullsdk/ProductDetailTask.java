package com.huawei.hms.support.api.paytask.fullsdk;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.iapfull.bean.WebProductDetailRequest;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.ProductDetailRequest;
import com.huawei.hms.support.api.pay.ProductDetailResult;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * This task is completed by ProductDetailCallback, not by itself. Its fields are package-private
 * so the callback can write them.
 */
public class ProductDetailTask extends Task<ProductDetailResult> {
    /**
     * Starts with an empty result, so getResult never returns null.
     */
    ProductDetailResult result = new ProductDetailResult();
    OnSuccessListener<ProductDetailResult> successListener;
    OnFailureListener failureListener;
    boolean successful;
    boolean complete;

    public ProductDetailTask(final Context context, final ProductDetailRequest productDetailRequest) {
        // Without a context the task completes at once as failed with status 30001, and no request
        // is sent.
        if (context == null) {
            Status status = new Status(30001, "param is error");
            result.setStatus(status);
            this.successful = false;
            this.complete = true;
            return;
        }

        // The productDetailRequest must be non-null, because buildWebRequest reads from it
        // directly.
        WebProductDetailRequest webRequest = buildWebRequest(productDetailRequest);
        IapFullAPIFactory.createIapFullAPI(context).getProductDetail(webRequest, new ProductDetailCallback(this));
    }

    private WebProductDetailRequest buildWebRequest(ProductDetailRequest productDetailRequest) {
        WebProductDetailRequest webRequest = new WebProductDetailRequest();
        webRequest.setApplicationID(productDetailRequest.getApplicationID());
        webRequest.setMerchantId(productDetailRequest.getMerchantId());
        webRequest.setProductNos(productDetailRequest.getProductNos());
        webRequest.setRequestId(productDetailRequest.getRequestId());
        webRequest.setReservedInfor(productDetailRequest.getReservedInfor());
        return webRequest;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public ProductDetailResult getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        // This always returns null; failures are reported only through the result status and the
        // failure listener.
        return null;
    }

    @Override
    public <E extends Throwable> ProductDetailResult getResultThrowException(Class<E> type) throws E {
        return null;
    }

    @Override
    public Task<ProductDetailResult> addOnSuccessListener(OnSuccessListener<ProductDetailResult> listener) {
        // Only one success listener is kept: a later one replaces the earlier, and null is
        // ignored. One added after a successful completion is called at once.
        if (listener != null) {
            successListener = listener;
            if (isComplete() && isSuccessful()) {
                listener.onSuccess(result);
            }
        }
        return this;
    }

    @Override
    public Task<ProductDetailResult> addOnSuccessListener(Activity activity,
        OnSuccessListener<ProductDetailResult> listener) {
        // The activity is ignored; the listener is handled as without one.
        addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<ProductDetailResult> addOnSuccessListener(Executor executor,
        OnSuccessListener<ProductDetailResult> listener) {
        // The executor is ignored; the listener runs wherever the callback invokes it, or at once
        // on this thread if the task has already succeeded.
        addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<ProductDetailResult> addOnFailureListener(OnFailureListener listener) {
        if (listener != null) {
            // Once the task is complete, the listener is called at once with the current status
            // if the task failed. Otherwise it replaces any stored failure listener.
            if (isComplete()) {
                if (!isSuccessful()) {
                    listener.onFailure(new IapApiException(result.getStatus()));
                }
            } else {
                failureListener = listener;
            }
        }
        return this;
    }

    @Override
    public Task<ProductDetailResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<ProductDetailResult> addOnFailureListener(Executor executor,
        OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }
}
