// Stand-in for the Huawei game service archive request ArchiveThumbnailTaskApiCall (not served).
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.TaskApiCall;

public class ArchiveThumbnailTaskApiCall extends TaskApiCall<android.graphics.Bitmap> {
    public ArchiveThumbnailTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }
}
