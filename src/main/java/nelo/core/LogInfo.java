package nelo.core;

/**
 * Crash-report mode. SLIENT reports a crash without any UI.
 */
public enum LogInfo {
    /**
     * The only mode, so every crash report runs without UI.
     */
    SLIENT
}
