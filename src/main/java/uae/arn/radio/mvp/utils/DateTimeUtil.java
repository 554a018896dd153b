/*
 * Static helpers that turn timestamps into display text: relative "time ago" labels,
 * calendar-style day labels, long date-time labels and a UTC-to-local conversion of formatted
 * strings. The locale-aware methods read the app language from PrefUtils. For "English" they take
 * text from Android string resources, and for any other value they take it from Firebase Remote
 * Config keys, often swapping English weekday and month abbreviations for the configured text.
 * State is shared through the static formatters and the static remoteConfig field. getTimeAgo and
 * getTimeAgoDetail both reload remoteConfig and set inputFormat to UTC, so later callers of
 * inputFormat inherit that zone.
 */
package uae.arn.radio.mvp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.Weeks;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;

public class DateTimeUtil {

    private static final String logTag = DateTimeUtil.class.getSimpleName();
    /**
     * Reassigned at the start of getTimeAgo and getTimeAgoDetail, so those two methods read it
     * only after refreshing it.
     */
    private static FirebaseRemoteConfig remoteConfig;
    /**
     * Public and shared. getTimeAgo and getTimeAgoDetail set its zone to UTC, and it stays that
     * way for every later parse, including androidWay and outside callers.
     */
    public static final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Used by date2DayTime for dates in the current year that are neither today nor yesterday,
     * with month names in the default locale.
     */
    private static SimpleDateFormat dayTimeFormat = new SimpleDateFormat("MMMM dd HH:mm", Locale.getDefault());
    /**
     * Used by date2DayTime for dates in another year and as its fallback when an exception is
     * thrown.
     */
    private static SimpleDateFormat dFormat = new SimpleDateFormat("MMMM dd, yyyy");

