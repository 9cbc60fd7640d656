package nelo.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import crash.annotation.NeloConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <pre>
 * NELO2 상에 로그를 전송하기 위해 필요한 클래스
 * </pre>
 *
 */
public class NeloLog {

	private static final NeloLog instance = new NeloLog();

	private static CrashHandler crashHandler = null;

	private static NeloConfiguration config = null;

	private static Application application = null;

	static Context context = null;

	private static String defaultName = "NELO_Default";

	private static HashMap<String, LogInstance> instances = null;

	private final Lock lock = new ReentrantLock();

	// for init
	private HashMap<String, Boolean> enableFlags = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> debugFlags = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> useHttps = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> useCompression = new HashMap<String, Boolean>();
	private HashMap<String, Boolean> useLocation = new HashMap<String, Boolean>();
	private HashMap<String, InitLogMode> initLogSendModes = new HashMap<String, InitLogMode>();
	private HashMap<String, LogFilter> logFilters = new HashMap<String, LogFilter>();
	private HashMap<String, SendMode> sendModes = new HashMap<String, SendMode>();
	private LogInfo logInfo = null;
	private HashMap<String, Integer> maxFileSizes = new HashMap<String, Integer>();

	// NELO는 statc 하게 구현되어있다.
	private static LogQueue logQueue;

	private static LogSendThread sendThread;

	protected static String installId;

	/** NELO 설정 값을 생성한다.
	 * @param app
	 * @return
	 */
	protected static NeloConfiguration createConfig(Application app) {
		if (app != null) {
			NeloConfig info = app.getClass().getAnnotation(NeloConfig.class);
			return new NeloConfiguration(info);
		}
		return new NeloConfiguration(null);
	}

	/**
	 * Lookup order is the live instance first, then the value stored before init, then the given
	 * default; the other getters with a name follow the same order.
	 */
	private SendMode resolveSendMode(String name, SendMode defaultValue) {
		LogInstance instance = findInstance(name);
		if (instance != null) {
			return instance.getNeloSendMode();
		}

		if (sendModes.get(name) != null) {
			return sendModes.get(name);
		}
		return defaultValue;
	}

	private InitLogMode resolveInitLogMode(String name, InitLogMode defaultValue) {
		LogInstance instance = findInstance(name);
		if (instance != null) {
			return instance.getSessionSendMode();
		}

		if (initLogSendModes.get(name) != null) {
			return initLogSendModes.get(name);
		}
		return defaultValue;
	}

	/**
	 * A null value in the map, or an absent key, gives the default, so a stored null never reaches
	 * the instance.
	 */
	private <T> T getValue(Map<String, T> map, String key, T defaultValue) {

		try {
			final T result = map.get(key);
			if (result != null) {
				return result;
			}

		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[checkInitValue] error occur : " + e.getMessage() + " / default : " + defaultValue);
		}

		return defaultValue;
	}

	/** 로그 저장시 사용되는 Log Level 정보를 지정하고 crash handler를 다시 설정한다.
	 * @param info Log Level을 지정
	 */
	public static void setLogInfo(LogInfo info) {
		getInstance().storeLogInfo(info);
	}

	/** Nelo 로그 전송 설정을 지정한다.
	 * @param mode SendMode 값
	 */
	public static void setSendMode(SendMode mode) {
		setSendMode(defaultName, mode);
	}

	/** Init 시 로그 전송 설정
	 * @param mode
	 */
	public static void setSendInitLog(InitLogMode mode) {
		setSendInitLog(defaultName, mode);
	}

	protected static void log(LogFilter level, String source, String function, String trace, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().log(level, source, function, trace, message);
	}

	/** 기본 인스턴스의 로그 파일 최대 크기 지정
	 * @param maxFileSize
	 */
	public static void setMaxFileSize(int maxFileSize) {
		setMaxFileSize(defaultName, maxFileSize);
	}

