/*
 * Callback contract for ignoring throwables, checking log levels, receiving messages and flushing.
 */
package nelo.core;

public interface NeloLogListener {
    boolean isIgnored(Throwable th);

    void logMessage(String msg);

    boolean isLoggable(String level);

    void flush();
}