    /**
     * Returns "now" as the default Calendar's current time. getTimeAgo subtracts the event time
     * from it.
     */
    private static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and only logs a relative span such as "5 minutes ago".
     * Nothing is returned. A parse failure prints the stack trace and logs nothing.
     */
    public static void androidWay(String date) {
        try {
            Date d = inputFormat.parse(date);
            long now = Calendar.getInstance().getTimeInMillis();

            // Passing MINUTE_IN_MILLIS as the minimum resolution makes spans under a minute read
            // as zero minutes rather than seconds.
            CharSequence niceDateStr = DateUtils.getRelativeTimeSpanString(d.getTime(), now, DateUtils.MINUTE_IN_MILLIS);

            ARNLog.e("K", "K niceDateStr: " + niceDateStr.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Labels a date against today by comparing year and day-of-year in the default time zone. A
     * date in another year gets the long "MMMM dd, yyyy" form.
     */
    public static String date2DayTime(Date date) {

        Date now = new Date();

        try {
            Calendar c = Calendar.getInstance();
            c.setTime(now);

            Calendar cDate = Calendar.getInstance();
            cDate.setTime(date);

            int msgYear = cDate.get(Calendar.YEAR);
            int currYear = c.get(Calendar.YEAR);

            int msgDay = cDate.get(Calendar.DAY_OF_YEAR);
            int currDay = c.get(Calendar.DAY_OF_YEAR);

            // Day-of-year is compared only within the same year. For example, the last day of one
            // year seen on the first day of the next has different years and falls to the else
            // branch, not "Yesterday".
            if (msgYear == currYear) {

                // A difference of -1 gives "Yesterday " and 0 gives "Today ", both with a trailing
                // space and no time. Any other value, including tomorrow, gets "MMMM dd HH:mm".
                switch (msgDay - currDay) {
                    case -1:
                        return "Yesterday ";
                    case 0:
                        return "Today ";
                    case 1:
                        return (dayTimeFormat.format(date));

                    default:

                        return (dayTimeFormat.format(date));
                }
            } else {
                return (dFormat.format(date));
            }
        } catch (Exception e) {
            return (dFormat.format(date));
        }
    }


    /**
     * Formats elapsed time from the epoch-millisecond value from until now as either whole hours
     * or whole minutes.
     */
    public static String getPassedTime(Context context, long from) {
        String time = "";
        long diff = System.currentTimeMillis() - from;
        // Each unit is the remainder within the next larger unit. For example, diff = 3,723,000 ms
        // gives min = 62 % 60 = 2 and hour = 1 % 24 = 1, so the hour text is used. A 25-hour gap
        // also gives hour = 1, because whole days are dropped.
        int min = (int) (diff / (1000 * 60) % 60);
        int hour = (int) (diff / (1000 * 60 * 60) % 24);
        // The hour count is joined to its resource string without a space, while the minute branch
        // inserts one.
        if (hour > 0)
            time = hour + context.getString(R.string.comment_ago_hour);
        else
            time = min + " " + context.getString(R.string.comment_ago_minute);
        return time;
    }


    /**
     * Picks one unit for elapsed time using a Joda Period split into years, months, weeks, days,
     * hours and minutes. Units are checked from largest to smallest.
     */
    public static String getPassedTimeSecMinHrDayWeekNow(Context context, long from) {

        String time = "";

        Date dtDate1 = new Date(from);
        Date dtDate2 = new Date(System.currentTimeMillis());

        Period p = new Period(dtDate1.getTime(), dtDate2.getTime());

        Resources res = context.getResources();

        // Once the gap reaches a week, the count comes from weeksBetween on the two local dates at
        // start of day. It is not taken from the period's week field, so the months and years in
        // the period are counted as weeks too.
        if (p.getWeeks() > 0 || p.getMonths() > 0 || p.getYears() > 0) {
            time = Weeks.weeksBetween(new LocalDate(from).toDateTimeAtStartOfDay(), new LocalDate(System.currentTimeMillis()).toDateTimeAtStartOfDay()).getWeeks()
                    + " " + context.getString(R.string.comment_ago_week);

        } else if (p.getDays() > 0) {
            time = p.getDays() + " " + context.getString(R.string.comment_ago_day);
        } else if (p.getHours() > 0) {
            time = p.getHours() + " " + context.getString(R.string.comment_ago_hour);
        } else if (p.getMinutes() == 0) {
            time = " " + context.getString(R.string.comment_ago_now);
        } else {
            time = p.getMinutes() + " " + context.getString(R.string.comment_ago_minute);
        }

        ARNLog.e("K", "K timeAgo : " + time);

        return time;
    }


    /**
     * Builds the short relative label for a "yyyy-MM-dd HH:mm:ss" UTC string. The label is English
     * resource text or Remote Config text, depending on language. It returns a MyTime holding the
     * text and a flag that is true only for the bands from one minute through 24 hours.
     */
    public static MyTime getTimeAgo(Date date, String time, Context context) {

        try {
            remoteConfig = new AppUtil().getFireBaseConfig();
            ARNLog.e(logTag, "K ");
            String timeAgo = "";
            boolean showAgoIcon = false;
            long diff;
            String language = PrefUtils.getAppLanguage(context);

            // The incoming string is read as UTC. This also changes the shared formatter for every
            // later caller.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // If the string does not parse, the date argument is used as passed. If that is null,
            // the resulting exception is caught below and null is returned.
            try {
                date = inputFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long timeInMilis = date.getTime();

            // values below this threshold are treated as seconds
            if (timeInMilis < 1000000000000L) {
                // For example, 1,600,000,000 becomes 1,600,000,000,000 ms.
                timeInMilis *= 1000;
            }

            // A timestamp in the future gives a negative diff, which lands in the first band as a
            // moment ago.
            diff = currentDate().getTime() - timeInMilis;

            // Bands are tested in order and are contiguous, so every diff up to two days matches
            // one of the branches before the day-based ones.
            if (diff < 60000) {
                if (language.equalsIgnoreCase("English")) {
                    timeAgo = context.getResources().getString(R.string.moment_ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARMomentsAgo");
                }
            } else if (diff >= 60000 && diff <= 120000) {
                if (language.equalsIgnoreCase("English")) {
                    timeAgo = context.getResources().getString(R.string.a_min_ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARAMinuteAgo");
                }
                showAgoIcon = true;
            } else if (diff > 120000 && diff < 660000) {
                if (language.equalsIgnoreCase("English")) {
                    timeAgo = (diff / 60000) + " " + context.getResources().getString(R.string.three_to_ten_min_en) + " " + context.getResources().getString(R.string.ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARAgo") + " " + (diff / 60000) + " " + remoteConfig.getString("androidARThreeToTenMins");
                }
                showAgoIcon = true;
            } else if (diff >= 660000 && diff < 3600000) {
                if (language.equalsIgnoreCase("English")) {
                    timeAgo = (diff / 60000) + " " + context.getResources().getString(R.string.eleven_to_sixty_min_en) + " " + context.getResources().getString(R.string.ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARAgo") + " " + (diff / 60000) + " " + remoteConfig.getString("androidARElevenToSixtyMins");
                }
                showAgoIcon = true;
            } else if (diff >= 3600000 && diff < 7200000) {

                ARNLog.e("K", "K HM 1: " + 3600000);

                if (language.equalsIgnoreCase("English")) {
                    timeAgo = context.getResources().getString(R.string.an_hour_ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARHoursAgo");
                }

                showAgoIcon = true;
            } else if (diff >= 7200000 && diff < 10800000) {
                ARNLog.e("K", "K HM 2: " + 3600000);

                if (language.equalsIgnoreCase("English")) {
                    timeAgo = context.getResources().getString(R.string.two_hrs_ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARTwoHoursAgo");
                }

                showAgoIcon = true;
            } else if (diff >= 10800000 && diff <= 36000000) {

                if (language.equalsIgnoreCase("English")) {
                    timeAgo = (diff / 3600000) + " " + context.getResources().getString(R.string.three_to_ten_hrs_en) + " " + context.getResources().getString(R.string.ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARAgo") + " " + (diff / 3600000) + " " + remoteConfig.getString("androidARThreeToTenHrs");
                }

                showAgoIcon = true;
            } else if (diff > 36000000 && diff <= 86400000) {
                if (language.equalsIgnoreCase("English")) {
                    timeAgo = (diff / 3600000) + " " + context.getResources().getString(R.string.eleven_to_twenty_four_hrs_en) + " " + context.getResources().getString(R.string.ago_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARAgo") + " " + (diff / 3600000) + " " + remoteConfig.getString("androidARTwoHoursAgo");
                }
                showAgoIcon = true;
            } else if (diff <= 172800000) {
                if (language.equalsIgnoreCase("English")) {
                    timeAgo = context.getResources().getString(R.string.yesterday_en);
                } else {
                    timeAgo = remoteConfig.getString("androidARYesterday");
                }
            } else if (diff / 86400000 >= 2 && diff / 86400000 <= 7) {
                // No locale is given, so weekday names come from the device's default locale. The
                // date is formatted from the parsed date in UTC, not from the scaled timeInMilis.
                SimpleDateFormat dateComingFormat = new SimpleDateFormat("EEE d");
                dateComingFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                timeAgo = dateComingFormat.format(date);

                if (!language.equalsIgnoreCase("English")) {

                    ARNLog.e("K", "K date : " + timeAgo);

                    // Splits the formatted text by position. The first three characters are taken
                    // as the weekday abbreviation and the rest, trimmed, as the day number.
                    String firstPart = timeAgo.substring(0, 3);

                    String s = timeAgo.substring(3);

                    String secondPart = s.trim();

                    // Compared case-insensitively with English resource abbreviations. If none
                    // match, for example under a non-English default locale, the formatted text is
                    // kept unchanged.
                    if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.sun_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARSun")) + " " + secondPart;
                    } else if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.mon_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARMon")) + " " + secondPart;
                    } else if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.tue_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARTue")) + " " + secondPart;
                    } else if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.wed_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARWed")) + " " + secondPart;
                    } else if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.thu_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARThu")) + " " + secondPart;
                    } else if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.fri_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARFri")) + " " + secondPart;
                    } else if (firstPart.equalsIgnoreCase(context.getResources().getString(R.string.sat_en))) {
                        timeAgo = firstPart.replace(
                                firstPart, remoteConfig.getString("androidARSat")) + " " + secondPart;
                    }
                }
            } else {
                // The trailing space in the pattern makes the output end in a space, which the
                // trim below removes from the month part.
                SimpleDateFormat dateComingFormat = new SimpleDateFormat("dd MMM ");
                dateComingFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                timeAgo = dateComingFormat.format(date);

                if (!language.equalsIgnoreCase("English")) {

                    // "dd" is always two digits, so the first three characters are the day plus a
                    // space. Trimming leaves the day, and the rest is the month abbreviation.
                    String firstPart = timeAgo.substring(0, 3).trim();

                    String s = timeAgo.substring(3);

                    String secondPart = s.trim();

                    if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.jan_en))) {
                        // For non-English, the order is reversed to the configured month text
                        // followed by the day number.
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARJan")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.feb_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARFeb")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.mar_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARMar")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.apr_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARApr")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.may_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARMay")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.jun_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARJun")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.jul_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARJul")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.aug_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARAug")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.sept_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARSep")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.oct_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidAROct")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.nov_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARNov")) + " " + firstPart;

                    } else if (secondPart.equalsIgnoreCase(context.getResources().getString(R.string.dec_en))) {
                        timeAgo = secondPart.replace(
                                secondPart, remoteConfig.getString("androidARDec")) + " " + firstPart;
                    }
                }
            }

