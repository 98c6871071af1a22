/*
 * Writes an Ogg stream of Speex packets. writeComment writes a first page holding the Speex id
 * header with the begin-of-stream flag 0x02, then a page holding the comment packet. writePacket
 * gathers packets into pageBuffer with one lacing byte each, and flushPage writes a page with its
 * CRC. close flushes the last page with the end-of-stream flag 0x04. The calls must run in the
 * order openFile or openPath, writeComment, writePacket repeatedly, then close.
 */
package cn.alnenia.platform.cheat.ogg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public class OggWriter extends AudioWriterBase {

    private OutputStream output;
    /**
     * Payload of the page being gathered; pageLength counts its used bytes.
     */
    private byte[] pageBuffer;
    private int pageLength;
    /**
     * One lacing byte per packet; at most 251 are used because writePacket flushes once
     * packetCount passes 250.
     */
    private byte[] segmentTable;
    private int segmentCount;
    private int pageSequence;
    private int packetCount;

    /**
     * Advanced by samples per packet, e.g. mode 0 mono adds 160, so 251 packets give 40160.
     */
    private long granulePosition;

    private int streamSerial;
    private int mode;
    private int sampleRate;
    private int framesPerPacket;
    private int channels;
    private boolean vbr;

    public OggWriter() {
        // On a new object the field is still 0, so each writer gets a random serial.
        if (streamSerial == 0) {
            streamSerial = new Random().nextInt();
        }
        pageBuffer = new byte[65565];
        pageLength = 0;
        segmentTable = new byte[255];
        segmentCount = 0;
        pageSequence = 0;
        packetCount = 0;
        granulePosition = 0;
    }

    private void setParams(int mode, int sampleRate, int framesPerPacket,
                           int channels, boolean vbr) {
        this.mode = mode;
        this.sampleRate = sampleRate;
        this.framesPerPacket = framesPerPacket;
        this.channels = channels;
        this.vbr = vbr;
    }

    private void flushPage(boolean eos) throws IOException {
        int checksum;

        // The page sequence increments after each use, so header pages and data pages share one
        // counter.
        byte[] header = AudioWriterBase.buildPageHeader((eos ? 0x04 : 0), granulePosition,
                streamSerial, pageSequence++, packetCount, segmentTable);
        checksum = OggCrc.update(0, header, 0, header.length);
        checksum = OggCrc.update(checksum, pageBuffer, 0, pageLength);

        // Ogg stores the page CRC at byte offset 22 of the header; it covers both the header and
        // the body.
        AudioWriterBase.writeInt(header, 22, checksum);

        output.write(header);
        output.write(pageBuffer, 0, pageLength);

        // Resetting these starts an empty page for the next packets.
        pageLength = 0;
        segmentCount = 0;
        packetCount = 0;
    }

    public void openFile(File file) throws IOException {
        // Any existing file is removed before the new stream is opened.
        file.delete();
        output = new FileOutputStream(file);

    }

    public void openPath(String path) throws IOException {
        openFile(new File(path));
    }


    public void close() throws IOException {
        flushPage(true);
        output.close();
    }

    public void writeComment(String s) throws IOException {
        int checksum;



        byte[] header = AudioWriterBase.buildPageHeader(0x02, 0, streamSerial, pageSequence++,
                1, new byte[]{80});

        byte[] id = AudioWriterBase.buildSpeexHeader(sampleRate, mode, framesPerPacket,
                vbr, channels);

        checksum = OggCrc.update(0, header, 0, header.length);
        checksum = OggCrc.update(checksum, id, 0, id.length);
        AudioWriterBase.writeInt(header, 22, checksum);

        output.write(header);
        output.write(id);

        header = AudioWriterBase.buildPageHeader(0x00, 0, streamSerial, pageSequence++,
                1, new byte[]{(byte) (s.length() + 8)});

        byte[] comment = AudioWriterBase.buildComment(s);

        checksum = OggCrc.update(0, header, 0, header.length);
        checksum = OggCrc.update(checksum, comment, 0, comment.length);
        AudioWriterBase.writeInt(header, 22, checksum);

        output.write(header);
        output.write(comment);
    }

    public void writePacket(byte[] packet, int offset, int length) throws IOException {
        // Empty or negative lengths are ignored and leave the counters unchanged.
        if (length <= 0)
            return;
        if (packetCount > 250) {
            flushPage(false);
        }
        System.arraycopy(packet, offset, pageBuffer, pageLength, length);
        pageLength += length;
        segmentTable[segmentCount++] = (byte) length;
        packetCount++;

        // Mode 2, 1 and other values map to 640, 320 and 160 samples per channel.
        granulePosition += (channels * (mode == 2 ? 640 : (mode == 1 ? 320 : 160)));


    }


    public OggWriter(int mode, int sampleRate, int framesPerPacket,
                     int channels, boolean vbr) {
        // this() first allocates the buffers and the serial; the stream parameters are set
        // afterwards.
        this();
        setParams(mode, sampleRate, framesPerPacket, channels,
                vbr);
    }
}
