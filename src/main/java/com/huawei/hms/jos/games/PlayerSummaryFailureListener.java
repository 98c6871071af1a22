/*
 * Completes parseSummary with the known player and no game summary when the game-summary lookup
 * fails after the player was found.
 */
package com.huawei.hms.jos.games;

import com.huawei.hms.jos.games.player.Player;

import com.huawei.hmf.tasks.OnFailureListener;

class PlayerSummaryFailureListener implements OnFailureListener {
    PlayerSuccessListener parent;

    Player player;

    public PlayerSummaryFailureListener(PlayerSuccessListener parent, Player player) {
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onFailure(Exception e) {
        // completer and bundle are read through the parent listener.
        parent.client.deliverSummary(parent.completer, player, null, parent.bundle);
    }
}
