package lib.instance.instance.instance.set.instance;

import android.util.Base64;

import java.security.SecureRandom;

public final class TokenGenerator {
	private static final SecureRandom random = new SecureRandom();

	public static String generate() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		// URL-safe, on one line and unpadded, so 16 bytes encode to 22 characters.
		return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}
}
