// Stand-in for the Huawei game service archive file store (not served): archive content is saved as
// a local file, and its read uri is that file's uri.
package com.huawei.hms.jos.games.archive;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ArchiveRemoteAccessSupport {
    private static final ArchiveRemoteAccessSupport INSTANCE = new ArchiveRemoteAccessSupport();

    private final File dir = new File(System.getProperty("java.io.tmpdir"), "hms-archives");

    public static ArchiveRemoteAccessSupport get() {
        return INSTANCE;
    }

    public void saveArchiveContent(byte[] content, String name) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content);
        }
    }

    public String generateRemoteReadUri(String name) {
        return Uri.fromFile(new File(dir, name)).toString();
    }
}
