/*
 * Wraps DES encryption of strings and files with a key, and an optional IV, fixed when the object
 * is built. Without an IV it uses the provider's plain "DES" transformation and Base64 text; with
 * one it uses DES/CBC/PKCS5Padding and lowercase hex text from StringUtil. The static helpers
 * build a fresh instance per call. After construction, errors are logged through LogUtil and
 * reported as an empty string instead of being thrown.
 */
package cn.alnenia.platform.util;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DESUtil {
    private static final int TYPE_ECB = 1;
    private static final int TYPE_CBC = 2;

    /**
     * IV spec for CBC; null for ECB.
     */
    private AlgorithmParameterSpec params;
    private SecretKey key;
    /**
     * Set once in init to TYPE_ECB or TYPE_CBC; it picks both the cipher and the text form in
     * encrypt and decrypt.
     */
    private int type;

    public DESUtil(String keyStr) {
        this(keyStr, null);
    }

    public DESUtil(String keyStr, String iv) {
        init(keyStr, iv);
    }

    /**
     * Each static call rebuilds the key, so keep one instance for repeated use.
     */
    public static String encrypt(String keyStr, String origin) {
        DESUtil desUtil = new DESUtil(keyStr);
        return desUtil.encrypt(origin);
    }

    public static String decrypt(String keyStr, String cryptStr) {
        DESUtil desUtil = new DESUtil(keyStr);
        return desUtil.decrypt(cryptStr);
    }

    public static String encryptCbc(String keyStr, String cbc, String origin) {
        DESUtil desUtil = new DESUtil(keyStr, cbc);
        return desUtil.encrypt(origin);
    }

    public static String decryptCbc(String keyStr, String cbc, String cryptStr) {
        DESUtil desUtil = new DESUtil(keyStr, cbc);
        return desUtil.decrypt(cryptStr);
    }

    /**
     * Reads the source through a CipherInputStream, which pads the last block at end of stream,
     * and copies the result out in 1 KB chunks. Try-with-resources closes all three streams.
     */
    public void encryptFile(String originFile, String encryptFile)
            throws Exception {
        Cipher cipher = getEcb(true);
        if (cipher == null) return;

        try (InputStream in = new FileInputStream(originFile);
             OutputStream out = new FileOutputStream(encryptFile);
             CipherInputStream cin = new CipherInputStream(in, cipher)) {
            byte[] cache = new byte[1024];
            int nRead = 0;
            while ((nRead = cin.read(cache)) > 0)
                out.write(cache, 0, nRead);
        }
    }

    /**
     * Writes the file through a CipherOutputStream; closing it at the end of the try block
     * finishes the cipher and strips the padding from the last block.
     */
    public void decryptFile(String encryptFile, String originFile)
            throws Exception {
        Cipher cipher = getEcb(false);
        if (cipher == null) return;

        try (InputStream in = new FileInputStream(encryptFile);
             OutputStream out = new FileOutputStream(originFile);
             CipherOutputStream outs = new CipherOutputStream(out, cipher)) {
            byte[] cache = new byte[1024];
            int nRead = 0;
            while ((nRead = in.read(cache)) >= 0)
                outs.write(cache, 0, nRead);
        }
    }

    /**
     * The key bytes are used unpadded, so a key whose bytes are not exactly eight long fails in
     * init, as does an IV of any other length. getCipher logs the failure, and encrypt then
     * returns "".
     */
    private Cipher getCbc(boolean enOrDe)
            throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(enOrDe ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, params);
        return cipher;
    }

    /**
     * Any failure, including an unknown type, is logged and becomes null, which encrypt and
     * decrypt turn into "".
     */
    private Cipher getCipher(boolean enOrDe) {
        Cipher cipher = null;
        try {
            switch (type) {
                case TYPE_ECB:
                    cipher = getEcb(enOrDe);
                    break;
                case TYPE_CBC:
                    cipher = getCbc(enOrDe);
                    break;
                default:
                    throw new RuntimeException("Error initializing DESUtil class. Cause: type=" + type);
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
        return cipher;
    }

    /**
     * The branches differ only in mode; plain "DES" leaves the mode and padding to the provider's
     * default, commonly ECB with PKCS5 padding.
     */
    private Cipher getEcb(boolean enOrDe)
            throws Exception {
        Cipher cipher;
        if (enOrDe) {
            cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } else {
            cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
        }
        return cipher;
    }

    private void init(String keyStr, String iv) {
        try {
            // without an IV the key string's first eight bytes (zero-filled) are the key (ECB), otherwise used as is (CBC)
            if (iv == null) {
                // Key "abc" gives the bytes a, b, c and five zero bytes, while a longer key is cut
                // to its first eight bytes. getBytes uses the platform default charset.
                this.key = new SecretKeySpec(Arrays.copyOf(keyStr.getBytes(), 8), "DES");
                this.params = null;
                type = TYPE_ECB;
            } else {
                byte[] bytes = iv.getBytes();
                byte[] key = keyStr.getBytes();
                this.params = new IvParameterSpec(bytes);
                this.key = new SecretKeySpec(key, "DES");
                type = TYPE_CBC;
            }
        } catch (Exception e) {
            // Construction is the only step that throws; a null keyStr fails at getBytes and
            // surfaces here as a RuntimeException.
            throw new RuntimeException("Error initializing DESUtil class. Cause: " + e);
        }
    }

    public String encrypt(String origin) {
        Cipher cipher = getCipher(true);
        if (cipher == null) return "";

        try {
            // Five UTF-8 bytes pad to one 8-byte block. In CBC that becomes 16 hex characters; in
            // ECB it becomes Base64 ending in a line break, as Base64.DEFAULT adds one.
            byte[] result = cipher.doFinal(origin.getBytes("UTF-8"));
            if (type == TYPE_ECB) {
                return Base64.encodeToString(result, Base64.DEFAULT);
            } else if (type == TYPE_CBC) {
                return StringUtil.bin2hex(result);
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
        // Reached after a cipher error or when type matches neither branch.
        return "";
    }

    public String decrypt(String crypt) {
        Cipher cipher = getCipher(false);
        if (cipher == null) return "";

        byte[] in = null;
        try {
            // The input must be in the text form that encrypt produced for this type; in CBC
            // "a1b2" becomes two bytes. A wrong key or bad padding throws in doFinal, and the
            // method then returns "".
            if (type == TYPE_ECB) {
                in = Base64.decode(crypt, Base64.DEFAULT);
            } else if (type == TYPE_CBC) {
                in = StringUtil.hex2bin(crypt);
            }
            byte[] result = cipher.doFinal(in);
            return new String(result, "UTF-8");
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }

        return "";
    }
}
