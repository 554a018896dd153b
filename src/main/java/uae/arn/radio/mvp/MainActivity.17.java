package uae.arn.radio.mvp;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.view.AlbumArtMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatAutoReplyOrSyncMessageMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatImageUploadMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatLoginMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatLogoutMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ClipsPerPodcastShowMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.DeepLinkGetTrendingOrNewsDetailMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllGenresMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllRadioMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.HomeMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.IsChatUserRegisteredMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateInterestsMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateLogsMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.chat.welcome_message.ButtonBlock;
import uae.arn.radio.mvp.fcm.IntentDataFCM;
import uae.arn.radio.mvp.fcm.MyLastFCMPushMessage;
import uae.arn.radio.mvp.fragment.StationsFragment;

public class MainActivity extends BaseActivity implements IMainActivity,
        MediaBrowserHelperCallback, IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView,
        HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView,
        UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback,
        AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();

    private ActivityBroadcastReceiver broadcastReceiver;
    private List<Radio> radios;
    private FirebaseFirestore firestore;


    /**
     * Stores an incoming text push for a station: builds a Firestore map and an identical local
     * message, shows it if that station's chat is open, updates the per-station previews and
     * ten-message cache, uploads it, then fires an analytics event. Any exception is logged and
     * the push is dropped.
     */
    public void storeINCOMINgTEXTsMessageToFirestore(IntentDataFCM resp, String stationUuid, String stationSlug) {
        try {
            Map<String, Object> rMessage = new HashMap<>();
            ChatMessageContent localMessage = new ChatMessageContent();
            List<ChatMessageContent> messages = new ArrayList<>();

            String timeUIUD = UUID.randomUUID().toString();
            rMessage.put("UUID", timeUIUD);
            localMessage.setUUID(timeUIUD);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            rMessage.put("createdOn", date);
            localMessage.setCreatedOn(date);

            rMessage.put("fullname", getUserNameFromSP());
            localMessage.setFullname(getUserNameFromSP());


            rMessage.put("mobile", getUserNumberFromSP());
            localMessage.setMobile(getUserNumberFromSP());

            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                rMessage.put("msgText", resp.getTextMessage());
                localMessage.setMsgText(resp.getTextMessage());

            } else {

                rMessage.put("msgText", "");
                localMessage.setMsgText("");
            }


            rMessage.put("msgType", "TEXT");
            localMessage.setMsgType("TEXT");

            rMessage.put("osType", "Android");
            localMessage.setOsType("Android");

            rMessage.put("stationId", stationUuid);
            localMessage.setStationId(stationUuid);

            rMessage.put("syncAt", "");
            localMessage.setSyncAt("");

            // Every incoming message starts with toServer false and an empty syncAt, marking it as
            // not yet synced.
            Boolean toServer = false;
            rMessage.put("toServer", toServer);
            localMessage.setToServer(toServer);

            rMessage.put("userDocId", getUserDocumentIdFromSP());
            localMessage.setUserDocId(getUserDocumentIdFromSP());



            try {

                if(resp.getButtonBlocks() != null) {

                    ARNLog.e(TAG, "K FCM resp.getButtonBlocks() : " + resp.getButtonBlocks());
                    try {


                    // A blank or whitespace-only block string is stored as null with a count of
                    // zero, the same as a missing one, so readers need only check for null.
                    if (resp.getButtonBlocks().trim().equalsIgnoreCase("")) {

                        ARNLog.e(TAG, "K FCM inside empty ");



                        rMessage.put("buttonBlocks", null);
                        localMessage.setButtonBlocks(null);

                        rMessage.put("buttonCounts", 0);
                        localMessage.setButtonCounts(0);


                    } else {

                        ARNLog.e(TAG, "K FCM inside not empty ");

                        rMessage.put("buttonBlocks", resp.getButtonBlocks());
                        localMessage.setButtonBlocks(resp.getButtonBlocks());

                        ARNLog.e(TAG, "K buttonBlocks:4 " + resp.getButtonBlocks());

                        List<ButtonBlock> buttoncount = new ArrayList<>();
                        Gson gson = new Gson();
                        if (!TextUtils.isEmpty(resp.getButtonBlocks())) {
                            Type type = new TypeToken<List<ButtonBlock>>() {
                            }.getType();
                            // A malformed JSON string makes Gson throw, which the surrounding
                            // catch turns into null blocks and a zero count while the message is
                            // still stored.
                            buttoncount = gson.fromJson(resp.getButtonBlocks(), type);

                        }
                        // buttonCounts is written only when the parsed list has two or more
                        // entries; with exactly one block the key is absent from the map and the
                        // local message keeps its default count.
                        if (buttoncount.size() > 1) {
                            rMessage.put("buttonCounts", buttoncount.size());
                            localMessage.setButtonCounts(buttoncount.size());
                            ARNLog.e(TAG, "K buttonCounts: " + buttoncount.size());

                        }

                    }

                    } catch (Exception e){

                        ARNLog.e(TAG, "K exception e 9 : " + e);

                        rMessage.put("buttonBlocks", null);
                        localMessage.setButtonBlocks(null);

                        rMessage.put("buttonCounts", 0);
                        localMessage.setButtonCounts(0);


                        new ARNLog(MainActivity.this).sendException(e);

                    }

                } else {

                    rMessage.put("buttonBlocks", null);
                    localMessage.setButtonBlocks(null);

                    rMessage.put("buttonCounts", 0);
                    localMessage.setButtonCounts(0);

                }


            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K FCM exception in gettign blocks 1: " + e);

                rMessage.put("buttonBlocks", null);
                localMessage.setButtonBlocks(null);

                rMessage.put("buttonCounts", 0);
                localMessage.setButtonCounts(0);


                new ARNLog(MainActivity.this).sendException(e);
            }

            ARNLog.e(TAG, "K FCM after exception ");


            // campaignUuid is included only when the push carries one, so the key may be absent
            // from the document.
            if (resp.getUuid() != null) {

                rMessage.put("campaignUuid", resp.getUuid());
                localMessage.setCampaignUuid(resp.getUuid());
            }

            // View type 2 is written both on the message and in the lastViewType preference,
            // marking it as an incoming message for the adapter.
            localMessage.setViewType(2);

            if (getChatFragment() != null) {

                // The message is shown live only when the chat screen is open on this same
                // station; the slug comparison ignores case.
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug)) {
                    ARNLog.e(TAG, "K this is station sluf is  : " + stationSlug + " and opened slug is : " + getUserChatStationSlugIdFromSP());
                    getChatFragment().sendIncomingMsgToAdapter(localMessage);
                }
            }


            // Only the adapter is told to refresh its counts; the stored total read here is not
            // used further.
            if (getIfMainAtivityRunningFromSP("isMainActivityRunning")) {
                int previousTotalPushNotification = getTotalFcmPushNotificationFromSP("fcmTotal");
                if (findChatRadioFragment() != null) {
                    findChatRadioFragment().notifyCountChangedToAdapter();
                }
            }


            // The station's last-message preview is stored as an empty string when the push has no
            // text, never as null.
            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + stationSlug, resp.getTextMessage());
            } else {
                saveLastMsgToSP("lastMsg" + stationSlug, "");
            }


            // These per-station preview keys are the slug prefixed with a fixed name, so two
            // stations whose slugs differ only by case get separate entries.
            saveLastMsgTimeToSP("lastMsgTime" + stationSlug, formatDate(date));
            saveLastViewTypeToSP("lastViewType" + stationSlug, 2);
            saveLastMsgTypeToSP("lastMsgType" + stationSlug, "TEXT");


            // With no stored key for this slug, or a null list under it, a fresh single-element
            // list is saved instead.
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);

                    // Keep at most the last 10 messages per station
                    if (msgs.size() < 10) {

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);
                    } else {

                        msgs.remove(0);

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);


                    }

                } else {

                    messages.add(localMessage);
                    saveLastNMessagesToSP(messages, stationSlug);

                }
            } else {

                messages.add(localMessage);
                saveLastNMessagesToSP(messages, stationSlug);

            }


            // The upload runs after the local cache is written, so the message is visible offline
            // even if the write fails; the Firestore document id is attached only once the add
            // succeeds.
            firestore.collection("stations").document(stationSlug).collection("users").document(getUserDocumentIdFromSP())
                    .collection("messages").add(rMessage)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                            ARNLog.e(TAG, "K incoming Message Document Snapshot added with ID: " + documentReference.getId());

                            // The cache is re-read here rather than reusing the list built
                            // earlier, so the document id is written into whatever was last saved
                            // for this station, including entries added by other pushes since.
                            List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);


                            for (int i = 0; i < msgs.size(); i++) {

                                // The random UUID minted for this push is the only link between
                                // the locally cached copy and the document Firestore just created;
                                // it selects which cached entry receives the new document id.
                                if (msgs.get(i).getUUID().equalsIgnoreCase(timeUIUD)) {

                                    msgs.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + msgs.size());

                                    MyLastFCMPushMessage FCMPushMessage = new MyLastFCMPushMessage();

                                    FCMPushMessage.setPushMessage(msgs.get(i));
                                    FCMPushMessage.setRadioSlug(stationSlug);
                                    ArrayList<MyLastFCMPushMessage> FCMPushMessages = new ArrayList<>();
                                    FCMPushMessages.add(FCMPushMessage);
                                    // The saved push list is replaced by a one-element list, so
                                    // only the most recent push whose document id was assigned is
                                    // kept, across all stations.
                                    saveLastFCMPushMessagesToSP(FCMPushMessages);


                                }
                            }

                            // The list is saved back even when no UUID matched, for example when
                            // the entry was already trimmed out of the ten-message window.
                            saveLastNMessagesToSP(msgs, stationSlug);



                            // After a successful write the full message list for this station is
                            // fetched again, with false passed as the first argument.
                            getAllMessagesFromFirestore(false, stationSlug);





                            if (radios != null) {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));

                                for (int i = 0; i < radios.size(); i++) {

                                    if (radios.get(i).getSlug().equalsIgnoreCase(stationSlug)) {

                                        if (getChatFragment() != null) {
                                            getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug);
                                        }

                                    }
                                }
                            } else {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));

                            }


                        }

                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    // A failed upload leaves the locally cached message without a document id; it
                    // is only logged and reported.
                    ARNLog.e(TAG, "K Message Error adding document" + e);
                    new ARNLog(MainActivity.this).sendException(e);
                }
            });


            // A missing campaign name is sent to analytics as an empty string; the event type is
            // passed through unchanged and may be null.
            String campaignName = !TextUtils.isEmpty(resp.getCampaignName()) ? resp.getCampaignName() : "";
            // Firebase Events For Analytics
            String eventType = resp.getType();
            String messageType = "TEXT";
            String stationName = stationSlug;

            triggerFirebaseEventForMessageBot(eventType, messageType, stationName, campaignName);


        }catch (Exception e){

            e.printStackTrace();
            ARNLog.e(TAG, "K FCM inside exception text : " + e);
        }

    }

    /**
     * Image counterpart of the text handler: adds mediaUrl and thumbnailUrl and writes mobile,
     * mediaUrl and stationId only when they are non-null; otherwise the flow is the same.
     */
    public void storeINCOMINgIMAGEsMessageToFirestore(IntentDataFCM resp, String stationUuid, String stationSlug) {
        try {
            Map<String, Object> campaignMessage = new HashMap<>();
            ChatMessageContent localMessage = new ChatMessageContent();
            List<ChatMessageContent> messages = new ArrayList<>();


            String timeUIUD = UUID.randomUUID().toString();
            campaignMessage.put("UUID", timeUIUD);
            localMessage.setUUID(timeUIUD);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            campaignMessage.put("createdOn", date);
            localMessage.setCreatedOn(date);

            campaignMessage.put("fullname", getUserNameFromSP());
            localMessage.setFullname(getUserNameFromSP());


            // mediaUrl is omitted entirely when the push has none, while thumbnailUrl below is
            // always written, possibly as null.
            if (resp.getMediaUrl() != null) {

                campaignMessage.put("mediaUrl", resp.getMediaUrl());
                localMessage.setMediaUrl(resp.getMediaUrl());
            }
            if(getUserNumberFromSP()!=null) {
                campaignMessage.put("mobile", getUserNumberFromSP());
                localMessage.setMobile(getUserNumberFromSP());
            }
            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                campaignMessage.put("msgText", resp.getTextMessage());
                localMessage.setMsgText(resp.getTextMessage());

            } else {

                campaignMessage.put("msgText", "");
                localMessage.setMsgText("");
            }


            campaignMessage.put("msgType", "IMAGE");
            localMessage.setMsgType("IMAGE");

            campaignMessage.put("osType", "Android");
            localMessage.setOsType("Android");

            if(stationUuid!=null) {
                campaignMessage.put("stationId", stationUuid);
                localMessage.setStationId(stationUuid);
            }

            campaignMessage.put("syncAt", "");
            localMessage.setSyncAt("");

            campaignMessage.put("thumbnailUrl", resp.getThumbnailUrl());
            localMessage.setThumbnailUrl(resp.getThumbnailUrl());

            Boolean toServer = false;
            campaignMessage.put("toServer", toServer);
            localMessage.setToServer(toServer);

            campaignMessage.put("userDocId", getUserDocumentIdFromSP());
            localMessage.setUserDocId(getUserDocumentIdFromSP());

            try {


                    // Unlike the text path, null, empty and whitespace-free blank strings are all
                    // handled by one isEmpty check here, but a whitespace-only string goes on to
                    // the parser.
                    if (!TextUtils.isEmpty(resp.getButtonBlocks())) {

                        campaignMessage.put("buttonBlocks", resp.getButtonBlocks());
                        localMessage.setButtonBlocks(resp.getButtonBlocks());


                        ARNLog.e(TAG, "K buttonBlocks:7 " + resp.getButtonBlocks());

                        List<ButtonBlock> buttoncount = new ArrayList<>();
                        Gson gson = new Gson();
                        if (!TextUtils.isEmpty(resp.getButtonBlocks())) {
                            Type type = new TypeToken<List<ButtonBlock>>() {
                            }.getType();
                            buttoncount = gson.fromJson(resp.getButtonBlocks(), type);

                        }
                        // As in the text path, buttonCounts is set only for two or more parsed
                        // blocks; a single block leaves the key unset.
                        if (buttoncount.size() > 1) {
                            campaignMessage.put("buttonCounts", buttoncount.size());
                            localMessage.setButtonCounts(buttoncount.size());
                            ARNLog.e(TAG, "K buttonCounts: " + buttoncount.size());

                        }

                    } else {

                        campaignMessage.put("buttonBlocks", null);
                        localMessage.setButtonBlocks(null);
                        campaignMessage.put("buttonCounts", 0);
                        localMessage.setButtonCounts(0);


                    }



            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K FCM exception in gettign blocks 2: " + e);

                campaignMessage.put("buttonBlocks", null);
                localMessage.setButtonBlocks(null);
                campaignMessage.put("buttonCounts", 0);
                localMessage.setButtonCounts(0);

                new ARNLog(MainActivity.this).sendException(e);
            }



            if (resp.getUuid() != null) {

                campaignMessage.put("campaignUuid", resp.getUuid());
                localMessage.setCampaignUuid(resp.getUuid());

            }
            localMessage.setViewType(2);

            if (getChatFragment() != null) {
                // Live display is limited to an open chat screen whose station slug matches,
                // compared without case.
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug)) {
                    ARNLog.e(TAG, "K this is station sluf is  : " + stationSlug + " and opened slug is : " + getUserChatStationSlugIdFromSP());
                    getChatFragment().sendIncomingMsgToAdapter(localMessage);

                }
            }


            if (getIfMainAtivityRunningFromSP("isMainActivityRunning")) {
                int previousTotalPushNotification = getTotalFcmPushNotificationFromSP("fcmTotal");
                if (findChatRadioFragment() != null) {
                    findChatRadioFragment().notifyCountChangedToAdapter();
                }
            }


            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + stationSlug, resp.getTextMessage());
            } else {
                saveLastMsgToSP("lastMsg" + stationSlug, "");
            }


            saveLastMsgTimeToSP("lastMsgTime" + stationSlug, formatDate(date));
            saveLastViewTypeToSP("lastViewType" + stationSlug, 2);
            saveLastMsgTypeToSP("lastMsgType" + stationSlug, "IMAGE");


            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);

                    // Keep at most the last 10 messages per station
                    if (msgs.size() < 10) {

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);
                    } else {

                        msgs.remove(0);

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);


                    }

                } else {

                    messages.add(localMessage);
                    saveLastNMessagesToSP(messages, stationSlug);

                }
            } else {

                messages.add(localMessage);
                saveLastNMessagesToSP(messages, stationSlug);

            }


            ARNLog.e(TAG, "K FCM CRASH test = " + getUserDocumentIdFromSP());
            // The upload path is stations/slug/users/userDocId/messages; a null stored user
            // document id would make document() throw, which the outer catch logs.
            firestore.collection("stations").document(stationSlug).collection("users").document(getUserDocumentIdFromSP())
                    .collection("messages").add(campaignMessage)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                            ARNLog.e(TAG, "K incoming image Message DocumentSnapshot added with ID: " + documentReference.getId());

                            List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);


                            for (int i = 0; i < msgs.size(); i++) {

                                if (msgs.get(i).getUUID().equalsIgnoreCase(timeUIUD)) {

                                    msgs.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + msgs.size());

                                    MyLastFCMPushMessage FCMPushMessage = new MyLastFCMPushMessage();

                                    FCMPushMessage.setPushMessage(msgs.get(i));
                                    FCMPushMessage.setRadioSlug(stationSlug);
                                    ArrayList<MyLastFCMPushMessage> FCMPushMessages = new ArrayList<>();
                                    FCMPushMessages.add(FCMPushMessage);
                                    saveLastFCMPushMessagesToSP(FCMPushMessages);


                                }
                            }

                            saveLastNMessagesToSP(msgs, stationSlug);






                            // The station's full message list is re-fetched after each successful
                            // image upload.
                            getAllMessagesFromFirestore(false, stationSlug);

                            if (radios != null) {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));
                                for (int i = 0; i < radios.size(); i++) {

                                    if (radios.get(i).getSlug().equalsIgnoreCase(stationSlug)) {

                                        if (getChatFragment() != null) {
                                            getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug);
                                        }

                                    }
                                }
                            } else {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));

                            }


                        }

                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    ARNLog.e(TAG, "K Message Error adding document" + e);
                    new ARNLog(MainActivity.this).sendException(e);
                }
            });


            String campaignName = !TextUtils.isEmpty(resp.getCampaignName()) ? resp.getCampaignName() : "";
            String eventType = resp.getType();
            String messageType = "IMAGE";
            String stationName = stationSlug;

            triggerFirebaseEventForMessageBot(eventType, messageType, stationName, campaignName);


        }catch (Exception e){

            e.printStackTrace();
            ARNLog.e(TAG,"K exception at storeINCOMINgIMAGEsMessageToFirestore : "+e);
        }

    }

}
