/*
 * Sends the events of one log instance. The constructor checks its input, fills the shared
 * NeloHandle with the project, user and session settings, and splits the report server into a host
 * and port for the ConnectorFactory. The three create methods all build events through buildEvent,
 * which copies the handle and the device fields into each event. send and addEvent both go through
 * the synchronized deliver. If delivery fails, deliver stores the event in the file queue of the
 * instance that NeloLog returns for instanceName, so setInstanceName must run before any event can
 * be saved.
 */
package nelo.core;

import android.content.Context;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import crash.error.CrashException;
import crash.lifecycle.BrokenInfo;
import nelo.core.util.DebugLog;
import nelo.core.util.NetworkUtil;
import nelo.core.util.StringUtil;

/**
 * The sender of one log instance: it builds the instance's events and delivers them through the
 * report server's connector. An event that can't go out is kept in the instance's file queue.
 */
public class LogStats {
    /**
     * Applies when the report server is given without a port.
     */
    public static final int DEFAULT_PORT = 10006;

    /**
     * Shared settings that every event build and every deliver call read. getInstallInfo returns
     * this same object, so a change made through it also reaches later events.
     */
    private final NeloHandle installInfo = new NeloHandle();
    private final ConnectorFactory connectorFactory;
    private final boolean debug;

    /**
     * deliver saves to a file queue only when NeloLog.findInstance returns an instance with a file
     * queue for this name.
     */
    private String instanceName = null;
    private boolean logcatMain = false;
    private boolean logcatRadio = false;
    private boolean logcatEvents = false;
    private boolean useCompression = false;
    /**
     * The device fields start as null and are copied into each event as it is built, so an event
     * built before a setter runs carries null for that field.
     */
    private String deviceModel = null;
    private String deviceId = null;
    private String carrierName = null;
    private String countryCode = null;

    /**
     * Throws CrashException when the report server or the project name is empty. The server may
     * be given as host:port.
     */
    public LogStats(Context context, String projectName, String projectVersion, String reportServer,
                    ConnectorProvider connectorProvider, String userId, String installId, String sessionId,
                    boolean debug) throws CrashException {
        // Only null or zero-length values are rejected; a string of spaces passes this check.
        if (StringUtil.isEmpty(reportServer) || StringUtil.isEmpty(projectName)) {
            throw new CrashException(reportServer, "report server and project name must not be empty");
        }
        this.debug = debug;
        installInfo.context = context;
        installInfo.projectName = projectName;
        installInfo.projectVersion = projectVersion;
        installInfo.reportServer = reportServer;
        installInfo.userId = userId;
        installInfo.neloInstallId = installId;
        installInfo.sessionId = sessionId;
        installInfo.logType = "nelo2-log";
        installInfo.logSource = "nelo2-android";
        installInfo.customMessage = new HashMap<String, String>();

        // For example, "logs:9000" gives host "logs" and port 9000, while "logs" keeps port 10006.
        String host = reportServer;
        int port = DEFAULT_PORT;
        // lastIndexOf splits at the last colon, so "a:b:9000" gives host "a:b". Because the test
        // is colon > 0, a leading colon such as ":9000" is not split.
        int colon = reportServer.lastIndexOf(':');
        if (colon > 0) {
            host = reportServer.substring(0, colon);
            // A port that is not a number makes parseInt throw NumberFormatException, and that
            // exception leaves the constructor as it is, not as a CrashException.
            port = Integer.parseInt(reportServer.substring(colon + 1));
        }
        // The charset given here is the one connectors read from the factory to encode event text.
        connectorFactory = new ConnectorFactory(host, connectorProvider, Charset.forName("UTF-8"), port, null);
        connectorFactory.setDebug(debug);
    }

    /**
     * Location, errorCode and body arrive in the places LogInstance's sendLog gives them.
     */
    NeloEvent createThrowableEvent(String body, String logLevel, String errorCode, String location,
                                   long sendTime, Throwable throwable) throws CrashException {
        // The caller supplies sendTime, and no DmpData value is given.
        return buildEvent(body, logLevel, errorCode, location, null, sendTime, throwable);
    }

    NeloEvent createEvent(LogFilter level, String location, String errorCode, String body, String dmpData,
                          String caughtType, Throwable throwable, Boolean immediatelySend) throws CrashException {
        // The level is stored by its enum name, so LogFilter.WARN becomes logLevel "WARN". The
        // send time is the moment of the call.
        return buildEvent(body, level.name(), errorCode, location, dmpData, System.currentTimeMillis(), throwable);
    }

    NeloEvent createCrashEvent(LogFilter level, String location, String errorCode, String body, String dmpData,
                               String caughtType, BrokenInfo info) throws CrashException {
        // When info is null, no throwable is passed, so the event gets no Exception or Cause
        // fields.
        return buildEvent(body, level.name(), errorCode, location, dmpData, System.currentTimeMillis(),
                info == null ? null : info.getThrowable());
    }

