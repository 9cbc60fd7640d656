// Stand-in for the log report server that the logging SDK delivers to: on 127.0.0.1 it answers
// ackedAppend calls (Thrift binary protocol over a plain socket) with Success.OK, reading each
// AckedAppendArgs with the app's own classes and printing its Evt to stdout.
// Run: mvn -q exec:exec@collector -Dcollector.port=PORT
package collector;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;

import app.rpc.ack.AckedAppendArgs;
import app.rpc.ack.AckedAppendResult;
import app.rpc.ack.Evt;
import app.rpc.ack.Success;

/**
 * Listens on loopback and gives each accepted connection its own daemon thread, which reads Thrift
 * binary messages one after another. An ackedAppend call is decoded into AckedAppendArgs, and its
 * Evt is printed as name/value lines, with the body and fields decoded as UTF-8 and the fields
 * sorted by key. That call is answered with Success.OK under the call's seqid, and any other
 * method gets an UNKNOWN_METHOD exception. A client closing the connection ends its thread
 * quietly, and other failures print a stack trace.
 */
public class Collector {

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true,
                StandardCharsets.UTF_8));
        ServerSocket server = start(Integer.parseInt(args[0]));
        System.out.println("collector listening on 127.0.0.1:" + server.getLocalPort());
        Thread.currentThread().join();
    }

    /**
     * Binds 127.0.0.1:port (0 takes a free port) and serves in background threads, one per
     * connection. Closing the returned socket stops accepting.
     */
    public static ServerSocket start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    daemon(() -> serve(socket));
                } catch (IOException e) {
                    if (!server.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return server;
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "collector");
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers the calls of one connection, in order, until the client closes it. */
    private static void serve(Socket socket) {
        try (TSocket transport = new TSocket(socket)) {
            TProtocol protocol = new TBinaryProtocol(transport);
            while (true) {
                TMessage call = protocol.readMessageBegin();
                if ("ackedAppend".equals(call.name)) {
                    AckedAppendArgs args = new AckedAppendArgs();
                    args.read(protocol);
                    protocol.readMessageEnd();
                    print(args.evt);
                    AckedAppendResult result = new AckedAppendResult();
                    result.success = Success.OK;
                    protocol.writeMessageBegin(
                            new TMessage(call.name, TMessageType.REPLY, call.seqid));
                    result.write(protocol);
                } else {
                    TProtocolUtil.skip(protocol, TType.STRUCT);
                    protocol.readMessageEnd();
                    protocol.writeMessageBegin(
                            new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
                    new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                            "Invalid method name: '" + call.name + "'").write(protocol);
                }
                protocol.writeMessageEnd();
                transport.flush();
            }
        } catch (TTransportException e) {
            if (e.getType() != TTransportException.END_OF_FILE) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void print(Evt evt) {
        if (evt == null) {
            return;
        }
        StringBuilder out = new StringBuilder()
                .append("projectName: ").append(evt.projectName).append('\n')
                .append("projectVersion: ").append(evt.projectVersion).append('\n')
                .append("logType: ").append(evt.logType).append('\n')
                .append("logSource: ").append(evt.logSource).append('\n')
                .append("body: ").append(text(evt.body)).append('\n')
                .append("sendTime: ").append(evt.sendTime).append('\n')
                .append("host: ").append(evt.host).append('\n');
        if (evt.fields != null) {
            for (Map.Entry<String, ByteBuffer> field : new TreeMap<>(evt.fields).entrySet()) {
                out.append(field.getKey()).append(" = ").append(text(field.getValue()))
                        .append('\n');
            }
        }
        System.out.print(out.append('\n'));
        System.out.flush();
    }

    private static String text(ByteBuffer bytes) {
        return bytes == null ? null : StandardCharsets.UTF_8.decode(bytes.duplicate()).toString();
    }
}
