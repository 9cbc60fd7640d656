/*
 * Serializable log event with fixed fields (host, project name and version, log type and source,
 * body, send time) plus a map of extra string fields. Its index chooses which LogStats sends it.
 * Several getters substitute defaults for missing values without storing them, but getSendTime
 * stores the current time the first time it is read.
 */
package nelo.core;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;

import nelo.core.util.DebugLog;
import nelo.core.util.StringUtil;

public class NeloEvent implements Serializable {
    private String host = null;

    private String projectName = null;
    private String projectVersion = null;
    private String logType = null;
    private String logSource = null;
    private String body = null;
    /**
     * -1 means unset; getSendTime replaces it with the current time.
     */
    private long sendTime = -1;
    private HashMap<String, String> fields = null;

    private byte[] bodyBytes = null;

    /**
     * Defaults to "NELO_Default", which LogSendThread uses to look up statistics for events that
     * never call setIndex.
     */
    private String index = "NELO_Default";

    public NeloEvent() {
        fields = new HashMap<>();
    }

    /**
     * Keys come out in HashMap iteration order, which is not insertion order.
     */
    private String fieldsToString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\n");
        for (String key : getFields().keySet()) {
            sb.append("\t");
            sb.append("[ Key : " + key + " / Value : " + fields.get(key));
            sb.append(" ]\n");
        }
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Falls back to "Nelo Log" through StringUtil.orDefault when the body is missing.
     */
    public String getTitle() {
        return StringUtil.orDefault(body, "Nelo Log");
    }

    public void setSendTime(long timeInMilliseconds) {
        sendTime = timeInMilliseconds;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * An empty key is only logged and ignored. An empty value is stored as "-" so that the key
     * still appears; for example, putCustomMessage("k", "") stores k -> "-".
     */
    public void putCustomMessage(String key, String val) {
        if (fields == null) {
            fields = new HashMap<>();
        }
        if (TextUtils.isEmpty(key)) {
            Log.d("NeloEvent", "[putCustomMessage] key or value have no vale : key > " + key + " / value : " + val);
        } else if (TextUtils.isEmpty(val)) {
            fields.put(key, "-");
        } else {
            fields.put(key, val);
        }
    }

    /**
     * Recreates the map if it is null, so callers always get a live map that they can change
     * directly.
     */
    public HashMap<String, String> getFields() {
        if (fields == null) {
            this.fields = new HashMap<>();
        }
        return this.fields;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Unlike putCustomMessage, an empty key or value drops the entry entirely, and it is logged
     * only when NeloLog debug is on.
     */
    public void putSystemMessage(String key, String val) {
        if (fields == null) {
            fields = new HashMap<>();
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
            if (NeloLog.getDebug()) DebugLog.log(true, "NeloEvent", "[putSystemMessage] key or value have no vale : key > " + key + " / value : " + val);
        } else {
            fields.put(key, val);
        }
    }

    public String getHost() {
        return StringUtil.orDefault(host, "localhost");
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndex() { return this.index; }

    public void setLogSource(String logSource) {
        this.logSource = logSource;
    }

    public String getLogSource() { return StringUtil.orDefault(logSource, "nelo2-android"); }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() { return StringUtil.orDefault(logType, "nelo2-android"); }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectVersion(String version) {
        this.projectVersion = version;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectVersion() {
        return projectVersion;
    }

    /**
     * Example: an event that is never given a send time returns the time T of the first call, and
     * every later call also returns T.
     */
    public long getSendTime() {
        if(sendTime < 0) {
            this.sendTime = System.currentTimeMillis();
        }
        return sendTime;
    }

    /**
     * Prints raw fields, so null shows where getHost or getLogType would return a default.
     */
    @Override
    public String toString() {
        return "NeloEvent{" + "\n\thost='" + host + '\''
                + ",\n\tprojectName='" + projectName + '\''
                + ",\n\tprojectVersion='" + projectVersion + '\''
                + ",\n\tlogType='" + logType + '\''
                + ",\n\tlogSource='" + logSource + '\''
                + ",\n\tbody='" + body + '\''
                + ",\n\tsendTime=" + sendTime
                + ",\n\tfields=" + fieldsToString() + '}';
    }
}
