package cn.alnenia.platform.cheat.ogg;

/**
 * CRC-32 with polynomial 0x04c11db7, MSB first, initial value 0 and no final xor, as used for Ogg
 * page checksums.
 */
public class OggCrc {

    private static int[] crcTable = new int[256];

    static {
        int r;
        // building a lookup table of 256 elements
        for (int i = 0; i < crcTable.length; i++) {
            r = i << 24;
            for (int j = 0; j < 8; j++) {
                r = ((r & 0x80000000) != 0) ? ((r << 1) ^ 0x04c11db7) : (r << 1);
            }
            crcTable[i] = (r & 0xffffffff);
        }
    }

    /**
     * Update the CRC value with the specified array.
     *
     * @param crc    The current CRC value
     * @param buffer An array of bytes
     * @param offset Offset from the beginning of the array
     * @param len    Length to process
     * @return The new CRC value
     */
    public static int update(int crc, byte[] buffer, int offset, int len) {

        int end = offset + len;
        int i = offset;
        while (i < end) {
            // The unsigned shift keeps the top byte from sign-extending before it indexes the
            // table.
            crc = (crc << 8) ^ crcTable[(crc >>> 24 & 0xff) ^ (buffer[i] & 0xff)];
            i++;
        }
        return crc;
    }
}
