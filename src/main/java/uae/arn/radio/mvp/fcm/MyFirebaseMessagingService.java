/*
 * Receives Firebase Cloud Messaging pushes, shows a notification for each one the NotificationMngr
 * accepts, and then either saves it to the local inbox through NotificationRepository or handles
 * it as a station chat message. For a chat push it raises per-station and total unread counters in
 * shared preferences. It then either broadcasts the payload to the running main activity or stores
 * the message itself. Storing builds a Firestore field map and a matching ChatMessageContent,
 * updates the per-slug "last message" preference keys, and appends to a cached list of at most 10
 * messages kept under the slug key. It then adds the map under
 * stations/slug/users/userDocId/messages; when that write succeeds, the cached entry with the same
 * UUID gets the new document id and is recorded as the last push. The shared state is shared
 * preferences, the static serviceStatus flag, MyApplication.fcmToken and the AppConst
 * chat-visibility fields.
 */
package uae.arn.radio.mvp.fcm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.chat.welcome_message.ButtonBlock;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.v2.NotificationMngr;
import uae.arn.radio.mvp.v2.NotificationMsgType;
import uae.arn.radio.mvp.v2.NotificationUtils;
import uae.arn.radio.mvp.v2.persistent.NotificationRepository;
import uae.arn.radio.mvp.chat.AdapterChat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String ACTION_START = "com.sprc.sample.broadcast.action.START";
    public static final String ACTION_STOP = "com.sprc.sample.broadcast.action.STOP";
    /**
     * Action of the package-limited broadcast that passChatPush sends, carrying the push's
     * IntentDataFCM under the "intentData" extra, when the main activity is flagged as running.
     */
    public static final String SENDMESAGGE = "passMessage";
    public static final String ACTION_TO_SERVICE =
            "com.sprc.sample.broadcast.action.TO_SERVICE";
    public static final String ACTION_FROM_SERVICE =
            "com.sprc.sample.broadcast.action.FROM_SERVICE";

    private static final String logTag = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Static, so other code can read it without a service reference; onCreate sets it true and
     * onDestroy sets it false, and it starts false before the first creation.
     */
    public static Boolean serviceStatus = false;
    public ServiceCallbacks serviceCallbacks;
    /**
     * Stays null if FirebaseAnalytics.getInstance throws in initAnalytics;
     * triggerFirebaseEventForMessageBot checks for null before logging.
     */
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        // Analytics is initialised before serviceStatus turns true, so any code that sees the flag
        // set also finds firebaseAnalytics already assigned or already failed.
        super.onCreate();
        ARNLog.e(logTag, "K fcm on create");
        checkExtras();
        initAnalytics();
        serviceStatus = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ARNLog.e(logTag, "K fcm on destroy");
        serviceStatus = false;
    }

    private void checkExtras() {
        ARNLog.e(logTag, "K FCM checking extras inside service ");
    }


    public static class MessageEvent {
    }

    private void initAnalytics() {
        // The exception is only printed, which leaves firebaseAnalytics null; event logging then
        // becomes a no-op instead of a crash.
        try {
            // Obtain the FirebaseAnalytics instance.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // logs a custom MessageBot event to Firebase Analytics
    public void triggerFirebaseEventForMessageBot(String type, String messageType, String station, String campaignName) {
        try {
            // The event carries the OS, station, campaign and message type under custom keys, and
            // the push's type under the standard ITEM_ID parameter; any exception is logged and
            // swallowed, so analytics can never abort message storage.
            Bundle bundle = new Bundle();
            bundle.putString("OsType", "Android");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                    type);
            bundle.putString("Station", station);
            bundle.putString("CampaignName", campaignName);
            bundle.putString("MessageType", messageType);


            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("Production_MessageBot", bundle);
            }

            ARNLog.e(logTag, "K logged Firebase event = Production_MessageBot OsType : Android  Station : " + station +
                    " CampaignName : " + campaignName + " MessageType : " + messageType + " item_id" + type);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception : " + e);
        }
    }

    /// GET USER NUMBER FROM SHARED PREFERENCES
    public String getUserNumberFromSP() {
        // Passes "" as the default for a missing key; the cast assumes the stored value under
        // "chat user number" is a String.
        String recfetchedNumber = (String) PrefUtils.getFromPrefs(this, "chat user number", "");
        return recfetchedNumber;
    }


    /// GET USER NAME FROM SHARED PREFERENCES
    public String getUserNameFromSP() {
        // Same pattern as the number lookup, under the "chat user name" key, with "" as the
        // default.
        String username = (String) PrefUtils.getFromPrefs(this, "chat user name", "");
        return username;
    }


    /// GET USER DOCUMENT ID FROM SHARED PREFERENCES
    public String getUserDocumentIdFromSP() {
        // All three store methods use this value as the users document id in the Firestore path
        // and as the message's userDocId field.
        String recfetchedUserDocId = (String) PrefUtils.getFromPrefs(getApplicationContext(), "user document id", "");
        return recfetchedUserDocId;
    }

    // last N chat messages stored for a station slug
    public List<ChatMessageContent> getLastNMessagesFromSP(String slug) {
        // Returns an empty list when the slug key holds nothing, the parsed list otherwise, and
        // null if reading or parsing throws; the video and text paths check for that null, so the
        // stored key here is the slug itself, shared with saveLastNMessagesToSP and
        // PrefUtils.hasKey.
        try {
            List<ChatMessageContent> chatMessageList = new ArrayList<>();
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(MyApplication.getContext(), slug, "");
            if (!TextUtils.isEmpty(json)) {
                // The anonymous TypeToken subclass keeps the List<ChatMessageContent> element
                // type, which erasure would otherwise lose, so Gson builds ChatMessageContent
                // objects instead of generic maps.
                Type type = new TypeToken<List<ChatMessageContent>>() {
                }.getType();
                chatMessageList = gson.fromJson(json, type);
            }
            ARNLog.e(logTag, "K last N = 10/15 messages from SP : " + chatMessageList);
            return chatMessageList;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while getting last 10 messages from SP : " + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return null;
        }
    }

    public List<MyLastFCMPushMessage> getLastFCMPushMessagesFromSP() {
        // Mirrors getLastNMessagesFromSP for the "my_last_fcm_push" key: an empty list when
        // nothing is stored, the parsed list otherwise, and null when an exception is caught.
        try {
            List<MyLastFCMPushMessage> pushMessageList = new ArrayList<>();
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(MyApplication.getContext(), "my_last_fcm_push", "");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<MyLastFCMPushMessage>>() {
                }.getType();
                pushMessageList = gson.fromJson(json, type);
            }
            ARNLog.e(logTag, "K get last fcm push messages from SP : " + pushMessageList);
            return pushMessageList;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while getting last fcm push messages from SP : " + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return null;
        }
    }


    /// STORE STATION SLUG TO SHARED PREFERENCES
    public void storeUserChatStationSlugIdToSP(String text) {
        try {
            // Written under "user slug id"; a failure is only logged, leaving any earlier value in
            // place.
            PrefUtils.saveToPrefs(this, "user slug id", text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /// STORE STATION ID TO SHARED PREFERENCES
    public void storeUserChatStationIdToSP(String text) {
        try {
            // Written under "user station id"; a failure is only logged.
            PrefUtils.saveToPrefs(this, "user station id", text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    public void setCallbacks(ServiceCallbacks callbacks) {
        serviceCallbacks = callbacks;
    }


    // kept where the app reads the token (MainActivity sends it with the user's details)
    private void handleToken(String token) {
        MyApplication.fcmToken = token;
    }

    @Override
    public void onNewToken(String token) {
        ARNLog.e(logTag, "K FCM Refreshed token: " + token);
        handleToken(token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // The application context, not the service, is handed to NotificationUtils,
            // openedActivity and NotificationRepository, so they do not hold this short-lived
            // service.
            MyApplication mContext = MyApplication.getContext();
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            NotificationMngr  notificationMngr = new NotificationMngr();

            // checkMsgType is given the raw data map and message id; when it reports no
            // notification content, the push is dropped here with no notification, no counter
            // change and no storage.
            notificationMngr.checkMsgType(remoteMessage.getData(), remoteMessage.getMessageId());
            if (!notificationMngr.getIsNotificationContent()) return;
            // The notification type string from the payload picks the NotificationMsgType, which
            // decides both how the notification is shown and whether the push is treated as inbox
            // or chat.
            NotificationMsgType notificationMsgType = NotificationMsgType.getType(notificationMngr.getNotificationContent().getNotificationType());

            String title = notificationMngr.getNotificationContent().getTitle();
            String description = notificationMngr.getNotificationContent().getBody();
            String image = notificationMngr.getNotificationContent().getImage();
            // This id serves both as the notification id given to show and as the selector
            // openedActivity uses to build the intent.
            Integer NotificationIntentNumber = notificationMngr.getNotificationContent().getId();

            // intent of the activity opened from the notification
            Intent backgroundIntent = notificationMngr.openedActivity(mContext, NotificationIntentNumber);
            // A null intent ends processing before anything is shown or stored, for inbox and chat
            // pushes alike.
            if (backgroundIntent == null) return;
            notificationUtils.show(notificationMsgType, backgroundIntent, NotificationIntentNumber, title, description, image);

            // a chat push goes to the station's chat, not to the inbox
            if (notificationMsgType != NotificationMsgType.INBOX) {
                // Any type other than INBOX, including a null type from getType, takes this chat
                // path, and the return keeps chat pushes out of the inbox database.
                passChatPush(notificationMngr.getNotificationContent().getIntentData());
                return;
            }

            // save the notification to the database
            NotificationRepository notificationRepository = new NotificationRepository(mContext);
            notificationRepository.insertTask(notificationMngr.getNotificationContent().convertToEntity());


        } catch (Exception e) {
            // Any exception in the whole flow is logged with its message only and not rethrown, so
            // one bad payload does not crash the service.
            ARNLog.e(logTag, "onMessageReceived error: " + e.getMessage());
        }
    }


    /**
     * MainActivity stores the push itself when it runs (its "passMessage" receiver); otherwise the
     * service does. A push for a station whose chat is not open is counted first, under "fcm" +
     * slug (the station list's badge) and "fcmTotal"; opening that chat clears both.
     */
    private void passChatPush(IntentDataFCM fcmResult) {
        // A push is counted unless the chat fragment is visible and the open chat's slug equals
        // the push's slug, ignoring case. For example, with "fcmabc" at 2 and "fcmTotal" at 5, a
        // push for slug "abc" while chat "xyz" is open leaves 3 and 6; the same push while "ABC"
        // is open and visible leaves both unchanged.
        if (!(AppConst.isChatFragmentIsVisible && AppConst.whatRadioChatIsOpen.getSlug().equalsIgnoreCase(fcmResult.getStationSlug()))) {
            String stationKey = "fcm" + fcmResult.getStationSlug();
            // Each counter is read, incremented and written back as separate preference calls; a
            // missing key reads as 0, so the first push for a station stores 1.
            saveTotalFcmPushNotificationToSP(stationKey, getFcmPushNotificationToSP(stationKey) + 1);
            saveTotalFcmPushNotificationToSP("fcmTotal", getTotalFcmPushNotificationToSP("fcmTotal") + 1);
        }
        // The flag is read from preferences under "isMainActivityRunning"; a missing key or a read
        // failure gives false, so the service then stores the message itself.
        if (getIfMainAtivityRunningFromSP("isMainActivityRunning")) {
            Intent intent = new Intent(SENDMESAGGE);
            // Setting the package restricts delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            // IntentDataFCM must be Parcelable or Serializable for this putExtra overload; the
            // receiver reads it back under the same "intentData" key.
            intent.putExtra("intentData", fcmResult);
            sendBroadcast(intent);
        } else {
            doStuffOnPushReceive(fcmResult);
        }
    }

    public void doStuffOnPushReceive(IntentDataFCM fcmResult) {
        // Dispatches on the push's msgType string: "1" stores a text message, "2" an image and "3"
        // a video; any other value, or a null fcmResult, stores nothing.
        ARNLog.e(logTag, "K FCM doStuffOnPushReceive ");
        if (fcmResult != null) {
            ARNLog.e(logTag, "K FCM do something on push receive : ");

            switch (fcmResult.getMsgType()) {
                case "1":
                    ARNLog.e(logTag, "K FCM click TEXT ");
                    // Concatenating with "" turns the station id into a String whatever its
                    // declared type, so a null id becomes the text "null" rather than a null
                    // reference.
                    storeINCOMINgTEXTsMessageToFirestore(fcmResult, "" + fcmResult.getStationId(), fcmResult.getStationSlug());
                    break;
                case "2":
                    ARNLog.e(logTag, "K FCM click TEXT + IMAGE ");
                    storeINCOMINgIMAGEsMessageToFirestore(fcmResult, "" + fcmResult.getStationId(), fcmResult.getStationSlug());
                    break;
                case "3":
                    ARNLog.e(logTag, "K FCM click TEXT + VIDEO ");
                    storeINCOMINgVIDEOsMessageToFirestore(fcmResult, "" + fcmResult.getStationId(), fcmResult.getStationSlug());
                    break;
                default:
                    break;
            }
        }
    }


    /// GET FCM PUSH NOTIFICATION NUMBER FROM SHARED PREFERENCES
    public int getFcmPushNotificationToSP(String key) {
        // The default 0 covers a missing key; the cast assumes an Integer was stored, and a value
        // of another type throws ClassCastException, which is caught and also yields 0.
        try {
            int latestMsg = (int) PrefUtils.getFromPrefs(this, key, 0);
            ARNLog.e(logTag, "K FCM store message for key: " + latestMsg);
            return latestMsg;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K FCM exception while getting FCM push notification number SP : " + e);
            return 0;
        }
    }

    /// GET TOTAL FCM PUSH NOTIFICATION NUMBER FROM SHARED PREFERENCES
    public int getTotalFcmPushNotificationToSP(String key) {
        // Same lookup and fallbacks as getFcmPushNotificationToSP; passChatPush uses it for the
        // "fcmTotal" key.
        try {
            int totalMsg = (int) PrefUtils.getFromPrefs(this, key, 0);
            ARNLog.e(logTag, "K FCM store message for key: " + totalMsg);
            return totalMsg;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K FCM exception while getting FCM push notification number SP : " + e);
            return 0;
        }
    }

    /// GET IF MAIN ACTIVITY IS RUNNING FROM SHARED PREFERENCES
    public boolean getIfMainAtivityRunningFromSP(String key) {
        // Returns false on a missing key or when the stored value is not a Boolean, since the
        // failing cast is caught.
        try {
            boolean isRunning = (boolean) PrefUtils.getFromPrefs(MyApplication.getContext(), key, false);
            ARNLog.e(logTag, "K get isMainActivityRunning " + isRunning);
            return isRunning;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while getting isMainActivityRunning from SP : " + e);
            return false;
        }
    }


    /// STORE LAST VIEW TYPE TO SHARED PREFERENCES
    public void saveLastViewTypeToSP(String key, int text) {
        // Stores the int view type under the key given, which callers build as "lastViewType" plus
        // the slug.
        try {
            ARNLog.e(logTag, "K store last msg for key: " + key + " value: " + text);
            PrefUtils.saveToPrefs(this, key, text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving last view type msg to SP :" + e);
        }
    }

    /// STORE IF MAIN ACTIVITY IS RUNNING TO SHARED PREFERENCES
    public void saveIfMainAtivityRunningToSP(String key, boolean text) {
        // Writer for the flag that passChatPush reads to choose between broadcasting and storing
        // in the service.
        try {
            ARNLog.e(logTag, "K store isMainActivityRunning: " + key + " value: " + text);
            PrefUtils.saveToPrefs(this, key, text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving isMainActivityRunning to SP :" + e);
        }
    }

    /// STORE TOTAL FCM PUSH NOTIFICATION NUMBER TO SHARED PREFERENCES
    public void saveTotalFcmPushNotificationToSP(String key, int text) {
        // Writes one counter value; passChatPush calls it once for the station key and once for
        // "fcmTotal".
        try {
            ARNLog.e(logTag, "K FCM store message for key: " + key + " value: " + text);
            PrefUtils.saveToPrefs(this, key, text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K FCM exception while saving FCM push notification number SP :" + e);
        }
    }

    // stores the last N chat messages for a station slug
    private void saveLastNMessagesToSP(List<ChatMessageContent> text, String slug) {
        // The slug itself is the preference key, the same one getLastNMessagesFromSP reads and the
        // store methods test with PrefUtils.hasKey; the list is serialized with
        // JsonUtil.toChatJson, not with a fresh Gson.
        try {
            String json = JsonUtil.toChatJson(text);
            ARNLog.e(logTag, "K stord message for slug: " + slug);
            PrefUtils.saveToPrefs(this, slug, json);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving last N messages to SP : " + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Replaces the whole stored list; every caller in this class passes a new one-element list, so
     * the key ends up holding only the most recent push.
     */
    public void saveLastFCMPushMessagesToSP(List<MyLastFCMPushMessage> pushMessages) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(pushMessages);
            ARNLog.e(logTag, "K store last fcm push message ");
            PrefUtils.saveToPrefs(this, "my_last_fcm_push", json);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving last fcm push messages to SP : " + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private String formatDate(Date date) {
        // new SimpleDateFormat(String) uses the default locale, so the result gives the full month
        // name, a two-digit day and a four-digit year in that locale's language.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        String todaysDate = dateFormat.format(date);
        ARNLog.e(logTag, "K set date is : " + todaysDate);

        return todaysDate;
    }


    /**
     * Builds an IMAGE chat message from the push, caches it locally and adds it to Firestore; the
     * map and the ChatMessageContent are filled in step, the map for the server and the object for
     * the local cache.
     */
    public void storeINCOMINgIMAGEsMessageToFirestore(IntentDataFCM fcmResult, String stationId, String slug) {
        Map<String, Object> messageObj = new HashMap<>();
        ChatMessageContent newMsgRecived = new ChatMessageContent();
        final List<ChatMessageContent> chatMessages = new ArrayList<>();
        // The random UUID links the two copies, because the Firestore success callback finds the
        // cached entry by this value to attach the server document id.
        final String uuid = UUID.randomUUID().toString();
        messageObj.put("UUID", uuid);
        newMsgRecived.setUUID(uuid);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
        // This single Date supplies both createdOn and the formatted "lastMsgTime" value, so the
        // two agree.
        Date date = new Date();

        messageObj.put("createdOn", date);
        newMsgRecived.setCreatedOn(date);

        messageObj.put("fullname", getUserNameFromSP());
        newMsgRecived.setFullname(getUserNameFromSP());

        // Fields guarded by a null check are left out of the Firestore map when absent, not stored
        // as null.
        if (fcmResult.getMediaUrl() != null) {
            messageObj.put("mediaUrl", fcmResult.getMediaUrl());
            newMsgRecived.setMediaUrl(fcmResult.getMediaUrl());
        }

        if (getUserNumberFromSP() != null) {
            messageObj.put("mobile", getUserNumberFromSP());
            newMsgRecived.setMobile(getUserNumberFromSP());
        }

        // A null or empty caption is stored as "", so msgText is always present in both copies.
        if (!TextUtils.isEmpty(fcmResult.getTextMessage())) {
            messageObj.put("msgText", fcmResult.getTextMessage());
            newMsgRecived.setMsgText(fcmResult.getTextMessage());
        } else {
            messageObj.put("msgText", "");
            newMsgRecived.setMsgText("");
        }

        messageObj.put("msgType", "IMAGE");
        newMsgRecived.setMsgType("IMAGE");

        messageObj.put("osType", "Android");
        newMsgRecived.setOsType("Android");

        if (stationId != null) {
            messageObj.put("stationId", stationId);
            newMsgRecived.setStationId(stationId);
        }
        messageObj.put("syncAt", "");
        newMsgRecived.setSyncAt("");

        // Unlike the video path, thumbnailUrl is put without a null check, so a missing thumbnail
        // becomes an explicit null field.
        messageObj.put("thumbnailUrl", fcmResult.getThumbnailUrl());
        newMsgRecived.setThumbnailUrl(fcmResult.getThumbnailUrl());

        messageObj.put("toServer", false);
        newMsgRecived.setToServer(false);

        messageObj.put("userDocId", getUserDocumentIdFromSP());
        newMsgRecived.setUserDocId(getUserDocumentIdFromSP());

        try {
            // The raw button JSON is stored unchanged and parsed only to count the blocks. A count
            // is written only when more than one block parses: three blocks put buttonCounts 3,
            // while a single block puts no buttonCounts key and leaves the object's count unset.
            if (!TextUtils.isEmpty(fcmResult.getButtonBlocks())) {
                messageObj.put("buttonBlocks", fcmResult.getButtonBlocks());
                newMsgRecived.setButtonBlocks(fcmResult.getButtonBlocks());
                ARNLog.e(logTag, "K buttonBlocks:7 " + fcmResult.getButtonBlocks());

                List<ButtonBlock> buttonBlocksList = new ArrayList<>();
                //BUTTON BLOCKS
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(fcmResult.getButtonBlocks())) {
                    Type type = new TypeToken<List<ButtonBlock>>() {
                    }.getType();
                    buttonBlocksList = gson.fromJson(fcmResult.getButtonBlocks(), type);
                }

                if (buttonBlocksList.size() > 1) {
                    messageObj.put("buttonCounts", buttonBlocksList.size());
                    newMsgRecived.setButtonCounts(buttonBlocksList.size());
                    ARNLog.e(logTag, "K buttonCounts: " + buttonBlocksList.size());
                }

            } else {
                messageObj.put("buttonBlocks", null);
                newMsgRecived.setButtonBlocks(null);
                messageObj.put("buttonCounts", 0);
                newMsgRecived.setButtonCounts(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K FCM exception in gettign blocks 2: " + e);
            messageObj.put("buttonBlocks", null);
            newMsgRecived.setButtonBlocks(null);
            messageObj.put("buttonCounts", 0);
            newMsgRecived.setButtonCounts(0);
            e.printStackTrace();
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

        if(fcmResult.getUuid() != null) {
            // Carries the campaign's uuid when the push has one; it is separate from the message's
            // own UUID field.
            messageObj.put("campaignUuid", fcmResult.getUuid());
            newMsgRecived.setCampaignUuid(fcmResult.getUuid());
        }

        // The view type is set only on the local copy, not in the Firestore map; it marks the
        // message as an incoming one for the chat adapter.
        newMsgRecived.setViewType(AdapterChat.VIEW_OTHERS_MSG);
        if (!TextUtils.isEmpty(fcmResult.getTextMessage())) {
            // These per-slug keys hold the newest message's summary; for slug "abc" they are
            // "lastMsgabc", "lastMsgTimeabc", "lastViewTypeabc" and "lastMsgTypeabc".
            saveLastMsgToSP("lastMsg" + slug, fcmResult.getTextMessage());
        } else
            saveLastMsgToSP("lastMsg" + slug, "");

        saveLastMsgTimeToSP("lastMsgTime" + slug, formatDate(date));
        saveLastViewTypeToSP("lastViewType" + slug, AdapterChat.VIEW_OTHERS_MSG);
        saveLastMsgTypeToSP("lastMsgType" + slug, "IMAGE");

        // Keeps a window of at most 10 cached messages per slug: with no key, a new one-element
        // list is stored, and otherwise the message is appended.
        if (!PrefUtils.hasKey(MyApplication.getContext(), slug)) { //has not slug
            chatMessages.add(newMsgRecived);
            saveLastNMessagesToSP(chatMessages, slug);

        } else {
            if (PrefUtils.hasKey(MyApplication.getContext(), slug)) { //has slug store lastN
                List<ChatMessageContent> tempData = getLastNMessagesFromSP(slug);
                // At 10 entries the oldest, at index 0, is removed before appending, so a full
                // list of 10 stays at 10 and always ends with the newest message.
                if (tempData.size() < 10) {
                    tempData.add(newMsgRecived);
                    saveLastNMessagesToSP(tempData, slug);
                } else {
                    tempData.remove(0);
                    tempData.add(newMsgRecived);
                    saveLastNMessagesToSP(tempData, slug);
                }
            } else {   //doesnot have slug-LASTN, store lastN
                chatMessages.add(newMsgRecived);
                saveLastNMessagesToSP(chatMessages, slug);
            }
        }

        //storing to firebase
        ARNLog.e(logTag, "K FCM CRASH test = " + getUserDocumentIdFromSP());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The local cache is written before this asynchronous add, so the message appears locally
        // even if the server write fails; add lets Firestore generate the document id.
        db.collection("stations")
                .document(slug)
                .collection("users")
                .document(getUserDocumentIdFromSP())
                .collection("messages")
                .add(messageObj)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        ARNLog.e(logTag, "K incoming image Message DocumentSnapshot added with ID: " + documentReference.getId());

                        // The cached list is re-read rather than reusing the earlier one, because
                        // other pushes may have changed it before the callback runs. If the
                        // message has already left the 10-entry window, nothing matches and the
                        // list is only written back.
                        List<ChatMessageContent> tempData = getLastNMessagesFromSP(slug);
                        for (int i = 0; i < tempData.size(); i++) {
                            if (tempData.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                tempData.get(i).setMessageDocId(documentReference.getId());
                                ARNLog.e(logTag, "K doc id saved to this message " + documentReference.getId() + "  size: " + tempData.size());
                                MyLastFCMPushMessage myLastFCMPushMessage = new MyLastFCMPushMessage();
                                myLastFCMPushMessage.setPushMessage(tempData.get(i));
                                myLastFCMPushMessage.setRadioSlug(slug);
                                List<MyLastFCMPushMessage> myMessagesList = new ArrayList<>();
                                myMessagesList.add(myLastFCMPushMessage);
                                saveLastFCMPushMessagesToSP(myMessagesList);
                            }
                        }
                        saveLastNMessagesToSP(tempData, slug);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ARNLog.e(logTag, "K Message Error adding document" + e);
                        ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                        e.printStackTrace();
                    }
                });

        try {
            // The analytics event is sent right after the write is queued, without waiting for its
            // result; an empty campaign name is sent as "".
            String campaignName = "";
            if (!TextUtils.isEmpty(fcmResult.getCampaignName())) {
                campaignName = fcmResult.getCampaignName();
            }
            triggerFirebaseEventForMessageBot(fcmResult.getType(), "IMAGE", slug, campaignName);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception here : " + e);
        }
    }

    /// STORE LAST MESSAGE TO SHARED PREFERENCES
    public void saveLastMsgToSP(String key, String text) {
        // Callers pass the full key, "lastMsg" plus the slug; a failure is logged and leaves the
        // earlier value in place.
        try {
            ARNLog.e(logTag, "K store last msg for key: " + key + " value: " + text);
            PrefUtils.saveToPrefs(this, key, text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving last msg to SP :" + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /// STORE LAST MESSAGE TIME TO SHARED PREFERENCES
    public void saveLastMsgTimeToSP(String slug, String text) {
        // The parameter named slug actually receives the full key, "lastMsgTime" plus the slug,
        // and the text is the value from formatDate.
        try {
            ARNLog.e(logTag, "K store last msg time for key: " + slug + " value: " + text);
            PrefUtils.saveToPrefs(this, slug, text);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving last msg to SP :" + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /// STORE LAST MESSAGE TYPE TO SHARED PREFERENCES
    public void saveLastMsgTypeToSP(String key, String msgType) {
        // Stores the message type label (TEXT, IMAGE or VIDEO) under "lastMsgType" plus the slug.
        try {
            ARNLog.e(logTag, "K store last msg type for key: " + key + " value: " + msgType);
            PrefUtils.saveToPrefs(this, key, msgType);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(logTag, "K exception while saving last msg to SP :" + e);
        }
    }

    //==============================VIDEO STORE TO FIRESTORE=====================================
    public void storeINCOMINgVIDEOsMessageToFirestore(IntentDataFCM fcmResult, String stationId, String slug) {
        // Follows the same steps as the image path for VIDEO messages, but the whole body sits in
        // one try, so any failure, including in the cache or Firestore steps, is logged instead of
        // propagating to the caller.
        try {

            Map<String, Object> messageObj = new HashMap<>();
            ChatMessageContent newMsgRecived = new ChatMessageContent();
            final List<ChatMessageContent> chatMessages = new ArrayList<>();
            final String uuid = UUID.randomUUID().toString();
            messageObj.put("UUID", uuid);
            newMsgRecived.setUUID(uuid);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            messageObj.put("createdOn", date);
            newMsgRecived.setCreatedOn(date);

            // Here fullname, thumbnailUrl and userDocId are added only when non-null, so the
            // document omits them instead of holding nulls.
            if (getUserNameFromSP() != null) {
                messageObj.put("fullname", getUserNameFromSP());
                newMsgRecived.setFullname(getUserNameFromSP());
            }

            if (fcmResult.getMediaUrl() != null) {
                messageObj.put("mediaUrl", fcmResult.getMediaUrl());
                newMsgRecived.setMediaUrl(fcmResult.getMediaUrl());
            }

            if (getUserNumberFromSP() != null) {
                messageObj.put("mobile", getUserNumberFromSP());
                newMsgRecived.setMobile(getUserNumberFromSP());
            }

            if (!TextUtils.isEmpty(fcmResult.getTextMessage())) {
                messageObj.put("msgText", fcmResult.getTextMessage());
                newMsgRecived.setMsgText(fcmResult.getTextMessage());
            } else {
                messageObj.put("msgText", "");
                newMsgRecived.setMsgText("");
            }

            messageObj.put("msgType", "VIDEO");
            newMsgRecived.setMsgType("VIDEO");

            messageObj.put("osType", "Android");
            newMsgRecived.setOsType("Android");
            if (stationId != null) {
                messageObj.put("stationId", stationId);
                newMsgRecived.setStationId(stationId);
            }
            messageObj.put("syncAt", "");
            newMsgRecived.setSyncAt("");

            if (fcmResult.getThumbnailUrl() != null) {
                messageObj.put("thumbnailUrl", fcmResult.getThumbnailUrl());
                newMsgRecived.setThumbnailUrl(fcmResult.getThumbnailUrl());
            }

            messageObj.put("toServer", false);
            newMsgRecived.setToServer(false);

            if (getUserDocumentIdFromSP() != null) {
                messageObj.put("userDocId", getUserDocumentIdFromSP());
                newMsgRecived.setUserDocId(getUserDocumentIdFromSP());
            }

            try {
                if (!TextUtils.isEmpty(fcmResult.getButtonBlocks())) {
                    messageObj.put("buttonBlocks", fcmResult.getButtonBlocks());
                    newMsgRecived.setButtonBlocks(fcmResult.getButtonBlocks());
                    ARNLog.e(logTag, "K buttonBlocks:10 " + fcmResult.getButtonBlocks());

                    List<ButtonBlock> buttonBlocksList = new ArrayList<>();
                    //BUTTON BLOCKS
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(fcmResult.getButtonBlocks())) {
                        Type type = new TypeToken<List<ButtonBlock>>() {
                        }.getType();
                        buttonBlocksList = gson.fromJson(fcmResult.getButtonBlocks(), type);
                    }

                    // As in the other paths, buttonCounts is written only for more than one parsed
                    // block; zero or one leaves the key out.
                    if (buttonBlocksList.size() > 1) {
                        messageObj.put("buttonCounts", buttonBlocksList.size());
                        newMsgRecived.setButtonCounts(buttonBlocksList.size());
                        ARNLog.e(logTag, "K buttonCounts: " + buttonBlocksList.size());
                    }

                } else {
                    messageObj.put("buttonBlocks", null);
                    newMsgRecived.setButtonBlocks(null);
                    messageObj.put("buttonCounts", 0);
                    newMsgRecived.setButtonCounts(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(logTag, "K FCM exception in gettign blocks 3: " + e);
                messageObj.put("buttonBlocks", null);
                newMsgRecived.setButtonBlocks(null);
                messageObj.put("buttonCounts", 0);
                newMsgRecived.setButtonCounts(0);
                ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }


            if(fcmResult.getUuid() != null) {
                messageObj.put("campaignUuid", fcmResult.getUuid());
                newMsgRecived.setCampaignUuid(fcmResult.getUuid());
            }

            newMsgRecived.setViewType(AdapterChat.VIEW_OTHERS_MSG);
            if (!TextUtils.isEmpty(fcmResult.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + slug, fcmResult.getTextMessage());
            } else
                saveLastMsgToSP("lastMsg" + slug, "");

            saveLastMsgTimeToSP("lastMsgTime" + slug, formatDate(date));
            saveLastViewTypeToSP("lastViewType" + slug, AdapterChat.VIEW_OTHERS_MSG);
            saveLastMsgTypeToSP("lastMsgType" + slug, "VIDEO");

            if (!PrefUtils.hasKey(MyApplication.getContext(), slug)) { //has not slug
                chatMessages.add(newMsgRecived);
                saveLastNMessagesToSP(chatMessages, slug);
            } else {
                if (PrefUtils.hasKey(MyApplication.getContext(), slug)) { //has slug store lastN
                    // The list is read twice, once to test for null and once to use, and each call
                    // parses the JSON again. A null result, meaning the cached JSON could not be
                    // read, is replaced by a new one-element list, which drops the old cache.
                    if (getLastNMessagesFromSP(slug) != null) {
                        List<ChatMessageContent> tempData = getLastNMessagesFromSP(slug);
                        if (tempData.size() < 10) {
                            tempData.add(newMsgRecived);
                            saveLastNMessagesToSP(tempData, slug);
                        } else {
                            tempData.remove(0);
                            tempData.add(newMsgRecived);
                            saveLastNMessagesToSP(tempData, slug);
                        }
                    } else {
                        chatMessages.add(newMsgRecived);
                        saveLastNMessagesToSP(chatMessages, slug);
                    }
                } else {   //doesnot have slug-LASTN, store lastN
                    chatMessages.add(newMsgRecived);
                    saveLastNMessagesToSP(chatMessages, slug);
                }
            }

            //storing to firebase
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("stations")
                    .document(slug)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())

                    .collection("messages")
                    .add(messageObj)
                    .addOnSuccessListener(documentReference -> attachDocIdToMessage(slug, uuid, documentReference))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(logTag, "K Message Error adding document" + e);
                            e.printStackTrace();
                            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                        }
                    });
            try {
                String message = "";
                if (!TextUtils.isEmpty(fcmResult.getCampaignName())) {
                    message = fcmResult.getCampaignName();
                }

                // Concatenating with "" turns the type into a String for the analytics bundle,
                // whatever getType returns.
                triggerFirebaseEventForMessageBot("" + fcmResult.getType(), "VIDEO", slug, message);
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(logTag, "K exception here : " + e);
            }
        } catch (Exception e){
            e.printStackTrace();
            ARNLog.e(logTag, "K FCM inside exception text : " + e);
            e.printStackTrace();
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void attachDocIdToMessage(String slug, final String uuid, DocumentReference documentReference) {
        // Re-reads the slug's cached messages, sets messageDocId on the entry whose UUID matches
        // (ignoring case), records that entry with its slug as the single last FCM push, then
        // writes the whole list back so the id persists. Random UUIDs make more than one match
        // unlikely, and an entry already pushed out of the 10-message window is not updated.
        ARNLog.e(logTag, "K incoming Message DocumentSnapshot added with ID3: " + documentReference.getId());

        List<ChatMessageContent> tempData = getLastNMessagesFromSP(slug);
        List<MyLastFCMPushMessage> myMessagesList;
        for (int i = 0; i < tempData.size(); i++) {
            if (tempData.get(i).getUUID().equalsIgnoreCase(uuid)) {
                tempData.get(i).setMessageDocId(documentReference.getId());
                ARNLog.e(logTag, "K doc id saved to this message " + documentReference.getId() + "  size: " + tempData.size());
                MyLastFCMPushMessage myLastFCMPushMessage = new MyLastFCMPushMessage();
                myLastFCMPushMessage.setPushMessage(tempData.get(i));
                myLastFCMPushMessage.setRadioSlug(slug);
                myMessagesList = new ArrayList<>();
                myMessagesList.add(myLastFCMPushMessage);
                saveLastFCMPushMessagesToSP(myMessagesList);
            }
        }
        saveLastNMessagesToSP(tempData, slug);
    }

    // text message
    public void storeINCOMINgTEXTsMessageToFirestore(IntentDataFCM fcmResult, String stationId, String slug) {
        // TEXT variant of the store methods: fullname, mobile, stationId and userDocId are put
        // without null checks, and there is no media or thumbnail field.
        try {
            Map<String, Object> messageObj = new HashMap<>();
            ChatMessageContent newMsgRecived = new ChatMessageContent();
            final List<ChatMessageContent> chatMessages = new ArrayList<>();
            final String uuid = UUID.randomUUID().toString();
            messageObj.put("UUID", uuid);
            newMsgRecived.setUUID(uuid);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            messageObj.put("createdOn", date);
            newMsgRecived.setCreatedOn(date);

            messageObj.put("fullname", getUserNameFromSP());
            newMsgRecived.setFullname(getUserNameFromSP());

            messageObj.put("mobile", getUserNumberFromSP());
            newMsgRecived.setMobile(getUserNumberFromSP());

            if (!TextUtils.isEmpty(fcmResult.getTextMessage())) {
                messageObj.put("msgText", fcmResult.getTextMessage());
                newMsgRecived.setMsgText(fcmResult.getTextMessage());
            } else {
                messageObj.put("msgText", "");
                newMsgRecived.setMsgText("");
            }

            messageObj.put("msgType", "TEXT");
            newMsgRecived.setMsgType("TEXT");

            messageObj.put("osType", "Android");
            newMsgRecived.setOsType("Android");
            messageObj.put("stationId", stationId);
            newMsgRecived.setStationId(stationId);
            messageObj.put("syncAt", "");
            newMsgRecived.setSyncAt("");
            messageObj.put("toServer", false);
            newMsgRecived.setToServer(false);

            messageObj.put("userDocId", getUserDocumentIdFromSP());
            newMsgRecived.setUserDocId(getUserDocumentIdFromSP());

            try {
                // A null button string gives null and 0 directly; a non-null one goes on to the
                // blank test and the parse, each with its own fallback to null and 0.
                if (fcmResult.getButtonBlocks() != null) {
                    ARNLog.e(logTag, "K FCM resp.getButtonBlocks() : " + fcmResult.getButtonBlocks());
                    try {
                        // Trimming first makes a whitespace-only string such as "  " count as no
                        // buttons, which a plain emptiness check would not catch.
                        if (fcmResult.getButtonBlocks().trim().equalsIgnoreCase("")) {
                            ARNLog.e(logTag, "K FCM inside empty ");
                            messageObj.put("buttonBlocks", null);
                            newMsgRecived.setButtonBlocks(null);
                            messageObj.put("buttonCounts", 0);
                            newMsgRecived.setButtonCounts(0);
                        } else {
                            ARNLog.e(logTag, "K FCM inside not empty ");
                            messageObj.put("buttonBlocks", fcmResult.getButtonBlocks());
                            newMsgRecived.setButtonBlocks(fcmResult.getButtonBlocks());

                            ARNLog.e(logTag, "K buttonBlocks:4 " + fcmResult.getButtonBlocks());

                            List<ButtonBlock> buttonBlocksList = new ArrayList<>();
                            //BUTTON BLOCKS
                            Gson gson = new Gson();
                            if (!TextUtils.isEmpty(fcmResult.getButtonBlocks())) {
                                Type type = new TypeToken<List<ButtonBlock>>() {
                                }.getType();
                                buttonBlocksList = gson.fromJson(fcmResult.getButtonBlocks(), type);
                            }

                            // A list of two or more blocks sets buttonCounts to its size; a single
                            // block leaves the key out of the map.
                            if (buttonBlocksList.size() > 1) {
                                messageObj.put("buttonCounts", buttonBlocksList.size());
                                newMsgRecived.setButtonCounts(buttonBlocksList.size());
                                ARNLog.e(logTag, "K buttonCounts: " + buttonBlocksList.size());
                            }
                        }
                    } catch (Exception e) {
                        ARNLog.e(logTag, "K exception e 9 : " + e);
                        messageObj.put("buttonBlocks", null);
                        newMsgRecived.setButtonBlocks(null);
                        messageObj.put("buttonCounts", 0);
                        newMsgRecived.setButtonCounts(0);
                        e.printStackTrace();
                        ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                    }
                } else {
                    messageObj.put("buttonBlocks", null);
                    newMsgRecived.setButtonBlocks(null);
                    messageObj.put("buttonCounts", 0);
                    newMsgRecived.setButtonCounts(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(logTag, "K FCM exception in gettign blocks 1: " + e);
                messageObj.put("buttonBlocks", null);
                newMsgRecived.setButtonBlocks(null);
                messageObj.put("buttonCounts", 0);
                newMsgRecived.setButtonCounts(0);
                e.printStackTrace();
                ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }
            // Reached whether or not button parsing failed, because both nested catch blocks
            // recover with null blocks and a 0 count.
            ARNLog.e(logTag, "K FCM after exception ");

            if(fcmResult.getUuid() != null) {
                messageObj.put("campaignUuid", fcmResult.getUuid());
                newMsgRecived.setCampaignUuid(fcmResult.getUuid());
            }

            newMsgRecived.setViewType(AdapterChat.VIEW_OTHERS_MSG);

            if (!TextUtils.isEmpty(fcmResult.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + slug, fcmResult.getTextMessage());
            } else
                saveLastMsgToSP("lastMsg" + slug, "");

            saveLastMsgTimeToSP("lastMsgTime" + slug, formatDate(date));
            saveLastViewTypeToSP("lastViewType" + slug, AdapterChat.VIEW_OTHERS_MSG);
            saveLastMsgTypeToSP("lastMsgType" + slug, "TEXT");

            //=============STORING LAST 10 messages here======================
            if (!PrefUtils.hasKey(MyApplication.getContext(), slug)) { //has not slug
                chatMessages.add(newMsgRecived);
                saveLastNMessagesToSP(chatMessages, slug);
            } else {
                if (PrefUtils.hasKey(MyApplication.getContext(), slug)) { //has slug store lastN
                    if (getLastNMessagesFromSP(slug) != null) {
                        List<ChatMessageContent> tempData = getLastNMessagesFromSP(slug);
                        if (tempData.size() < 10) {
                            tempData.add(newMsgRecived);
                            saveLastNMessagesToSP(tempData, slug);
                        } else {
                            tempData.remove(0);
                            tempData.add(newMsgRecived);
                            saveLastNMessagesToSP(tempData, slug);
                        }
                    } else {
                        chatMessages.add(newMsgRecived);
                        saveLastNMessagesToSP(chatMessages, slug);
                    }
                } else {   //doesnot have slug-LASTN, store lastN
                    chatMessages.add(newMsgRecived);
                    saveLastNMessagesToSP(chatMessages, slug);
                }
            }


            //storing to firebase
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("stations")
                    .document(slug)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())

                    .collection("messages")
                    .add(messageObj)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(logTag, "K incoming Message Document Snapshot added with ID: " + documentReference.getId());

                            // Inline copy of the attachDocIdToMessage logic: the matching cached
                            // entry gets the document id and becomes the single stored last push.
                            List<ChatMessageContent> tempData = getLastNMessagesFromSP(slug);
                            List<MyLastFCMPushMessage> myMessagesList;
                            for (int i = 0; i < tempData.size(); i++) {
                                if (tempData.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                    tempData.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(logTag, "K doc id saved to this message " + documentReference.getId() + "  size: " + tempData.size());
                                    MyLastFCMPushMessage myLastFCMPushMessage = new MyLastFCMPushMessage();
                                    myLastFCMPushMessage.setPushMessage(tempData.get(i));
                                    myLastFCMPushMessage.setRadioSlug(slug);
                                    myMessagesList = new ArrayList<>();
                                    myMessagesList.add(myLastFCMPushMessage);
                                    saveLastFCMPushMessagesToSP(myMessagesList);
                                }
                            }
                            saveLastNMessagesToSP(tempData, slug);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(logTag, "K Message Error adding document" + e);
                            e.printStackTrace();
                            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                        }
                    });

            try {
                // The campaign name defaults to "" when missing; the analytics event follows the
                // write request without waiting for its result.
                String message = "";
                if (!TextUtils.isEmpty(fcmResult.getCampaignName())) {
                    message = fcmResult.getCampaignName();
                }
                triggerFirebaseEventForMessageBot(fcmResult.getType(), "TEXT", slug, message);
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(logTag, "K exception here : " + e);
            }
        } catch (Exception e){
            e.printStackTrace();
            ARNLog.e(logTag, "K FCM inside exception text : " + e);
            ARNLog.e(logTag, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    public Bitmap getBitmapfromUrl(String imageUrl) {
        // Opens an HTTP connection and decodes the response stream into a Bitmap; it returns null
        // when any step throws, and decodeStream itself returns null for data it cannot decode.
        // The network call blocks, so Android does not allow it on the main thread.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
