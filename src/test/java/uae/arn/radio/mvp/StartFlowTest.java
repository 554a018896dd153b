/*
 * Drives the app's launch end to end under Robolectric. Each test starts SplashActivity from the
 * package's launch intent, or from a deep-link or push intent, acts on its views, and follows the
 * activity it starts into MainActivity. It then checks what reached the API server, the shared
 * preferences and the visible fragment. setUp resets process-wide state that would otherwise pass
 * from one test to the next, and tearDown closes what TestHost opened. returningUser must run
 * before the splash starts, and next both brings up the following activity and checks that the
 * splash finished.
 */
package uae.arn.radio.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.util.MainActivityFragmentManager;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.NewsDetailFragment;

/**
 * The app's start as its users go through it: SplashActivity from the manifest's launcher entry,
 * against the stand-in API server, on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The Robolectric application, used for secure settings, preferences, string resources, system
     * services and the package manager.
     */
    private Context app;

    @Before
    public void setUp() {
        // All three are set up before any activity starts; the tests call TestHost.server() again
        // later to read back what the app sent.
        TestHost.server();
        TestHost.device();
        TestHost.bindMediaService();
        app = RuntimeEnvironment.getApplication();
        // Remote config values set by one test would otherwise decide the upgrade dialog in the
        // next; the upgrade test sets a version code and a force flag.
        FirebaseRemoteConfig.resetForTests();
        // MainActivityFragmentManager is reached through getInstance, so fragments registered by
        // an earlier test's MainActivity are dropped here.
        MainActivityFragmentManager.getInstance().removeAllFragments();
        // These are statics that outlive a test; they go back to zero, false and empty so no test
        // sees values left by another.
        AppConst.userSelectedInterest = 0;
        MyApplication.isFromPush = false;
        MyApplication.pushFrom = "";
    }

    @After
    public void tearDown() {
        // Closes what TestHost opened for this test, so the next test starts without its
        // activities or connections.
        TestHost.closeAll();
    }

    @Test
    public void firstRunReachesMainActivityShowingHomeDataFromTheServer() {
        // No returningUser call here, so the splash takes the first-run path with the interest
        // grid.
        SplashActivity splash = TestHost.start(SplashActivity.class, launcher()).get();
        // Three picks, the minimum the interests response carries.
        pickInterests(splash, 3);
        click(splash, R.id.btn_get_continue);

        // Blocks until the splash has started MainActivity, brings it up and asserts the splash is
        // finishing.
        MainActivity main = next(splash, MainActivity.class);
        // The server keeps the device's interests under the ANDROID_ID, as a JSON string of label
        // objects; their names are read back in the order sent.
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        List<String> sent = new ArrayList<>();
        for (JsonElement label : JsonParser.parseString(
                TestHost.server().deviceSettings(deviceId).get("interests").getAsString()).getAsJsonArray()) {
            sent.add(label.getAsJsonObject().get("name").getAsString());
        }
        // The first three grid items in grid order.
        assertEquals(Arrays.asList("Music", "News", "Sports"), sent);
        // The splash saves, under device_id, the same id it sent with the interests.
        assertEquals(deviceId, PrefUtils.getFromPrefs(app, "device_id", ""));
        click(main, R.id.navigation_fav);
        // City FM is a station and the headline a news item from the server's home data; both must
        // be laid out and visible, so the wait retries until they are.
        TestHost.waitUntil(() -> TestHost.visibleTexts(main.getWindow().getDecorView())
                .containsAll(Arrays.asList("City FM", "Festival line-up revealed")), 30000);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void tooFewInterestsStopWithTheMessageAndSendNothing() {
        // A fixed ANDROID_ID, so the test can check afterwards that the server holds no settings
        // under it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "00000000000f3e11");
        SplashActivity splash = TestHost.start(SplashActivity.class, launcher()).get();
        // Two is one short of the minimum of three.
        pickInterests(splash, 2);
        // Before any tap, the heading already shows setting_min_msg.
        assertEquals(app.getString(R.string.setting_min_msg), ((TextView) splash.findViewById(R.id.tv_choose)).getText().toString());
        click(splash, R.id.btn_get_continue);
        // One second of main-looper time lets posted or delayed work from the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(TestHost.visibleTexts(splash.getWindow().getDecorView()).contains("Please select a minimum of three interests."));
        // The button stays enabled for another try, nothing was stored for this device and no
        // activity was started.
        assertTrue(splash.findViewById(R.id.btn_get_continue).isEnabled());
        assertNull(TestHost.server().deviceSettings("00000000000f3e11"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineStartShowsTheRetryDialogAndRetryStartsAgain() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back; with no active network the start must
        // show the retry dialog.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = TestHost.start(SplashActivity.class, launcher()).get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The network comes back before Retry, so the second attempt can load the interests.
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView interests = splash.findViewById(R.id.rv_interests);
        // Six items in the grid show that Retry ran the start again.
        TestHost.waitUntil(() -> interests.getAdapter() != null && interests.getAdapter().getItemCount() == 6, 30000);
    }

    @Test
    public void returningUserWhoseHomeRequestFailsIsOfferedRetryThatReachesMainActivity() throws Exception {
        // Returning-user preferences, so the splash does not stop at the interest grid.
        returningUser();
        // With the server closed, the splash's request fails and it shows its error dialog.
        TestHost.server().close();
        SplashActivity splash;
        try {
            splash = TestHost.start(SplashActivity.class, launcher()).get();
            TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000);
        } finally {
            // Reopened in finally so a failed wait does not leave the server closed; Retry below
            // needs it up.
            TestHost.server().reopen();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is error_no_connection, although the device network is up and only the
        // server was down.
        assertEquals(app.getString(R.string.error_no_connection), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button retries the request, which now succeeds and leads to MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(next(splash, MainActivity.class));
    }

    @Test
    public void returningUserUpgradeCheckForcesOnMAndOffersOnO() {
        returningUser();
        // A version code and the force flag "m", which gives an Update-only dialog.
        FirebaseRemoteConfig.setValue("androidAppVersionCode", "158");
        FirebaseRemoteConfig.setValue("androidForceUpgrade", "m");
        SplashActivity forced = TestHost.start(SplashActivity.class, launcher()).get();
        // Five seconds of looper time for the splash's upgrade check to show its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> texts = TestHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The visible texts are the failure message, so a mismatch shows what the dialog held.
        assertTrue(texts.toString(), texts.contains("Update") && !texts.contains("Later"));
        // After five more seconds the splash has still started nothing; the forced dialog stops
        // the flow there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(forced).getNextStartedActivity());

        // Only the flag changes; "O" gives a dialog that also offers Later.
        FirebaseRemoteConfig.setValue("androidForceUpgrade", "O");
        SplashActivity offered = TestHost.start(SplashActivity.class, launcher()).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestHost.visibleTexts(dialog.getWindow().getDecorView()).contains("Later"));
        // tvCancel declines the offer, and the splash goes on to MainActivity.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertNotNull(next(offered, MainActivity.class));
    }

    @Test
    public void newsDeepLinkOpensTheNewsDetailWithThePostsTitle() {
        returningUser();
        // A browsable VIEW intent with action=news and post_id=500, limited to this package.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.radio.example/?action=news&post_id=500"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // The manifest must route this link to SplashActivity, which is then started with it.
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SplashActivity splash = TestHost.start(SplashActivity.class, link).get();

        MainActivity main = next(splash, MainActivity.class);
        // The link leads MainActivity to show NewsDetailFragment.
        TestHost.waitUntil(() -> shown(main) instanceof NewsDetailFragment, 30000);
        // The title of post 500 from the server must appear in that fragment's view.
        TestHost.waitUntil(() -> TestHost.visibleTexts(shown(main).getView())
                .contains("Traffic eased on the coastal road"), 30000);
    }

    @Test
    public void pushExtrasReachMainActivityWhereTheRadioTabOpensTheStationsChat() {
        returningUser();
        // The launch intent with the extras a push carries: a message type and a station slug.
        Intent push = launcher().putExtra("msgType", "text").putExtra("station_slug", "desert-beats");
        SplashActivity splash = TestHost.start(SplashActivity.class, push).get();

        MainActivity main = next(splash, MainActivity.class);
        // The splash passes its extras on to MainActivity's intent.
        assertEquals("desert-beats", main.getIntent().getStringExtra("station_slug"));
        TestHost.waitUntil(() -> shown(main) instanceof ChatRadioFragment, 30000);
        // The slug reaches ChatRadioFragment in its radioSelected argument.
        assertEquals("desert-beats", shown(main).getArguments().getString("radioSelected"));
        // isFromPush is false after this flow.
        assertFalse(MyApplication.isFromPush);
    }

    @Test
    public void onboardingScreenPlaysItsVideo() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer Robolectric creates during the test is collected by this listener.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The onboarding activity is started directly, with a null intent.
        TestHost.start(SplashActivityOnboarding.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one player, started and looping after one second of looper time.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
    }

    private Intent launcher() {
        // The package's launch intent; the assertion makes sure the manifest's launcher is
        // SplashActivity, so each test starts where a user would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** What a first run leaves behind: interests sent, the device id saved. */
    private void returningUser() {
        // Must run before TestHost.start so the splash sees these values when it starts; the saved
        // id equals the ANDROID_ID the first-run test checks.
        PrefUtils.saveToPrefs(app, "IS_SETTINGS_UPDATED_FIRS_TIME", true);
        PrefUtils.saveToPrefs(app, "device_id", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Waits for the interest grid, taps "Get started", then the first n interests. */
    private static void pickInterests(SplashActivity splash, int n) {
        RecyclerView grid = splash.findViewById(R.id.rv_interests);
        // Six adapter items, the interest count the server returns.
        TestHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6, 30000);
        click(splash, R.id.btn_get_started);
        // Waits until all six rows exist as child views, since the loop below taps children by
        // index.
        TestHost.waitUntil(() -> grid.getChildCount() == 6, 30000);
        for (int i = 0; i < n; i++) {
            // With all six rows laid out, child i is interest i in grid order; tapping its
            // fm_interest view picks it.
            grid.getChildAt(i).findViewById(R.id.fm_interest).performClick();
        }
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the main-looper work the click posted, so the next step sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts the next one, then brings that one up as the system would. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // TestHost.next waits for the start; get() gives the new activity.
        T activity = TestHost.next(from, type).get();
        // The activity that hands over must have finished itself.
        assertTrue(from.isFinishing());
        return activity;
    }

    /** The visible fragment in MainActivity's content container. */
    static Fragment shown(MainActivity main) {
        // Keeps the last visible fragment in R.id.container, or null if none; an instanceof check
        // on null is false, so the waiting callers retry until one is shown.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isVisible()) {
                shown = f;
            }
        }
        return shown;
    }
}
