/*
 * Builds a NeloConnector from a ConnectorFactory and reports an integer limit.
 */
package nelo.core;

import nelo.transport.TransportException;

public interface ConnectorProvider {
    NeloConnector create(final ConnectorFactory factory) throws TransportException;

    int getLimit();
}
