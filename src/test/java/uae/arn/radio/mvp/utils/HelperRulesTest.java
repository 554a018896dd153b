/*
 * These tests check the shared helpers that screens rely on: typed preference defaults, media IDs
 * split on "|", schedule and inbox time zones, minute labels for recent items, and how ICY stream
 * titles are split into artist and song. Each test is independent. The only shared settings they
 * touch are the application preferences and the default time zone, and the time zone is restored
 * in a finally block.
 */
package uae.arn.radio.mvp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import saschpe.exoplayer2.ext.icy.IcyHttpDataSource;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.data.ProgramInfo;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.v2.converters.TimestampConverter;

/** The rules of the shared helpers that the screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void prefsGiveTheDefaultOfEachTypeUntilAValueIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh application has none of these keys, so each read returns the default passed in,
        // with that default's type.
        assertEquals("", PrefUtils.getFromPrefs(context, "chat user name", ""));
        assertEquals(false, PrefUtils.getFromPrefs(context, "is user registered", false));
        assertEquals(0, PrefUtils.getFromPrefs(context, "notification count", 0));
        // hasKey reports whether anything was stored, which a default return cannot show.
        assertFalse(PrefUtils.hasKey(context, "chat user name"));

        PrefUtils.saveToPrefs(context, "chat user name", "Sara");
        PrefUtils.saveToPrefs(context, "is user registered", true);
        PrefUtils.saveToPrefs(context, "notification count", 7);
        // Each value comes back with the type it was saved with: a string, a boolean and an int.
        assertEquals("Sara", PrefUtils.getFromPrefs(context, "chat user name", ""));
        assertEquals(true, PrefUtils.getFromPrefs(context, "is user registered", false));
        assertEquals(7, PrefUtils.getFromPrefs(context, "notification count", 0));
        assertTrue(PrefUtils.hasKey(context, "chat user name"));
    }

    @Test
    public void mediaIdsGiveTheItemIdBackToCallersThatSplitOnTheBar() {
        // As MusicProvider builds them and PlayingStationFragment reads them back.
        String mediaId = MediaIDHelper.createMediaID("12", "__BY_STATIONS_", "Pop");
        // The bar is escaped because a bare "|" in a regex is alternation; the last part is the
        // item ID "12".
        String[] split = mediaId.split("\\|");
        assertEquals("12", split[split.length - 1]);
        // An ID that carries an item ID is playable, not browsable, while the root and an ID built
        // with a null item are browsable.
        assertFalse(MediaIDHelper.isBrowseable(mediaId));
        assertTrue(MediaIDHelper.isBrowseable("__ROOT__"));
        assertTrue(MediaIDHelper.isBrowseable(MediaIDHelper.createMediaID(null, "__BY_STATIONS_", "Pop")));
    }

    @Test
    public void scheduleTimesParseInTheGivenZoneNotTheDevicesZone() {
        TimeZone deviceZone = TimeZone.getDefault();
        // The device zone is set to Dubai so that a parse ignoring the zone argument would give
        // 16:00Z for the GMT case and fail the first check.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        try {
            // 20:00 read as GMT is 20:00Z.
            assertEquals(Instant.parse("2024-01-01T20:00:00Z"),
                    MyDateUtils.toDate("01-01-2024 20:00", ProgramInfo.SCHEDULE_DATE_TIME_FORMAT, TimeZone.getTimeZone("GMT")).toInstant());
            // Dubai is four hours ahead of UTC, so 20:00 there is 16:00Z.
            assertEquals(Instant.parse("2024-01-01T16:00:00Z"),
                    MyDateUtils.toDate("01-01-2024 20:00", ProgramInfo.SCHEDULE_DATE_TIME_FORMAT, TimeZone.getTimeZone("Asia/Dubai")).toInstant());
            // Text that does not match the format gives null rather than an exception.
            assertNull(MyDateUtils.toDate("2024-01-01T20:00", ProgramInfo.SCHEDULE_DATE_TIME_FORMAT, TimeZone.getTimeZone("GMT")));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    /** The push inbox stores and reads its times in Gulf time (UTC+4), not GMT. */
    @Test
    public void inboxTimesAreGulfTime() {
        Date date = TimestampConverter.fromTimestamp("2020-01-31 18:05:00");
        // 18:05 in UTC+4 is 14:05 UTC.
        assertEquals(Instant.parse("2020-01-31T14:05:00Z"), date.toInstant());
        // Converting back yields the original string, so storing and reading a time do not shift
        // it.
        assertEquals("2020-01-31 18:05:00", TimestampConverter.dateToTimestamp(date));
    }

    @Test
    public void itemsAFewMinutesOldAreLabelledInMinutesNotYesterday() {
        Context context = RuntimeEnvironment.getApplication();
        // The timestamps are written in UTC, so the expected labels hold only if getTimeAgo reads
        // them as UTC.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = Calendar.getInstance().getTimeInMillis();
        // 150000 ms is 2.5 minutes and 630000 ms is 10.5 minutes; both labels take the whole
        // minutes rounded down, giving 2 and 10.
        assertEquals("2 minutes ago", DateTimeUtil.getTimeAgo(null, utc.format(new Date(now - 150000)), context).getTimeStr());
        assertEquals("10 minutes ago", DateTimeUtil.getTimeAgo(null, utc.format(new Date(now - 630000)), context).getTimeStr());
    }

    @Test
    public void streamTitlesSplitAtTheSpacedDashSoHyphenatedNamesStayWhole() {
        // The split happens at " - ", so the hyphen inside "Jay-Z" stays part of the artist.
        assertEquals(Arrays.asList("Jay-Z", "Empire State"), song("Jay-Z - Empire State"));
        // Without a spaced dash, a bare dash still separates artist from title.
        assertEquals(Arrays.asList("Artist", "Title"), song("Artist-Title"));
    }

    private static List<String> song(String streamTitle) {
        SongDisplayableInfo song = SongMetadataHelper.extractSongDisplayableInfo(
                new IcyHttpDataSource.IcyMetadata(new IcyInfo(new byte[0], streamTitle, null)));
        return Arrays.asList(song.getArtistName(), song.getSongTitle());
    }
}
