package uae.arn.radio.mvp.utils;

import android.content.Context;

/**
 * Connectivity check used before requests and playback.
 */
public class NetworkHelper {

    /**
     * True when a network is connected; the check itself is AppUtil.isNetWorkAvailable.
     */
    public static boolean isOnline(Context context) {
        // Context requirements are those of AppUtil.isNetWorkAvailable.
        return AppUtil.isNetWorkAvailable(context);
    }
}
