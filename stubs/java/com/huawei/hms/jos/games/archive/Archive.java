// Stand-in for the Huawei game service Archive (not served): a summary and its content.
package com.huawei.hms.jos.games.archive;

public class Archive {
    private ArchiveSummary summary;
    private ArchiveDetails details;

    public ArchiveSummary getSummary() {
        return summary;
    }

    public ArchiveDetails getDetails() {
        return details;
    }
}
