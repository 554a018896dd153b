/*
 * Exercises the push inbox under Robolectric, from a data-only message to the screens that show
 * it. inboxPush builds the payload and deliver hands it to MyFirebaseMessagingService. The tests
 * then check the posted notification, the row written to the notification store, the content
 * screen opened from the notification or from an inbox row, and the order of the inbox list.
 * storedRows polls the repository until the expected row count appears, and the screens are opened
 * only after that wait so they read a filled table.
 */
package uae.arn.radio.mvp.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.v2.persistent.NotificationMessage;
import uae.arn.radio.mvp.v2.persistent.NotificationRepository;
import uae.arn.radio.mvp.v2.views.NotificationViewContent;
import uae.arn.radio.mvp.v2.views.NotificationViewList;

@RunWith(RobolectricTestRunner.class)
public class PushInboxTest {

    // AndroidViewModelFactory keeps the first test's Application in a static field, so the
    // screens' view models would open that test's database.
    @Before
    public void forgetEarlierApplication() throws Exception {
        // The field is private and static, so it is reached by reflection; passing null as the
        // target object works because no instance is involved, and storing null means the earlier
        // Application is no longer held there.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * A message's data map holds only strings, so the id and the flag are converted here. The id
     * feeds several values at once: id 42 gives notificationId "n-42" and a button URL ending in
     * /offer/42. An isEnglish of "false" is what the content screen later shows right-to-left.
     */
    private static Map<String, String> inboxPush(int id, String title, String createAt, boolean english) {
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(id));
        data.put("notificationId", "n-" + id);
        data.put("title", title);
        data.put("body", "Body of " + title);
        data.put("msgContent", "<p>Content of " + title + "</p>");
        data.put("btnLabel", "Open");
        data.put("btnUrl", "https://example.com/offer/" + id);
        data.put("createAt", createAt);
        data.put("isEnglish", english ? "true" : "false");
        return data;
    }

    private static void deliver(Map<String, String> data, String messageId) {
        // Building the service through Robolectric's create() gives it a context; each call makes
        // a new service instance, and onMessageReceived is then called directly, as the messaging
        // library would.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId(messageId).setData(data).build());
    }

    // each look is a fresh query: the service writes through its own database instance
    private static List<NotificationMessage> storedRows(int count) {
        NotificationRepository repository = new NotificationRepository(RuntimeEnvironment.getApplication());
        // A one-element array lets the observer lambda store the latest list, since a captured
        // local must be effectively final.
        List<NotificationMessage>[] seen = new List[1];
        TestHost.waitUntil(() -> {
            // The query is rebuilt on every poll, and each poll adds an observer, so seen[0] holds
            // whatever emission arrived last.
            LiveData<List<NotificationMessage>> all = repository.fetchAllTasks();
            all.observeForever(list -> seen[0] = list);
            // LiveData delivers on the main looper, which Robolectric holds paused, so idling it
            // for 50 ms lets pending emissions reach the observer before the size is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only an exact count ends the wait, so a table holding more rows than expected keeps
            // the poll going rather than passing.
            return seen[0] != null && seen[0].size() == count;
        }, 30000);
        // Callers index into this list on the assumption that the count matched.
        return seen[0];
    }

    @Test
    public void dataMessagePostsNotificationAndStoresRow() {
        deliver(inboxPush(41, "Weekend offer", "2024-03-01 10:00:00", true), "m-41");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow looks the notification up by id, so finding it under 41 shows the payload's
        // id became the notification id.
        Notification notification = shadowOf(nm).getNotification(41);
        assertNotNull(notification);
        assertEquals("Weekend offer", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent unwraps the PendingIntent to the Intent it was built from.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationViewContent.class.getName(), opened.getComponent().getClassName());
        // The default of 0 tells a missing extra apart from the expected 41.
        assertEquals(41, opened.getIntExtra("content_id", 0));

        // The database write may finish after onMessageReceived returns, so the row is read
        // through the polling wait.
        List<NotificationMessage> rows = storedRows(1);
        assertEquals(41, rows.get(0).getId());
        assertEquals("Weekend offer", rows.get(0).getTitle());
    }

    @Test
    public void notificationIntentShowsThatMessage() {
        deliver(inboxPush(42, "Arabic news", "2024-03-02 11:30:00", false), "m-42");
        // Waiting for the stored row keeps the screen from opening before the write is done.
        storedRows(1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(nm).getNotification(42).contentIntent).getSavedIntent();

        // The activity is built from the notification's own intent, as a tap on the notification
        // would launch it.
        NotificationViewContent activity = Robolectric.buildActivity(NotificationViewContent.class, opened).setup().get();
        WebView webView = activity.findViewById(R.id.notificationContentWebView);
        // The page is loaded after setup returns, so the wait keeps the check from reading it
        // before loadDataWithBaseURL has run.
        TestHost.waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null, 30000);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Arabic news"));
        // The stored createAt text is shown reformatted with a month name, and the check matches
        // that part including its trailing space.
        assertTrue(html, html.contains("Mar 02 11:30:00 "));
        assertTrue(html, html.contains("<p>Content of Arabic news</p>"));
        // The payload's isEnglish was "false", and the page comes out marked right-to-left.
        assertTrue(html, html.contains("dir='rtl'"));

        Button button = activity.findViewById(R.id.notificationBtnCallToAction);
        assertEquals("Open", button.getText().toString());
        // The click starts an ACTION_VIEW intent with the button URL; the shadow records it
        // instead of launching anything.
        button.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/offer/42", view.getDataString());
    }

    @Test
    public void inboxListsStoredMessagesNewestFirst() {
        // Delivery order is oldest first, the reverse of the expected list; here ids and createAt
        // both rise together, so either as a sort key gives the same order.
        deliver(inboxPush(7, "Older", "2024-01-01 09:00:00", true), "m-7");
        deliver(inboxPush(9, "Newer", "2024-02-01 09:00:00", true), "m-9");
        storedRows(2);

        NotificationViewList activity = Robolectric.buildActivity(NotificationViewList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationListRecyclerView);
        // Each row shows its title and then its createAt string unchanged, newest row first.
        TestHost.waitUntil(() -> TestHost.visibleTexts(list).equals(Arrays.asList(
                "Newer", "2024-02-01 09:00:00", "Older", "2024-01-01 09:00:00")), 30000);
    }

    @Test
    public void inboxRowOpensItsMessage() {
        deliver(inboxPush(43, "Concert tickets", "2024-03-03 12:00:00", true), "m-43");
        storedRows(1);

        NotificationViewList list = Robolectric.buildActivity(NotificationViewList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.notificationListRecyclerView);
        // Waiting for the title means the adapter has bound the row before its first child is
        // clicked.
        TestHost.waitUntil(() -> TestHost.visibleTexts(rows).contains("Concert tickets"), 30000);
        // With one stored row, child 0 is that message.
        rows.getChildAt(0).performClick();

        // getNextStartedActivity gives the intent the row click started, so the content screen
        // here sees exactly what the list passed on.
        NotificationViewContent content = Robolectric.buildActivity(NotificationViewContent.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        WebView webView = content.findViewById(R.id.notificationContentWebView);
        TestHost.waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null, 30000);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Content of Concert tickets"));
    }
}
