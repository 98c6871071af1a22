/*
 * Handles a successful current-player lookup in parseSummary by fetching the local game summary.
 * It passes the player to PlayerSummarySuccessListener or PlayerSummaryFailureListener, so either
 * one can finish the summary.
 */
package com.huawei.hms.jos.games;

import android.os.Bundle;

import com.huawei.hms.jos.games.gamesummary.GameSummaryClientImpl;
import com.huawei.hms.jos.games.player.Player;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.OnSuccessListener;

class PlayerSuccessListener implements OnSuccessListener<Player> {
    ArchivesClientImpl client;

    TaskCompletionSource completer;

    Bundle bundle;

    public PlayerSuccessListener(ArchivesClientImpl client, TaskCompletionSource completer, Bundle bundle) {
        this.client = client;
        this.completer = completer;
        this.bundle = bundle;
    }

    @Override
    public void onSuccess(Player player) {
        // A new GameSummaryClientImpl is built from the client's activity and auth id on each
        // callback.
        new GameSummaryClientImpl(client.activity, client.authId).getLocalGameSummary()
            .addOnSuccessListener(new PlayerSummarySuccessListener(this, player))
            .addOnFailureListener(new PlayerSummaryFailureListener(this, player));
    }
}
