/*
 * Game service client with three calls. cancelGameService sends an access-checked request through
 * doWrite; getAppId reads the app id from the application context inside a task; setPopupsPosition
 * completes with the null returned by EmptyCallable.
 */
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.util.Utils;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.utils.Util;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class GamesClientImpl extends GamesBaseClientImpl implements GamesClient {
    /**
     * Holds the application context rather than the activity; getAppId reads it later inside its
     * callable.
     */
    private Context context;

    public GamesClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
        context = activity.getApplicationContext();

    }

    @Override
    public Task<Boolean> cancelGameService() {
        // The analytics entry is reported before checkAccess, so refused calls are recorded too.
        String dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.cancelGameService",
            Utils.getSDKVersionCode(getContext()));

        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<Boolean> tcs = new TaskCompletionSource<Boolean>();
            tcs.setException(apiException);
            return tcs.getTask();
        }
        JSONObject jsonBody = new JSONObject();
        jsonBody = attachBaseRequest(jsonBody);
        return doWrite(new CancelGameServiceTaskApiCall("game.cancelGameService", jsonBody.toString(), dtrackId));
    }

    @Override
    public Task<String> getAppId() {
        // Util.getAppId runs inside the callable given to Tasks.call, so its value reaches the
        // caller through the returned task.
        return Tasks.call(new Callable<String>() {
            @Override
            public String call() {
                return Util.getAppId(context);
            }
        });
    }

    @Override
    public Task<Void> setPopupsPosition(int position) {
        return Tasks.call(new EmptyCallable());
    }

    /**
     * Static nested class, so it holds no reference to the client.
     */
    private static class EmptyCallable implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            return null;
        }
    }
}
