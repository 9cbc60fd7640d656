package nelo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import collector.CollectorOutput;

/**
 * Crash reporting: an uncaught exception after init, and giving back the replaced handler.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Throwable> seen = new ArrayList<>();
    /**
     * Stands for the handler that was in place before the crash handler replaced it; it records
     * each throwable.
     */
    private final Thread.UncaughtExceptionHandler previous = (thread, throwable) -> seen.add(throwable);

    @Before
    public void installPrevious() throws Exception {
        NeloLog.instances().clear();
        // The crash handler is held statically, so clearing it lets this test's init install one
        // over the handler below.
        Field installed = NeloLog.class.getDeclaredField("crashHandler");
        installed.setAccessible(true);
        installed.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @After
    public void removeHandlers() {
        // Cleared so handlers from this test reach no later test in the same JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void uncaughtExceptionReachesTheCollectorThenTheReplacedHandler() throws Exception {
        try (CollectorOutput collector = new CollectorOutput(0)) {
            NeloLog.init("crash", app, collector.server(), new ThriftConnectorProvider(), "p", "1.0");
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            thread.start();
            // join returns after the uncaught exception handler has run on that thread.
            thread.join();
            collector.await("logLevel = FATAL\n", "errorCode = java.lang.IllegalStateException\n",
                    "body: java.lang.IllegalStateException: boom\n", "at nelo.core.CrashHandlerTest");
        }
        // After reporting, the crash handler passed the throwable to the replaced handler exactly
        // once.
        assertEquals(1, seen.size());
        assertEquals("boom", seen.get(0).getMessage());
    }

    @Test
    public void uninstallPutsBackTheReplacedHandler() {
        // Constructing the handler installs it as the default.
        CrashHandler handler = new CrashHandler(app, LogInfo.SLIENT, "crash", false);
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(handler.uninstall());
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        // A second uninstall finds nothing to undo and answers false.
        assertFalse(handler.uninstall());
    }
}
