/*
 * Adapts the platform's Application.ActivityLifecycleCallbacks to the library's
 * ActivityLifecycleListener. Each of the seven callbacks is passed unchanged, with the same
 * arguments, to the one listener given at construction. ActivityCallbackRegistrar wraps a listener
 * in this class when it registers with the Application on API 14 and later.
 */
package crash.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityCallbackForwarder implements Application.ActivityLifecycleCallbacks {

	/**
	 * Set once in the constructor and never replaced; a null listener makes every callback throw
	 * NullPointerException.
	 */
	private ActivityLifecycleListener listener;

	public ActivityCallbackForwarder(ActivityLifecycleListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityCreated(Activity activity,
			Bundle savedInstanceState) {
		listener.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		listener.onActivityDestroyed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		listener.onActivityPaused(activity);

	}

	@Override
	public void onActivityResumed(Activity activity) {
		listener.onActivityResumed(activity);

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity,
			Bundle outState) {
		listener.onActivitySaveInstanceState(activity, outState);

	}

	@Override
	public void onActivityStarted(Activity activity) {
		listener.onActivityStarted(activity);

	}

	@Override
	public void onActivityStopped(Activity activity) {
		listener.onActivityStopped(activity);
	}

}
