// Stand-in for the Huawei game service players client (not served). The current player is the one
// of the signed-in account.
package com.huawei.hms.jos.games.player;

import android.app.Activity;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class PlayersClientImpl {
    private final AuthHuaweiId account;

    public PlayersClientImpl(Activity activity, AuthHuaweiId account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        TaskCompletionSource<Player> tcs = new TaskCompletionSource<>();
        if (account == null || account.getOpenId() == null) {
            tcs.setException(new ApiException(new Status(7018, "call signIn method first")));
        } else {
            tcs.setResult(new Player(account.getOpenId()));
        }
        return tcs.getTask();
    }
}
