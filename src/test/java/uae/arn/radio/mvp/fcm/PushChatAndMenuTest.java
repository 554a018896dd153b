/*
 * Robolectric tests for chat pushes and the top menu while MainActivity runs as a returning,
 * registered user. setUp seeds a Firestore user document "push-test-user" and matching
 * preferences, then starts the activity through TestHost; shown() picks the visible fragment in
 * the content container. chatPush builds a data-only RemoteMessage and hands it to a freshly
 * created MyFirebaseMessagingService. storedTexts reads that station's stored messages for
 * push-test-user. chatPush is public and static, and ChatMessagesTest calls it too.
 */
package uae.arn.radio.mvp.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.SplashActivity;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.util.MainActivityFragmentManager;
import uae.arn.radio.mvp.chat.activities.TopMenuActivity;
import uae.arn.radio.mvp.fragment.ChatFragmentt;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.SettingFragment;
import uae.arn.radio.mvp.fragment.TrendingFragment;
import uae.arn.radio.mvp.v2.views.NotificationViewList;

/**
 * Pushes and the top menu with the app running: splash hands on to MainActivity against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChatAndMenuTest {

    /**
     * Application context, used for preferences and system services.
     */
    private Context app;
    /**
     * Kept so tests can move MainActivity through its lifecycle (pause, stop) or deliver new
     * intents to it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestHost.server();
        TestHost.device();
        TestHost.bindMediaService();
        app = RuntimeEnvironment.getApplication();
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        // The Firestore user document and the preference values below hold the same name and
        // mobile, so the app sees one consistent registered user.
        Map<String, Object> user = new HashMap<>();
        user.put("fullname", "Push User");
        user.put("mobile", "+971501112233");
        FirebaseFirestore.getInstance().collection("users").document("push-test-user").set(user);
        // The fragment manager is a static singleton, so fragments from an earlier test are
        // cleared before the activity starts.
        MainActivityFragmentManager.getInstance().removeAllFragments();
        // Saves the emulated device's ANDROID_ID, read after TestHost.device() in the step above.
        PrefUtils.saveToPrefs(app, "device_id", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        PrefUtils.saveToPrefs(app, "is user registered", true);
        // The document id must equal "push-test-user", the path storedTexts reads messages from.
        PrefUtils.saveToPrefs(app, "user document id", "push-test-user");
        PrefUtils.saveToPrefs(app, "chat user name", "Push User");
        PrefUtils.saveToPrefs(app, "chat user number", "+971501112233");

        // Started only after all seeding, so the activity reads the prepared state at launch.
        controller = TestHost.startReturningUser();
        main = controller.get();
    }

    @After
    public void tearDown() {
        TestHost.closeAll();
    }

    // the visible fragment in MainActivity's content container (fragments are added on top)
    private Fragment shown() {
        Fragment shown = null;
        // Every container fragment is checked; the last visible one wins, and null means none is
        // visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isVisible()) {
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void chatPushWhileMainRunsAddsTheIncomingRowToThatStationsChat() {
        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_chat);
        // Idling runs the pending fragment transaction before the assertion reads the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ChatRadioFragment);
        RecyclerView stations = shown().getView().findViewById(R.id.recyclerViewAllRadiosToChat);
        TestHost.waitUntil(() -> stations.getChildCount() > 0, 30000);
        stations.getChildAt(0).findViewById(R.id.rl_chat_radio_parent).performClick();
        TestHost.waitUntil(() -> shown() instanceof ChatFragmentt, 30000);
        // Read after the chat opened, since the app stores the opened station's slug under this
        // key.
        String slug = (String) PrefUtils.getFromPrefs(app, "user slug id", "");
        RecyclerView chat = shown().getView().findViewById(R.id.mList);
        // Two idle seconds let the chat load its existing rows, so the baseline count below is
        // stable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int before = chat.getAdapter().getItemCount();

        chatPush(slug, "Hello from the studio");
        // The push must add exactly one row to the open chat.
        TestHost.waitUntil(() -> chat.getAdapter().getItemCount() == before + 1, 30000);
        // The new row is the last laid-out child, and it is an incoming message.
        TextView row = chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.incomingTextLabel);
        assertEquals("Hello from the studio", row.getText().toString());
        TestHost.waitUntil(() -> storedTexts(slug).contains("Hello from the studio"), 30000);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification's tap intent must open the splash screen with the
        // station's slug attached.
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(slug, tap.getStringExtra("station_slug"));

        // in the background MainActivity no longer listens: the service stores the push itself
        controller.pause().stop();
        chatPush(slug, "While you were away");
        TestHost.waitUntil(() -> storedTexts(slug).contains("While you were away"), 30000);
    }

    public static void chatPush(String slug, String text) {
        Map<String, String> data = new HashMap<>();
        data.put("msgType", "1");
        data.put("station_slug", slug);
        data.put("station_id", "1");
        data.put("station_name", "Station");
        data.put("text_message", text);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message id is derived from the text's hash, so different texts get different ids.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("chat-" + text.hashCode()).setData(data).build());
    }

    private static List<String> storedTexts(String slug) {
        List<String> texts = new ArrayList<>();
        // Messages live under stations/<slug>/users/push-test-user/messages.
        for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collection("stations").document(slug)
                .collection("users").document("push-test-user").collection("messages").get().getResult().getDocuments()) {
            texts.add((String) doc.get("msgText"));
        }
        return texts;
    }

    @Test
    public void topMenuEntriesOpenTheirScreens() {
        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_fav);
        // Idling lets the tab switch commit, so HomeFragment is visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof HomeFragment);
        shown().getView().findViewById(R.id.iv_settings).performClick();
        // The settings icon on the home screen opens the top menu as a separate activity.
        Intent menuIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TopMenuActivity.class.getName(), menuIntent.getComponent().getClassName());

        TopMenuActivity menu = Robolectric.buildActivity(TopMenuActivity.class, menuIntent).setup().get();
        // Clears activities queued so far, so the checks below see only what the menu itself
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        menu.findViewById(R.id.ll_acr).performClick();
        // The ACR entry starts no activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.findViewById(R.id.ll_notifications).performClick();
        assertEquals(NotificationViewList.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.ll_trending).performClick();
        // The menu's trending intent is handed to the running MainActivity through newIntent,
        // which must then show TrendingFragment.
        controller.newIntent(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.waitUntil(() -> shown() instanceof TrendingFragment, 30000);

        // A fresh menu is built from the same intent for the next entry, since the first one has
        // already been used.
        menu = Robolectric.buildActivity(TopMenuActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.ll_settings).performClick();
        // The settings entry likewise reaches MainActivity as a new intent and must show
        // SettingFragment.
        controller.newIntent(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.waitUntil(() -> shown() instanceof SettingFragment, 30000);
    }
}