            ARNLog.e("K", "K time ago: " + timeAgo);

            MyTime myTime = new MyTime();
            myTime.setShowIcon(showAgoIcon);
            myTime.setTimeStr(timeAgo);

            return myTime;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return null;
        }
    }

    /**
     * Builds the full date-time label for a "yyyy-MM-dd HH:mm:ss" UTC string, shown in the
     * device's default zone. The icon flag is always false, and any exception returns null.
     */
    public static MyTime getTimeAgoDetail(Date date, String time, Context context) {

        String timeAgoDetail = "";

        try {
            remoteConfig = new AppUtil().getFireBaseConfig();
            String language = PrefUtils.getAppLanguage(context);

            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // English uses a long pattern such as "March 05, 2020, 3:07 PM". The second pattern
            // yields five space-separated words: weekday, day, month, year, time.
            SimpleDateFormat dateComingFormat = new SimpleDateFormat("MMMM dd, yyyy, h:mm a");
            SimpleDateFormat dateComingFormatArab = new SimpleDateFormat("EEE d MMM yyy HH:mm");

            try {
                date = inputFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long timeInMilis = date.getTime();

            if (timeInMilis < 1000000000000L) {
                timeInMilis *= 1000;
            }
            long diff = currentDate().getTime();

            // Both formatters convert the UTC instant into the device's zone before printing.
            dateComingFormat.setTimeZone(TimeZone.getDefault());

            timeAgoDetail = dateComingFormat.format(date);
            dateComingFormatArab.setTimeZone(TimeZone.getDefault());

            String arabicFormat = dateComingFormatArab.format(date);

            if (language.equalsIgnoreCase("English")) {
                ARNLog.e(logTag, "K inside english ");
                // The "GST (+4 GMT)" suffix is fixed text and is appended whatever the device zone
                // is.
                timeAgoDetail = timeAgoDetail + " GST (+4 GMT)";
            } else {
                ARNLog.e("K", "K date arabic: " + arabicFormat);

                // The text is lowercased, then split on single spaces. The code expects at least
                // five words, and fewer would throw an index exception that is caught and returns
                // null.
                String[] words = arabicFormat.toLowerCase().split(" ");
                String wordFirst = words[0];
                String wordSecond = words[1];

                String wordThird = words[2];

                String wordForth = words[3];
                String wordfifth = words[4];

                // Months are matched with contains against the lowercased word, while weekdays
                // below use equalsIgnoreCase. A word that matches nothing passes through
                // lowercased.
                if (wordThird.contains(context.getResources().getString(R.string.jan_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.jan_en), remoteConfig.getString("androidARJan"));
                } else if (wordThird.contains(context.getResources().getString(R.string.feb_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.feb_en), remoteConfig.getString("androidARFeb"));
                } else if (wordThird.contains(context.getResources().getString(R.string.mar_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.mar_en), remoteConfig.getString("androidARMar"));
                } else if (wordThird.contains(context.getResources().getString(R.string.apr_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.apr_en), remoteConfig.getString("androidARApr"));
                } else if (wordThird.contains(context.getResources().getString(R.string.may_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.may_en), remoteConfig.getString("androidARMay"));
                } else if (wordThird.contains(context.getResources().getString(R.string.jun_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.jun_en), remoteConfig.getString("androidARJun"));

                } else if (wordThird.contains(context.getResources().getString(R.string.jul_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.jul_en), remoteConfig.getString("androidARJul"));

                } else if (wordThird.contains(context.getResources().getString(R.string.aug_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.aug_en), remoteConfig.getString("androidARAug"));

                } else if (wordThird.contains(context.getResources().getString(R.string.sept_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.sept_en), remoteConfig.getString("androidARSep"));

                } else if (wordThird.contains(context.getResources().getString(R.string.oct_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.oct_en), remoteConfig.getString("androidAROct"));

                } else if (wordThird.contains(context.getResources().getString(R.string.nov_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.nov_en), remoteConfig.getString("androidARNov"));

                } else if (wordThird.contains(context.getResources().getString(R.string.dec_en))) {
                    wordThird = wordThird.replace(
                            context.getResources().getString(R.string.dec_en), remoteConfig.getString("androidARDec"));
                }

                if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.sun_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARSun"));
                } else if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.mon_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARMon"));
                } else if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.tue_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARTue"));
                } else if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.wed_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARWed"));
                } else if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.thu_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARThu"));
                } else if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.fri_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARFri"));
                } else if (wordFirst.equalsIgnoreCase(context.getResources().getString(R.string.sat_en))) {
                    wordFirst = wordFirst.replace(
                            wordFirst, remoteConfig.getString("androidARSat"));
                }

                wordThird = wordThird.trim();
                wordForth = wordForth.trim();

                // Output order is weekday, day, month, year, then a pipe separator before the
                // time, ending in " GST " with a trailing space.
                timeAgoDetail = wordFirst.trim() + " " + wordSecond.trim() + " " +
                        wordThird.trim() + " " + wordForth.trim() + " | " +
                        wordfifth.trim() + " GST ";
            }

            ARNLog.e("K", "K time ago detail : " + timeAgoDetail);

            MyTime myTime = new MyTime();
            myTime.setShowIcon(false);
            myTime.setTimeStr(timeAgoDetail);

            return myTime;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return null;
        }
    }


    /**
     * Reparses a formatted time string as UTC and reformats it in the device's default zone. For
     * example, "10:00" with input and output pattern "HH:mm" becomes "14:00" on a device at UTC+4.
     */
    public static String uTCToLocal(String dateFormatInPut, String dateFormatOutPut, String datesToConvert) {

        String dateToReturn = datesToConvert;

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatInPut);

        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat outputFormat = new SimpleDateFormat(dateFormatOutPut);
        outputFormat.setTimeZone(TimeZone.getDefault());

        try {
            dateToReturn = outputFormat.format(sdf.parse(dateToReturn));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToReturn;
    }
}
