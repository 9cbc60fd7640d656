package com.melteren.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collector.CollectorOutput;
import io.flutter.plugin.common.BinaryMessenger;
import nelo.core.NeloLog;

/**
 * The logging channel as MainActivity joins it, down to the collector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerChannelTest {
    private BinaryMessenger messenger;
    private CollectorOutput collector;

    @Before
    public void start() throws Exception {
        // Instances are held statically across tests, so each test's initialize starts with none.
        NeloLog.instances().clear();
        collector = new CollectorOutput(0);
        messenger = Robolectric.buildActivity(MainActivity.class).setup().get()
                .getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @After
    public void stop() throws Exception {
        collector.close();
    }

    private Reply call(String method, String... keysAndValues) {
        // The cast passes the strings as the varargs array itself rather than as a single element.
        return Reply.send(messenger, "melteren.mconsole.nelo", method, (Object[]) keysAndValues);
    }

    @Test
    public void logCallReachesTheCollectorWithItsFields() throws Exception {
        assertEquals(true, call("initialize", "server", collector.server(), "projectName", "p", "version", "1.0").value);
        call("error", "errorCode", "E42", "message", "disk full", "location", "Store.kt:7");
        // Each expected line ends with "\n" so a value cannot match as the prefix of a longer one,
        // such as E42 in E421.
        collector.await("projectName: p\nprojectVersion: 1.0\n", "body: disk full\n", "errorCode = E42\n",
                "Location = Store.kt:7\n", "logLevel = ERROR\n");
    }

    @Test
    public void setUserIdMarksTheNextEventOfThatInstance() throws Exception {
        assertEquals(true, call("initializeWithInstance", "instance", "second", "server", collector.server(),
                "projectName", "p", "version", "1.0").value);
        call("setUserIdWithInstance", "instance", "second", "userId", "u-7");
        call("infoWithInstance", "instance", "second", "errorCode", "I1", "message", "signed in");
        // The user id was set on instance "second" only, and shows on that instance's event.
        collector.await("body: signed in\n", "UserId = u-7\n", "logLevel = INFO\n");
    }

    @Test
    public void missingErrorCodeFailsBeforeSendingAndUnknownMethodIsNotImplemented() throws Exception {
        call("initialize", "server", collector.server(), "projectName", "p", "version", "1.0");
        // Without an errorCode the call answers error.
        assertEquals("error", call("warn", "message", "no code").kind);
        call("warn", "errorCode", "W1", "message", "with code");
        collector.await("body: with code\n");
        // Checked once "with code" arrived; the send thread delivers in order, so a sent "no code"
        // would already be printed.
        assertFalse(collector.printed().contains("no code"));
        // An unknown method on a registered channel answers notImplemented, not error.
        assertEquals("notImplemented", call("noSuchMethod").kind);
    }
}
