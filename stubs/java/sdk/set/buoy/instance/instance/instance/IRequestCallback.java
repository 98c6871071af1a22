// Stand-in for the Huawei game buoy service callback binder interface (not served); IGameBuoyService
// only passes it as a binder.
package sdk.set.buoy.instance.instance.instance;

import android.os.IInterface;

public interface IRequestCallback extends IInterface {
}
