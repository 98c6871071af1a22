/*
 * Byte and string helpers: hex conversion both ways, used by the DES CBC text form and MD5,
 * decoding of zero-terminated bytes, byte length in a chosen charset, hex and mobile-number
 * checks, an MD5 digest, and query-string parsing.
 */
package cn.alnenia.platform.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static final String ENCODING_GB2312 = "GB2312";
    public static final String ENCODING_UTF8 = "UTF-8";
    public static final String ENCODING_GB18030 = "GB18030";
    public static final String SEPARATOR = ":@@@:";

    /**
     * Two lowercase digits per byte; masking with 0xFF keeps negative bytes positive, so -1
     * becomes "ff" and not "ffffffff".
     */
    public static String bin2hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    /**
     * Stops at the first zero byte, so {65,66,0,67} gives "AB"; it decodes with the platform
     * default charset.
     */
    public static final String getString(byte[] b) {
        if (b == null) {
            return null;
        }

        int len = b.length;
        for (int i = 0; i < b.length; i++) {
            if (b[i] == 0) {
                len = i;
                break;
            }
        }

        return new String(b, 0, len);
    }

    /**
     * A null string or an unsupported encoding gives 0; two common Chinese characters measure 6
     * bytes in UTF-8 and 4 in GB2312.
     */
    public static int getStringLength(String s, String enc) {
        byte[] bytes = null;

        if (s != null) {
            if (enc == null) {
                bytes = s.getBytes();
            } else {
                try {
                    bytes = s.getBytes(enc);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.logThrowable(e);
                }
            }
        }

        return (bytes != null ? bytes.length : 0);
    }

    /**
     * Same zero-termination as getString, but decodes as GB2312 and returns null if that charset
     * is unavailable.
     */
    public static final String getString_ENCODING_GB2312(byte[] b) {
        if (b == null) {
            return null;
        }

        int len = b.length;
        for (int i = 0; i < b.length; i++) {
            if (b[i] == 0) {
                len = i;
                break;
            }
        }

        String str = null;
        try {
            str = new String(b, 0, len, ENCODING_GB2312);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Reads pairs of hex digits, and a trailing odd character is ignored, so "abc" gives the one
     * byte 0xab. A pair that is not hex throws NumberFormatException.
     */
    public static byte[] hex2bin(String in) {
        int inLen = in.length();
        byte[] out = new byte[inLen / 2];
        for (int i = 0; i < out.length; i++) {
            String h = in.substring(i * 2, i * 2 + 2);
            out[i] = (byte) Integer.parseInt(h, 16);
        }
        return out;
    }

    public static boolean isHex(String input) {
        if (TextUtils.isEmpty(input))
            return false;

        Pattern p = Pattern.compile("^[0-9a-fA-F]+$");
        Matcher m = p.matcher(input);

        return m.matches();
    }

    /**
     * The length check leaves room for exactly one digit from 3 to 8 after the leading 1, then
     * nine digits, so "13812345678" passes and "12812345678" fails.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles) || mobiles.length() != 11)
            return false;

        Pattern p = Pattern
                .compile("^[1][3-8]+\\d{9}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    /**
     * Hashes the string's default-charset bytes into 32 uppercase hex characters; a null string
     * throws NullPointerException.
     */
    public static String md5(String string) {
        String result = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(string.getBytes());
            result = bin2hex(digest.digest()).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logThrowable(e);
        }

        return result;
    }

    /**
     * A null or empty query returns null rather than an empty map. Pairs split on "&" and then at
     * the first "=", so "a=1=2" maps a to "1=2". Pairs without "=" are skipped, later duplicates
     * overwrite earlier ones, and only values are URL-decoded, with "+" becoming a space.
     */
    public static HashMap<String, String> parseHttpQuery(String httpQuery) {
        HashMap<String, String> result = null;

        if (!TextUtils.isEmpty(httpQuery)) {
            String[] pairs = httpQuery.split("&");

            result = new HashMap<>(pairs.length);
            for (String pair : pairs) {
                String[] param = pair.split("=", 2);
                if (param.length == 2) {
                    try {
                        param[1] = URLDecoder.decode(param[1], "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // keep the undecoded value
                    }

                    result.put(param[0], param[1]);
                }
            }
        }

        return result;
    }
}
