/*
 * Holds the settings for one named logging instance and turns log calls into events for a LogStats
 * sender. Nullable settings fall back to NeloConstants defaults until they are set, and several
 * setters also push the new value to the sender once it exists. init must run first. It marks the
 * instance initialized, reads or creates the install id and app version files, builds the sender
 * and the FileLogWriter, handles stored logs according to the send mode, and may send a one-time
 * session log. Most log methods check the initialized flag, the enabled flag and the level filter,
 * tag the event with the instance name and put it on NeloLog's shared queue. flush hands queued
 * and stored events to the LogStats registered for each tag.
 */
package nelo.core;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import crash.error.CrashException;
import crash.lifecycle.BrokenInfo;
import nelo.core.util.DebugLog;
import nelo.core.util.DeviceInfo;
import nelo.core.util.IoUtil;
import nelo.core.util.LogCodec;
import nelo.core.util.NetworkUtil;
import nelo.core.util.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LogInstance {
    /**
     * A custom message key must match this whole pattern: a letter first, then letters, digits,
     * underscores or hyphens. "user_id" and "a-1" pass; "1abc" and "a.b" do not.
     */
    public final Pattern keyPattern = Pattern.compile("[a-zA-Z]+[a-zA-Z0-9_-]*");

    private String projectName = null;
    private String projectVersion = null;
    private String sessionId = null;

    private Context context = null;
    /**
     * Every event this instance builds is tagged with this name through setIndex, and flush uses
     * the tag to look up the LogStats that receives the event.
     */
    private String instanceName = "NELO_Default";

    /**
     * Created by init and null before then, which is why the apply methods check it before
     * forwarding a setting.
     */
    private LogStats sender = null;
    private FileLogWriter fileQueue = null;

    private boolean sendSessionLog = false;
    private boolean initialized = false;

    /**
     * While one of these nullable settings is null it counts as unset, and its getter returns the
     * matching NeloConstants default instead.
     */
    private Boolean nelo2Enabled = null;
    private Boolean debug = null;
    private Boolean enableLogcatMain = null;
    private Boolean enableLogcatRadio = null;
    private Boolean enableLogcatEvents = null;

    private InitLogMode sendInitLog = null;
    private LogFilter logLevelFilter = null;
    private SendMode neloSendMode = null;
    private LogInfo crashReportMode = null;

    /**
     * Defaults to 1 MiB (1048576 bytes). applyFileQueueMaxSize caps it at 5 MiB, and init copies
     * it into the FileLogWriter.
     */
    private int fileQueueMaxSize = (1024 * 1024);

    private String projectKey = null;
    private boolean useHttps = false;
    private boolean useLocation = false;
    /**
     * Handed to LogStats, which passes it to the connector's send.
     */
    private boolean useCompression = false;

    public boolean checkInitializedFlag() {
        return initialized;
    }

    /**
     * Throws until init has set the flag. Most callers catch the exception, log it, and then
     * return a default or skip the action.
     */
    private void checkInitialized() {
        if (!checkInitializedFlag()) {
            throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
        }
    }

    /**
     * Before init, checkInitialized throws, the catch logs it, and the platform data directory is
     * returned. After init, the context's files directory is used when there is one.
     */
    private String resolveFilesDir() {
        try {
            checkInitialized();
            if (context == null || context.getFilesDir() == null) {
                return Environment.getDataDirectory().getAbsolutePath();
            }

            return context.getFilesDir().getAbsolutePath();
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[Nelo2] Init failed " + e.toString() + " / message : " + e.getMessage());
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    private boolean isNelo2EnabledInternal() {
        if (this.nelo2Enabled != null) {
            return this.nelo2Enabled;
        }
        return NeloConstants.DEFAULT_ENABLED;
    }

    private boolean isDebugInternal() {
        if (this.debug != null) {
            return this.debug;
        }
        return NeloConstants.DEFAULT_DEBUG;
    }

    protected Boolean getLogcatMain() {
        if (this.enableLogcatMain != null) {
            return this.enableLogcatMain;
        }
        return NeloConstants.DEFAULT_LOGCAT;
    }

    protected Boolean getLogcatRadio() {
        if (this.enableLogcatRadio != null) {
            return this.enableLogcatRadio;
        }
        return NeloConstants.DEFAULT_LOGCAT;
    }

    protected Boolean getEnableLogcatEvents() {
        if (this.enableLogcatEvents != null) {
            return this.enableLogcatEvents;
        }
        return NeloConstants.DEFAULT_LOGCAT;
    }

    /**
     * Once init has created the file queue, the size is read from it instead of from the field.
     */
    private int queueMaxSizeInternal() {
        if (this.fileQueue != null) {
            return this.fileQueue.getMaxFileSize();
        }
        return fileQueueMaxSize;
    }

    /**
     * Before init, or while the sender is null, the exception is caught and the fixed value
     * "nelo2-log" is returned.
     */
    private String getLogTypeInternal() {
        try {
            checkInitialized();

            return this.sender.getLogType();
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[getLogTypeInternal] : + " + e.getMessage());
        }
        return "nelo2-log";
    }

    /**
     * Falls back to "nelo2-android" in the same way when the sender can't be reached.
     */
    private String getLogSourceInternal() {
        try {
            checkInitialized();

            return this.sender.getLogSource();
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[getLogSourceInternal] : + " + e.getMessage());
        }
        return "nelo2-android";
    }

    private LogFilter resolveLogLevelFilter() {
        if (this.logLevelFilter != null) {
            return this.logLevelFilter;
        }
        return NeloConstants.DEFAULT_LOG_LEVEL;
    }

    private SendMode getNeloSendModeInternal() {
        if (neloSendMode != null) {
            return neloSendMode;
        }

        return NeloConstants.DEFAULT_SEND_MODE;
    }

    private InitLogMode getSessionSendModeInternal() {
        if (sendInitLog != null) {
            return sendInitLog;
        }

        return NeloConstants.DEFAULT_SEND_INIT_LOG;
    }

    /**
     * The value is stored so that init can apply it to the sender it builds later, and it is
     * forwarded at once if a sender already exists. The main, radio and send-mode setters work the
     * same way.
     */
    protected void applyLogcatEvents(boolean logcatEvents) {
        this.enableLogcatEvents = logcatEvents;

        if (this.sender != null) {
            this.sender.setLogcatEvents(logcatEvents);
        }
    }

    private void applyLogcatMain(boolean logcatMain) {
        this.enableLogcatMain = logcatMain;

        if (this.sender != null) {
            this.sender.setLogcatMain(logcatMain);
        }
    }

    protected void applyLogcatRadio(boolean logcatRadio) {
        this.enableLogcatRadio = logcatRadio;

        if (this.sender != null) {
            this.sender.setLogcatRadio(logcatRadio);
        }
    }

    /**
     * The send paths read this flag on every call, so disabling takes effect from the next event.
     */
    private void applyNelo2Enabled(boolean nelo2Enabled) {
        this.nelo2Enabled = nelo2Enabled;
    }

    private void applyDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Caps the size at 5 MiB, so 8388608 becomes 5242880. There is no lower bound, so zero or a
     * negative size is stored as given.
     */
    private void applyFileQueueMaxSize(int size) {
        if (size > (5 * 1024 * 1024)) {

            size = (5 * 1024 * 1024);
        }

        this.fileQueueMaxSize = size;

        // if nelo2Log initialized
        if (this.fileQueue != null) {
            this.fileQueue.setMaxFileSize(size);
        }
    }

    /**
     * The filter is read on every filtered send, so a change applies from the next event.
     */
    private void applyLogLevelFilter(LogFilter mode) {
        this.logLevelFilter = mode;
    }

    private void applyNeloSendMode(SendMode mode) {
        this.neloSendMode = mode;

        if (this.sender != null) {
            this.sender.setSendMode(mode);
        }
    }

    private void applySessionSendMode(InitLogMode mode) {
        this.sendInitLog = mode;
    }

    /**
     * Encodes the value with LogCodec and writes it as the whole file, replacing any earlier
     * content. Failures go to the caller, and both writers are closed either way.
     */
    private void saveToFile(String installId, File idFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BufferedWriter br = null;
        Writer dos = null;

        try {
            idFile.createNewFile();

            dos = new FileWriter(idFile.getAbsoluteFile());

            br = new BufferedWriter(dos);
            br.write(LogCodec.encode(installId));
        } catch (Exception e) {
            throw e;
        } finally {
            IoUtil.close(br);
            IoUtil.close(dos);
        }
    }

    /**
     * Reads and decodes only the first line. Any exception, including a missing file, returns
     * defaultValue instead.
     */
    private String readFirstLine(File idFile, String defaultValue) {
        String ret;
        BufferedReader br = null;
        FileReader fr = null;

        try {
            fr = new FileReader(idFile);
            br = new BufferedReader(fr);
            ret = br.readLine();
            ret = LogCodec.decode(ret);
        } catch (Exception e) {
            ret = defaultValue;
        } finally {
            IoUtil.close(br);
            IoUtil.close(fr);
        }

        return ret;
    }


    private void sendLog(LogFilter level, String title, String logType, String content) {
        // exception은 null로 처리 O
        sendInternalLog(level, title, logType, content, null);
    }

    /**
     * immediatelySend is unboxed in the branch below, so a null value throws there; the catch then
     * logs the error and the event is dropped.
     */
    private void sendLogWithThrowable(LogFilter level, String title, String logType, String content, String caughtType, Throwable exception, Boolean immediatelySend) {
        try {
            checkInitialized();

            if (!isNelo2Enabled()) {
                Log.w("[NELO2] NeloLog", "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return;
            }

            // An event passes only when its level is at least the filter's level. Otherwise it is
            // dropped with a debug note.
            if (this.getLogLevelFilter().getLevel() > level.getLevel()) {
                Log.d("[NELO2] NeloLog", "[NELO2] Log did't send to Nelo2. because LogLevel filterd, LogLevelFilter : " + this.getLogLevelFilter().name() + " / now LogLevel : " + level.name());
                return;
            }

            NeloEvent neloEvent = sender.createEvent(level, content, title, logType, null, caughtType, exception, immediatelySend);
            neloEvent.setIndex(this.getInstanceName());

            // An immediate event goes straight to the LogStats registered for this instance name.
            // It is silently dropped if none exists. Other events go to the send queue.
            if (immediatelySend) {
                LogStats stat = NeloLog.getStatistics(neloEvent.getIndex());

                if (stat != null) {
                    stat.addEvent(neloEvent);
                }
            } else {
                NeloLog.getLogQueue().put(neloEvent);
            }
        } catch (CrashException ce) {
            Log.e("[NELO2] NeloLog", "[sendCrashInteranl] : " + ce.getMessage());
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[sendCrashInteranl] : " + e.getMessage());
        }
    }

    /**
     * Unlike the other send paths, crash events skip the level filter. Once the instance is
     * initialized and enabled, they always go to the send queue.
     */
    private void sendCrashLog(LogFilter level, String title, String logType, String content, String caughtType, BrokenInfo info) {
        try {
            checkInitialized();

            if (!isNelo2Enabled()) {
                Log.w("[NELO2] NeloLog", "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return;
            }

            NeloEvent neloEvent = sender.createCrashEvent(level, content, title, logType, null, caughtType, info);
            neloEvent.setIndex(this.getInstanceName());

            NeloLog.getLogQueue().put(neloEvent);
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[sendCrashInteranl] : " + e.getMessage());
        }
    }

    /**
     * Reached only through sendLog, so the exception argument is always null on this path.
     */
    private void sendInternalLog(LogFilter level, String title, String logType, String content, Throwable exception) {
        try {
            checkInitialized();

            if (!isNelo2Enabled()) {
                Log.w("[NELO2] NeloLog", "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
                return;
            }

            if (this.getLogLevelFilter().getLevel() > level.getLevel()) {
                Log.d("[NELO2] NeloLog", "[NELO2] Log did't send to Nelo2. because LogLevel filterd, LogLevelFilter : " + this.getLogLevelFilter().name() + " / now LogLevel : " + level.name());
                return;
            }

            // An empty logType becomes "Nelo Log", and the event is stamped with the current time
            // in milliseconds.
            NeloEvent neloEvent = sender.createThrowableEvent(StringUtil.defaultIfEmpty(logType, "Nelo Log")
                    , level.name(), title, content, System.currentTimeMillis(), exception);
            neloEvent.setIndex(this.getInstanceName());

            NeloLog.getLogQueue().put(neloEvent);
        } catch (CrashException ce) {
            Log.e("[NELO2] NeloLog", "[sendInteranl] : " + ce.getMessage());
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[sendInteranl] : " + e.getMessage());
        }
    }

    /**
     * Only a CrashException is caught and turned into false. Any other runtime exception thrown
     * here leaves init and reaches the caller.
     */
    private boolean initInternal(String name, Application application, String reportServerDomain, ConnectorProvider connectorProvider, String appName, String appVersion, String userId) {
        try {
            this.context = application.getApplicationContext();
            this.instanceName = name;
            // The flag must be set first, because getFilesPath, putCustomMessage and the log call
            // below all check it and would otherwise fall back or skip. It stays true even if a
            // later step throws.
            this.initialized = true;

            this.setProjectName(appName);
            this.setProjectVersion(appVersion);

            String idFilePath = getFilesPath() + File.separator + "nelo2_install.id";
            File idFile = new File(idFilePath);

            // The version file is kept per app name, so appName "demo" uses
            // nelo2_app_version_demo.id, next to the shared install id file.
            String versionFilePath = getFilesPath() + File.separator + "nelo2_app_version_" + appName + ".id";
            File versionFile = new File(versionFilePath);

            String installId = "";
            String savedAppVersion = "";
            String appOpenEvent = "SessionCreated";
            String appOpenMessage = "SessionCreated";
            // An existing install id file means an earlier run. In that case the app version is
            // compared, ignoring case, with the saved one.
            if (idFile.exists()) {
                installId = readFirstLine(idFile, "");
                savedAppVersion = readFirstLine(versionFile, "NoSavedVersion");

                // A missing version file reads as "NoSavedVersion", so it also counts as an
                // update. Saving 1.1 over 1.0 gives the message "SessionCreated > App Updated :
                // 1.0 -> 1.1". If the save fails, the event stays SessionCreated.
                if (!appVersion.equalsIgnoreCase(savedAppVersion)) {
                    try {
                        saveToFile(appVersion, versionFile);

                        appOpenEvent = "AppUpdated";
                        appOpenMessage += " > App Updated : " + savedAppVersion + " -> " + appVersion;
                    } catch (Exception e) {
                    }
                }
            } else {
                // No id file means a first run: a new UUID without separators becomes the install
                // id, and the event becomes AppInstalled. If creating or saving the id fails, the
                // id is cleared and the plain SessionCreated message is kept.
                try {
                    appOpenMessage += " > App Installed";

                    UUID uuid = UUID.randomUUID();
                    installId = StringUtil.uuidToString(uuid, "");
                    if (StringUtil.isNotEmpty(installId)) {
                        saveToFile(installId, idFile);
                    }
                    appOpenEvent = "AppInstalled";
                } catch (Exception e) {
                    installId = "";
                    NeloLog.installId = installId;
                    appOpenMessage = "SessionCreated";
                }

                // The version file is written in a separate try, so a failure here leaves the
                // install id that was already saved.
                try {
                    if (StringUtil.isNotEmpty(appVersion)) {
                        saveToFile(appVersion, versionFile);
                    }
                } catch (Exception e) {
                }
            }

            // An empty id leaves NeloLog.installId as it was, except on the failure path above.
            if (StringUtil.isNotEmpty(installId)) {
                this.setInstallId(installId);
                NeloLog.installId = installId;
            }

            // Each init makes a new hyphenated session id, and setSessionId upper-cases it.
            String sessionID = StringUtil.uuidToString(UUID.randomUUID(), "-");
            this.setSessionId(sessionID);

            // An empty install id is passed as "". The session id comes from getSessionId, and an
            // empty one would become "-".
            sender = new LogStats(context, appName, appVersion, reportServerDomain, connectorProvider, userId, StringUtil.defaultIfEmpty(installId, ""), StringUtil.defaultIfEmpty(this.getSessionId(), "-"), this.isDebugInternal());
            sender.setInstanceName(this.getInstanceName());

            sender.setLogcatMain(this.getLogcatMain());
            sender.setLogcatRadio(this.getLogcatRadio());
            sender.setLogcatEvents(this.getEnableLogcatEvents());

            sender.setDeviceModel(DeviceInfo.getDeviceModel());
            sender.setDeviceId(DeviceInfo.getDeviceId());

            // Without a telephony service the carrier name and country code are not set on the
            // sender. An empty operator name becomes "Unknown".
            TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (teleMgr != null) {
                sender.setCarrierName(StringUtil.defaultIfEmpty(teleMgr.getNetworkOperatorName(), "Unknown"));
                sender.setCountryCode(DeviceInfo.getCountryCode(teleMgr));
            }

            sender.setSendMode(this.getNeloSendMode());
            sender.setUseCompression(this.useCompression);

            // The file queue gets the same instance name and the debug value as resolved at this
            // moment.
            this.fileQueue = new FileLogWriter(this.instanceName, this.isDebugInternal());
            this.fileQueue.setMaxFileSize(fileQueueMaxSize);

            // In SESSION_BASE mode, logs stored by earlier runs are only scanned. In any other
            // mode they are sent in the background, but only when NetworkUtil allows the network
            // for the current mode.
            if (this.getNeloSendMode() == SendMode.SESSION_BASE) {
                this.fileQueue.scanExistingLogs();
            } else {
                if (NetworkUtil.isNetworkAllowed(this.context, this.getNeloSendMode())) {
                    this.fileQueue.sendExistingLogsAsync();
                }
            }

            InitLogMode initMode = this.getSessionSendMode();
            // setSendSessionLog(true) below means this block runs at most once per instance, even
            // if init is called again. InitLogMode.NONE turns it off.
            if (!this.isSendSessionLog() && initMode != InitLogMode.NONE) {
                String currentLogType = this.getLogType();
                // The filter is forced to DEBUG so that the logDebug call below passes the level
                // check, and the type is set to NeloInit. Both are put back after the send.
                LogFilter currentLogFilter = this.getLogLevelFilter();
                this.setLogLevelFilter(LogFilter.DEBUG);
                this.setLogType("NeloInit");
                this.putCustomMessage("NeloEvent", appOpenEvent);
                if (initMode == InitLogMode.SEND_SESSION_WITH_SAVE) {
                    this.putCustomMessage("SessionSaved", "true");
                }

                this.logDebug("", appOpenMessage);

                this.setLogType(currentLogType);
                // The value put back is the resolved filter, so a filter that was never set now
                // holds the default in the field instead of null.
                this.setLogLevelFilter(currentLogFilter);
                // Removing the keys undoes the custom messages that were added only for the
                // session log.
                this.removeCustomMessage("NeloEvent");
                if (initMode == InitLogMode.SEND_SESSION_WITH_SAVE) {
                    this.removeCustomMessage("SessionSaved");
                }
                this.setSendSessionLog(true);
            }

            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[neloLogInstance] init : " + getDescription());
            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[neloLogInstance] transport : " + sender.getTransport());
        } catch (CrashException ce) {
            Log.e("[NELO2] NeloLog", "[Init] error occur : " + ce.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Checks run in order: empty keys first, then reserved field names compared without regard to
     * case, then the key pattern.
     */
    private boolean isCustomMessageKeyValid(String key) {
        if (TextUtils.isEmpty(key)) {
            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] checkCustomMessageKey key is Empty");
            return false;
        }

        for (String reservedKeyword : NeloConstants.FIELD_NAMES) {
            if (key.equalsIgnoreCase(reservedKeyword)) {
                DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] checkCustomMessageKey key equal reservedKeyword : " + reservedKeyword);
                return false;
            }
        }

        return keyPattern.matcher(key).matches();
    }

    private void setLogTypeInternal(String msg) {
        try {
            checkInitialized();

            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] setLogType logType : " + msg);
            sender.setLogType(msg);
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[setLogTypeInternal] : " + e.getMessage());
        }
    }

    private void setLogSourceInternal(String msg) {
        try {
            checkInitialized();

            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] setLogSource logSource : " + msg);
            sender.setLogSource(msg);
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[setLogSourceInternal] : " + e.getMessage());
        }
    }

    private void putCustomMessageInternal(String key, String value) {
        // The key is checked before the init check, so an invalid key is dropped quietly, with
        // only a debug note, even before init.
        if (!isCustomMessageKeyValid(key)) {
            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] putCustomMessage checkCustomMessageKey is false >> return ");

            return;
        }
        try {
            checkInitialized();

            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] putCustomMessage key : " + key + " / valie : " + value);
            sender.putCustomMessage(key, value);
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[putCustomMessageInternal] : " + e.getMessage());
        }
    }

    private void removeCustomMessageInternal(String key) {
        try {
            checkInitialized();

            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] removeCustomMessage key : " + key);
            sender.removeCustomMessage(key);
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[removeCustomMessageInternal] : " + e.getMessage());
        }
    }

    private void setUserIdInternal(String userId) {
        try {
            checkInitialized();

            DebugLog.logDebugIf(debug, "[NELO2] NeloLog", "[NeloLog] setUserID userID : " + userId);
            sender.setUserId(userId);
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", e.getMessage());
        }
    }

    /**
     * Synchronized so concurrent flushes do not poll the same pending events twice. It drains the
     * send queue first, then the file queue.
     */
    private synchronized void flushInternal() {
        try {
            checkInitialized();

            LogStats stat;
            SendMode currentMode;
            while (NeloLog.getLogQueue().size() > 0) {
                NeloEvent event = NeloLog.getLogQueue().take();
                // An event whose index has no registered LogStats is taken off the queue and
                // dropped.
                stat = NeloLog.getStatistics(event.getIndex());

                if (stat != null) {
                    currentMode = stat.getSendMode();
                    // The stat is switched to ALL only for this addEvent, then its configured mode
                    // is restored.
                    stat.setSendMode(SendMode.ALL);
                    stat.addEvent(event);
                    stat.setSendMode(currentMode);
                }
            }

            // After the in-memory queue is empty, the events stored by the file queue are handed
            // out the same way, each to the LogStats for its own index.
            for (NeloEvent event : fileQueue.readExistingLogs()) {
                stat = NeloLog.getStatistics(event.getIndex());

                if (stat != null) {
                    currentMode = stat.getSendMode();
                    stat.setSendMode(SendMode.ALL);
                    stat.addEvent(event);
                    stat.setSendMode(currentMode);
                }
            }
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[flushInternal] : " + e.getMessage());
        }
    }

    /**
     * Prints the raw fields, so options that were never set show as null rather than as their
     * defaults. The sender's values appear only after init.
     */
    protected String getDescription() {
        StringBuilder sb = new StringBuilder();


        sb.append("NeloLogInstance{" + "\n");
        sb.append("projectName='" + this.projectName + "\n");
        sb.append(", projectVersion='" + this.projectVersion + "\n");
        sb.append(", sessionID='" + this.sessionId + "\n");
        sb.append(", instanceName='" + this.instanceName + "\n");

        sb.append(", sendSessionLog=" + this.sendSessionLog + "\n");
        sb.append(", isInitialized=" + this.initialized + "\n");
        sb.append(", nelo2Enable=" + this.nelo2Enabled + "\n");
        sb.append(", debug=" + this.debug + "\n");
        sb.append(", enableLogcatMain=" + this.enableLogcatMain + "\n");
        sb.append(", enableLogcatRadio=" + this.enableLogcatRadio + "\n");
        sb.append(", enableLogcatEvents=" + this.enableLogcatEvents + "\n");

        sb.append(", sendInitLog=" + this.sendInitLog + "\n");
        sb.append(", logLevelFilter=" + this.logLevelFilter + "\n");
        sb.append(", neloSendMode=" + this.neloSendMode + "\n");
        sb.append(", crashReportMode=" + this.crashReportMode + "\n");

        sb.append(", NELO_FILE_QUEUE_MAX_SIZE=" + this.fileQueueMaxSize + "\n");

        if (this.sender != null) {
            sb.append(", logType=" + this.sender.getLogType() + "\n");
            sb.append(", logSource=" + this.sender.getLogSource() + "\n");
            sb.append(", userId=" + this.sender.getUserId() + "\n");
        }
        sb.append('}');

        return sb.toString();
    }

    protected void setFileQueueMaxSize(int size) {
        applyFileQueueMaxSize(size);
    }

    protected void setLogType(String msg) {
        setLogTypeInternal(msg);
    }

    protected void setLogSource(String msg) {
        setLogSourceInternal(msg);
    }

    /**
     * Stores the id in upper case and copies it into the sender's install info when a sender
     * exists. A null id throws inside the try, so "-" is stored instead.
     */
    protected void setSessionId(String sessionId) {
        try {
            this.sessionId = sessionId.toUpperCase();

            if (getSender() != null) {
                this.getSender().getInstallInfo().sessionId = this.sessionId;
            }
        } catch (Exception e) {

            Log.e("[NELO2] NeloLog", "setSessionID occur error");
            this.sessionId = "-";
        }
    }

    /**
     * Only the sender's install info receives the upper-cased id. Before a sender exists nothing
     * is stored, and a null id is only logged.
     */
    protected void setInstallId(String installId) {
        try {
            String upperInstallId = installId.toUpperCase();

            if (getSender() != null) {
                getSender().getInstallInfo().neloInstallId = upperInstallId;
            }
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "neloInstallID occur error");
        }
    }

    protected void setUserId(String userId) {
        setUserIdInternal(userId);
    }

    protected LogStats getSender() {
        return this.sender;
    }

    protected void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public boolean isNelo2Enabled() {
        return isNelo2EnabledInternal();
    }

    public boolean isDebug() {
        return isDebugInternal();
    }

    public boolean isInitialized() {
        return checkInitializedFlag();
    }

    protected String getLogType() {
        return getLogTypeInternal();
    }

    protected String getLogSource() {
        return getLogSourceInternal();
    }

    public LogFilter getLogLevelFilter() {
        return resolveLogLevelFilter();
    }

    public SendMode getNeloSendMode() {
        return getNeloSendModeInternal();
    }

    public InitLogMode getSessionSendMode() {
        return getSessionSendModeInternal();
    }


    public void setLogcatEvents(boolean enableLogcatEvents) {
        applyLogcatEvents(enableLogcatEvents);
    }

    public void setLogcatMain(boolean enableLogcatMain) {
        applyLogcatMain(enableLogcatMain);
    }

    public void setLogcatRadio(boolean enableLogcatRadio) {
        applyLogcatRadio(enableLogcatRadio);
    }

    public void setNelo2Enabled(boolean nelo2Enabled) {
        applyNelo2Enabled(nelo2Enabled);
    }

    public void setDebug(boolean value) {
        applyDebug(value);
    }

    protected void setSendSessionLog(boolean sendSessionLog) {
        this.sendSessionLog = sendSessionLog;
    }

    public void setLogLevelFilter(LogFilter logLevelFilter) {
        this.applyLogLevelFilter(logLevelFilter);
    }

    public void setNeloSendMode(SendMode sendMode) {
        this.applyNeloSendMode(sendMode);
    }

    public void setSessionSendMode(InitLogMode initLogMode) {
        this.applySessionSendMode(initLogMode);
    }

    protected void setProjectName(String projectName) {
        this.projectName = projectName;
    }


    protected void putCustomMessage(String key, String value) {
        putCustomMessageInternal(key, value);
    }

    protected void removeCustomMessage(String key) {
        removeCustomMessageInternal(key);
    }

    protected int getFileQueueMaxSize() {
        return queueMaxSizeInternal();
    }

    protected String getProjectName() {
        return this.projectName;
    }

    /**
     * Creates an upper-cased, hyphenated UUID on first use if none is set, so it never returns
     * null.
     */
    protected String getSessionId() {
        if (this.sessionId == null)
            this.sessionId = StringUtil.uuidToString(UUID.randomUUID(), "-").toUpperCase();

        return this.sessionId;
    }

    public FileLogWriter getFileQueue() {
        return fileQueue;
    }

    public String getInstanceName() {
        return instanceName;
    }

    protected boolean isSendSessionLog() {
        return sendSessionLog;
    }

    protected String getFilesPath() {
        return resolveFilesDir();
    }

    protected boolean init(String instanceName, Application application, String serverHost, ConnectorProvider connectorProvider, String projectName, String projectVersion, String userId) {
        return initInternal(instanceName, application, serverHost, connectorProvider, projectName, projectVersion, userId);
    }

    protected void logDebug(String logType, String content) {
        sendLog(LogFilter.DEBUG, logType, content, null);
    }

    protected void logDebugWithDetail(String logType, String content, String detail) {
        sendLog(LogFilter.DEBUG, logType, content, detail);
    }

    protected void logInfo(String logType, String content, String detail) {
        sendLog(LogFilter.INFO, logType, content, detail);
    }

    protected void logWarn(String logType, String content, String detail) {
        sendLog(LogFilter.WARN, logType, content, detail);
    }

    protected void logError(String logType, String content, String detail) {
        sendLog(LogFilter.ERROR, logType, content, detail);
    }

    protected void logFatal(String logType, String content, String detail) {
        sendLog(LogFilter.FATAL, logType, content, detail);
    }

    protected void sendFatal(BrokenInfo brokenInfo, String logType, String content, String crashStack, String detail) {
        sendCrashLog(LogFilter.FATAL, logType, content, crashStack, detail, brokenInfo);
    }


    /**
     * Not immediate, so the event goes to the send queue rather than to LogStats directly.
     */
    protected void logFatalException(Throwable throwable, String logType, String content) {
        sendLogWithThrowable(LogFilter.FATAL, logType, content, null, null, throwable, false);
    }

    /**
     * isOOM is passed as immediatelySend. When true, the event goes straight to LogStats instead
     * of the send queue.
     */
    void logFatalWithThrowable(Throwable throwable, String logType, String content, String detail, Boolean isOOM) {
        sendLogWithThrowable(LogFilter.FATAL, logType, content, detail, null, throwable, isOOM);
    }

    protected void flush() {
        flushInternal();
    }

    /**
     * The function and the trace together are the event's location.
     */
    protected void log(LogFilter level, String source, String function, String trace, String message) {
        // For example, function "onCreate" with trace "at A" gives "onCreate\nat A", and an empty
        // trace gives just "onCreate".
        sendLog(level, source, message, StringUtil.isEmpty(trace) ? function : function + "\n" + trace);
    }

    protected String getDeviceId() {
        // Returns an empty string before init, when there is no sender.
        return this.sender != null ? this.sender.getDeviceId() : "";
    }

    /**
     * The log source names the client that sends, which is what a user agent tells.
     */
    protected String getUserAgent() {
        return getLogSource();
    }

    protected String getProjectKey() {
        return projectKey;
    }

    protected void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    protected void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    protected void setUseLocation(boolean useLocation) {
        this.useLocation = useLocation;
    }

    protected void setUseCompression(boolean useCompression) {
        // Like the logcat setters, this stores the flag for init and forwards it at once to an
        // existing sender.
        this.useCompression = useCompression;

        if (this.sender != null) {
            this.sender.setUseCompression(useCompression);
        }
    }
}
