package nelo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

import collector.CollectorOutput;

/**
 * The logging SDK below the channel: delivery, the rules that drop events, custom messages and
 * the file queue that keeps what can't go out. Each test uses an instance name of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class NeloLogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CollectorOutput collector;

    @Before
    public void clear() {
        // Instances are held statically, so each test starts with none.
        NeloLog.instances().clear();
    }

    @After
    public void stop() throws Exception {
        if (collector != null) {
            collector.close();
        }
    }

    @Test
    public void eventsReachTheCollectorWithTheSessionEventFirst() throws Exception {
        collector = new CollectorOutput(0);
        // Set before init, so init itself sends the session event checked below.
        NeloLog.setSendInitLog("delivery", InitLogMode.SEND_SESSION_WITHOUT_SAVE);
        NeloLog.init("delivery", app, collector.server(), new ThriftConnectorProvider(), "p", "2.0", "u-1");
        NeloLog.logWarn("delivery", "W7", "low memory", "Cache.java:3");
        // Separate awaits, since the session event and the warning come as different events.
        collector.await("NeloEvent = AppInstalled\n");
        collector.await("body: low memory\n", "errorCode = W7\n", "Location = Cache.java:3\n",
                "logLevel = WARN\n", "UserId = u-1\n");
    }

    @Test
    public void eventsBelowTheFilterOrOfADisabledInstanceAreDropped() throws Exception {
        collector = new CollectorOutput(0);
        NeloLog.init("rules", app, collector.server(), new ThriftConnectorProvider(), "p", "1.0");
        // With the filter at WARN, INFO is dropped while WARN still passes.
        NeloLog.findInstance("rules").setLogLevelFilter(LogFilter.WARN);
        NeloLog.logInfo("rules", "I1", "below filter", null);
        NeloLog.setNeloEnable("rules", false);
        NeloLog.logError("rules", "E1", "while disabled", null);
        NeloLog.setNeloEnable("rules", true);
        NeloLog.logWarn("rules", "W1", "at filter", null);
        // one send thread delivers in queue order, so a dropped event would have come first
        collector.await("body: at filter\n");
        // The send thread delivers in queue order, so once "at filter" is printed either dropped
        // event would already show.
        assertFalse(collector.printed().contains("below filter"));
        assertFalse(collector.printed().contains("while disabled"));
    }

    @Test
    public void putCustomMessageRefusesReservedAndMalformedKeys() {
        // The server address is never reached here; the test only reads the instance's state.
        NeloLog.init("custom", app, "localhost:1", new ThriftConnectorProvider(), "p", "1.0");
        LogInstance instance = NeloLog.findInstance("custom");
        // Refused: the reserved "userid", a key starting with a digit and one with a dot; only
        // "screen_name" is kept.
        instance.putCustomMessage("userid", "reserved");
        instance.putCustomMessage("1st", "starts with a digit");
        instance.putCustomMessage("user.id", "has a dot");
        instance.putCustomMessage("screen_name", "home");
        assertEquals(Collections.singletonMap("screen_name", "home"),
                instance.getSender().getInstallInfo().customMessage);
    }

    @Test
    public void fileQueueKeepsOrderAcrossWritersAndDropsTheOldestWhenFull() throws Exception {
        NeloLog.init("files", app, "localhost:1", new ThriftConnectorProvider(), "p", "1.0");
        FileLogWriter writer = new FileLogWriter("files", false);
        // 1025 events into a queue of 1024 drop the oldest: event 0 goes, events 1 to 1024 stay in
        // order.
        for (int i = 0; i <= 1024; i++) {
            NeloEvent event = new NeloEvent();
            event.setBody("event " + i);
            writer.saveNeloEventToDevice(event);
        }
        // A new writer for the same instance name reads the same files.
        List<NeloEvent> kept = new FileLogWriter("files", false).readExistingLogs();
        assertEquals(1024, kept.size());
        // The body set above is read back as the title.
        assertEquals("event 1", kept.get(0).getTitle());
        assertEquals("event 1024", kept.get(1023).getTitle());
    }

    @Test
    public void fileQueueSkipsAnEventItCannotReadAndKeepsTheNext() throws Exception {
        // the session-based mode reads the queue during init, so no background resend takes part
        NeloLog.setSendMode("unreadable", SendMode.SESSION_BASE);
        NeloLog.init("unreadable", app, "localhost:1", new ThriftConnectorProvider(), "p", "1.0");
        FileLogWriter writer = NeloLog.findInstance("unreadable").getFileQueue();
        for (String body : new String[] {"overwritten", "next"}) {
            NeloEvent event = new NeloEvent();
            event.setBody(body);
            writer.saveNeloEventToDevice(event);
        }
        Field path = FileLogWriter.class.getDeclaredField("currentLogPath");
        path.setAccessible(true);
        // "overwritten" was saved first, so its slot ".0" now holds text that is not an event.
        try (FileWriter slot = new FileWriter(path.get(writer) + ".0")) {
            slot.write("not an event");
        }
        List<NeloEvent> kept = writer.readExistingLogs();
        // Only the unreadable event is skipped; the rest of the queue is still read.
        assertEquals(1, kept.size());
        assertEquals("next", kept.get(0).getTitle());
    }

    @Test
    public void eventKeptWhileTheServerIsDownIsDeliveredByTheNextInit() throws Exception {
        int port;
        // The socket is closed at once, so nothing listens on the port and the first init's event
        // has to be kept.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        NeloLog.init("kept", app, "localhost:" + port, new ThriftConnectorProvider(), "p", "1.0");
        NeloLog.findInstance("kept").logFatalWithThrowable(new Error("down"), "F1", "while down", null, true);
        // The collector now takes that same port, so the second init can deliver the kept event.
        collector = new CollectorOutput(port);
        NeloLog.init("kept", app, collector.server(), new ThriftConnectorProvider(), "p", "1.0");
        collector.await("body: while down\n", "errorCode = F1\n", "Exception = java.lang.Error: down\n");
    }

    @Test
    public void onlyWifiModesDropOrKeepTheEventOnTheMobileNetwork() throws Exception {
        // set before init, so init on the mobile network starts no resend of the file queue
        NeloLog.setSendMode("wifi", SendMode.ONLY_WIFI_WITHOUT_FILE_SAVE);
        NeloLog.init("wifi", app, "localhost:1", new ThriftConnectorProvider(), "p", "1.0");
        LogInstance instance = NeloLog.findInstance("wifi");
        // Without file save, an event on the mobile network is dropped outright.
        instance.logFatalWithThrowable(new Error(), "F1", "dropped", null, true);
        NeloLog.setSendMode("wifi", SendMode.ONLY_WIFI_WITH_FILE_SAVE);
        instance.logFatalWithThrowable(new Error(), "F2", "kept", null, true);
        // Read straight from the file queue: only the event sent with file save is there.
        List<NeloEvent> kept = instance.getFileQueue().readExistingLogs();
        assertEquals(1, kept.size());
        assertEquals("kept", kept.get(0).getTitle());
    }
}
