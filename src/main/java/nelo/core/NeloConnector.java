/*
 * Transport connection contract: check if it is open, close, dispose, and send one event with or
 * without compression.
 */
package nelo.core;

import nelo.transport.TransportException;

public interface NeloConnector {
    boolean isOpen();

    void close();

    void dispose();

    void send(NeloEvent log, boolean compression) throws TransportException;
}
