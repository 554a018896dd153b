/*
 * Exercises radio playback in MainActivity after a returning user opens the app. It covers station
 * taps, the full and mini players, the HD switch, headset keys, the notification, the stream's
 * song title and genre taps. Assertions read playback state and metadata through a fresh
 * MediaControllerCompat on the bound MediaService's session token, the notification under id 201,
 * and the stream paths the server recorded. setUp binds the service and resets static AppConst
 * values before startApp, which waits for the station grid and the activity's media controller.
 * Most steps wait on a condition rather than a fixed time.
 */
package uae.arn.radio.mvp.audiostream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import uae.arn.radio.HostAudioTrack;
import uae.arn.radio.HostMediaSessions;
import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.audiostream.services.CustomMediaButtonReceiver;
import uae.arn.radio.mvp.audiostream.services.MediaService;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.AllGenresFragment;
import uae.arn.radio.mvp.fragment.PlayingRadioStationFragment;

/**
 * Radio playback from the app's start: the station grid, the full and mini players, the stream's
 * now-playing title, genres and the background controls, against the stand-in server's streams.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostMediaSessions.SystemMediaController.class, HostAudioTrack.class})
public class RadioPlaybackTest {

    // The Robolectric application, used for broadcasts, preferences, system services and
    // controllers.
    private final Application app = RuntimeEnvironment.getApplication();
    // Bound in setUp; its session token backs controller(), and tests call onTaskRemoved on it
    // directly.
    private MediaService service;
    // Reassigned when a test restarts the app, so activity() always reads the current
    // MainActivity.
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestHost.server();
        TestHost.device();
        TestHost.registerAudioDecoder();
        service = TestHost.bindMediaService();
        // Statics of the app that outlive a test.
        AppConst.isHDenabled = true;
        AppConst.playerState = PlaybackStateCompat.STATE_NONE;
        // Runs after the statics are set, so the app starts with them.
        main = startApp();
    }

    @After
    public void tearDown() {
        // Else the player and the screens would play and take song events on into the next test.
        TestHost.closeAll();
    }

    /** A returning user opens the app: the splash, then the main screen it starts. */
    private ActivityController<MainActivity> startApp() {
        // Goes through the splash as a returning user and returns MainActivity's controller.
        ActivityController<MainActivity> controller = TestHost.startReturningUser();
        // The station grid and the media browser connection come up.
        TestHost.waitUntil(() -> {
            RecyclerView grid = top(controller.get()).getView().findViewById(R.id.recyclerViewAllRadio);
            // Three stations in the grid and a media controller on the activity mean station taps
            // can reach the service.
            return grid.getAdapter().getItemCount() == 3 && MediaControllerCompat.getMediaController(controller.get()) != null;
        }, 30000);
        return controller;
    }

    private MainActivity activity() {
        return main.get();
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A controller of the service's session, as any other app would hold. */
    private MediaControllerCompat controller() {
        // A new controller on every call, built on the service's session token, so it reads the
        // session's current state and metadata.
        return new MediaControllerCompat(app, service.getSessionToken());
    }

    private int state() {
        PlaybackStateCompat state = controller().getPlaybackState();
        // A session with no state yet counts as STATE_NONE, so the waits compare numbers rather
        // than meet a null.
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    private void waitForState(int state) {
        TestHost.waitUntil(() -> state() == state, 30000);
    }

    private static void tap(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 so the holder exists;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapStation(int position) {
        tap(top(activity()).getView().findViewById(R.id.recyclerViewAllRadio), position);
    }

    private String miniPlayerText(int id) {
        // Reads a TextView inside the mini player, bottom_media_controller.
        return ((TextView) activity().findViewById(R.id.bottom_media_controller).findViewById(id)).getText().toString();
    }

    /** The stand-in server's track of that title (title, artist, artwork), or null. */
    private static String[] track(String title) {
        // Index 1 is the artist and index 2 the end of the artwork URL, which callers match with
        // endsWith.
        for (String[] track : new String[][]{{"Sunrise Drive", "The Dunes", "/images/art-1-100.png"},
                {"Blue Harbour", "Marina", "/images/art-2-100.png"}, {"Night Market", "City Lights", "/images/art-3-100.png"}}) {
            if (track[0].equals(title)) {
                return track;
            }
        }
        return null;
    }

    private List<String> streamRequests() {
        // The last entry is taken as the stream now requested.
        return TestHost.server().streamRequests();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void tappingStationPlaysItWithNotificationAndStopStopsIt() {
        // Position 0 is City FM, media id st-0001.
        tapStation(0);

        waitForState(PlaybackStateCompat.STATE_PLAYING);
        MediaMetadataCompat metadata = controller().getMetadata();
        assertEquals("st-0001", metadata.getDescription().getMediaId());
        assertEquals("City FM", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertTrue(top(activity()) instanceof PlayingRadioStationFragment);
        // Notification 201 is awaited, then checked for the station name as its title.
        TestHost.waitUntil(() -> shadowOf(notifications()).getNotification(201) != null, 30000);
        assertEquals("City FM", shadowOf(shadowOf(notifications()).getNotification(201)).getContentTitle().toString());

        // In the full player this button stops playback, and stopping removes notification 201.
        top(activity()).getView().findViewById(R.id.btn_play_pause).performClick();

        waitForState(PlaybackStateCompat.STATE_STOPPED);
        assertNull(shadowOf(notifications()).getNotification(201));
    }

    @Test
    public void icyTitleChangeShowsNewSongInMiniPlayerAlsoAfterReturningFromBackground() {
        tapStation(0);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        // The song of the stream's ICY title "Artist - Title", with its album art from the search.
        TestHost.waitUntil(() -> track(miniPlayerText(R.id.tv_song_title_floating)) != null
                && AppConst.mySelectedMetadata.getAlbumArtUrl().endsWith(track(miniPlayerText(R.id.tv_song_title_floating))[2]), 30000);
        String before = miniPlayerText(R.id.tv_song_title_floating);
        // The artist shown is the one that belongs to that title.
        assertEquals(track(before)[1], miniPlayerText(R.id.tv_artist_name_floating));

        // The app goes to the background and comes back while the station plays on.
        main.pause().stop();
        main.restart().resume();

        // Within 20000 the title must move on to another song, now shown after the return.
        TestHost.waitUntil(() -> !miniPlayerText(R.id.tv_song_title_floating).equals(before), 20000);
        String after = miniPlayerText(R.id.tv_song_title_floating);
        assertEquals(track(after)[1], miniPlayerText(R.id.tv_artist_name_floating));
    }

    @Test
    public void hdSwitchPlaysHdOrDataSaverUrl() {
        // Position 1 is desert-beats; with isHDenabled set, the request path ends in /hd.
        tapStation(1);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        assertEquals("/stream/desert-beats/hd", streamRequests().get(streamRequests().size() - 1));
        SwitchButton hd = top(activity()).getView().findViewById(R.id.switch_button);
        assertTrue(hd.isChecked());

        // Turning HD off requests the path without /hd, and playback resumes.
        hd.toggle();
        shadowOf(Looper.getMainLooper()).idle();

        TestHost.waitUntil(() -> streamRequests().get(streamRequests().size() - 1).equals("/stream/desert-beats"), 30000);
        waitForState(PlaybackStateCompat.STATE_PLAYING);

        // Turning it back on requests the /hd path again.
        hd.toggle();
        shadowOf(Looper.getMainLooper()).idle();

        TestHost.waitUntil(() -> streamRequests().get(streamRequests().size() - 1).equals("/stream/desert-beats/hd"), 30000);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Test
    public void mediaButtonPausesSwipeAwayStopsAndLastStationIsRestoredOnStart() {
        // Position 2 is Coast Talk, which the mini player must show again after the restart.
        tapStation(2);
        waitForState(PlaybackStateCompat.STATE_PLAYING);

        // Goes through CustomMediaButtonReceiver, as a headset key would.
        headsetKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        waitForState(PlaybackStateCompat.STATE_PAUSED);

        // The user swipes the app away from recent tasks.
        service.onTaskRemoved(new Intent(app, MainActivity.class));
        waitForState(PlaybackStateCompat.STATE_STOPPED);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The old activity is destroyed before the new start, so only one MainActivity remains.
        main.pause().stop().destroy();

        main = startApp();
        // player_type shows the last station played before the swipe.
        assertEquals("Coast Talk", miniPlayerText(R.id.player_type));
    }

    /** A headset's key, as Android hands it to the app's media button receiver. */
    private void headsetKey(int keyCode) {
        // An explicit broadcast with a key-down event only; no key-up follows.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(app, CustomMediaButtonReceiver.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    private void tapWhenShown(View root, int id) {
        // performClick also works on hidden views, so the wait keeps each tap to what a user could
        // reach.
        TestHost.waitUntil(() -> root.findViewById(id).isShown(), 30000);
        root.findViewById(id).performClick();
    }

    @Test
    public void firstRunPlayersAndNotificationStopPlayShowSongPauseAndNext() {
        // A first run whose station list arrives after the main screen has opened.
        Intent splashIntent = main.getIntent();
        // The splash's intent is kept, the activity destroyed and the saved station list removed,
        // so the new MainActivity must load the stations from the server.
        main.pause().stop().destroy();
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("ALL_RADIO_DATA").commit();
        main = TestHost.start(MainActivity.class, splashIntent);
        TestHost.waitUntil(() -> MediaControllerCompat.getMediaController(activity()) != null
                && ((RecyclerView) top(activity()).getView().findViewById(R.id.recyclerViewAllRadio)).getAdapter().getItemCount() == 3, 30000);
        tapStation(0);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        View full = top(activity()).getView();
        // The notification replaces "Streaming..." with the song and offers previous, stop, next.
        TestHost.waitUntil(() -> shadowOf(notifications()).getNotification(201) != null
                && !"Streaming...".equals(String.valueOf(shadowOf(shadowOf(notifications()).getNotification(201)).getContentText())), 30000);
        // The content text is "Artist - Title"; the artist is checked against the track table,
        // looked up by title.
        String[] song = String.valueOf(shadowOf(shadowOf(notifications()).getNotification(201)).getContentText()).split(" - ");
        assertEquals(track(song[1])[1], song[0]);
        // While playing, the middle of the notification's actions is Stop.
        assertEquals("Stop", shadowOf(notifications()).getNotification(201).actions[1].title.toString());
        // Well after PLAYING, the full player still shows its bar with song and stop button.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(full.findViewById(R.id.btn_play_pause).isShown());

        // Stop in the full player, then its floating play button starts playback again.
        full.findViewById(R.id.btn_play_pause).performClick();
        waitForState(PlaybackStateCompat.STATE_STOPPED);
        tapWhenShown(full, R.id.btn_floating_play);
        waitForState(PlaybackStateCompat.STATE_PLAYING);

        // Next moves from st-0001 to st-0002 and keeps playing.
        headsetKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        TestHost.waitUntil(() -> "st-0002".equals(controller().getMetadata().getDescription().getMediaId())
                && state() == PlaybackStateCompat.STATE_PLAYING, 30000);

        // Paused: the service leaves the foreground and the notification offers play.
        headsetKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        waitForState(PlaybackStateCompat.STATE_PAUSED);
        TestHost.waitUntil(() -> shadowOf(service).isForegroundStopped()
                && "Play".equals(shadowOf(notifications()).getNotification(201).actions[1].title.toString()), 30000);

        // Back on the station list, the mini player plays and stops.
        activity().onBackPressed();
        View mini = activity().findViewById(R.id.bottom_media_controller);
        tapWhenShown(mini, R.id.btn_floating_play);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        // play_pause while playing stops the stream.
        tapWhenShown(mini, R.id.play_pause);
        waitForState(PlaybackStateCompat.STATE_STOPPED);
    }

    @Test
    public void genreTapPlaysItsFirstStation() {
        ((BottomNavigationView) activity().findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_fav);
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.waitUntil(() -> top(activity()).getView() != null
                && top(activity()).getView().findViewById(R.id.tv_view_all_genres) != null, 30000);
        top(activity()).getView().findViewById(R.id.tv_view_all_genres).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All three genres must be listed before the tap.
        TestHost.waitUntil(() -> top(activity()) instanceof AllGenresFragment
                && ((RecyclerView) top(activity()).getView().findViewById(R.id.recyclerViewGeneres)).getAdapter().getItemCount() == 3, 30000);

        // "Talk", whose first station is Coast Talk.
        tap(top(activity()).getView().findViewById(R.id.recyclerViewGeneres), 1);

        waitForState(PlaybackStateCompat.STATE_PLAYING);
        // The tapped genre's first station, st-0003, is what plays.
        assertEquals("st-0003", controller().getMetadata().getDescription().getMediaId());
    }
}
