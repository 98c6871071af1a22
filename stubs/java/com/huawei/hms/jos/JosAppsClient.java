// Stand-in for the Huawei JOS apps client (not served). init checks its parameters and succeeds.
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class JosAppsClient {
    private final Activity activity;

    JosAppsClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Void> init(AppParams params) {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        if (activity == null || params == null || params.authParams == null) {
            tcs.setException(new ApiException(new Status(7005, "input param is invalid")));
        } else {
            tcs.setResult(null);
        }
        return tcs.getTask();
    }
}