    private NeloEvent buildEvent(String body, String logLevel, String errorCode, String location, String dmpData,
                                 long sendTime, Throwable throwable) throws CrashException {
        try {
            NeloEvent event = new NeloEvent();
            event.setProjectName(installInfo.projectName);
            event.setProjectVersion(installInfo.projectVersion);
            event.setLogType(installInfo.logType);
            event.setLogSource(installInfo.logSource);
            event.setHost(deviceModel);
            event.setSendTime(sendTime);
            event.setBody(body);

            event.putSystemMessage("logLevel", logLevel);
            event.putSystemMessage("errorCode", errorCode);
            event.putSystemMessage("Location", location);
            event.putSystemMessage("DmpData", dmpData);
            event.putSystemMessage("UserId", installInfo.userId);
            event.putSystemMessage("SessionID", installInfo.sessionId);
            event.putSystemMessage("DeviceModel", deviceModel);
            event.putSystemMessage("Carrier", carrierName);
            event.putSystemMessage("CountryCode", countryCode);
            // Exception holds the full stack trace, while Cause holds only the direct cause's
            // toString. For example, a RuntimeException wrapping IOException("disk") gives Cause
            // "java.io.IOException: disk".
            if (throwable != null) {
                event.putSystemMessage("Exception", Log.getStackTraceString(throwable));
                if (throwable.getCause() != null) {
                    event.putSystemMessage("Cause", throwable.getCause().toString());
                }
            }
            // Each custom entry is copied when the event is built, so a later putCustomMessage
            // shows up only in events built after it.
            for (Map.Entry<String, String> entry : installInfo.customMessage.entrySet()) {
                event.putCustomMessage(entry.getKey(), entry.getValue());
            }
            return event;
        } catch (RuntimeException e) {
            throw new CrashException(installInfo.reportServer, "can't build the event : " + e);
        }
    }

    /**
     * From the send thread.
     */
    void send(NeloEvent event) {
        // Both entry points reach the same deliver, so events from the send thread and from the
        // flush paths are handled alike.
        deliver(event);
    }

    /**
     * From the immediate and flush paths.
     */
    void addEvent(NeloEvent event) {
        deliver(event);
    }

    /**
     * Sends when the send mode allows the network there is; otherwise, or when sending fails, the
     * event is kept in the instance's file queue, unless the mode says not to save.
     */
    private synchronized void deliver(NeloEvent event) {
        // The network check comes first. After a successful send the method returns, so a sent
        // event is never also written to the file queue.
        if (NetworkUtil.isNetworkAllowed(installInfo.context, installInfo.sendMode)) {
            try {
                connectorFactory.getConnector().send(event, useCompression);
                DebugLog.log(debug, "[NELO2]", "[LogStats] sent : " + event.getTitle());
                return;
            } catch (Exception e) {
                Log.w("[NELO2]", "[LogStats] send failed : " + e);
            }
        }
        // For example, in this mode on mobile data isNetworkAllowed returns false and the event is
        // dropped here without being saved.
        if (installInfo.sendMode == SendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
            return;
        }
        // The instance is looked up again on each fallback, so an instance registered after this
        // sender was built can still receive saved events.
        LogInstance instance = NeloLog.findInstance(instanceName);
        try {
            if (instance != null && instance.getFileQueue() != null) {
                instance.getFileQueue().saveNeloEventToDevice(event);
            }
        } catch (Exception e) {
            Log.e("[NELO2]", "[LogStats] can't keep the event : " + e);
        }
    }

    NeloHandle getInstallInfo() {
        return installInfo;
    }

    ConnectorFactory getTransport() {
        return connectorFactory;
    }

    void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    void setLogcatMain(boolean logcatMain) {
        this.logcatMain = logcatMain;
    }

    void setLogcatRadio(boolean logcatRadio) {
        this.logcatRadio = logcatRadio;
    }

    void setLogcatEvents(boolean logcatEvents) {
        this.logcatEvents = logcatEvents;
    }

    void setUseCompression(boolean useCompression) {
        this.useCompression = useCompression;
    }

    void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    String getDeviceId() {
        return deviceId;
    }

    void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    SendMode getSendMode() {
        return installInfo.sendMode;
    }

    /**
     * deliver reads the mode for each event, so a change applies from the next delivery.
     */
    void setSendMode(SendMode sendMode) {
        installInfo.sendMode = sendMode;
    }

    String getLogType() {
        return installInfo.logType;
    }

    void setLogType(String logType) {
        installInfo.logType = logType;
    }

    String getLogSource() {
        return installInfo.logSource;
    }

    void setLogSource(String logSource) {
        installInfo.logSource = logSource;
    }

    void putCustomMessage(String key, String value) {
        installInfo.customMessage.put(key, value);
    }

    void removeCustomMessage(String key) {
        installInfo.customMessage.remove(key);
    }

    String getUserId() {
        return installInfo.userId;
    }

    /**
     * Events built after this call carry the new UserId; events already built keep the old one.
     */
    void setUserId(String userId) {
        installInfo.userId = userId;
    }
}
