/*
 * Completes parseSummary with a game summary but no player, for the case where the player lookup
 * failed and the summary lookup then succeeded.
 */
package com.huawei.hms.jos.games;

import com.huawei.hms.jos.games.gamesummary.GameSummary;

import com.huawei.hmf.tasks.OnSuccessListener;

class SummarySuccessListener implements OnSuccessListener<GameSummary> {
    PlayerFailureListener parent;

    public SummarySuccessListener(PlayerFailureListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(GameSummary gameSummary) {
        parent.client.deliverSummary(parent.completer, null, gameSummary, parent.bundle);
    }
}
