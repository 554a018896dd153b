/*
 * Builds tags prefixed with "arn_" and sends info, warn and error calls through one log method.
 * That method checks Log.isLoggable before building any text. Verbose and debug calls are dropped.
 */
package uae.arn.radio.mvp.utils;

import android.util.Log;

public class LogHelper {
    private static final int TAG_PREFIX_LENGTH;
    static {
        TAG_PREFIX_LENGTH = 4;
    }
    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }
    /**
     * Keeps the finished tag within 23 characters. A 19-character name passes unchanged (23
     * total). A 20-character name is cut to 18 characters, giving a 22-character tag.
     */
    public static String makeLogTag(String s) {
        if (s.length() > 23 - TAG_PREFIX_LENGTH) {
            return "arn_" + s.substring(0, 23 - TAG_PREFIX_LENGTH - 1);
        }
        return "arn_" + s;
    }
    /**
     * Discards its arguments, as does d below.
     */
    public static void v(String s, Object... aobj) {
    }
    public static void d(String s, Object... aobj) {
    }
    public static void i(String s, Object... aobj) {
        log(s, 4, null, aobj);
    }
    /**
     * A single message with no throwable is logged via its toString. Otherwise all parts are
     * joined with no separators and the stack trace goes after a newline. Levels 4, 5 and 6 match
     * Log.INFO, WARN and ERROR.
     */
    public static void log(String tag, int Level, Throwable err, Object... msg) {
        if (Log.isLoggable(tag, Level)) {
            String msgToLog;
            if (err == null && msg != null && msg.length == 1) {
                msgToLog = msg[0].toString();
            } else {
                StringBuilder sb = new StringBuilder();
                if (msg != null) {
                    for (Object o : msg) {
                        sb.append(o);
                    }
                }
                if (err != null) {
                    sb.append("\n").append(Log.getStackTraceString(err));
                }
                msgToLog = sb.toString();
            }
            Log.println(Level, tag, msgToLog);
        }
    }
    public static void w(String s, Object... aobj) {
        log(s, 5, null, aobj);
    }
    public static void e(String s, Object... aobj) {
        log(s, 6, null, aobj);
    }
    public static void e(String s, Throwable throwable, Object... aobj) {
        log(s, 6, throwable, aobj);
    }
    public static void w(String s, Throwable throwable, Object... aobj) {
        log(s, 5, throwable, aobj);
    }
}
