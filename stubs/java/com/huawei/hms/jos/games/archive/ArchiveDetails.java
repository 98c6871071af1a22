// Stand-in for the Huawei game service ArchiveDetails (not served): the archive content bytes.
package com.huawei.hms.jos.games.archive;

import java.io.IOException;

public class ArchiveDetails {
    private byte[] content;

    public byte[] get() throws IOException {
        if (content == null) {
            throw new IOException("archive content is empty");
        }
        return content;
    }

    public void set(byte[] content) {
        this.content = content;
    }
}
