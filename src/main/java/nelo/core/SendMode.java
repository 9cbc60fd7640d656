/*
 * Delivery modes: init only scans stored logs under SESSION_BASE, and flush forces ALL.
 */
package nelo.core;

public enum SendMode {
    ALL,
    ONLY_WIFI_WITHOUT_FILE_SAVE,
    ONLY_WIFI_WITH_FILE_SAVE,
    SESSION_BASE
}
