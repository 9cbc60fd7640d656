/*
 * Shared constants: the event field names and the named default values for settings.
 */
package nelo.core;

public class NeloConstants {
    /**
     * Names are kept with their exact capitalisation, so lower-case and upper-case first letters
     * are mixed.
     */
    public static final String[] FIELD_NAMES = {"body", "Carrier", "Cause", "CountryCode", "DeviceModel", "DmpData", "errorCode", "Exception", "host",
            "Locale", "Location", "logSource", "logType", "LogcatEvents", "LogcatMain", "LogcatRadio", "logLevel", "NeloSDK",
            "NetworkType", "Platform", "projectName", "projectVersion", "Rooted", "sendTime", "SessionID", "UserId"};

    // default value
    public static final Boolean DEFAULT_ENABLED = true;
    public static final Boolean DEFAULT_DISABLED = false;
    /**
     * DEFAULT_DEBUG and DEFAULT_LOGCAT both alias DEFAULT_DISABLED, so both are false.
     */
    public final static Boolean DEFAULT_DEBUG = DEFAULT_DISABLED;
    public static final InitLogMode DEFAULT_SEND_INIT_LOG = InitLogMode.NONE;
    public static final LogFilter DEFAULT_LOG_LEVEL = LogFilter.DEBUG;
    public static final SendMode DEFAULT_SEND_MODE = SendMode.ALL;
    public static final LogInfo DEFAULT_MODE = LogInfo.SLIENT;
    public static final Boolean DEFAULT_LOGCAT = DEFAULT_DISABLED;
}
