/*
 * Stands in for the device microphone behind Robolectric's AudioRecord shadow: a 440 Hz tone at the
 * real pace, each read of n samples taking n / 8 ms as an 8 kHz capture does.
 */
package standin;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Every read blocks size / 8 ms whatever isBlocking says, then yields a 440 Hz tone.
 */
public final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private long t;

    @Override
    public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
        try {
            Thread.sleep(size / 8);
        } catch (InterruptedException e) {
            return 0;
        }
        for (int i = 0; i < size; i++, t++) {
            audioData[offset + i] = (short) (6000 * Math.sin(2 * Math.PI * 440 * t / 8000));
        }
        return size;
    }
}
