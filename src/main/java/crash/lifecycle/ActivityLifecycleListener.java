/*
 * Callback interface with one method for each activity lifecycle event; every method receives the
 * activity, and the create and save-state events also receive its Bundle.
 */
package crash.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hears the activity lifecycle events that ActivityCallbackForwarder and ActivityCallbackHub pass
 * on.
 */
public interface ActivityLifecycleListener {
	void onActivityCreated(Activity activity, Bundle savedInstanceState);

	void onActivityStarted(Activity activity);

	void onActivityResumed(Activity activity);

	void onActivityPaused(Activity activity);

	void onActivityStopped(Activity activity);

	void onActivitySaveInstanceState(Activity activity, Bundle outState);

	void onActivityDestroyed(Activity activity);
}
