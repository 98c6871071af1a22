/*
 * Runs a full voice clip cycle, from permission through recording, upload, download and playback,
 * and checks that the saved clip is well-formed Ogg. SpeakChatStart returns false while permission
 * request 10002 is unanswered and true once it is granted. SpeakChatStop reports problems through
 * OnSendSpeakChatFail with a code: "1" for a stop right after start, "2" for an over-long clip. On
 * success it sends the clip URL in OnSendSpeakChat. Playback is measured by counting the samples
 * ShadowAudioTrack receives.
 */
package cn.alnenia.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.alnenia.platform.cheat.AudioHelper;
import cn.alnenia.platform.cheat.VoiceRecordManager;
import cn.alnenia.platform.cheat.ogg.OggCrc;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioTrack;

import standin.UnityStart;

/** Record, encode, upload, download and play voice clips. */
@RunWith(RobolectricTestRunner.class)
public class VoiceChatTest {

    @Test
    public void recordUploadPlay() throws Exception {
        UnityStart.launch();
        UnityStart.call("@grant android.permission.READ_PHONE_STATE android.permission.READ_EXTERNAL_STORAGE android.permission.WRITE_EXTERNAL_STORAGE");
        UnityStart.call("OnInitDevice");
        assertEquals(false, UnityStart.call("SpeakChatStart"));
        assertEquals(10002, Shadows.shadowOf(UnityStart.activity).getLastRequestedPermission().requestCode);

        UnityStart.call("@permissions grant 10002");
        assertEquals(true, UnityStart.call("SpeakChatStart"));
        UnityStart.call("SpeakChatStop");
        assertEquals("1", UnityStart.sentText("OnSendSpeakChatFail"));
        assertEquals(0, AudioHelper.getRecordDir().list().length);

        assertEquals(true, UnityStart.call("SpeakChatStart"));
        UnityStart.call("@sleep 2500");
        UnityStart.call("SpeakChatStop");
        String url = UnityStart.sentText("OnSendSpeakChat");
        assertTrue(url, url.startsWith("http://" + PlatformApi.host + "/service/speak/file/"));
        File clip = new File(AudioHelper.getRecordDir(), url.substring(url.lastIndexOf('/') + 1));
        byte[] data = Files.readAllBytes(clip.toPath());

        // Every Ogg page carries its CRC; the last page's granule counts the recorded samples.
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        long samples = 0;
        for (int pos = 0; pos < data.length; ) {
            // Byte 26 of a page header holds the segment count, and the lacing table follows the
            // 27-byte header. Each lacing value is added to find the page end, e.g. two segments
            // of 255 and 10 give end = pos + 29 + 265.
            int segments = data[pos + 26] & 0xff;
            int end = pos + 27 + segments;
            for (int i = 0; i < segments; i++) {
                end += data[pos + 27 + i] & 0xff;
            }
            byte[] page = java.util.Arrays.copyOfRange(data, pos, end);
            // The CRC at offsets 22 to 25 is computed with those bytes zeroed, so the copy clears
            // them before OggCrc.update.
            int crc = b.getInt(pos + 22);
            page[22] = page[23] = page[24] = page[25] = 0;
            assertEquals(crc, OggCrc.update(0, page, 0, page.length));
            // The granule at offset 6 is overwritten on every page, leaving the last page's value.
            samples = b.getLong(pos + 6);
            pos = end;
        }
        // After the 2500 ms sleep, the count must exceed 8000 * 2 = 16000.
        assertTrue(samples > 8000 * 2);

        AtomicInteger played = new AtomicInteger();
        // Halving each buffer's length counts two bytes per sample, and the total must equal the
        // granule value.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.addAndGet(audio.length / 2));
        UnityStart.call("SetPlaySpeakVolume 0.5");
        UnityStart.call("PlayChatSpeak " + url);
        assertEquals(samples, played.get());
        assertEquals(1, UnityStart.messages("OnSpeakChatStop").size());

        // Not on disk: fetched from the store into the record directory.
        assertTrue(clip.delete());
        UnityStart.call("PlayChatSpeak " + url);
        assertArrayEquals(data, Files.readAllBytes(clip.toPath()));
        // Playing the fetched clip must not raise the stop message count above one.
        assertFalse(UnityStart.messages("OnSpeakChatStop").size() > 1);

        // Over 30 s (the start time moved back): "2", and the clip is not uploaded.
        assertEquals(true, UnityStart.call("SpeakChatStart"));
        // startTime is private, hence reflection. Subtracting 31 from its stored value has to trip
        // the limit, so this depends on the unit the field is kept in.
        java.lang.reflect.Field started = VoiceRecordManager.class.getDeclaredField("startTime");
        started.setAccessible(true);
        started.setLong(VoiceRecordManager.getInstance(), started.getLong(VoiceRecordManager.getInstance()) - 31);
        UnityStart.call("SpeakChatStop");
        assertEquals("2", UnityStart.sentText("OnSendSpeakChatFail"));
        // The over-long clip leaves the upload message count at one.
        assertEquals(1, UnityStart.messages("OnSendSpeakChat").size());
    }

    @Test
    public void clipFileNotOpenedClosesQuietly() {
        // The clip file cannot be opened: writing and closing must not throw on the queue thread.
        cn.alnenia.platform.cheat.ogg.SpeexFileWriter writer = new cn.alnenia.platform.cheat.ogg.SpeexFileWriter();
        // The parent folder name is made unique with nanoTime and never created, so opening the
        // file fails.
        writer.open(new File(System.getProperty("java.io.tmpdir"), "gone" + System.nanoTime() + "/1.spx").getPath());
        writer.write(new byte[20], 20);
        writer.close();
    }
}
