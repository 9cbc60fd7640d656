/*
 * Hands out one shared NeloConnector per factory. The connector is reused while it reports itself
 * open; otherwise the stale one is disposed and the ConnectorProvider builds a new one from this
 * factory.
 */
package nelo.core;

import java.nio.charset.Charset;

import nelo.core.util.DebugLog;
import nelo.transport.TransportException;

public class ConnectorFactory {
    String host = null;
    ConnectorProvider connectorProvider = null;
    Charset charset = null;

    private NeloConnector connector = null;

    int port;
    String path;

    boolean debug = false;

    public ConnectorFactory(String host, ConnectorProvider connProvider, Charset charset, int port, String path) {
        this.host = host;
        this.connectorProvider = connProvider;
        this.charset = charset;
        this.port = port;
        this.path = path;
    }

    /**
     * Synchronized so that two callers can't both find the connector closed and each create a
     * replacement. The old connector is disposed before the provider's create is called.
     */
    synchronized NeloConnector getConnector() throws TransportException {
        if(null != connector && connector.isOpen()) {
            DebugLog.log(debug, "[NELO2]", "[Nelo2ConnectorFactory] getConnector : connector is not null");
        }
        else {
            if(null != connector) {
                DebugLog.log(debug, "[NELO2]", "[Nelo2ConnectorFactory] getConnector : connector is null or closed > try to dispose");
                connector.dispose();
            }
            connector = connectorProvider.create(this);
        }

        return connector;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
