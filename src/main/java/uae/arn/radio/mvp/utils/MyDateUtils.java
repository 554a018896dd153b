package uae.arn.radio.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and the current time, each in a given time zone.
 */
public class MyDateUtils {

    /**
     * Parses the text with the pattern as a time in the zone: "01-01-2024 20:00" in GMT is the
     * instant 20:00 UTC. Returns null when the text is null or does not match the pattern.
     */
    public static Date toDate(String text, String pattern, TimeZone timeZone) {
        if (text == null) {
            return null;
        }
        // A new format per call, since SimpleDateFormat is not thread-safe. The English locale
        // makes month and day names parse the same on every device.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        try {
            // Lenient by default, so "32-01-2024 20:00" rolls over to 1 February. Text after a
            // full match is ignored.
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The current instant read from a calendar in the zone; the milliseconds since the epoch are
     * the same in every zone.
     */
    public static long currentTimeInMillis(TimeZone timeZone) {
        return Calendar.getInstance(timeZone).getTimeInMillis();
    }
}
