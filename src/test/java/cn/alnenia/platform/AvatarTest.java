/*
 * Drives avatar selection and transfer through UnityStart commands and checks what reaches the
 * game as messages. Each test first calls login, which resets AccountServer, relaunches, grants
 * the phone and storage permissions, initialises the device and returns the user id from the
 * LoginPlatformSuccess message. picture writes known text as the image file. The MD5 that the
 * upload reports can then be compared with a digest of the same bytes, and downloads are compared
 * byte for byte against them.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StorageServer;
import standin.UnityStart;

/** Avatar pick and crop, avatar upload and download through the storage server. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    private static String login(String name) throws Exception {
        standin.AccountServer.reset();
        UnityStart.launch();
        UnityStart.call("@grant android.permission.READ_PHONE_STATE android.permission.READ_EXTERNAL_STORAGE android.permission.WRITE_EXTERNAL_STORAGE");
        UnityStart.call("OnInitDevice");
        UnityStart.call("OnLoginAccount " + name + " pw1");
        // The login message joins its fields with "@PKPK@". The first field is kept as the user id
        // for later downloads.
        return UnityStart.sentText("LoginPlatformSuccess").split("@PKPK@")[0];
    }

    private static byte[] picture(File file, String text) throws Exception {
        // The parent folders are created first so Files.write cannot fail on a missing directory.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        // Returns the exact bytes written, so callers can hash or compare them without reading the
        // file back.
        return text.getBytes("UTF-8");
    }

    private static String md5(byte[] data) throws Exception {
        // A signum of 1 keeps a digest with its top bit set positive. "%032X" pads to 32 uppercase
        // hex digits, so a digest starting with byte 0x00 still prints as 00... and matches the
        // reported form.
        return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    @Test
    public void pickCropAndUpload() throws Exception {
        login("mediapick");
        File own = UnityStart.activity.getCacheDir();
        // Reading storage is denied up front, so choosing from the album must ask for it. The
        // grant answer below lets the flow go on.
        shadowOf(UnityStart.activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UnityStart.call("ChooseAvatarFromPhotoAlbum");
        UnityStart.call("@permissions grant 10003");
        byte[] picked = picture(new File(own, "picked.jpg"), "gallery picture");
        UnityStart.call("@result 3024 ok file=" + new File(own, "picked.jpg"));
        UnityStart.call("@result 3021 ok");
        assertEquals(md5(picked), UnityStart.sentText("AvatarUploadSuccess"));

        UnityStart.call("ChooseAvatarFromTakePhoto");
        UnityStart.call("@permissions grant 10004");
        // A cancelled camera result must start no further activity. peek leaves the queue as it
        // is.
        UnityStart.call("@result 3022 cancel");
        assertNull(shadowOf(UnityStart.activity).peekNextStartedActivityForResult());
        UnityStart.call("ChooseAvatarFromTakePhoto");
        byte[] taken = picture(new File(own, "taken.jpg"), "camera picture");
        UnityStart.call("@result 3022 ok file=" + new File(own, "taken.jpg"));
        UnityStart.call("@result 3021 ok");
        assertEquals(md5(taken), UnityStart.sentText("AvatarUploadSuccess"));
    }

    @Test
    public void uploadDownloadMissingRefused() throws Exception {
        String uid = login("mediaup");
        File file = new File(UnityStart.activity.getCacheDir(), "me.png");
        byte[] data = picture(file, "avatar of mediaup");
        UnityStart.call("uploadAvatarImage " + file + " listener");
        String md5 = UnityStart.sentText("AvatarUploadSuccess");
        assertEquals(md5(data), md5);
        // The kept path is derived from the MD5 alone, so the uploaded bytes must already sit
        // there after the upload.
        File kept = new File((String) UnityStart.call("getAvatarImagePathWithName " + md5));
        assertArrayEquals(data, Files.readAllBytes(kept.toPath()));

        // Deleting the local copy forces the download to fetch from the storage server and write
        // the same path again.
        assertTrue(kept.delete());
        UnityStart.call("dowloadAvatarImageWithUserID " + uid + " " + md5 + " listener");
        assertEquals(uid, UnityStart.sentText("AvatarDownloadSuccess"));
        assertArrayEquals(data, Files.readAllBytes(kept.toPath()));

        // An unknown uid and md5 give a path that does not exist, and no second download-success
        // message is sent.
        String missing = (String) UnityStart.call("ImagePathWithUidAndMd5 77 0123");
        assertFalse(new File(missing).exists());
        assertEquals(1, UnityStart.messages("AvatarDownloadSuccess").size());

        // After StorageServer.revokeAll, the same upload must produce exactly one failure message.
        StorageServer.revokeAll();
        UnityStart.call("uploadAvatarImage " + file + " listener");
        assertEquals(1, UnityStart.messages("AvatarUploadFailure").size());
    }
}
