/*
 * Holds configuration values. Only the three dialog resource ids are read here, and each falls
 * back to the NeloConfig annotation given to the constructor. The other fields appear only in
 * toString.
 */
package nelo.core;

import crash.annotation.NeloConfig;

public class NeloConfiguration {
    private int resDialogIcon = 0;
    private int resDialogTitle = 0;
    private int resDialogText = 0;

    private String collectorUrl = null;
    private String projectName = null;
    private String projectVersion = null;
    private String logType = null;
    private String logSource = null;
    private LogInfo mode = null;
    private SendMode sendMode = null;

    private Boolean enableSendLogCatMain;
    private Boolean enableSendLogCatRadio;
    private Boolean enableSendLogCatEvents;
    private Boolean debug;
    private InitLogMode sendInitLog;

    private LogFilter logLevel = null;
    private NeloConfig config;

    public NeloConfiguration(NeloConfig config) {
        this.config = config;
    }

    /**
     * A stored id counts only when it is positive, so 0 means unset. Without an annotation the
     * icon defaults to the platform's ic_dialog_alert, while the title and text getters return 0.
     */
    int getResDialogIcon() {
        return resDialogIcon > 0 ? resDialogIcon : (config != null ? config.resDialogIcon() : android.R.drawable.ic_dialog_alert);
    }

    int getResDialogText() {
        return resDialogText > 0 ? resDialogText : (config != null ? config.resDialogText() : 0);
    }

    int getResDialogTitle() {
        return resDialogTitle > 0 ? resDialogTitle : (config != null ? config.resDialogTitle() : 0);
    }

    /**
     * Prints this object's own fields as stored, with null for anything unset, rather than the
     * values the getters would fall back to.
     */
    @Override
    public String toString() {
        return "Nelo2Configuration{" +
                "resDialogIcon=" + resDialogIcon +
                ", resDialogTitle=" + resDialogTitle +
                ", resDialogText=" + resDialogText +
                ", neloConf=" + config +
                ", collectorUrl='" + collectorUrl + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectVersion='" + projectVersion + '\'' +
                ", logType='" + logType + '\'' +
                ", logSource='" + logSource + '\'' +
                ", mode=" + mode +
                ", sendMode=" + sendMode +
                ", enableSendLogCatMain=" + enableSendLogCatMain +
                ", enableSendLogCatRadio=" + enableSendLogCatRadio +
                ", enableSendLogCatEvents=" + enableSendLogCatEvents +
                ", debug=" + debug +
                ", sendInitLog=" + sendInitLog +
                ", logLevel=" + logLevel +
                '}';
    }
}
