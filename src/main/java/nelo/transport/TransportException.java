package nelo.transport;

/**
 * Thrown by a connector that can't open or deliver.
 */
public class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so the socket or Thrift error stays in the trace.
     */
    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
