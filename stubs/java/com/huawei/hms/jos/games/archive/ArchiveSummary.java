// Stand-in for the Huawei game service ArchiveSummary (not served); only the members the fragments call.
package com.huawei.hms.jos.games.archive;

import android.os.Bundle;

import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;

public class ArchiveSummary {
    private String id;
    private String fileName;
    private String descInfo;
    private long currentProgress;
    private long activeTime;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getActiveTime() {
        return activeTime;
    }

    /** Null when the bundle holds no archive id. */
    public static ArchiveSummary fromBundle(Bundle bundle, Player player, GameSummary gameSummary) {
        if (bundle == null || bundle.getString("archiveId") == null) {
            return null;
        }
        // The player and gameSummary arguments are ignored, so no summary carries either, unlike
        // the real ArchiveSummary, whose getters return them.
        ArchiveSummary summary = new ArchiveSummary();
        summary.id = bundle.getString("archiveId");
        summary.fileName = bundle.getString("uniqueName");
        summary.descInfo = bundle.getString("description");
        summary.currentProgress = bundle.getLong("progressValue");
        summary.activeTime = bundle.getLong("playedTimeMillis");
        return summary;
    }
}
