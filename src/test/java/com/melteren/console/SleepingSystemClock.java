package com.melteren.console;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's SystemClock.sleep only moves its clock on; on a device the calling thread sleeps.
 * Off the main thread this one sleeps for real, so the logging SDK's send thread, which polls
 * with SystemClock.sleep, waits instead of spinning.
 */
@Implements(SystemClock.class)
public class SleepingSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        // On the main thread the paused clock only moves on, as Robolectric's looper timing
        // expects.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the sleep ends early.
            Thread.currentThread().interrupt();
        }
    }
}
