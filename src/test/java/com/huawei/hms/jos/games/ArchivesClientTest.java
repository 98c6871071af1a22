/*
 * Runs ArchivesClientImpl under Robolectric, against a built activity and a signed-in id, and
 * checks the status codes of failed archive calls and what those calls leave behind. One case adds
 * an archive whose thumbnail reports the MIME type "gif". It expects status 7216 and the archive's
 * content unchanged. The other case updates with details whose content becomes unreadable, and
 * expects a non-null task that failed with 7001.
 */
package com.huawei.hms.jos.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.huawei.hmf.tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class ArchivesClientTest {
    private final ArchivesClientImpl client = new ArchivesClientImpl(
            Robolectric.buildActivity(Activity.class).get(), new AuthHuaweiId("open1"));

    @Test
    public void archiveRejectedForItsThumbnailKeepsItsContent() throws Exception {
        ArchiveDetails details = new ArchiveDetails();
        details.set("hi".getBytes("UTF-8"));
        // Only the thumbnail and its MIME type are overridden; a 1x1 ARGB_8888 bitmap is enough to
        // give the call an image to check.
        ArchiveSummaryUpdate gif = new ArchiveSummaryUpdate() {
            @Override
            public Bitmap getThumbnail() {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public String getThumbnailMimeType() {
                return "gif";
            }
        };
        assertEquals(7216, ((ApiException) client.addArchive(details, gif, false).getException()).getStatusCode());
        // Reading the bytes back shows the rejection kept the "hi" set before the call.
        assertEquals("hi", new String(details.get(), "UTF-8"));
    }

    @Test
    public void updateWhoseContentCannotBeReadFails() {
        ArchiveDetails details = new ArchiveDetails() {
            private byte[] content = {1};

            @Override
            public byte[] get() throws IOException {
                if (content == null) {
                    throw new IOException("unreadable");
                }
                return content;
            }

            // Any call to set clears the content, and from then on get throws IOException instead
            // of returning the one byte.
            @Override
            public void set(byte[] encoded) {
                content = null;
            }
        };
        Task<OperationResult> task = client.updateArchive("a1", null, details);
        assertNotNull(task);
        // A task is still returned, but its exception carries status 7001 rather than a result.
        assertEquals(7001, ((ApiException) task.getException()).getStatusCode());
    }
}
