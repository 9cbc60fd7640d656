package nelo.core.util;

import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceInfo {
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * An id derived from the build properties, the same on every call on one device.
     */
    public static String getDeviceId() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // The build strings are joined without separators and hashed into a name-based UUID, so
        // devices with the same build values share one id.
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    public static String getCountryCode(TelephonyManager manager) {
        return manager.getNetworkCountryIso();
    }
}
