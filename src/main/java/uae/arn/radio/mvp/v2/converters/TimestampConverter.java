package uae.arn.radio.mvp.v2.converters;

import androidx.room.TypeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Room converter between the created_at text column and Date, using the "yyyy-MM-dd HH:mm:ss"
 * pattern, as in "2020-01-31 18:05:00".
 */
public class TimestampConverter {
    /**
     * One shared SimpleDateFormat serves every call; that class is not thread safe, so each call
     * holds the class lock while it uses it.
     */
    private static  DateFormat dateFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @TypeConverter
    public static synchronized Date fromTimestamp(String value)
    {
        // Null text and text that fails to parse both give a null Date, so a bad row never throws
        // here.
        if (value != null) {
            try {
                // The zone (Gulf time) is set on every call because the formatter is shared.
                TimeZone tz = TimeZone.getTimeZone("Asia/Dubai");
                dateFormat.setTimeZone(tz);
                return dateFormat.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }
        else {
            return null;
        }

    }

    @TypeConverter
    public static synchronized String dateToTimestamp(Date date ) {

        TimeZone tz = TimeZone.getTimeZone("Asia/Dubai");
        dateFormat.setTimeZone(tz);
        return date == null ? null : dateFormat.format(date);
    }
}
