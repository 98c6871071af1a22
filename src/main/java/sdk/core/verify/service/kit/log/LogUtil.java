/*
 * A single instance decides once, at construction, whether messages go through ServiceVerifyLog or
 * android.util.Log. Each log method then checks that cached flag, so ServiceVerifyLog is used only
 * when LogAdaptor was found.
 */
package sdk.core.verify.service.kit.log;

import android.util.Log;

/** Logs through LogAdaptor when it is on the classpath,
 *  otherwise through android.util.Log. */
public class LogUtil {

    public static final LogUtil INSTANCE = new LogUtil();

    /**
     * Set only in the constructor and never changed afterwards.
     */
    private boolean logAdaptorAvailable;
    
    private LogUtil() {
        try {
			// The probe uses the class name as a string, so LogUtil itself does not need
			// LogAdaptor in order to load.
			Class.forName("com.huawei.appgallery.log.LogAdaptor");
			logAdaptorAvailable = true;
		} catch (ClassNotFoundException e) {
			logAdaptorAvailable = false;
		}
    }

    public void logInfo(String tag, String msg) {
        if(logAdaptorAvailable) {
			ServiceVerifyLog.INSTANCE.i(tag, msg);
		} else {
			Log.i(tag, msg);
		}
    }

    public void logWarn(String tag, String msg) {
        if(logAdaptorAvailable) {
			ServiceVerifyLog.INSTANCE.w(tag, msg);
		} else {
			Log.w(tag, msg);
		}
    }

    public void logError(String tag, String msg) {
        if(logAdaptorAvailable) {
			ServiceVerifyLog.INSTANCE.e(tag, msg);
		} else { 
			Log.e(tag, msg);
		}
    }

    /**
     * Same routing as the other methods, but it also passes the throwable.
     */
    public void logError(String tag, String msg, Throwable e) {
        if (logAdaptorAvailable) {
            ServiceVerifyLog.INSTANCE.e(tag, msg, e);
        } else {
            Log.e(tag, msg, e);
        }
    }
}
