// Stand-in for the Huawei game buoy service callback binder interface (not served); IGameBuoyService
// only passes it as a binder.
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.IInterface;

public interface IRequestCallback extends IInterface {
}
