// Stand-in for the Huawei game service game summary client (not served). The local summary is read
// from the running app's own package name.
package com.huawei.hms.jos.games.gamesummary;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class GameSummaryClientImpl {
    private final Activity activity;

    public GameSummaryClientImpl(Activity activity, AuthHuaweiId account) {
        this.activity = activity;
    }

    public Task<GameSummary> getLocalGameSummary() {
        TaskCompletionSource<GameSummary> tcs = new TaskCompletionSource<>();
        tcs.setResult(new GameSummary(activity.getPackageName()));
        return tcs.getTask();
    }
}
