// Stand-in for the Huawei game service GamesClient interface (not served); the members GamesClientImpl implements.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;

public interface GamesClient {
    Task<Boolean> cancelGameService();

    Task<String> getAppId();

    Task<Void> setPopupsPosition(int position);
}
