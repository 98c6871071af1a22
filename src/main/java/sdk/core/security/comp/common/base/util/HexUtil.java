/*
 * Converts byte arrays to lowercase hex strings and back, two characters per byte. Null or empty
 * input gives empty output in both directions, and decode failures are logged through SecurityLog.
 */
package sdk.core.security.comp.common.base.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HexUtil {

    public static String bytesToHex(byte[] inarray) {
        if (inarray == null || inarray.length == 0) {
            return "";
        }

        int i, j, k;
        StringBuilder result = new StringBuilder();

        for (i = 0; i < inarray.length; i++) {
            j = inarray[i];
            // Masking stops negative bytes from sign-extending, so -1 becomes 255 and prints "ff"
            // instead of "ffffffff".
            k = j & 0xFF;
            String numHex = Integer.toHexString(k);
            // Pads single digits so each byte takes two characters: 10 gives "a", written as "0a".
            if (numHex.length() == 1) {
                result.append('0');
            }
            result.append(numHex);
        }
        return result.toString();
    }

    public static byte[] hexToBytes(String inhex) {
        if (TextUtils.isEmpty(inhex)) {
            return new byte[0];
        }

        inhex = inhex.toUpperCase(Locale.ENGLISH);

        // Odd-length input drops its last character.
        int inhexLen = inhex.length() / 2;
        byte[] result = new byte[inhexLen];
        try {
            byte[] inhexTemp = inhex.getBytes("UTF-8");

            for (int resultPoint = 0; resultPoint < inhexLen; ++resultPoint) {
                byte b1 = Byte.decode("0x" + new String(new byte[] {inhexTemp[resultPoint * 2]}, "UTF-8"));
                int i1 = b1 <<4;

                byte b2 = Byte.decode("0x" + new String(new byte[] {inhexTemp[resultPoint * 2 + 1]},"UTF-8"));

                // For "a3", the high digit gives 10<<4=160 and the low digit gives 3, so the XOR
                // yields 163, stored as byte -93.
                byte aByte = (byte) (i1 ^ b2);
                result[resultPoint] = aByte;
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            SecurityLog.error("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }

        return result;
    }
}
