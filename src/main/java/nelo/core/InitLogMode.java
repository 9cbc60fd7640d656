/*
 * Whether init sends a one-time session log, and whether that log is marked as saved.
 */
package nelo.core;

public enum InitLogMode {
    NONE,
    SEND_SESSION_WITHOUT_SAVE,
    SEND_SESSION_WITH_SAVE
}
