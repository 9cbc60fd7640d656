/*
 * Mutable holder of per-instance settings with public fields. timeOut starts at 10000, sendMode
 * starts at SendMode.ALL, and every other field starts as null. toString prints one field per
 * line.
 */
package nelo.core;

import android.content.Context;

import java.util.HashMap;

class NeloHandle {
    public String projectName = null;
    public String projectVersion = null;
    public String appDisplayName = null;
    public String reportServer = null;
    public String userId = null;
    public String sessionId = null;
    public String neloInstallId = null;
    public int timeOut = 10000;
    public String logType = null;
    public String logSource = null;
    public HashMap<String, String> customMessage = null;
    public Context context = null;

    public SendMode sendMode = SendMode.ALL;

    public NeloHandle() {}

    @Override
    public String toString() {
        return "NeloHandle{" +
                "projectName='" + projectName + '\'' +
                "\n, projectVersion='" + projectVersion + '\'' +
                "\n, appDisplayName='" + appDisplayName + '\'' +
                "\n, reportServer='" + reportServer + '\'' +
                "\n, userId='" + userId + '\'' +
                "\n, sessiodID='" + sessionId + '\'' +
                "\n, neloInstallId='" + neloInstallId + '\'' +
                "\n, timeOut=" + timeOut +
                "\n, logType='" + logType + '\'' +
                "\n, logSource='" + logSource + '\'' +
                "\n, customMessage=" + customMessage +
                "\n, neloSendMode=" + sendMode +
                "\n}";
    }
}
