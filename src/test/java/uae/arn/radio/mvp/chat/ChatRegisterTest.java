/*
 * These tests drive chat registration inside MainActivity, covering the register form, code
 * screen, station list, failed code request, wrong code, leaving screens early and logout. Helpers
 * build on each other: startMain seeds the preferences and starts the activity, openChatTab
 * switches tabs, submitRegistration fills the form, and typeCode/enterCode add the four-digit code
 * step. State shared across a test lives in the PrefUtils preferences, the Firestore "users"
 * collection and the TestHost server. The main looper is idled after each UI step so posted work
 * and fragment transactions finish before the next check.
 */
package uae.arn.radio.mvp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.chat.activities.TopMenuActivity;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterCompleteFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterFragment;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class ChatRegisterTest {

    /**
     * Firestore document ID that registeredUser writes and also stores under "user document id",
     * so the two agree.
     */
    static final String USER_DOC = "chat-test-user";

    /**
     * Set only by the logout test, which needs the controller to deliver a new intent to the
     * running activity.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // The server instance is not kept here; helpers fetch it again through TestHost.server()
        // when they need it.
        TestHost.server();
        // Both resets give each test an empty "users" collection and no signed-in user, which the
        // users().isEmpty() and size() == 1 checks rely on.
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test does not inherit open resources.
        TestHost.closeAll();
    }

    /**
     * MainActivity as SplashActivity hands on to it: device id, interests chosen and the station
     * list (app/radio-stations) and home (app/home) saved in the preferences.
     */
    static ActivityController<MainActivity> startMain() {
        // The station list, home data and device ID are stored in preferences before the activity
        // starts, so it begins past the steps SplashActivity would otherwise do.
        Application app = RuntimeEnvironment.getApplication();
        TestHost.device();
        TestHost.bindMediaService();
        // Read after TestHost.device() and bindMediaService(); the same ID is saved to preferences
        // and used in both request URLs below.
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        PrefUtils.saveToPrefs(app, "device_id", deviceId);
        PrefUtils.saveToPrefs(app, "isInterestsSelected", true);
        // The raw JSON text from the server is stored as-is under the key MainActivity reads.
        PrefUtils.saveToPrefs(app, "ALL_RADIO_DATA", get("app/radio-stations?device_id=" + deviceId + "&event_source=viewall"));
        PrefUtils.saveToPrefs(app, "HOME_DATA", get("app/home?device_id=" + deviceId));
        ActivityController<MainActivity> controller = TestHost.start(MainActivity.class, null);
        // Idling runs the posted start-up work, so the first fragment is in place when the
        // controller is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Fetches the server path as a string, for seeding preferences.
     */
    private static String get(String path) {
        // A delimiter of "\\A" matches only at the start of input, so next() returns the whole
        // stream as one token; an empty body would make next() throw NoSuchElementException.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(TestHost.server().baseUrl() + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            // An I/O failure fails the test at the fetch itself, not later with empty preferences.
            throw new AssertionError(e);
        }
    }

    /** What a finished registration leaves: the user document and the chat user in the preferences. */
    static void registeredUser() {
        // The Firestore document and the four preference keys together are what the chat tab
        // checks to treat the user as registered.
        Map<String, Object> user = new HashMap<>();
        user.put("fullname", "Chat User");
        user.put("mobile", "+971509999999");
        FirebaseFirestore.getInstance().collection("users").document(USER_DOC).set(user);
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.saveToPrefs(app, "is user registered", true);
        PrefUtils.saveToPrefs(app, "user document id", USER_DOC);
        PrefUtils.saveToPrefs(app, "chat user name", "Chat User");
        PrefUtils.saveToPrefs(app, "chat user number", "+971509999999");
    }

    static Fragment shown(MainActivity activity) {
        // Whatever fragment currently fills R.id.container, which is what every screen check in
        // this class compares against.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void openChatTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_chat);
        // Idling commits the tab's fragment transaction before the caller inspects shown().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills in the register screen, taps Register and confirms the number in the dialog. */
    static void submitRegistration(MainActivity activity, String name, String mobile) {
        // Works on the shown fragment, so the register screen must already be on top.
        View root = shown(activity).getView();
        ((EditText) root.findViewById(R.id.et_input_user_name)).setText(name);
        ((EditText) root.findViewById(R.id.et_mobile_number_input)).setText(mobile);
        root.findViewById(R.id.btn_register).performClick();
        // Idling lets the confirmation dialog appear before the next step taps its positive
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Registers a UAE number up to the code screen, types the given four digits there and taps on. */
    private MainActivity enterCode(String mobile, boolean rightCode) {
        // Clicking btn_resend after typing the digits is the step that submits the code.
        MainActivity activity = typeCode(mobile, rightCode);
        shown(activity).getView().findViewById(R.id.btn_resend).performClick();
        return activity;
    }

    private MainActivity typeCode(String mobile, boolean rightCode) {
        MainActivity activity = startMain().get();
        openChatTab(activity);
        assertTrue(shown(activity) instanceof ChatRegisterFragment);
        // The number is typed with a leading "0", for example "0501234567".
        submitRegistration(activity, "Test User", "0" + mobile);
        // The code screen appears only after the code request has gone through.
        TestHost.waitUntil(() -> shown(activity) instanceof ChatRegisterCompleteFragment, 30000);
        // the leading zero is dropped from the number the code is sent to
        String code = TestHost.server().smsCode("+971" + mobile);
        if (!rightCode) {
            // The wrong code is the right one plus one, wrapped to four digits, so it always
            // differs from it. For example "1234" becomes "1235", "0042" becomes "0043" and "9999"
            // wraps to "0000".
            code = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        }
        View page = shown(activity).getView();
        int[] boxes = {R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_4};
        // Each of the four boxes gets one digit of the code, in order.
        for (int i = 0; i < 4; i++) {
            ((EditText) page.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        return activity;
    }

    private List<DocumentSnapshot> users() {
        // getResult() is read straight away, without waiting on the task.
        return FirebaseFirestore.getInstance().collection("users").get().getResult().getDocuments();
    }

    @Test
    public void uaeNumberWithTheRightCodeReachesTheStationList() {
        MainActivity activity = enterCode("501234567", true);
        TestHost.waitUntil(() -> shown(activity) instanceof ChatRadioFragment, 30000);
        // Exactly one user document exists, because setUp emptied the collection.
        assertEquals(1, users().size());
        assertEquals("+971501234567", users().get(0).get("mobile"));
        assertEquals("Test User", users().get(0).get("fullname"));
        assertTrue(activity.getIsUserRegisteredForChatFromSP());
    }

    @Test
    public void aFailedCodeRequestGivesTheFormBackAndTheNextTryGoesThrough() throws Exception {
        MainActivity activity = startMain().get();
        openChatTab(activity);
        // With the server closed the code request fails. The finally block reopens it even if the
        // wait times out, so the retry below and later tests can reach it again.
        TestHost.server().close();
        try {
            submitRegistration(activity, "Test User", "503456789");
            shadowOf(Looper.getMainLooper()).idle();
            // The Register button being enabled again is the sign that the failure was handled and
            // the form was handed back.
            TestHost.waitUntil(() -> shown(activity).getView().findViewById(R.id.btn_register).isEnabled(), 30000);
        } finally {
            TestHost.server().reopen();
        }
        View root = shown(activity).getView();
        // The form keeps the typed name and number, and the button text is back to "Register".
        assertEquals(Arrays.asList("Test User", "503456789", "Register"), Arrays.asList(
                ((TextView) root.findViewById(R.id.et_input_user_name)).getText().toString(),
                ((TextView) root.findViewById(R.id.et_mobile_number_input)).getText().toString(),
                ((TextView) root.findViewById(R.id.btn_register)).getText().toString()));
        assertTrue(root.findViewById(R.id.ll_mobile_input).isShown() && root.findViewById(R.id.et_input_user_name).isShown());
        submitRegistration(activity, "Test User", "503456789");
        // The same submission with the server open reaches the code screen, so the failure left no
        // state blocking a retry.
        TestHost.waitUntil(() -> shown(activity) instanceof ChatRegisterCompleteFragment, 30000);
    }

    @Test
    public void aWrongCodeDoesNotRegister() {
        // Passing false makes the typed code off by one from the one the server sent.
        MainActivity activity = enterCode("502345678", false);
        shadowOf(Looper.getMainLooper()).idle();
        // The trailing space is part of the expected toast text.
        assertEquals("Please try again ", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof ChatRegisterCompleteFragment);
        assertTrue(users().isEmpty());
        // Neither a Firestore user nor the registered flag is written after a wrong code.
        assertFalse(activity.getIsUserRegisteredForChatFromSP());
    }

    /** Screens left before their pending step answers: the code screen, a first run's station list. */
    @Test
    public void leavingAChatScreenEarlyDropsItsPendingStep() {
        // signed out (the register screen's own anonymous sign-in had not gone through)
        MainActivity activity = typeCode("504567890", true);
        // Signing out here makes the code step run without the anonymous sign-in from the register
        // screen.
        FirebaseAuth.resetForTests();
        shown(activity).getView().findViewById(R.id.btn_resend).performClick();
        activity.onBackPressed();
        // Commits the back-stack pop at once, so the check below sees the register screen.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ChatRegisterFragment);
        assertTrue(users().isEmpty());

        // a first run's station list, closed with the app before the stations have loaded
        registeredUser();
        // Removing the stored station list makes the station screen load it, as on a first run;
        // commit() writes synchronously, so the new activity sees the key gone.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("ALL_RADIO_DATA").commit();
        ActivityController<MainActivity> firstRun = TestHost.start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        openChatTab(firstRun.get());
        assertTrue(shown(firstRun.get()) instanceof ChatRadioFragment);
        // The activity is destroyed before the station list has loaded.
        firstRun.pause().stop().destroy();
        // Running three seconds of delayed main-thread work after destruction lets any late step
        // run; the test passes if none of it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aLoggedOutUserGetsTheRegisterScreenAgain() {
        registeredUser();
        // main is kept because the top menu's result intent must go back to this same activity.
        main = startMain();
        MainActivity activity = main.get();
        openChatTab(activity);
        assertTrue(shown(activity) instanceof ChatRadioFragment);
        // settings icon -> top menu -> settings
        shown(activity).getView().findViewById(R.id.iv_settings).performClick();
        // TopMenuActivity is built from the intent MainActivity started when the settings icon was
        // tapped.
        TopMenuActivity menu = Robolectric.buildActivity(TopMenuActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        menu.findViewById(R.id.ll_settings).performClick();
        // The intent from the top menu is delivered to the existing MainActivity as a new intent
        // instead of starting a second one.
        main.newIntent(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SettingFragment);
        shown(activity).getView().findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        openChatTab(activity);
        // After logout the chat tab shows the register form again instead of the station list.
        assertTrue(shown(activity) instanceof ChatRegisterFragment);
    }
}
