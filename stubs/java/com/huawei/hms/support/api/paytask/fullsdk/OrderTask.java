// Stand-in for the Huawei full-SDK OrderTask (not served): the fields its web pay callback completes.
package com.huawei.hms.support.api.paytask.fullsdk;

import com.huawei.hms.support.api.pay.OrderResult;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

public class OrderTask {
    OrderResult result;
    OnSuccessListener<OrderResult> successListener;
    OnFailureListener failureListener;
    boolean successful;
    boolean complete;
}
