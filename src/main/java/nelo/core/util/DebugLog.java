package nelo.core.util;

import android.util.Log;

/**
 * Debug-level log lines that are written only when the caller's debug flag is on.
 */
public class DebugLog {
    public static void log(boolean debug, String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    /**
     * A null flag counts as off.
     */
    public static void logDebugIf(Boolean debug, String tag, String msg) {
        // Unboxing a null Boolean would throw, so null is checked first.
        log(debug != null && debug, tag, msg);
    }
}
