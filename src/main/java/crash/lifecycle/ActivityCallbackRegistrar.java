/*
 * Registers an ActivityLifecycleListener for activity lifecycle events and chooses the mechanism
 * by the device's API level. From API 14 the listener is wrapped in ActivityCallbackForwarder and
 * registered with the Application. Before that it is added to the ActivityCallbackHub singleton,
 * and the Application argument is not used.
 */
package crash.lifecycle;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import nelo.core.util.DebugLog;

public class ActivityCallbackRegistrar {
	
	/**
	 * Passed as the first argument of every DebugLog.log call in this class; nothing here changes
	 * it.
	 */
	private static boolean logEnabled = false;
	private static String logTag = "[NELO2]";
	/**
	 * Evaluated once at class load. It is true below API 14, where Application has no
	 * registerActivityLifecycleCallbacks.
	 */
	public static final boolean preIcs = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	
	/**
	 * Reached only when preIcs is false, which keeps this API 14 call from running on older
	 * devices.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private static void registerPostIcs(Application application, ActivityLifecycleListener callback) {
		application.registerActivityLifecycleCallbacks(new ActivityCallbackForwarder(callback));
		DebugLog.log(logEnabled, logTag, "postIcsRegisterActivityLifecycleCallbacks end ");
	}
	
	// Before API 14 the application cannot dispatch lifecycle callbacks, so the hub does it
	private static void registerPreIcs(ActivityLifecycleListener callback) {
		ActivityCallbackHub.getInstance().addListener(callback);
		DebugLog.log(logEnabled, logTag, "preIcsRegisterActivityLifecycleCallbacks end ");
	}
	
	public static void registerActivityCallbacks(Application application, ActivityLifecycleListener callback) {
		if(preIcs) {
			DebugLog.log(logEnabled, logTag, "registerActivityLifecycleCallbacks PRE_ICS start ");
			registerPreIcs(callback);
		} 
		else {
			DebugLog.log(logEnabled, logTag, "registerActivityLifecycleCallbacks else start ");
			registerPostIcs(application, callback);
		}

		DebugLog.log(logEnabled, logTag, "registerActivityLifecycleCallbacks end ");
	}

}
