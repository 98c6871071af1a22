/*
 * Reads an Ogg file page by page and joins the lacing segments into packets. It skips the first
 * two packets, decodes each later one with Speex into 16-bit PCM, and streams that to an
 * AudioTrack. Playback runs on the calling thread. Another thread can end it through setStopped,
 * which the loops check between pages and between segments.
 */
package cn.alnenia.platform.speak.encode;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays an Ogg/Speex file as OggWriter writes it: the first two packets are the Speex header and
 * the comment, each later packet one 160-sample frame, decoded and played as 8 kHz mono PCM.
 */
public class SpeexPlayer {

    private final File file;
    /**
     * Volatile so a setStopped call from another thread is seen by the running loops.
     */
    private volatile boolean stopped;
    private Speex speex = new Speex();

    public SpeexPlayer(File file) {
        this.file = file;
        speex.init();
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    /**
     * Blocks until every packet is played or setStopped(true).
     */
    public void play() throws IOException {
        // At least 320 bytes, one 160-sample frame of 16-bit audio, even when the platform minimum
        // is smaller.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 320);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        track.play();
        short[] pcm = new short[1024];
        byte[] out = new byte[2048];
        // A page can have at most 255 segments of at most 255 bytes each, so its body never
        // exceeds 65025 bytes.
        byte[] body = new byte[255 * 255];
        byte[] packet = new byte[255 * 255];
        int packetLength = 0;
        int packetIndex = 0;
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            byte[] header = new byte[27];
            byte[] lacing = new byte[255];
            while (!stopped) {
                try {
                    // End of file is accepted only here, between pages. A file cut inside a page
                    // makes a later readFully throw EOFException, which leaves play as an
                    // IOException.
                    in.readFully(header);
                } catch (EOFException e) {
                    break;
                }
                if (header[0] != 'O' || header[1] != 'g' || header[2] != 'g' || header[3] != 'S') {
                    throw new IOException("not an Ogg page");
                }
                int segments = header[26] & 0xff;
                in.readFully(lacing, 0, segments);
                int bodyLength = 0;
                for (int i = 0; i < segments; i++) {
                    bodyLength += lacing[i] & 0xff;
                }
                in.readFully(body, 0, bodyLength);
                int pos = 0;
                for (int i = 0; i < segments && !stopped; i++) {
                    int len = lacing[i] & 0xff;
                    System.arraycopy(body, pos, packet, packetLength, len);
                    pos += len;
                    packetLength += len;
                    // A lacing value of 255 means the packet continues, so bytes keep piling into
                    // packet; this works across pages too, since packetLength survives the page
                    // loop.
                    if (len == 255) {
                        continue; // the packet goes on in the next segment
                    }
                    // Counts completed packets: index 0 is the Speex header and index 1 the
                    // comment, so decoding starts at index 2.
                    if (packetIndex++ >= 2) {
                        int samples = speex.decode(packet, pcm, packetLength);
                        for (int s = 0; s < samples; s++) {
                            // Stores each sample low byte first, the little-endian order that
                            // ENCODING_PCM_16BIT expects.
                            out[2 * s] = (byte) pcm[s];
                            out[2 * s + 1] = (byte) (pcm[s] >> 8);
                        }
                        if (samples > 0) {
                            track.write(out, 0, samples * 2);
                        }
                    }
                    packetLength = 0;
                }
            }
        } finally {
            // Runs on stop, on end of file and on errors alike, so the track is released on every
            // exit.
            in.close();
            track.stop();
            track.release();
        }
    }
}
