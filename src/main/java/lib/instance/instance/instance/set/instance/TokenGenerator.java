package lib.instance.instance.instance.set.instance;

import android.util.Base64;

import java.security.SecureRandom;

public final class TokenGenerator {
	private static final SecureRandom random = new SecureRandom();

	public static String generate() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		// Flags 11 = URL_SAFE | NO_WRAP | NO_PADDING, so 16 bytes encode to 22 characters.
		return Base64.encodeToString(bytes, 11);
	}
}
