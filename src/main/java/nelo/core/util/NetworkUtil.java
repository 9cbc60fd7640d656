/*
 * Decides whether a send mode may use the device's current network.
 */
package nelo.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import nelo.core.SendMode;

public class NetworkUtil {
    /**
     * A connected network is needed; the two ONLY_WIFI modes also need it to be Wi-Fi.
     */
    public static boolean isNetworkAllowed(Context context, SendMode mode) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // For example, ONLY_WIFI_WITH_FILE_SAVE on a connected mobile network returns false.
        if (mode == SendMode.ONLY_WIFI_WITH_FILE_SAVE || mode == SendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
            return info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return true;
    }
}
