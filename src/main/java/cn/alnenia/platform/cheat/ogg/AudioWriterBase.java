/*
 * Static helpers that lay out the fixed binary headers of an Ogg/Speex stream. Every multi-byte
 * field goes through writeInt or writeLong, which store the least significant byte first.
 */
package cn.alnenia.platform.cheat.ogg;

/**
 * Base of the audio file writers: builds the Ogg page header, the Speex identification header and
 * the comment packet, all little-endian as the Ogg and Speex formats lay them out.
 */
public abstract class AudioWriterBase {

    /**
     * Ogg page header of 27 bytes plus one lacing value per packet; the checksum field (byte 22)
     * is left 0 for the caller to fill in.
     */
    public static byte[] buildPageHeader(int headerType, long granulePosition, int streamSerial,
                                         int pageSequence, int packetCount, byte[] segmentTable) {
        // packetCount is stored in one byte, so it must be at most 255, and segmentTable must hold
        // at least that many entries or arraycopy throws. For 3 packets the header is 30 bytes.
        byte[] header = new byte[27 + packetCount];
        header[0] = 'O';
        header[1] = 'g';
        header[2] = 'g';
        header[3] = 'S';
        header[4] = 0; // stream structure version
        header[5] = (byte) headerType;
        // Bytes 6 to 13 take the 64-bit granule position, low word first; the serial follows at 14
        // and the page sequence at 18.
        writeLong(header, 6, granulePosition);
        writeInt(header, 14, streamSerial);
        writeInt(header, 18, pageSequence);
        writeInt(header, 22, 0);
        header[26] = (byte) packetCount;
        System.arraycopy(segmentTable, 0, header, 27, packetCount);
        return header;
    }

    /**
     * The 80-byte Speex header: mode 0 is narrowband (160-sample frames), 1 wideband, 2
     * ultra-wideband.
     */
    public static byte[] buildSpeexHeader(int sampleRate, int mode, int framesPerPacket,
                                          boolean vbr, int channels) {
        byte[] header = new byte[80];
        byte[] id = "Speex   ".getBytes();
        System.arraycopy(id, 0, header, 0, 8);
        byte[] version = "speex-1.2".getBytes();
        // The version text fills 9 of the 20 bytes from 8 to 27, and the rest stay zero, as do the
        // trailing bytes 72 to 79, which nothing writes.
        System.arraycopy(version, 0, header, 8, version.length);
        writeInt(header, 28, 1);           // header version
        writeInt(header, 32, 80);          // header size
        writeInt(header, 36, sampleRate);
        writeInt(header, 40, mode);
        writeInt(header, 44, 4);           // mode bitstream version
        writeInt(header, 48, channels);
        writeInt(header, 52, -1);          // bitrate not given
        // Doubles with each mode step: mode 0 gives 160, mode 1 gives 320 and mode 2 gives 640
        // samples.
        writeInt(header, 56, 160 << mode); // frame size
        writeInt(header, 60, vbr ? 1 : 0);
        writeInt(header, 64, framesPerPacket);
        writeInt(header, 68, 0);           // extra headers
        return header;
    }

    /**
     * Vorbis-style comment packet: vendor length, vendor string, no user comments.
     */
    public static byte[] buildComment(String comment) {
        byte[] text = comment.getBytes();
        // Eight extra bytes: a 4-byte length before the text and a 4-byte comment count of 0 after
        // it. getBytes uses the platform default charset, so the length counts those bytes, not
        // characters.
        byte[] packet = new byte[text.length + 8];
        writeInt(packet, 0, text.length);
        System.arraycopy(text, 0, packet, 4, text.length);
        writeInt(packet, 4 + text.length, 0);
        return packet;
    }

    public static void writeInt(byte[] buf, int offset, int v) {
        // Little-endian: 0x01020304 is stored as 04 03 02 01.
        buf[offset] = (byte) v;
        buf[offset + 1] = (byte) (v >>> 8);
        buf[offset + 2] = (byte) (v >>> 16);
        buf[offset + 3] = (byte) (v >>> 24);
    }

    private static void writeLong(byte[] buf, int offset, long v) {
        writeInt(buf, offset, (int) v);
        writeInt(buf, offset + 4, (int) (v >>> 32));
    }
}
