// Stand-in for the Huawei game service ArchiveSummaryUpdate (not served); only the members the fragments call.
package com.huawei.hms.jos.games.archive;

import android.graphics.Bitmap;

public class ArchiveSummaryUpdate {
    private Bitmap thumbnail;
    private String thumbnailMimeType;
    private String descInfo;
    private Long currentProgress;
    private Long activeTime;

    /**
     * Nothing sets thumbnail or MIME type here, so both getters give null; the real Builder has
     * setters for them.
     */
    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailMimeType() {
        return thumbnailMimeType;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public Long getCurrentProgress() {
        return currentProgress;
    }

    public Long getActiveTime() {
        return activeTime;
    }

    public static class Builder {
        private final ArchiveSummaryUpdate update = new ArchiveSummaryUpdate();

        public Builder setDescInfo(String descInfo) {
            update.descInfo = descInfo;
            return this;
        }

        public Builder setCurrentProgress(Long progress) {
            update.currentProgress = progress;
            return this;
        }

        public Builder setActiveTime(Long activeTime) {
            update.activeTime = activeTime;
            return this;
        }

        public ArchiveSummaryUpdate build() {
            return update;
        }
    }
}
