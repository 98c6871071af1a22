/*
 * Handles a failed current-player lookup in parseSummary. It still fetches the local game summary,
 * and SummarySuccessListener or SummaryFailureListener then calls deliverSummary with a null
 * player.
 */
package com.huawei.hms.jos.games;

import android.os.Bundle;

import com.huawei.hms.jos.games.gamesummary.GameSummaryClientImpl;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.TaskCompletionSource;

class PlayerFailureListener implements OnFailureListener {
    ArchivesClientImpl client;

    /**
     * The raw TaskCompletionSource from parseSummary; the summary listeners read it through parent
     * and hand it to deliverSummary.
     */
    TaskCompletionSource completer;

    Bundle bundle;

    public PlayerFailureListener(ArchivesClientImpl client, TaskCompletionSource completer, Bundle bundle) {
        this.client = client;
        this.completer = completer;
        this.bundle = bundle;
    }

    @Override
    public void onFailure(Exception e) {

        // The exception is not passed on; the bundle is still parsed, only without a player.
        new GameSummaryClientImpl(client.activity, client.authId).getLocalGameSummary()
            .addOnSuccessListener(new SummarySuccessListener(this))
            .addOnFailureListener(new SummaryFailureListener(this));
    }
}
