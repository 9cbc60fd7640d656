/*
 * Parcelable record of a crash, holding the Throwable plus dialog resource ids and reporting
 * settings, so it can be passed between Android components. writeToParcel writes the ten fields in
 * a fixed order, and CREATOR reads them back in that same order. Changing one side without the
 * other misreads every later field. Object fields go through Java serialization, so the throwable
 * and the LogInfo, SendMode and InitLogMode values must be Serializable, and a null value comes
 * back as null.
 */
package crash.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import nelo.core.InitLogMode;
import nelo.core.LogInfo;
import nelo.core.SendMode;

public class BrokenInfo implements Parcelable {
    /**
     * Builds the object through its setters, except throwable, which is assigned directly. The
     * read order mirrors writeToParcel field by field.
     */
    public static final Creator<BrokenInfo> CREATOR = new Creator<BrokenInfo>() {
        public BrokenInfo createFromParcel(Parcel source) {
            BrokenInfo rtn = new BrokenInfo();
            rtn.throwable = (Throwable) source.readSerializable();
            rtn.setResDialogIcon(source.readInt());
            rtn.setResDialogTitle(source.readInt());
            rtn.setResDialogText(source.readInt());
            rtn.setCrashReportMode((LogInfo) source.readSerializable());
            rtn.setNeloSendMode((SendMode) source.readSerializable());
            // The boxed Booleans go through serialization, so a null (unset) value stays distinct
            // from false after the round trip.
            rtn.setNeloEnable((Boolean) source.readSerializable());
            rtn.setNeloDebug((Boolean) source.readSerializable());
            rtn.setMaxFileSize(source.readInt());
            rtn.setSendInitLog((InitLogMode) source.readSerializable());
            return rtn;
        }

        public BrokenInfo[] newArray(int size) {
            // A negative size gives an empty array instead of throwing NegativeArraySizeException;
            // for example, -3 gives length 0.
            return new BrokenInfo[Math.max(size, 0)];
        }
    };
    public Throwable throwable;
    /**
     * The value -1 marks a dialog resource id that was never set. Ints are copied as they are, so
     * -1 survives parceling.
     */
    public int resDialogIcon = -1;
    public int resDialogTitle = -1;
    public int resDialogText = -1;
    public LogInfo crashReportMode;
    public SendMode neloSendMode;
    public Boolean neloEnable;
    public Boolean neloDebug;
    /**
     * The value -1 likewise marks a size that was never set.
     */
    public int maxFileSize = -1;
    public InitLogMode sendInitLog;

    public BrokenInfo() {
    }

    public LogInfo getCrashReportMode() {
        return this.crashReportMode;
    }

    public void setMaxFileSize(int size) {
        this.maxFileSize = size;
    }

    public void setCrashReportMode(LogInfo logInfo) {
        this.crashReportMode = logInfo;
    }

    public void setNeloSendMode(SendMode sendMode) {
        this.neloSendMode = sendMode;
    }

    public void setSendInitLog(InitLogMode initLog) {
        this.sendInitLog = initLog;
    }

    public void setNeloDebug(Boolean debug) {
        this.neloDebug = debug;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public int getMaxFileSize() {
        return this.maxFileSize;
    }

    public void setResDialogIcon(int icon) {
        this.resDialogIcon = icon;
    }

    public void setNeloEnable(Boolean enable) {
        this.neloEnable = enable;
    }

    public Boolean getNeloDebug() {
        return this.neloDebug;
    }

    public void setResDialogText(int text) {
        this.resDialogText = text;
    }

    public Boolean getNeloEnable() {
        return this.neloEnable;
    }

    public void setResDialogTitle(int title) {
        this.resDialogTitle = title;
    }

    public SendMode getNeloSendMode() {
        return this.neloSendMode;
    }

    public int getResDialogIcon() {
        return this.resDialogIcon;
    }

    public int getResDialogText() {
        return this.resDialogText;
    }

    public int getResDialogTitle() {
        return this.resDialogTitle;
    }

    public InitLogMode getSendInitLog() {
        return sendInitLog;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Lists sendInitLog before maxFileSize, unlike the parcel order. The order here has no effect
     * on parceling.
     */
    public String toString() {
        return "BrokenInfo{throwable=" + this.throwable + ", resDialogIcon=" + this.resDialogIcon + ", resDialogTitle=" + this.resDialogTitle + ", resDialogText=" + this.resDialogText + ", crashReportMode=" + this.crashReportMode + ", neloSendMode=" + this.neloSendMode + ", neloEnable=" + this.neloEnable + ", neloDebug=" + this.neloDebug + ", sendInitLog=" + this.sendInitLog + ", maxFileSize=" + this.maxFileSize + "}";
    }

    /**
     * The order must stay in step with createFromParcel; maxFileSize sits between neloDebug and
     * sendInitLog on both sides. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this.throwable);
        parcel.writeInt(this.resDialogIcon);
        parcel.writeInt(this.resDialogTitle);
        parcel.writeInt(this.resDialogText);
        parcel.writeSerializable(this.crashReportMode);
        parcel.writeSerializable(this.neloSendMode);
        parcel.writeSerializable(this.neloEnable);
        parcel.writeSerializable(this.neloDebug);
        parcel.writeInt(this.maxFileSize);
        parcel.writeSerializable(this.sendInitLog);
    }
}
