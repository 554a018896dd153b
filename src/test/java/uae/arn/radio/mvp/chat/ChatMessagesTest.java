/*
 * Robolectric tests that drive MainActivity's chat screens end to end: open the chat tab, pick a
 * station row, then check the chat's adapter rows and the Firestore messages under
 * stations/city-fm/users/<doc>. Each test first seeds what it needs (a registered user or older
 * history) and then assigns `activity`. Every private helper finds the visible fragment through
 * `activity`, so none of them may run before that assignment. Steps never sleep for a fixed time:
 * each one polls TestHost.waitUntil for its UI or store condition, so the next read sees settled
 * state.
 */
package uae.arn.radio.mvp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.CameraActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.ads.AdsPopUpMPU;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.fragment.ChatFragmentt;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.utils.ChatMediaVariables;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {

    /**
     * MainActivity under test; each test sets it after seeding, and all view helpers resolve the
     * current fragment through it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // The server is started first, then Firestore and Auth are reset so documents and sign-in
        // left by one test cannot affect the next.
        TestHost.server();
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so whatever TestHost opened does not carry
        // over.
        TestHost.closeAll();
    }

    /**
     * Delegates to ChatRegisterTest so both test classes judge the visible fragment the same way.
     */
    private Fragment shown() {
        return ChatRegisterTest.shown(activity);
    }

    /** Chat tab, then the first station of the list (City FM). */
    private void openCityFmChat() {
        ChatRegisterTest.openChatTab(activity);
        // The chat tab first shows the station list; only once that fragment is on screen can a
        // station row be clicked.
        TestHost.waitUntil(() -> shown() instanceof ChatRadioFragment, 30000);
        openChat(0);
    }

    /** The station at that place of the shown station list: its chat opens. */
    private void openChat(int station) {
        // getChildAt only covers laid-out rows, so the wait needs more children than the index:
        // openChat(2) waits for at least 3 rows.
        RecyclerView stations = shown().getView().findViewById(R.id.recyclerViewAllRadiosToChat);
        TestHost.waitUntil(() -> stations.getChildCount() > station, 30000);
        stations.getChildAt(station).findViewById(R.id.rl_chat_radio_parent).performClick();
        // Clicking a row swaps the list for the chat fragment; callers can read mList only after
        // this wait.
        TestHost.waitUntil(() -> shown() instanceof ChatFragmentt, 30000);
    }

    /** The unread count shown on the station list for that station, "" when none. */
    private String badge(int station) {
        // Uses the laid-out child index, which matches the station's list place only while the
        // list is not scrolled.
        View count = ((RecyclerView) shown().getView().findViewById(R.id.recyclerViewAllRadiosToChat))
                .getChildAt(station).findViewById(R.id.tv_notifi_count);
        // A count view that is not VISIBLE yields "", which lets callers test isEmpty() for a
        // cleared badge.
        return count.getVisibility() == View.VISIBLE ? ((TextView) count).getText().toString() : "";
    }

    /** The shown row of that message: {day header or "" when hidden, time}. */
    private List<String> headerAndTime(String text) {
        // The adapter position is the first row whose text matches;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // message must be on screen.
        View row = ((RecyclerView) shown().getView().findViewById(R.id.mList)).findViewHolderForAdapterPosition(rows().indexOf(text)).itemView;
        TextView header = row.findViewById(R.id.dateTxt);
        return Arrays.asList(header.getVisibility() == View.VISIBLE ? header.getText().toString().trim() : "",
                ((TextView) row.findViewById(R.id.dateSent)).getText().toString());
    }

    private List<DocumentSnapshot> stored(String userDoc) {
        // The station is fixed to city-fm; userDoc picks the user's messages subcollection, and
        // documents come back in no asserted order.
        return FirebaseFirestore.getInstance().collection("stations").document("city-fm").collection("users")
                .document(userDoc).collection("messages").get().getResult().getDocuments();
    }

    /** Message texts of the chat's rows, top to bottom ("" for the loading row). */
    private List<String> rows() {
        // Walks every adapter position, not the laid-out children, so rows scrolled off screen are
        // counted too.
        AdapterChat adapter = (AdapterChat) ((RecyclerView) shown().getView().findViewById(R.id.mList)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ChatMessageContent row = adapter.getItemAtPosition(i);
            // A null item is the loading row, kept as "" so positions still line up with the
            // adapter.
            texts.add(row == null ? "" : row.getMsgText());
        }
        return texts;
    }

    @Test
    public void sendingTextStoresItAndShowsTheServersReply() {
        ChatRegisterTest.registeredUser();
        activity = ChatRegisterTest.startMain().get();
        openCityFmChat();
        View root = shown().getView();
        ((EditText) root.findViewById(R.id.et_chat_input_text)).setText("hello there");
        root.findViewById(R.id.fab_chat_send).performClick();
        // Waiting for the reply instead of the sent text, because the reply only appears after the
        // send has reached the server and come back.
        TestHost.waitUntil(() -> rows().contains("Hello! Thanks for writing to us."), 30000);
        List<String> rows = rows();
        // The sent text must be present and sit above the reply.
        assertTrue(rows.indexOf("hello there") >= 0 && rows.indexOf("hello there") < rows.indexOf("Hello! Thanks for writing to us."));
        Map<String, Boolean> stored = new HashMap<>();
        for (DocumentSnapshot doc : stored(ChatRegisterTest.USER_DOC)) {
            // Keyed by text: toServer is TRUE for what the user sent and FALSE for the reply; a
            // text that was never stored maps to null and fails the equals.
            stored.put((String) doc.get("msgText"), (Boolean) doc.get("toServer"));
        }
        assertEquals(Boolean.TRUE, stored.get("hello there"));
        assertEquals(Boolean.FALSE, stored.get("Hello! Thanks for writing to us."));
    }

    /** 15 older messages with City FM of user-doc-N, a minute apart; the server knows +97150000000N as user-doc-N. */
    private static void history(int user) {
        for (int i = 1; i <= 15; i++) {
            Map<String, Object> msg = new HashMap<>();
            msg.put("UUID", "history-" + i);
            // Timestamps rise with i, so "history 1" is the oldest and "history 15" the newest,
            // one minute apart.
            msg.put("createdOn", new java.util.Date(1700000000000L + i * 60000L));
            msg.put("fullname", "Old User");
            msg.put("mobile", "+97150000000" + user);
            msg.put("msgText", "history " + i);
            msg.put("msgType", "TEXT");
            msg.put("osType", "Android");
            msg.put("stationId", "1");
            msg.put("syncAt", "");
            // Even i marks a message the user sent; odd i marks an incoming one.
            msg.put("toServer", i % 2 == 0);
            msg.put("userDocId", "user-doc-" + user);
            // Only incoming (odd) messages carry a JSON button block, so "history 1" gets a button
            // labelled "Vote 1".
            msg.put("buttonBlocks", i % 2 == 0 ? null : "[{\"label\":\"Vote " + i + "\",\"link\":\"https://radio.example/vote\"}]");
            FirebaseFirestore.getInstance().collection("stations").document("city-fm").collection("users")
                    .document("user-doc-" + user).collection("messages").add(msg);
        }
    }

    @Test
    public void existingUsersHistoryIsSyncedAndLoadMoreFetchesOlderMessages() {
        // History must be in Firestore before MainActivity starts, so there is something to sync
        // at registration.
        history(1);
        // the server knows +971500000001 as user-doc-1 subscribed to city-fm
        activity = ChatRegisterTest.startMain().get();
        ChatRegisterTest.openChatTab(activity);
        // With the +971 prefix, "500000001" becomes +971500000001, the mobile that history(1)
        // stored for user-doc-1.
        ChatRegisterTest.submitRegistration(activity, "Old User", "500000001");
        openCityFmChat();
        // the last page was synced into the chat, newest last
        TestHost.waitUntil(() -> rows().size() == 11, 30000);
        List<String> synced = new ArrayList<>();
        for (int i = 6; i <= 15; i++) {
            synced.add("history " + i);
        }
        assertEquals(synced, rows().subList(0, 10));
        RecyclerView list = shown().getView().findViewById(R.id.mList);
        TestHost.waitUntil(() -> {
            // Scrolling to the top asks for an older page; it repeats on each poll until that page
            // has arrived.
            list.scrollToPosition(0);
            return rows().contains("history 1");
        }, 30000);
        // Load more put the five older messages above the synced ones, oldest first.
        assertEquals(java.util.Arrays.asList("history 1", "history 2", "history 3", "history 4", "history 5"), rows().subList(0, 5));
        // an older incoming message keeps its button block, and the button opens its link
        RecyclerView buttons = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewBtn);
        TestHost.waitUntil(() -> buttons.getChildCount() > 0, 2000);
        Button vote = buttons.getChildAt(0).findViewById(R.id.linkBtn);
        assertEquals("Vote 1", vote.getText().toString());
        vote.performClick();
        // Clicking the button starts an activity whose data is the link from that message's block.
        assertEquals("https://radio.example/vote", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aChatShowsRealTimesOlderPagesOnceOneWelcomeAdsAndTheUnreadBadge() {
        // the app's users are in the UAE; AdapterChat reads the row above a row in Dubai time
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        // history(2) writes under user-doc-2, which registration with 500000002 below resolves to.
        history(2);
        TestHost.device();
        TestHost.bindMediaService();
        activity = TestHost.startReturningUser().get();
        ChatRegisterTest.openChatTab(activity);
        // The country picker must default to +971, otherwise the local number would not match the
        // seeded mobile.
        assertEquals("+971", ((CountryCodePicker) shown().getView().findViewById(R.id.ccp)).getSelectedCountryCodeWithPlus());
        ChatRegisterTest.submitRegistration(activity, "Old User", "500000002");
        openCityFmChat();
        String welcome = "Welcome to City FM! Send us your requests.";
        TestHost.waitUntil(() -> rows().contains(welcome), 30000);
        ((EditText) shown().getView().findViewById(R.id.et_chat_input_text)).setText("hello there");
        shown().getView().findViewById(R.id.fab_chat_send).performClick();
        // the stand-in's ad settings (show 1) open the MPU at the first send
        assertEquals(new ComponentName(activity, AdsPopUpMPU.class), shadowOf(activity).getNextStartedActivity().getComponent());
        TestHost.waitUntil(() -> rows().contains("Hello! Thanks for writing to us."), 30000);
        // load more adds each older message once
        RecyclerView list = shown().getView().findViewById(R.id.mList);
        TestHost.waitUntil(() -> {
            list.scrollToPosition(0);
            return rows().contains("history 1");
        }, 30000);
        List<String> messages = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            messages.add("history " + i);
        }
        messages.addAll(Arrays.asList(welcome, "hello there", "Hello! Thanks for writing to us."));
        List<String> shownMessages = rows();
        // Loading rows are dropped so that only message texts are compared: 15 history lines, then
        // the welcome, the sent text and the reply, each exactly once.
        shownMessages.removeAll(Collections.singleton(""));
        assertEquals(messages, shownMessages);

        // back on the station list, a push for Coast Talk (third) shows its count there
        shown().getView().findViewById(R.id.btn_back_chat).performClick();
        TestHost.waitUntil(() -> shown() instanceof ChatRadioFragment, 30000);
        // A chat push for the third station arrives while the station list is on screen.
        uae.arn.radio.mvp.fcm.PushChatAndMenuTest.chatPush("coast-talk", "Hello from the studio");
        // badge(2) is the third row; "1" means one unread push was counted for it.
        TestHost.waitUntil(() -> "1".equals(badge(2)), 30000);

        // City FM again: one welcome; each message with its own time, one header for today
        openChat(0);
        TestHost.waitUntil(() -> rows().contains("Hello! Thanks for writing to us."), 30000);
        // Reopening the chat must not add a second welcome row.
        assertEquals(1, Collections.frequency(rows(), welcome));
        String time = null;
        for (DocumentSnapshot doc : stored("user-doc-2")) {
            if ("hello there".equals(doc.get("msgText"))) {
                // Formats the stored createdOn in the default (Dubai) zone as "hh:mm a"; if no
                // stored document has that text, time stays null and the assertion below fails.
                time = new SimpleDateFormat("hh:mm a").format(((Timestamp) doc.get("createdOn")).toDate());
            }
        }
        // The welcome opens today's messages, so its header shows "Today".
        assertEquals("Today", headerAndTime(welcome).get(0));
        // The sent message falls on the same day as the row above it, so its header is hidden and
        // only its own time shows.
        assertEquals(Arrays.asList("", time), headerAndTime("hello there"));

        // opening Coast Talk clears its count
        shown().getView().findViewById(R.id.btn_back_chat).performClick();
        TestHost.waitUntil(() -> shown() instanceof ChatRadioFragment, 30000);
        // Merely opening the third station's chat is what clears its count; nothing is read or
        // sent there.
        openChat(2);
        shown().getView().findViewById(R.id.btn_back_chat).performClick();
        TestHost.waitUntil(() -> shown() instanceof ChatRadioFragment && badge(2).isEmpty(), 30000);
    }

    @Test
    public void cameraPhotoIsUploadedAsMultipartAndTheMessageCarriesTheReturnedUrls() throws Exception {
        ChatRegisterTest.registeredUser();
        activity = ChatRegisterTest.startMain().get();
        openCityFmChat();
        // Both permissions are granted before the tap, so the camera is launched instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shown().getView().findViewById(R.id.iv_chat_input_camera).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(222, request.requestCode);
        // Robolectric does not run the launched activity, so CameraActivity is built from the
        // captured intent and driven by hand.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        camera.findViewById(R.id.recordButton).performClick();
        TestHost.waitUntil(camera::isFinishing, 30000);
        // Read after the camera finished: the shared static holds the file it wrote, used below
        // for the byte comparison.
        File photo = ChatMediaVariables.mediaFile;
        // Feeding RESULT_OK back with the request's intent and idling the looper lets the chat
        // show its preview before sending.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.previewView).getVisibility());
        shown().getView().findViewById(R.id.fab_chat_send).performClick();
        TestHost.waitUntil(() -> {
            for (DocumentSnapshot doc : stored(ChatRegisterTest.USER_DOC)) {
                // String.valueOf turns a missing mediaUrl into "null", so documents without media
                // just fail the check instead of throwing.
                if (String.valueOf(doc.get("mediaUrl")).contains("/media/")) {
                    return true;
                }
            }
            return false;
        }, 30000);
        DocumentSnapshot image = null;
        for (DocumentSnapshot doc : stored(ChatRegisterTest.USER_DOC)) {
            // If several IMAGE documents exist, the last one returned wins.
            if ("IMAGE".equals(doc.get("msgType"))) {
                image = doc;
            }
        }
        String mediaUrl = (String) image.get("mediaUrl");
        assertTrue(((String) image.get("thumbnailUrl")).contains("/media/"));
        // the server kept the photo's bytes from the multipart body
        try (java.io.InputStream in = new java.net.URL(mediaUrl).openStream()) {
            // Downloads the returned URL and compares it byte for byte with the photo file on
            // disk.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }
    }
}
