/*
 * Completes parseSummary when both lookups succeed, passing the player and game summary to
 * deliverSummary with the parent's client, completer and bundle.
 */
package com.huawei.hms.jos.games;

import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;

import com.huawei.hmf.tasks.OnSuccessListener;

class PlayerSummarySuccessListener implements OnSuccessListener<GameSummary> {
    PlayerSuccessListener parent;

    Player player;

    public PlayerSummarySuccessListener(PlayerSuccessListener parent, Player player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onSuccess(GameSummary gameSummary) {
        parent.client.deliverSummary(parent.completer, player, gameSummary, parent.bundle);
    }
}
