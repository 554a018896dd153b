/*
 * Drives the podcast screens of MainActivity: the stations list, a station's shows, a show's
 * clips, back navigation up to home, and a clip played through the media session, mini player and
 * seek bar. setUp starts the server, the audio decoder and the media service binding, then starts
 * the app as a returning user. The @Config shadows let the media controller and audio track run
 * under Robolectric. The helpers screen, view, rows, tapRow and pullToRefresh act on the fragment
 * currently in R.id.container, so each is used after the navigation that puts the expected
 * fragment there; rows waits for that fragment before reading it.
 */
package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import uae.arn.radio.HostAudioTrack;
import uae.arn.radio.HostMediaSessions;
import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;

/**
 * Podcasts from the bottom tab: stations, a station's shows, a show's clips, and a clip played
 * from the clip screen through MediaService, all against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostMediaSessions.SystemMediaController.class, HostAudioTrack.class})
public class PodcastFlowTest {

    /** Show 101 ("Morning Drive") has five clips; the first page holds the four newest. */
    private static final List<String> MORNING_DRIVE_CLIPS = Arrays.asList("Morning Drive, episode 5",
            "Morning Drive, episode 4", "Morning Drive, episode 3", "Morning Drive, episode 2");

    private MainActivity activity;

    @Before
    public void setUp() {
        TestHost.server();
        TestHost.registerAudioDecoder();
        TestHost.bindMediaService();
        TestHost.device();
        // Returning user: the splash goes straight on to MainActivity.
        activity = TestHost.startReturningUser().get();
    }

    @After
    public void tearDown() {
        TestHost.closeAll();
    }

    // The fragment changes with every navigation, so it is looked up on each call rather than
    // stored.
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private <T extends View> T view(int id) {
        // The return type is inferred at the call site, so an id of another view type fails with
        // ClassCastException where it is assigned.
        return screen().getView().findViewById(id);
    }

    /** The texts of the list's rows, once the screen is of the given type and the list is filled. */
    private List<String> rows(Class<? extends Fragment> type, int listId, int textId) {
        // Both the screen change and its data load finish after the tap returns, so the wait needs
        // the fragment type and a non-empty adapter together.
        TestHost.waitUntil(() -> type.isInstance(screen()) && screen().getView() != null
                && ((RecyclerView) view(listId)).getAdapter().getItemCount() > 0, 30000);
        RecyclerView list = view(listId);
        // A 4000-pixel-tall layout gives every row of these short lists a view holder;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new java.util.ArrayList<>();
        // Texts are read in adapter order, so the lists compared below are in display order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private void tapRow(int listId, int position) {
        ((RecyclerView) view(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the fragment transaction that the click queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the list down past the refresh distance, lets go and waits until the spinner has
     * stopped again. Robolectric draws no frames, so the spinner's view never hears that its
     * slide into place ended; that frame's part is done here.
     */
    private void pullToRefresh(int swipeId) {
        SwipeRefreshLayout swipe = view(swipeId);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // The finger moves from 40 to 600 in steps of 40, fifteen moves in all, far past the
        // distance that arms a refresh.
        for (int y = 40; y <= 600; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // The release must have started the refresh, or the rest of the wait would pass without
        // one.
        assertTrue(swipe.isRefreshing());
        // A second of looper time lets the spinner's animations and posted work run before the
        // manual step below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // Only ImageView children get the call, so the list inside the layout is left alone.
            if (swipe.getChildAt(i) instanceof ImageView) {
                ReflectionHelpers.callInstanceMethod(swipe.getChildAt(i), "onAnimationEnd");
            }
        }
        // The refresh ends once the screen's reload finishes and it clears the spinner.
        TestHost.waitUntil(() -> !swipe.isRefreshing(), 30000);
    }

    // Opens the first station and its first show, which the first test shows to be Morning Drive.
    private void openMorningDrive() {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_trending);
        // The rows call waits for the screen and lays the list out, so tapRow then finds the
        // holder at position 0.
        rows(AllPodcastsFragment.class, R.id.recyclerViewPodcast, R.id.shortDescription);
        tapRow(R.id.recyclerViewPodcast, 0);
        rows(AllPodcastsShowsFragment.class, R.id.recyclerViewPodcastShows, R.id.shortDescription);
        tapRow(R.id.recyclerViewPodcastShows, 0);
    }

    @Test
    public void stationsShowsAndClipsOfTheShowEachRefreshAndBackLeadsUpToHome() {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_trending);
        assertEquals(Arrays.asList("City FM Podcasts", "Coast Talk Podcasts"),
                rows(AllPodcastsFragment.class, R.id.recyclerViewPodcast, R.id.shortDescription));
        pullToRefresh(R.id.swipelayoutAllPodcast);

        tapRow(R.id.recyclerViewPodcast, 0);
        assertEquals(Arrays.asList("Morning Drive", "Weekend Countdown"),
                rows(AllPodcastsShowsFragment.class, R.id.recyclerViewPodcastShows, R.id.shortDescription));
        pullToRefresh(R.id.swipelayoutAllPodcastShows);

        tapRow(R.id.recyclerViewPodcastShows, 0);
        assertEquals(MORNING_DRIVE_CLIPS, rows(PodcastFragment.class, R.id.recyclerViewAllRadio, R.id.tv_podcast_title));
        // Before any clip plays, the header shows the show's title.
        assertEquals("Morning Drive", ((TextView) view(R.id.tv_playing_podcast_info)).getText().toString());
        pullToRefresh(R.id.swipelayoutAllRadio);
        // After the refresh the clips are the same four, not a longer list.
        assertEquals(MORNING_DRIVE_CLIPS, rows(PodcastFragment.class, R.id.recyclerViewAllRadio, R.id.tv_podcast_title));

        // iv_back on the clips screen goes up one level, while onBackPressed is used for the
        // levels above it.
        view(R.id.iv_back).performClick();
        assertEquals(Arrays.asList("Morning Drive", "Weekend Countdown"),
                rows(AllPodcastsShowsFragment.class, R.id.recyclerViewPodcastShows, R.id.shortDescription));
        activity.onBackPressed();
        assertEquals(Arrays.asList("City FM Podcasts", "Coast Talk Podcasts"),
                rows(AllPodcastsFragment.class, R.id.recyclerViewPodcast, R.id.shortDescription));
        activity.onBackPressed();
        // The third step back ends on HomeFragment.
        TestHost.waitUntil(() -> screen() instanceof HomeFragment, 30000);
    }

    /** A finger's tap on the target view, sent to the root view that handles the touches. */
    private static void tap(View root, View target) {
        int[] rootAt = new int[2];
        int[] targetAt = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(targetAt);
        // Window positions are turned into the root's coordinates, aimed at the target's centre: a
        // target at window x 200 in a root at x 0, 100 pixels wide, gives x 250.
        float x = targetAt[0] - rootAt[0] + target.getWidth() / 2f;
        float y = targetAt[1] - rootAt[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A single tap is confirmed once no second tap follows.
        long confirmed = t + 400;
        // Waiting 400 ms past the down event outlasts the platform's 300 ms double-tap timeout.
        TestHost.waitUntil(() -> SystemClock.uptimeMillis() >= confirmed, 30000);
    }

    @Test
    public void tappedClipPlaysWithItsTitleInTheMiniPlayerTooAndTheSeekBarFollowsAndMovesIt() {
        openMorningDrive();
        rows(PodcastFragment.class, R.id.recyclerViewAllRadio, R.id.tv_podcast_title);
        // Row 1 is episode 4, the second newest, as the metadata check below shows.
        tapRow(R.id.recyclerViewAllRadio, 1);

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        // Playback starts only after the service has prepared the clip, so the state is awaited.
        TestHost.waitUntil(() -> controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 30000);
        MediaMetadataCompat playing = controller.getMetadata();
        assertEquals("Morning Drive, episode 4", playing.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        // The media URI is the server's base URL with api/v1/ replaced by audio/c101-4, for show
        // 101 and clip 4.
        assertEquals(TestHost.server().baseUrl().replace("api/v1/", "audio/c101-4"),
                playing.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        assertEquals("Morning Drive, episode 4", ((TextView) view(R.id.tv_playing_podcast_info)).getText().toString());

        // A tap on the playing row stops it, and a tap a second later plays it again.
        rows(PodcastFragment.class, R.id.recyclerViewAllRadio, R.id.tv_podcast_title);
        tapRow(R.id.recyclerViewAllRadio, 1);
        TestHost.waitUntil(() -> controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING, 30000);
        long later = SystemClock.uptimeMillis() + 1000;
        TestHost.waitUntil(() -> SystemClock.uptimeMillis() >= later, 30000);
        rows(PodcastFragment.class, R.id.recyclerViewAllRadio, R.id.tv_podcast_title);
        tapRow(R.id.recyclerViewAllRadio, 1);
        TestHost.waitUntil(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 30000);

        // The six-second clip: the bar takes its length and follows the playing position.
        SeekBar bar = view(R.id.seekbar_audio);
        // A max of 6000 is the six-second clip in milliseconds, and progress of at least 1000
        // shows the bar has followed a second of playback.
        TestHost.waitUntil(() -> bar.getMax() == 6000 && bar.getProgress() >= 1000, 30000);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Back on the shows, the mini player shows the clip, and a tap on it reopens the clips.
        view(R.id.iv_back).performClick();
        rows(AllPodcastsShowsFragment.class, R.id.recyclerViewPodcastShows, R.id.shortDescription);
        // The mini player is its own fragment in bottom_media_controller, apart from the
        // container.
        View mini = activity.getSupportFragmentManager().findFragmentById(R.id.bottom_media_controller).getView();
        assertTrue(TestHost.visibleTexts(mini).contains("Morning Drive, episode 4"));
        // The tap goes through the mini player's root as touch events, since performClick on the
        // title would bypass the root's touch handling.
        tap(mini, mini.findViewById(R.id.tv_song_title_floating));
        assertEquals(MORNING_DRIVE_CLIPS, rows(PodcastFragment.class, R.id.recyclerViewAllRadio, R.id.tv_podcast_title));

        // Dragging the thumb to the end part of the bar moves the player there.
        SeekBar seekBar = view(R.id.seekbar_audio);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        TestHost.waitUntil(() -> seekBar.getMax() == 6000, 30000);
        // At 1000 pixels wide, x maps to progress almost linearly: 850 of 1000 is about 85% of
        // 6000, near 5100 ms, and the check asks only for more than 4000 to allow for padding.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        seekBar.layout(0, 0, 1000, 60);
        long t = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 30, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 850, 30, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 850, 30, 0));
        // The progress left after release is the target the player's position must then reach.
        long target = seekBar.getProgress();
        assertTrue("thumb at " + target, target > 4000);
        // A position at or past the target while still playing shows the seek reached the player.
        TestHost.waitUntil(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                && controller.getPlaybackState().getPosition() >= target, 30000);
    }
}
