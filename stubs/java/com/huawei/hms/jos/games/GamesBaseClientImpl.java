// Stand-in for the Huawei game service client base (not served); only the members the game fragments
// call. No game service runs on this device, so every request to it fails with an ApiException.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public abstract class GamesBaseClientImpl {
    public static final int SERVICE_UNAVAILABLE = 7002;

    private final Context context;
    private final AuthHuaweiId account;

    protected GamesBaseClientImpl(Activity activity, AuthHuaweiId account) {
        this.context = activity;
        this.account = account;
    }

    protected Context getContext() {
        return context;
    }

    /** Null when signed in, else the exception to fail the call with. */
    protected ApiException checkAccess() {
        if (account == null) {
            return new ApiException(new Status(7018, "call signIn method first"));
        }
        return null;
    }

    protected ApiException getParamsInvalidException() {
        return new ApiException(new Status(7005, "input param is invalid"));
    }

    protected JSONObject attachBaseRequest(JSONObject body) {
        try {
            body.put("packageName", context.getPackageName());
            if (account != null) {
                body.put("openId", account.getOpenId());
            }
        } catch (JSONException e) {
            // the keys are fixed and non-null
        }
        return body;
    }

    protected <T> Task<T> doGameServiceBusiness(TaskApiCall<T> call) {
        return unavailable(call);
    }

    protected <T> Task<T> doWrite(TaskApiCall<T> call) {
        return unavailable(call);
    }

    private <T> Task<T> unavailable(TaskApiCall<T> call) {
        TaskCompletionSource<T> tcs = new TaskCompletionSource<>();
        tcs.setException(new ApiException(new Status(SERVICE_UNAVAILABLE, "game service unavailable: " + call.getUri())));
        return tcs.getTask();
    }
}
