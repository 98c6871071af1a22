// Stand-in for the Huawei full-SDK PurchaseInfoTask (not served): the fields its web pay callback completes.
package com.huawei.hms.support.api.paytask.fullsdk;

import com.huawei.hms.support.api.pay.PurchaseInfoResult;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

public class PurchaseInfoTask {
    PurchaseInfoResult result;
    OnSuccessListener<PurchaseInfoResult> successListener;
    OnFailureListener failureListener;
    boolean successful;
    boolean complete;
}