	/** 로그 파일 최대 크기 지정 1MB = 1024 * 1024
	 * @param name NELO instance name
	 * @param maxFileSize
	 */
	public static void setMaxFileSize(String name, int maxFileSize) {
		try {
			getInstance().storeMaxFileSize(name, maxFileSize);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] setMaxFileSize > error occur : " + e.getMessage());
		}
	}

	/** Nelo에 사용자 정보 등록
	 * @param name NELO instance name
	 * @param userId User ID
	 */
	public static void setUserInfo(String name, String userId) {
		if (!isInitialized(name)) {
			return;
		}
		LogInstance instance = getInstance(name);
		instance.setUserId(userId);
	}

	public static void log(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logInfo(threadName, source, message);
	}

	/** Nelo에 정보 등록
	 * @param name      Nelo instance name
	 * @param threadName 쓰레드명
	 * @param source 로그 발생 클래스 명
	 * @param message 로그 메세지
	 */
	public static void log(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		LogInstance instance = getInstance(name);

		instance.logInfo(threadName, source, message);
	}

	/** 예외 로그 전송
	 * @param ex
	 * @param source
	 * @param message
	 */
	public static void logException(Throwable ex, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logFatalException(ex, source, message);
	}

	/** NELO2 디버그 모드 설정
	 * @param debug
	 */
	public static void setDebug(boolean debug) {
		setDebug(defaultName, debug);
	}

	/** 로그 디버그 모드 반환
	 * @return debug 모드 값
	 */
	public static boolean getDebug() {
		return getDebug(defaultName);
	}

	private static boolean isInitialized() {
		return isInitialized(defaultName);
	}

	/** 기본 인스턴스 이름으로 NELO 초기화
	 * @param app
	 * @return
	 */
	public static boolean init(Application app, String serverHost, ConnectorProvider connectorProvider, String projectName, String projectVersion) {
		return getInstance().initInstance(defaultName, app, serverHost, connectorProvider, projectName, projectVersion, "");
	}

	public static boolean init(Application app, String serverHost, ConnectorProvider connectorProvider, String projectName, String projectVersion, String userId) {
		return getInstance().initInstance(defaultName, app, serverHost, connectorProvider, projectName, projectVersion, userId);
	}

	/**
	 * Checks only that an entry exists in the map, not that its init completed; getInstance throws
	 * when the entry is missing and that exception is caught here so callers see false.
	 */
	private static boolean isInitialized(String name) {
		try {
			LogInstance instance = getInstance(name);

			if (instance != null) {
				return true;
			} else {
				Log.e("[NELO2] NeloLog", "[Nelo2] Nelo need initialized. ");
			}
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog", "[Nelo2] Nelo need initialized. : " + e.getMessage());
		}
		return false;
	}

	public static boolean init(String name, Application app, String serverHost,
															ConnectorProvider connectorProvider, String projectName, String projectVersion) {
		return getInstance().initInstance(name, app, serverHost, connectorProvider, projectName, projectVersion,
			"");
	}

	/** 지정한 이름의 NELO 인스턴스를 초기화한다.
	 * @return 초기화 성공 여부
	 */
	private boolean initInstance(String name, Application app, String serverHost,
								 ConnectorProvider connectorProvider, String projectName, String projectVersion, String userId) {
		this.lock.lock();
		try {
			LogInstance instance = instances().get(name);
			if (instance == null || !instance.isInitialized()) {
				// An existing entry that reports not initialized is dropped and replaced, so a
				// failed earlier init can be retried under the same name; a fully initialized
				// entry is kept and only reconfigured.
				instances().remove(name);
				LogInstance newInstance = new LogInstance();
				// The debug flag is read before the new instance is stored, because once stored,
				// getDebug reads from the instance instead of the debugFlags map; setDebug then
				// copies the saved value into the new instance.
				boolean debug = getDebug(name);
				instances().put(name, newInstance);
				setDebug(name, debug);
				instance = newInstance;
			} else {
				Log.w("[NELO2] NeloLog",
					"[NeloLog] Already NeloLog inited");
			}

			// Application and context are process-wide statics, so the most recent init call of
			// any instance name replaces them for all instances.
			application = app;
			context = app.getApplicationContext();

			// The queue and send thread are created once and shared by every instance; their debug
			// flag comes from whichever instance initialized first and is not changed by later
			// inits.
			if (logQueue == null) {
				logQueue = new LogQueue();
				logQueue.setDebug(getDebug(name));
			}
			if (sendThread == null) {
				sendThread = new LogSendThread(logQueue);
				sendThread.setDebug(getDebug(name));
				sendThread.start();
			}

			// Only the first call installs a crash handler; later inits with other names return
			// early inside startCrashHandler, so crashes are reported with the name and log info
			// of the first instance.
			startCrashHandler(application, getLogInfo(), name);

			// Per-instance settings are applied only after the instance is stored in the map, so
			// values stored earlier under this name by setDebug, setNeloEnable, setSendMode and
			// the other setters carry over into it; a missing entry falls back to the shown
			// default.
			instance.setDebug(getValue(debugFlags, name, NeloConstants.DEFAULT_DISABLED));
			instance.setNelo2Enabled(getValue(enableFlags, name, NeloConstants.DEFAULT_ENABLED));
			instance.setSessionSendMode(getValue(initLogSendModes, name, NeloConstants.DEFAULT_SEND_INIT_LOG));
			instance.setNeloSendMode(getValue(sendModes, name, NeloConstants.DEFAULT_SEND_MODE));
			instance.setFileQueueMaxSize(getValue(maxFileSizes, name, 1048576));
			instance.setLogLevelFilter(getValue(logFilters, name, NeloConstants.DEFAULT_LOG_LEVEL));
			instance.setUseHttps(getValue(useHttps, name, NeloConstants.DEFAULT_DISABLED));
			instance.setUseCompression(getValue(useCompression, name, NeloConstants.DEFAULT_DISABLED));
			instance.setUseLocation(getValue(useLocation, name, NeloConstants.DEFAULT_DISABLED));
			instance.init(name, app, serverHost, connectorProvider, projectName, projectVersion, userId);
			instance.setProjectKey(getProjectKey(name));
			instance.setSessionId(getSessionId(name));
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[Init] error occur : " + e.getMessage());
			// Any failure, including a null app, returns false, but the new instance stays in the
			// map, so isInitialized(name) will be true while isInitFinished(name) stays false
			// until a later init succeeds.
			return false;
		} finally {
			this.lock.unlock();
		}

		return true;
	}

	private boolean getDebug(String name, boolean defaultValue) {
		LogInstance instance = findInstance(name);
		if (instance != null) {
			return instance.isDebug();
		} else if (debugFlags.get(name) != null) {
			return debugFlags.get(name);
		}

		return defaultValue;
	}

	/**
	 * Built lazily once; if it is first called before init, the config is built without annotation
	 * data and stays that way, because later calls return the cached value.
	 */
	protected static NeloConfiguration getConfig() {
		if (config == null) {
			if (application == null) {
				Log.i("[NELO2] NeloLog",
					"[NeloLog] getConfig : empty nelo2Configuration");
			}

			config = createConfig(application);
		}

		return config;
	}

	/**
	 * The old handler is removed before the new one is built so that startCrashHandler does not
	 * stop at its already-installed check; if removal fails, the old handler stays and the new
	 * info is saved but not used by it.
	 */
	private void storeLogInfo(LogInfo info) {
		uninstallCrashHandler();
		logInfo = info;
		startCrashHandler(application, info, defaultName);
	}

	/**
	 * The size is also stored in the map so a later init or re-init of this name picks it up; the
	 * default is 1048576 bytes, or 1 MB.
	 */
	private void storeMaxFileSize(String name, int maxFileSize) {
		LogInstance instance = findInstance(name);

		if (instance != null) {
			instance.setFileQueueMaxSize(maxFileSize);
		}

		maxFileSizes.put(name, maxFileSize);
	}

	/**
	 * @param name NELO instance name
	 */
	public static void setSendMode(String name, SendMode mode) {
		try {
			getInstance().storeSendMode(name, mode);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] setNeloSendMode > error occur : " + e.getMessage());
		}
	}

	public static void setSendInitLog(String name, InitLogMode mode) {
		try {
			getInstance().storeInitLogMode(name, mode);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] setSendInitLog > error occur : " + e.getMessage());
		}
	}

	private void storeSendMode(String name, SendMode mode) {
		LogInstance instance = findInstance(name);

		if (instance != null) {
			instance.setNeloSendMode(mode);
		}

		sendModes.put(name, mode);
	}

	private void storeInitLogMode(String name, InitLogMode mode) {
		LogInstance instance = findInstance(name);

		if (instance != null) {
			instance.setSessionSendMode(mode);
		}

		initLogSendModes.put(name, mode);
	}

	/** 기본 인스턴스에 warn 정보 등록
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logWarn(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logWarn(threadName, source, message);
	}

	/** Nelo에 warn 정보 등록
	 * @param name NELO instance name
	 * @param threadName Thread name
	 * @param source 로그 발생 클래스 명
	 * @param message 로그 메세지
	 */
	public static void logWarn(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		LogInstance instance = getInstance(name);

		instance.logWarn(threadName, source, message);
	}

	/** 기본 인스턴스에 error 정보 등록
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logError(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logError(threadName, source, message);
	}

	/** Nelo에 error 정보 등록
	 * @param name NELO instance name
	 * @param threadName Thread name
	 * @param source 로그 발생 클래스 명
	 * @param message 로그 메세지
	 */
	public static void logError(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		LogInstance instance = getInstance(name);

		instance.logError(threadName, source, message);
	}

	/** 기본 인스턴스에 fatal 정보 등록
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logFatal(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logFatal(threadName, source, message);
	}

	/** Nelo에 fatal 정보 등록
	 * @param name NELO instance name
	 * @param threadName Thread name
	 * @param source 로그 발생 클래스 명
	 * @param message 로그 메세지
	 */
	public static void logFatal(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		LogInstance instance = getInstance(name);

		instance.logFatal(threadName, source, message);
	}

	/** 기본 인스턴스의 NELO2 로그 시스템 사용 여부 설정
	 * @param enable NELO2 로깅 시스템 사용 여부
	 */
	public static void setNeloEnable(boolean enable) {
		setNeloEnable(defaultName, enable);
	}

	/** 기본 인스턴스 Device ID 반환
	 * @return
	 */
	protected static String getDeviceId() {
		if (!isInitialized()) {
			return "";
		}

		return getDefaultInstance().getDeviceId();
	}

	/** 기본 인스턴스에 사용자 정보 등록
	 * @param userId User ID
	 */
	public static void setUserInfo(String userId) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().setUserId(userId);
	}

	private void storeDebug(String name, boolean debug) {
		LogInstance instance = findInstance(name);

		if (instance != null) {
			instance.setDebug(debug);
		}

		debugFlags.put(name, debug);
	}

	private LogInfo resolveLogInfo() {
		if (logInfo != null) {
			return logInfo;
		}

		return NeloConstants.DEFAULT_MODE;
	}

	protected static LogInstance findInstance(String name) {
		return instances().get(name);
	}

	/** 기본 인스턴스에 verbose 정보 등록
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logVerbose(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logDebugWithDetail(threadName, source, message);
	}

	/** Nelo에 verbose 정보 등록
	 * @param name      Nelo instance name
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logVerbose(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		LogInstance instance = getInstance(name);

		instance.logDebugWithDetail(threadName, source, message);
	}

	/** 앱 실행 후 NELO2 로그 시스템 초기화
	 * @param name
	 * @param app
	 * @param serverHost
	 * @param connectorProvider
	 * @param projectName
	 * @param projectVersion
	 * @param userId
	 * @return
	 */
	public static boolean init(String name, Application app, String serverHost,
							   ConnectorProvider connectorProvider, String projectName, String projectVersion, String userId) {
		return getInstance().initInstance(name, app, serverHost, connectorProvider, projectName, projectVersion,
			userId);
	}

	/** NELO2 로그 시스템 사용 여부 설정
	 * @param name NELO instance name
	 * @param enable NELO2 로깅 시스템 사용 여부
	 */
	public static void setNeloEnable(String name, boolean enable) {
		try {
			getInstance().storeNeloEnable(name, enable);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] setNeloEnable > error occur : " + e.getMessage());
		}
	}

	protected static LogStats getStatistics(String name) {
		try {
			if (!isInitialized(name)) {
				return null;
			}

			LogInstance instance = getInstance(name);

			return instance.getSender();
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[Nelo2] Nelo need initialized. : " + e.getMessage());
			return null;
		}
	}

	protected static String getUserAgent(String name) {
		if (!isInitialized(name)) {
			return "";
		}

		return getInstance(name).getUserAgent();
	}

	/** 세션 ID 반환
	 * @param name NELO instance name
	 * @return
	 */
	public static String getSessionId(String name) {
		if (!isInitialized(name)) {
			return "";
		}

		return getInstance(name).getSessionId();
	}

	/** 모든 인스턴스 반환
	 * @return
	 */
	public static HashMap<String, LogInstance> instances() {
		if (instances == null) {
			instances = new HashMap<String, LogInstance>();
		}
		return instances;
	}

	/** 기본 NELO instance 이름 반환
	 * @return
	 */
	public static String getDefaultName() {
		return defaultName;
	}

	/**
	 * An uninitialized name gives the system data directory; only an exception falls back to the
	 * external files path, which may be null.
	 */
	static String getStoragePath(String name) {
		try {
			if (isInitialized(name)) {
				return getInstance(name).getFilesPath();
			} else {
				return Environment.getDataDirectory().getAbsolutePath();
			}
		} catch (Exception e) {
			return getDefaultLogPath();
		}
	}

	/** 로그 전송 모드 반환
	 * @param name NELO instance name
	 * @return
	 */
	public static SendMode getSendMode(String name) {
		try {
			return getInstance().resolveSendMode(name, NeloConstants.DEFAULT_SEND_MODE);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] getNeloSendMode > error occur : " + e.getMessage());
		}

		return NeloConstants.DEFAULT_SEND_MODE;
	}

	/** Init 시 로그 전송 설정을 반환한다.
	 * @param name NELO instance name
	 * @return init 시 로그 전송 설정
	 */
	public static InitLogMode getInitLogSend(String name) {
		try {
			return getInstance().resolveInitLogMode(name, NeloConstants.DEFAULT_SEND_INIT_LOG);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] getSendInitLog > error occur : " + e.getMessage());
		}
		return NeloConstants.DEFAULT_SEND_INIT_LOG;
	}

	/** 기본 인스턴스에 debug 정보 등록
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logDebug(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logDebugWithDetail(threadName, source, message);
	}

	/** Nelo에 debug 정보 등록
	 * @param name      Nelo instance name
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logDebug(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		getInstance(name).logDebugWithDetail(threadName, source, message);
	}

	public static SendMode getSendMode() {
		return getSendMode(defaultName);
	}

	/**
	 * Never returns null; a missing name always ends in a RuntimeException, so callers that cannot
	 * tolerate that check isInitialized first.
	 */
	protected static LogInstance getInstance(String name) {
		try {
			LogInstance item = instances().get(name);
			if (item != null) {
				return item;
			}
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog", "[NELO2 > getInstance] Nelo need initialized ",
				e);
		}

		throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
	}

	public static InitLogMode getInitLogSend() {
		return getInitLogSend(defaultName);
	}

	/**
	 * Stricter than isInitialized: also requires the stored instance to report that its own init
	 * finished.
	 */
	public static boolean isInitFinished(String name) {

		LogInstance logInstance = instances().get(name);
		return logInstance != null && logInstance.isInitialized();
	}

	protected static LogInstance getDefaultInstance() {
		return getInstance(defaultName);
	}

	protected static LogQueue getLogQueue() {
		return logQueue;
	}

	public static boolean getNeloEnable(String name) {
		try {
			return getInstance().getNeloEnable(name, NeloConstants.DEFAULT_ENABLED);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] getNeloEnable > error occur : " + e.getMessage());
		}

		return NeloConstants.DEFAULT_ENABLED;
	}

	public static String getProjectKey(String name) {
		if (!isInitialized(name)) {
			return "";
		}

		return getInstance(name).getProjectKey();
	}

	/** 로그 파일 최대 크기 반환
	 * @param name      NELO instance name
	 * @return MaxFileSize return
	 */
	public static int getMaxFileSize(String name) {
		try {
			return getInstance().resolveMaxFileSize(name);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] getMaxFileSize > error occur : " + e.getMessage());
		}

		return 1048576;
	}

	private static String getDefaultLogPath() {
		// Returns null when there is no context, the write permission is not granted, or external
		// storage is unavailable, so callers must handle null.
		if (context == null) return null;

		PackageManager manager = context.getPackageManager();
		if (manager != null) {
			int permissionGranted = manager.checkPermission(
				"android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName());

			// If Permission Granted
			if (permissionGranted
					== PackageManager.PERMISSION_GRANTED) {
				File fileDir = context.getExternalFilesDir(null);
				// external storage may be unavailable
				if (fileDir == null) {
					return null;
				}
				// For example, an external files dir of /sdcard/Android/data/pkg/files gives
				// /sdcard/Android/data/pkg/files/nelo.
				return fileDir.getPath() + File.separator + "nelo";
			}
		}

		return null;
	}

	/** NELO2 디버그 모드 설정
	 * @param name NELO instance name
	 * @param debug 디버그 모드 여부
	 */
	public static void setDebug(String name, boolean debug) {
		try {
			getInstance().storeDebug(name, debug);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog",
				"[NELO2] setDebug > error occur : " + e.getMessage());
		}
	}

	/** 기본 인스턴스에 info 정보 등록
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logInfo(String threadName, String source, String message) {
		if (!isInitialized()) {
			return;
		}

		getDefaultInstance().logInfo(threadName, source, message);
	}

	/** Nelo에 info 정보 등록
	 * @param name      Nelo instance name
	 * @param threadName
	 * @param source
	 * @param message
	 */
	public static void logInfo(String name, String threadName, String source, String message) {
		if (!isInitialized(name)) {
			return;
		}

		getInstance(name).logInfo(threadName, source, message);
	}

	public static LogInfo getLogInfo() {
		return getInstance().resolveLogInfo();
	}

	public static int getMaxFileSize() {
		return getMaxFileSize(defaultName);
	}

	public static boolean getNeloEnable() {
		return getNeloEnable(defaultName);
	}

	/** 로그 디버그 모드 반환
	 * @param name NELO instance name
	 * @return 디버그 모드 여부
	 */
	public static boolean getDebug(String name) {
		try {
			return getInstance().getDebug(name, NeloConstants.DEFAULT_DISABLED);
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog", "[NELO2] getDebug > error occur : " + e.getMessage());
		}

		return NeloConstants.DEFAULT_DISABLED;
	}

	private void storeNeloEnable(String name, boolean enable) {
		LogInstance instance = findInstance(name);

		if (instance != null) {
			instance.setNelo2Enabled(enable);
		}

		enableFlags.put(name, enable);
	}

	private int resolveMaxFileSize(String name) {
		LogInstance instance = findInstance(name);
		if (instance != null) {
			return instance.getFileQueueMaxSize();
		} else if (maxFileSizes.get(name) != null) {
			return maxFileSizes.get(name);
		}

		return 1048576;
	}

	private boolean getNeloEnable(String name, boolean defaultValue) {
		LogInstance instance = findInstance(name);
		if (instance != null) {
			return instance.isNelo2Enabled();
		} else if (enableFlags.get(name) != null) {
			return enableFlags.get(name);
		}

		return defaultValue;
	}

	protected static NeloLog getInstance() {
		return instance;
	}

	/**
	 * Removal happens only when our handler is still the process default, so a handler that
	 * another library chained on top is not disconnected.
	 */
	private boolean uninstallCrashHandler() {
		if (crashHandler == null) {
			// if no crash handler was installed, do nothing
			return false;
		}
		if (crashHandler != Thread.getDefaultUncaughtExceptionHandler()) {
			// if another default is in use, do nothing
			return false;
		}

		if (crashHandler.uninstall()) {
			crashHandler = null;
			return true;
		}

		return false;
	}

	public boolean startCrashHandler(Application app, LogInfo info, String name) {
		if (crashHandler != null) {
			Log.w("[NELO2] NeloLog", "[startCrashHandler] crashHandler already inited.");
			return false;
		}

		// A CrashHandler that is already the default but not tracked here is left alone, so two of
		// them are never stacked.
		if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler) {
			return false;
		} else {
			crashHandler = new CrashHandler(app, info, name, getDebug(name));
			return true;
		}
	}
}
