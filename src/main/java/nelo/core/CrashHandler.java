package nelo.core;

import android.app.Application;
import android.util.Log;

import crash.lifecycle.BrokenInfo;
import nelo.core.util.DebugLog;

/**
 * Becomes the process's default uncaught-exception handler when built. A crash is reported
 * through the named instance and flushed before the handler it replaced gets the exception.
 * LogInfo.SLIENT, the only mode, reports without any UI.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final LogInfo logInfo;
    private final String name;
    private final boolean debug;
    private final Thread.UncaughtExceptionHandler replaced;

    CrashHandler(Application application, LogInfo logInfo, String name, boolean debug) {
        this.logInfo = logInfo;
        this.name = name;
        this.debug = debug;
        // Read before installing itself so the chain goes on to the earlier handler; null when
        // there was none.
        this.replaced = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Puts back the handler this one replaced, while this one is still the default.
     */
    boolean uninstall() {
        // If another handler has since replaced this one, restoring the old one would drop it, so
        // nothing changes.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            return false;
        }
        Thread.setDefaultUncaughtExceptionHandler(replaced);
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // Looked up by name when the crash happens, not held from construction.
            LogInstance instance = NeloLog.findInstance(name);
            if (instance != null && instance.isInitialized() && instance.isNelo2Enabled()) {
                String errorCode = throwable.getClass().getName();
                String stack = Log.getStackTraceString(throwable);
                if (throwable instanceof OutOfMemoryError) {
                    // no room to build the crash info: the event goes straight out
                    instance.logFatalWithThrowable(throwable, errorCode, throwable.toString(), stack, true);
                } else {
                    NeloConfiguration config = NeloLog.getConfig();
                    BrokenInfo info = new BrokenInfo();
                    info.setThrowable(throwable);
                    info.setResDialogIcon(config.getResDialogIcon());
                    info.setResDialogTitle(config.getResDialogTitle());
                    info.setResDialogText(config.getResDialogText());
                    info.setCrashReportMode(logInfo);
                    info.setNeloSendMode(instance.getNeloSendMode());
                    info.setNeloEnable(instance.isNelo2Enabled());
                    info.setNeloDebug(instance.isDebug());
                    info.setMaxFileSize(instance.getFileQueueMaxSize());
                    info.setSendInitLog(instance.getSessionSendMode());
                    instance.sendFatal(info, errorCode, throwable.toString(), stack, null);
                }
                // the event leaves, or is kept in the file queue, before the process dies
                instance.flush();
                DebugLog.log(debug, "[NELO2] CrashHandler", "[uncaughtException] reported : " + errorCode);
            }
        } catch (Exception e) {
            Log.e("[NELO2] CrashHandler", "[uncaughtException] report failed : " + e);
        }
        // Handed on last, after the flush, so whatever the earlier handler does, such as ending
        // the process, happens after the report.
        if (replaced != null) {
            replaced.uncaughtException(thread, throwable);
        }
    }
}
