/*
 * Writes info and error messages to android.util.Log, giving each tag a fixed prefix. Debug calls
 * produce no output.
 */
package sdk.core.security.comp.common.base.util;

import android.util.Log;

public class SecurityLog {

	// Debug output is disabled.
	public static void debug(String tag, String msg) {
	}

	public static void info(String tag, String msg) {
		Log.i(withTag(tag), msg);
	}

	public static void error(String tag, String msg) {
		Log.e(withTag(tag), msg);
	}

	private static String withTag(String tag) {
		return "SecurityComp10105306: " + tag;
	}
}
