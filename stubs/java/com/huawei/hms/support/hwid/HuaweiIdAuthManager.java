// Stand-in for the Huawei account kit HuaweiIdAuthManager (not served); only the members this app calls.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class HuaweiIdAuthManager {
    /** No sign-in result in the intent: the screen was cancelled or the intent is not its answer. */
    public static final int SIGN_IN_RESULT_MISSING = 2012;

    /**
     * The params are ignored in this stub; in the Huawei account kit they set what the returned
     * sign-in service asks for, such as its scopes.
     */
    public static AuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new AuthService(activity);
    }

    /**
     * Never null: a null or foreign intent gives a task failed with an ApiException.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        TaskCompletionSource<AuthHuaweiId> tcs = new TaskCompletionSource<>();
        String json = data == null ? null : data.getStringExtra(AuthService.EXTRA_SIGN_IN_RESULT);
        if (json == null) {
            tcs.setException(new ApiException(new Status(SIGN_IN_RESULT_MISSING, "no sign-in result")));
            return tcs.getTask();
        }
        try {
            tcs.setResult(AuthHuaweiId.fromJson(json));
        } catch (JSONException e) {
            tcs.setException(new ApiException(new Status(SIGN_IN_RESULT_MISSING, "bad sign-in result")));
        }
        return tcs.getTask();
    }
}
