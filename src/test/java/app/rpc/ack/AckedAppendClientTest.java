/*
 * Tests the generated Thrift types in three ways. An Evt written to an in-memory buffer must read
 * back equal. Two ackedAppend calls over a real socket to a CollectorOutput must return OK and
 * print the events in a fixed text layout. A reply with no success value must fail with
 * MISSING_RESULT.
 */
package app.rpc.ack;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TSocket;
import org.junit.Test;

import collector.CollectorOutput;

/**
 * The Thrift client over libthrift: an Evt's round trip, a call answered by the collector
 * stand-in, and a reply that carries no success.
 */
public class AckedAppendClientTest {

    /**
     * A new Evt is built on each call, so the comparisons are between equal but separate objects.
     * The accented characters check that the UTF-8 bytes survive the round trip.
     */
    private static Evt evt() {
        Evt evt = new Evt().setProjectName("console").setProjectVersion("1.0.0")
                .setLogType("nelo2-app").setLogSource("test").setHost("localhost")
                .setBody("h\u00e9llo body".getBytes(UTF_8)).setSendTime(1700000000123L);
        evt.putToFields("logLevel", ByteBuffer.wrap("INFO".getBytes(UTF_8)));
        evt.putToFields("errorCode", ByteBuffer.wrap("E\u00e9-42".getBytes(UTF_8)));
        return evt;
    }

    @Test
    public void evtWrittenThroughTheProtocolReadsBackEqual() throws Exception {
        TProtocol prot = new TBinaryProtocol(new TMemoryBuffer(256));
        // Writing and reading use the same buffer, so the read starts at the bytes just written.
        evt().write(prot);
        Evt read = new Evt();
        read.read(prot);
        assertTrue(read.deepEquals(evt()));
        assertEquals(evt(), read);
        // equals, deepEquals and compareTo must all agree on the copy that was read back.
        assertEquals(0, read.compareTo(evt()));
        assertTrue(read.isSetSendTime());
    }

    @Test
    public void ackedAppendToTheCollectorReturnsOk() throws Exception {
        String out;
        // The collector is built with 0, and the socket connects to whatever port() reports.
        try (CollectorOutput collector = new CollectorOutput(0);
                TSocket socket = new TSocket("127.0.0.1", collector.port())) {
            socket.open();
            AckedAppendClient client = new AckedAppendClient(new TBinaryProtocol(socket));
            assertEquals(Success.OK, client.ackedAppend(evt()));
            assertEquals(Success.OK, client.ackedAppend(evt().setLogType("second")));
            out = collector.printed();
        }
        // The expected text lists errorCode before logLevel, the reverse of the order the fields
        // were put in, and ends the first event with a blank line.
        assertTrue(out, out.startsWith("projectName: console\nprojectVersion: 1.0.0\n"
                + "logType: nelo2-app\nlogSource: test\nbody: h\u00e9llo body\n"
                + "sendTime: 1700000000123\nhost: localhost\n"
                + "errorCode = E\u00e9-42\nlogLevel = INFO\n\n"));
        assertTrue(out, out.contains("logType: second\n"));
    }

    @Test
    public void replyWithoutSuccessRaisesUnknownResult() throws Exception {
        TBinaryProtocol wire = new TBinaryProtocol(new TMemoryBuffer(64));
        wire.writeMessageBegin(new TMessage("ackedAppend", TMessageType.REPLY, 1));
        // An AckedAppendResult with nothing set is written as the reply, so it carries no success
        // value.
        new AckedAppendResult().write(wire);
        wire.writeMessageEnd();
        try {
            new AckedAppendClient(wire).ackedAppend(evt());
            fail("ackedAppend returned without success");
        } catch (TApplicationException e) {
            assertEquals("ackedAppend failed: unknown result", e.getMessage());
            // The exception type is MISSING_RESULT, not a transport failure.
            assertEquals(TApplicationException.MISSING_RESULT, e.getType());
        }
    }
}
