package uae.arn.radio.mvp.arnplay.utils;

import android.content.Context;
import android.util.Log;

/**
 * The app's log calls go through here, so they can be switched or redirected in one place. An
 * instance reports caught exceptions that the app wants on record.
 */
public class ARNLog {

    /**
     * Held only to name the log tag in sendException.
     */
    private final Context context;

    public ARNLog(Context context) {
        this.context = context;
    }

    /**
     * String.valueOf makes a null msg log as "null"; android.util.Log throws on a null message.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs the exception with its stack trace under the reporting package's name. A null
     * exception (a task that failed without one) is logged as such.
     */
    public void sendException(Exception exception) {
        Log.e(context.getPackageName(), "Exception reported", exception);
    }
}
