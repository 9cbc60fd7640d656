package nelo.core;

import transport.TransportException;

/**
 * Passed through init to LogStats to create connectors.
 */
public interface ConnectorProvider {
    NeloConnector sendRequest(final ConnectorFactory factory) throws TransportException;

    int getLimit();
}
