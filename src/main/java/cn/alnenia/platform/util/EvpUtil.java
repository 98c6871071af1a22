/*
 * Builds the platform's request urls and data paths from fixed patterns, and encrypts and decrypts
 * passwords with DESUtil under two key pairs chosen by mode. It also assembles signed and plain
 * query strings. getSign and httpSignedQuery walk the same parallel key and value arrays with the
 * same skipping rule, so a signature lines up with the query built from the same keys.
 */
package cn.alnenia.platform.util;

import cn.alnenia.platform.PlatformApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Addresses, paths and the data/protocol encodings of the platform layer.
 * Addresses are built from {@link PlatformApi#host} and the request number, data paths from their
 * number; the app info resource is used as it is.
 */
public class EvpUtil {

    /**
     * Key and IV pairs for DES/CBC: the first pair serves mode 1, the second serves mode 2.
     */
    private static final String KEY_SERVER = "pwd1key!";
    private static final String IV_SERVER = "pwd1iv!!";
    private static final String KEY_LOCAL = "pwd2key!";
    private static final String IV_LOCAL = "pwd2iv!!";

    public static String getHttpUrl(int type) {
        // For example, type 7 gives the path /api/7 on PlatformApi.host.
        return "http://" + PlatformApi.host + "/api/" + type;
    }

    public static String getAppInfo(String res) {
        return res;
    }

    public static String getDataPath(int type) {
        // getDataPath(5) gives "platform/data5", the avatar directory that AvatarAgent uses.
        return "platform/data" + type;
    }

    /**
     * mode 1: for passwords sent to the server, mode 2: for passwords saved on the device.
     * DES/CBC, hex text. Returns "" for null input or an unknown mode.
     */
    public static String encrypt(int mode, String s) {
        if (s == null) {
            return "";
        }
        if (mode == 1) {
            return DESUtil.encryptCbc(KEY_SERVER, IV_SERVER, s);
        } else if (mode == 2) {
            return DESUtil.encryptCbc(KEY_LOCAL, IV_LOCAL, s);
        }
        return "";
    }

    public static String decrypt(int mode, String s) {
        // Non-hex input is refused before DESUtil sees it, and only mode 2 can be decrypted, so a
        // mode 1 value cannot be read back here.
        if (s == null || !StringUtil.isHex(s)) {
            return "";
        }
        if (mode == 2) {
            return DESUtil.decryptCbc(KEY_LOCAL, IV_LOCAL, s);
        }
        return "";
    }

    /**
     * MD5 (upper-case hex) of "k1=v1&k2=v2...&key=appKey" over the sorted keys and raw values.
     */
    public static String getSign(String[] keys, String[] values, String appKey) {
        StringBuilder builder = new StringBuilder();
        // Keys are taken in array order, with no sorting in this method. A null or empty key is
        // skipped together with its value, and a null value signs as empty.
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i] == null || keys[i].length() == 0) {
                continue;
            }
            builder.append(keys[i]).append('=').append(values[i] == null ? "" : values[i]).append('&');
        }
        // With keys {a, b}, values {1, null} and appKey K, the signed text is a=1&b=&key=K.
        builder.append("key=").append(appKey == null ? "" : appKey);
        return StringUtil.md5(builder.toString());
    }

    /**
     * "k1=v1&k2=v2...&sign=SIGN" with the values already URL-encoded.
     */
    public static String httpSignedQuery(String[] keys, String[] encodedValues, String sign) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i] == null || keys[i].length() == 0) {
                continue;
            }
            builder.append(keys[i]).append('=').append(encodedValues[i] == null ? "" : encodedValues[i]).append('&');
        }
        // sign is appended exactly as given, so a null sign becomes "sign=null".
        builder.append("sign=").append(sign);
        return builder.toString();
    }

    /**
     * "k1=v1&k2=v2..." with URL-encoded values; null values count as "".
     */
    public static String toQuery(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (key == null || key.length() == 0) {
                continue;
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                // URLEncoder turns a space into + and other reserved characters into %XX; if UTF-8
                // were unsupported, the raw value would be kept.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.logThrowable(e);
            }
            // The separator goes before every pair except the first, so no trailing & is left;
            // entries follow the map's iteration order.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(key).append('=').append(value);
        }
        return builder.toString();
    }
}
