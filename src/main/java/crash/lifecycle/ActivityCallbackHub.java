/*
 * Process-wide singleton that sends each activity lifecycle event to every listener added through
 * addListener, in the order they were added. It is itself an ActivityLifecycleListener, so its
 * seven methods are the entry points for events. Each method takes a snapshot of the list under
 * the list's lock and then calls the listeners without holding it. ActivityCallbackRegistrar adds
 * listeners here only on devices older than API 14.
 */
package crash.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class ActivityCallbackHub implements ActivityLifecycleListener {

	/**
	 * Guarded by its own monitor. Duplicates are kept, so a listener added twice receives each
	 * event twice.
	 */
	private ArrayList<ActivityLifecycleListener> listeners = new ArrayList<ActivityLifecycleListener>();

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final ActivityCallbackHub instance = new ActivityCallbackHub();

	public static ActivityCallbackHub getInstance() {
		return instance;
	}

	/**
	 * Private, so the static instance is the only one.
	 */
	private ActivityCallbackHub() {
	}

	// Copies the listeners so callbacks run outside the lock; null when there are none
	private Object[] snapshotListeners() {
		synchronized (listeners) {
			return listeners.size() > 0 ? listeners.toArray() : null;
		}
	}

	/**
	 * Package-private, so outside code registers through ActivityCallbackRegistrar. This class has
	 * no way to remove a listener.
	 */
	void addListener(ActivityLifecycleListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle state) {
		// A listener added while this loop runs is not in the snapshot and first receives the next
		// event. An exception thrown by one listener stops delivery to the listeners after it.
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivityCreated(activity, state);
			}
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivityDestroyed(activity);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivityPaused(activity);
			}
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivityResumed(activity);
			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivitySaveInstanceState(activity, state);
			}
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivityStarted(activity);
			}
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Object[] lisnBackup = snapshotListeners();
		if (lisnBackup != null) {
			for (Object objectListener : lisnBackup) {
				((ActivityLifecycleListener) objectListener)
						.onActivityStopped(activity);
			}
		}
	}

}
