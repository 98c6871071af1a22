// Stand-in for the Huawei full-SDK web pay API factory (not served).
package com.huawei.hms.iapfull;

import android.content.Context;

public final class IapFullAPIFactory {
    private IapFullAPIFactory() {
    }

    public static IapFullAPI createIapFullAPI(Context context) {
        return new IapFullAPI();
    }
}
