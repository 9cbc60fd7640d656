/*
 * Creates connectors for the report server's Thrift service. create opens a TSocket to the
 * factory's host and port with a 10-second timeout and wraps it in a connector. Each connector's
 * AckedAppendClient speaks the binary protocol over that socket. send turns a NeloEvent into an
 * Evt, calls ackedAppend, and treats any answer other than OK as a failure.
 */
package nelo.core;

import android.util.Log;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Map;

import app.rpc.ack.AckedAppendClient;
import app.rpc.ack.Evt;
import app.rpc.ack.Success;
import nelo.transport.TransportException;

/**
 * Connector provider for the report server's Thrift service: each connector is a socket to the
 * factory's host and port speaking the binary protocol.
 */
public class ThriftConnectorProvider implements ConnectorProvider {
    /**
     * Socket timeout in milliseconds.
     */
    private static final int LIMIT = 10000;

    @Override
    public NeloConnector create(final ConnectorFactory factory) throws TransportException {
        TSocket socket = null;
        try {
            // The timeout comes from getLimit and is in milliseconds.
            socket = new TSocket(factory.host, factory.port, getLimit());
            socket.open();
            return new ThriftConnector(socket, factory.charset);
        } catch (TTransportException e) {
            // A socket that was created but failed to open is closed before the failure is wrapped
            // in a TransportException naming host:port.
            if (socket != null) {
                socket.close();
            }
            throw new TransportException("can't connect to " + factory.host + ":" + factory.port, e);
        }
    }

    @Override
    public int getLimit() {
        return LIMIT;
    }

    private static class ThriftConnector implements NeloConnector {
        private final TSocket socket;
        private final Charset charset;
        private final AckedAppendClient client;

        ThriftConnector(TSocket socket, Charset charset) {
            this.socket = socket;
            this.charset = charset;
            // The client reads and writes only through this socket, so closing the socket ends the
            // connector.
            this.client = new AckedAppendClient(new TBinaryProtocol(socket));
        }

        @Override
        public boolean isOpen() {
            return socket.isOpen();
        }

        @Override
        public void close() {
            socket.close();
        }

        @Override
        public void dispose() {
            close();
        }

        /**
         * The binary protocol carries the event as it is; this transport has no compression.
         */
        @Override
        public void send(NeloEvent log, boolean compression) throws TransportException {
            // The event's title is sent as the Evt body, encoded in the factory's charset.
            Evt evt = new Evt()
                    .setProjectName(log.getProjectName())
                    .setProjectVersion(log.getProjectVersion())
                    .setLogType(log.getLogType())
                    .setLogSource(log.getLogSource())
                    .setBody(log.getTitle().getBytes(charset))
                    .setSendTime(log.getSendTime())
                    .setHost(log.getHost());
            // Each field value is encoded into bytes with the same charset and wrapped in a
            // ByteBuffer.
            for (Map.Entry<String, String> field : log.getFields().entrySet()) {
                evt.putToFields(field.getKey(), ByteBuffer.wrap(field.getValue().getBytes(charset)));
            }
            Success success;
            try {
                success = client.ackedAppend(evt);
            } catch (TException e) {
                // On a protocol or I/O failure the socket is closed, so isOpen then reports false.
                close();
                throw new TransportException("ackedAppend failed : " + e.getMessage(), e);
            }
            // An answer other than OK also fails the send, but the socket stays open in that case.
            if (success != Success.OK) {
                throw new TransportException("ackedAppend answered " + success);
            }
            Log.d("[NELO2]", "[ThriftConnectorProvider] ackedAppend : " + success);
        }
    }
}
