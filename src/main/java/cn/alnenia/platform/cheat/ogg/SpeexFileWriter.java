/*
 * Opens an OggWriter on a path, writes the comment packet, hands the bytes of each write call to
 * it as one packet, and closes it. The expected order is open, any number of writes, then close.
 */
package cn.alnenia.platform.cheat.ogg;

import java.io.IOException;

/**
 * Writes already-encoded packets into an Ogg file; write only wraps each call into one packet.
 */
public class SpeexFileWriter {
    private int position = 0;

    protected int sampleRate = 8000;
    protected int channels = 1;
    protected int frames = 1;
    protected boolean started = false;

    OggWriter writer = null;

    /**
     * Runs on every open, resetting the counters and the sample rate and starting a fresh
     * OggWriter that is given mode 0, the sample rate, the channel and frame counts, and true.
     */
    private void initialize(String file) {
        position = 0;
        sampleRate = 8000;
        // Resets sampleRate to 8000, replacing any value set earlier with setSampleRate.
        started = true;

        writer = new OggWriter(0, sampleRate, channels, frames, true);

        try {
            writer.openPath(file);
            writer.writeComment("Encoded with:test by kestrel ");
        } catch (IOException e) {
            e.printStackTrace();
            // A failed open or comment write leaves writer null, which turns later write and close
            // calls into no-ops.
            writer = null;
        }

    }

    public void open(String file) {
        initialize(file);
    }

    public void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared even when close throws, so a second close does nothing.
            writer = null;
        }
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;

    }

    /**
     * Does nothing outside open and close, or when open failed, since writer is then null.
     */
    public void write(byte[] data, int size) {
        if (writer == null) {
            return;
        }
        try {
            writer.writePacket(data, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
