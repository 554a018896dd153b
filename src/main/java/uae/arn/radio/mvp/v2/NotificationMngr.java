/*
 * Turns one push's key-value data into a NotificationContent, which callers read back and then use
 * to build the tap intent or a stored inbox row. checkMsgType must run first, since it sets the
 * content, the ready flag and the kept data map that the getters and openedActivity read; each
 * call replaces the previous push's result. Chat pushes are mapped through Gson into IntentDataFCM
 * and get a hashed id, while inbox pushes are read key by key and need a numeric "id".
 */
package uae.arn.radio.mvp.v2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.SplashActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.fcm.IntentDataFCM;
import uae.arn.radio.mvp.v2.converters.TimestampConverter;
import uae.arn.radio.mvp.v2.persistent.NotificationMessage;
import uae.arn.radio.mvp.v2.views.NotificationViewContent;

/**
 * Reads a push's data payload: a chat push carries "msgType" (1 text, 2 image, 3 video, keys as in
 * IntentDataFCM), an inbox push carries the NotificationMessage columns with its "id".
 */
public class NotificationMngr {

    private static final String logTag = NotificationMngr.class.getSimpleName();

    private boolean isNotificationContent = false;
    private NotificationContent notificationContent;
    /**
     * The last non-empty payload read; openedActivity copies it into a chat push's intent as
     * extras.
     */
    private Map<String, String> data = new HashMap<>();

    public void checkMsgType(Map<String, String> data, String messageId) {
        // Cleared first, so an empty or failing push reports no content instead of the previous
        // push's.
        isNotificationContent = false;
        notificationContent = null;
        try {
            ARNLog.e(logTag, "checkMsgType " + messageId + " - " + data);
            if (data == null || data.isEmpty()) return;
            this.data = data;

            NotificationContent content = new NotificationContent();
            content.notificationType = data.get("msgType");

            if (NotificationMsgType.getType(content.notificationType) != NotificationMsgType.INBOX) {
                Gson gson = new Gson();
                // Round trip through a JSON tree: each map key that matches an IntentDataFCM field
                // fills that field.
                IntentDataFCM intentData = gson.fromJson(gson.toJsonTree(data), IntentDataFCM.class);
                content.intentData = intentData;
                // Non-negative id from the message id's hash, e.g. a hash of -5 becomes
                // 2147483643; without a message id the clock's low 32 bits are used.
                content.id = (messageId != null ? messageId.hashCode() : (int) System.currentTimeMillis()) & Integer.MAX_VALUE;
                content.notificationId = messageId;
                // Title falls back to the station name, and body to the text message, when the
                // push has none.
                content.title = !TextUtils.isEmpty(intentData.getTitle()) ? intentData.getTitle() : intentData.getStationName();
                content.body = !TextUtils.isEmpty(intentData.getBody()) ? intentData.getBody() : intentData.getTextMessage();
                // An image push shows the image itself and a video push its thumbnail; a text push
                // gets no picture.
                if (NotificationMsgType.getType(content.notificationType) == NotificationMsgType.CHAT_IMAGE) {
                    content.image = intentData.getMediaUrl();
                } else if (NotificationMsgType.getType(content.notificationType) == NotificationMsgType.CHAT_VIDEO) {
                    content.image = intentData.getThumbnailUrl();
                }
                // Receive time in the device's default zone, since a chat push carries none.
                content.createAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                content.isEnglish = true;
            } else {
                // An inbox push without an id is dropped; a non-numeric id throws into the catch
                // below, with the same result, while " 42 " is trimmed to 42.
                if (TextUtils.isEmpty(data.get("id"))) return;
                content.id = Integer.parseInt(data.get("id").trim());
                // An explicit notificationId key wins over the message id, even when its value is
                // empty.
                content.notificationId = data.containsKey("notificationId") ? data.get("notificationId") : messageId;
                content.title = data.get("title");
                content.body = data.get("body");
                content.msgContent = data.get("msgContent");
                content.btnLabel = data.get("btnLabel");
                content.btnUrl = data.get("btnUrl");
                content.image = data.get("image");
                content.createAt = !TextUtils.isEmpty(data.get("createAt")) ? data.get("createAt")
                        : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                // Accepts "true" in any letter case, or "1"; anything else, or a missing key,
                // gives false.
                content.isEnglish = "true".equalsIgnoreCase(data.get("isEnglish")) || "1".equals(data.get("isEnglish"));
            }

            // Set only after every field was read, so a throw above leaves neither the content nor
            // the flag.
            notificationContent = content;
            isNotificationContent = true;
        } catch (Exception e) {
            ARNLog.e(logTag, "checkMsgType error: " + e.getMessage());
        }
    }

    public boolean getIsNotificationContent() {
        return isNotificationContent;
    }

    public NotificationContent getNotificationContent() {
        return notificationContent;
    }

    /**
     * The screen the notification opens: the inbox message by its id, or for a chat push the
     * splash screen with the push's keys as extras (SplashActivity.handlePushExtras reads them).
     */
    public Intent openedActivity(Context context, Integer id) {
        if (notificationContent == null) return null;
        Intent intent;
        if (NotificationMsgType.getType(notificationContent.getNotificationType()) == NotificationMsgType.INBOX) {
            intent = new Intent(context, NotificationViewContent.class);
            intent.putExtra("content_id", id);
        } else {
            intent = new Intent(context, SplashActivity.class);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // NEW_TASK lets the intent start from a non-activity context, and CLEAR_TOP closes the
        // screens above an already open instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    // true when the user allows this app's notifications
    public boolean checkPermission() {
        return NotificationManagerCompat.from(MyApplication.getAppContext()).areNotificationsEnabled();
    }

    public void subscribe(String topic) {
        ARNLog.e(logTag, "subscribe to topic : " + topic);
        // Asynchronous; the outcome is only logged and never reported to the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> ARNLog.e(logTag, "subscribed to " + topic + " : " + task.isSuccessful()));
    }

    /**
     * One push as read by checkMsgType.
     */
    public static class NotificationContent {
        private String notificationType;
        private Integer id;
        private String notificationId;
        private String title;
        private String body;
        private String msgContent;
        private String btnLabel;
        private String btnUrl;
        private String image;
        private String createAt;
        private Boolean isEnglish;
        private IntentDataFCM intentData;

        public String getNotificationType() {
            return notificationType;
        }

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getImage() {
            return image;
        }

        // the chat push's keys, null for an inbox message
        public IntentDataFCM getIntentData() {
            return intentData;
        }

        /**
         * Builds the inbox database row, marked unread, with the creation text also turned into a
         * timestamp by TimestampConverter; fields a chat push never fills stay null.
         */
        public NotificationMessage convertToEntity() {
            NotificationMessage message = new NotificationMessage();
            message.setId(id);
            message.setNotificationId(notificationId);
            message.setTitle(title);
            message.setBody(body);
            message.setMsgContent(msgContent);
            message.setBtnLabel(btnLabel);
            message.setBtnUrl(btnUrl);
            message.setImage(image);
            message.setCreateAt(createAt);
            message.setIsEnglish(isEnglish);
            message.setIsRead(false);
            message.setDateCreatedAt(TimestampConverter.fromTimestamp(createAt));
            return message;
        }
    }
}
