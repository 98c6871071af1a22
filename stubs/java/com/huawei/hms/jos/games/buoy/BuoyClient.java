// Stand-in for the Huawei game service floating buoy (not served). Without the game center there is
// no window to draw; showing and hiding are logged.
package com.huawei.hms.jos.games.buoy;

import android.app.Activity;
import android.util.Log;

public class BuoyClient {
    private final Activity activity;

    public BuoyClient(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWindow() {
        Log.d("BuoyClient", "float window shown over " + activity);
    }

    public void hideFloatWindow() {
        Log.d("BuoyClient", "float window hidden over " + activity);
    }
}
