/*
 * Completes parseSummary when both lookups failed, so only the bundle feeds
 * ArchiveSummary.fromBundle.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.OnFailureListener;

class SummaryFailureListener implements OnFailureListener {
    PlayerFailureListener parent;

    public SummaryFailureListener(PlayerFailureListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.client.deliverSummary(parent.completer, null, null, parent.bundle);
    }
}
