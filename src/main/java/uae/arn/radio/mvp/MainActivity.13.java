package uae.arn.radio.mvp;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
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
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.StationsFragment;

/*
 * Main activity: hosts the app's fragments and the player, implements the MVP view callbacks
 * and handles sending chat messages to Firestore.
 */

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback, IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView,
        HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();

    File imageFile;

    private ChatBroadcastReceiver receiver;

    private FirebaseFirestore firestore;
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener;

    /**
     * Sends an image message in one pass: it builds the Firestore map and a local
     * ChatMessageContent with the same fields, shows the item in the chat right away, appends it
     * to the per-station message cache, then adds the document to
     * stations/{slug}/users/{userDocId}/messages.
     */
    public void storeOUTGOINgIMAGEsMessageToFirestore(String textMessage, String stationId, String stationSlug, String mediaUrl, String thumbnailUrl, Radio mSelectedStation) {
        try {


            Map<String, Object> message = new HashMap<>();
            ChatMessageContent newItem = new ChatMessageContent();
            List<ChatMessageContent> newMessagesList = new ArrayList<>();

            // The random UUID is the only key that ties the local cached copy to the Firestore
            // document. The success callback searches the cache for it to attach the server
            // document id, so the map and newItem must carry the same value.
            String UniqueId = UUID.randomUUID().toString();
            message.put("UUID", UniqueId);
            newItem.setUUID(UniqueId);

            SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date myDate = new Date();


            // The same Date instance is kept for the later auto-reply body. There it is formatted
            // as "yyyy-MM-dd HH:mm:ss", so both records show the same send time.
            message.put("createdOn", myDate);
            newItem.setCreatedOn(myDate);

            message.put("fullname", getUserNameFromSP());
            newItem.setFullname(getUserNameFromSP());
            message.put("mediaUrl", mediaUrl);
            newItem.setMediaUrl(mediaUrl);
            message.put("mobile", getUserNumberFromSP());
            newItem.setMobile(getUserNumberFromSP());
            message.put("msgText", textMessage);
            newItem.setMsgText(textMessage);
            message.put("msgType", "IMAGE");
            newItem.setMsgType("IMAGE");
            message.put("osType", "Android");
            newItem.setOsType("Android");
            message.put("stationId", stationId);
            newItem.setStationId(stationId);
            // syncAt starts empty here and in the auto-reply body. The message has not been synced
            // yet when it is sent.
            message.put("syncAt", "");
            newItem.setSyncAt("");
            message.put("thumbnailUrl", thumbnailUrl);
            newItem.setThumbnailUrl(thumbnailUrl);

            message.put("toServer", true);
            newItem.setToServer(true);

            message.put("userDocId", getUserDocumentIdFromSP());
            newItem.setUserDocId(getUserDocumentIdFromSP());
            // View type 11 selects the image row in the chat adapter. Text messages use 1.
            newItem.setViewType(11);


            // The fragment may not be attached. In that case the message is only cached and sent,
            // not shown.
            if (getChatFragment() != null) {
                getChatFragment().sendImageMsgToAdapter(newItem);

            }

            // The cache keeps at most 10 messages per station under the station slug key. When it
            // is full the oldest entry at index 0 is dropped before the new one is appended, so
            // the list stays in send order with the newest last.
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) { // check whether messages of this station exist in shared prefs

                // The key can exist while the stored list reads back as null. That case starts a
                // fresh one-item list, the same as a missing key.
                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messageList = getLastNMessagesFromSP(stationSlug);

                    // This path caps the cache at a literal 10, while the text path uses
                    // AppConst.limitMessages. Both must be changed together if the size changes.
                    if (messageList.size() < 10) {

                        messageList.add(newItem);

                        saveLastNMessagesToSP(messageList, stationSlug);


                    } else {

                        messageList.remove(0); // remove oldest item

                        messageList.add(newItem);// insert new one

                        saveLastNMessagesToSP(messageList, stationSlug);


                    }


                } else {

                    newMessagesList.add(newItem);

                    saveLastNMessagesToSP(newMessagesList, stationSlug);

                }


            } else {
                // add this message to list to save in shared pref
                newMessagesList.add(newItem);

                saveLastNMessagesToSP(newMessagesList, stationSlug);

            }


            /*send to remote db*/
            CollectionReference stationDoc = firestore.collection("stations");

            // This chains the user document id from prefs into the path, so the message is filed
            // under the current chat user for this station.
            stationDoc.document(stationSlug).collection("users").document(getUserDocumentIdFromSP()).collection("messages")
                    .add(message).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                @Override
                public void onSuccess(DocumentReference documentReference) {

                    ARNLog.e(TAG, "K Outgoing Message DocumentSnapshot added with ID: " + documentReference.getId());


                    // save the document id to the locally stored message


                    List<ChatMessageContent> allMessagesList = getLastNMessagesFromSP(stationSlug);// get prev list
                    // The cache is read again here rather than reusing messageList. Other sends
                    // may have changed it between the add and this callback. If the message was
                    // already pushed out of the last 10, no entry matches and nothing is updated.
                    for (int i = 0; i < allMessagesList.size(); i++) {
                        if (allMessagesList.get(i).getUUID().equalsIgnoreCase(UniqueId)) {

                            allMessagesList.get(i).setMessageDocId(documentReference.getId());// set message doc id

                            ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + allMessagesList.size());

                        }
                    }


                    saveLastNMessagesToSP(allMessagesList, stationSlug);
                    // The Firestore refresh runs after the cache is saved, so the reload sees the
                    // message with its document id.
                    getAllMessagesFromFirestore(false, stationSlug);


                    // save this also in stations shared pref
                    storeUserChatStationSlugIdToSP(stationSlug);
                    // The station slug and station id are remembered as the user's chat station
                    // only after the server accepted the message.
                    storeUserChatStationIdToSP(stationId);


                    // refresh the sync state in the chat fragment
                    if (getChatFragment() != null) {

                        getChatFragment().updateSyncAtUI();
                    }

                    // if sync state fragment is already visible

                    if (findSyncStateFragment() != null) {
                        findSyncStateFragment().updateStudio();
                    }

                    // send message data to the auto reply / sync api
                    AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();
                    // The auto-reply/sync body repeats the message fields. It adds the Firestore
                    // document id, and toServer is sent as 1 rather than true.
                    autoReplyOrSyncBody.setEnv("Production");
                    autoReplyOrSyncBody.setOsType("Android");

                    autoReplyOrSyncBody.setSlug(stationSlug);
                    autoReplyOrSyncBody.setMsgType("IMAGE");
                    autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
                    autoReplyOrSyncBody.setSyncAt("");
                    autoReplyOrSyncBody.setMsgText(textMessage);
                    autoReplyOrSyncBody.setUUID(UniqueId);
                    autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
                    autoReplyOrSyncBody.setToServer(1);
                    autoReplyOrSyncBody.setMediaUrl(mediaUrl);
                    autoReplyOrSyncBody.setThumbnailUrl(thumbnailUrl);

                    //convert here date before sending
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = formatter.format(myDate);
                    ARNLog.e(TAG, "K date going in auto sync is :  : " + strDate);
                    autoReplyOrSyncBody.setCreatedOn(strDate);
                    autoReplyOrSyncBody.setStationId(stationId);
                    autoReplyOrSyncBody.setFullname(getUserNameFromSP());
                    autoReplyOrSyncBody.setDocId(documentReference.getId());


                    // The auto-reply/sync call is made only after a successful add, because it
                    // needs documentReference.getId().
                    hitAutoReplyOrSyncAPI(stationId, autoReplyOrSyncBody, mSelectedStation);


                }
            })
                    .addOnFailureListener(e -> reportMessageError(e));


        } catch (Exception e) {
            // Any exception while building or caching the message is only printed. The caller gets
            // no signal, and the message may already be shown in the chat without being sent.
            e.printStackTrace();
        }
    }


    /**
     * This is the second half of a two-step image send. It expects the message map, UUID and date
     * returned by storeOUTGOINgIMAGEsMessageToFirestoreDummy, whose cached entry is already shown.
     * It fills in the uploaded URLs and then writes to Firestore.
     */
    public void storeOUTGOINgIMAGEsMessageToFirestoreActual(String textMessage, String stationId, String stationSlug, String mediaUrl, String thumbnailUrl, Map<String,
            Object> message, String UniqueId, Date myDate, Radio mSelectedStation) {
        try {
            // These entries overwrite any URLs put in the map by the first step, so the server
            // copy gets the final upload addresses.
            message.put("mediaUrl", mediaUrl);
            message.put("thumbnailUrl", thumbnailUrl);
            // The preview thumbnail held in AppConst is released as soon as the upload URLs are
            // known.
            AppConst.bitmapThumbnail = null;

            /*send to remote db*/
            CollectionReference stationDoc = firestore.collection("stations");
            stationDoc.document(stationSlug).collection("users").document(getUserDocumentIdFromSP()).collection("messages")
                    .add(message).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                @Override
                public void onSuccess(DocumentReference documentReference) {

                    ARNLog.e(TAG, "K Outgoing Message DocumentSnapshot added with ID: " + documentReference.getId());


                    // save the document id and uploaded urls to the locally stored message

                    List<ChatMessageContent> allMessagesList = getLastNMessagesFromSP(stationSlug);// get prev list
                    // The matching cached entry gets the document id and also the final media and
                    // thumbnail URLs. The first step may have cached it with placeholder values.
                    for (int i = 0; i < allMessagesList.size(); i++) {
                        if (allMessagesList.get(i).getUUID().equalsIgnoreCase(UniqueId)) {

                            allMessagesList.get(i).setMessageDocId(documentReference.getId());// set message doc id
                            allMessagesList.get(i).setThumbnailUrl(thumbnailUrl);
                            allMessagesList.get(i).setMediaUrl(mediaUrl);

                            ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + allMessagesList.size());

                        }
                    }


                    // save this also in stations shared pref


                    saveLastNMessagesToSP(allMessagesList, stationSlug);
                    // This also records the last chat message for the station, which the
                    // single-step image send does not do.
                    saveLastChatMessage(allMessagesList, stationSlug);

                    storeUserChatStationSlugIdToSP(stationSlug);
                    storeUserChatStationIdToSP(stationId);

                    getAllMessagesFromFirestore(false, stationSlug);

                    // The image progress flag is cleared only on success. After a failure it stays
                    // set.
                    AppConst.progressImage = false;

                    // if sync state fragment is already visible
                    if (findSyncStateFragment() != null) {
                        findSyncStateFragment().updateStudio();
                    }

                    if (getChatFragment() != null) {
                        getChatFragment().updateSyncAtUI();
                    }

                    // send message data to the auto reply / sync api
                    AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();
                    autoReplyOrSyncBody.setEnv("Production");
                    autoReplyOrSyncBody.setOsType("Android");
                    autoReplyOrSyncBody.setSlug(stationSlug);
                    autoReplyOrSyncBody.setMsgType("IMAGE");
                    autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
                    autoReplyOrSyncBody.setSyncAt("");
                    autoReplyOrSyncBody.setMsgText(textMessage);
                    autoReplyOrSyncBody.setUUID(UniqueId);
                    autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
                    autoReplyOrSyncBody.setToServer(1);
                    autoReplyOrSyncBody.setMediaUrl(mediaUrl);
                    autoReplyOrSyncBody.setThumbnailUrl(thumbnailUrl);

                    //convert here date before sending
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = formatter.format(myDate);
                    ARNLog.e(TAG, "K date going in auto sync is :  : " + strDate);
                    autoReplyOrSyncBody.setCreatedOn(strDate);
                    autoReplyOrSyncBody.setStationId(stationId);
                    autoReplyOrSyncBody.setFullname(getUserNameFromSP());
                    autoReplyOrSyncBody.setDocId(documentReference.getId());

                    hitAutoReplyOrSyncAPI(stationId, autoReplyOrSyncBody, mSelectedStation);


                }
            })
                    .addOnFailureListener(e -> logMessageError(e));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This is the first step of a two-step image send. It shows and caches the message at once,
     * then returns a map with "uniq_id", "myDate" and "msg" for
     * storeOUTGOINgIMAGEsMessageToFirestoreActual. It returns null if anything throws, so callers
     * must check before unpacking.
     */
    public Map<String, Object> storeOUTGOINgIMAGEsMessageToFirestoreDummy(String textMessage, String stationId, String stationSlug, String mediaUrl, String thumbnailUrl, Radio mSelectedStation) {
        try {


            Map<String, Object> message = new HashMap<>();


            ChatMessageContent newItem = new ChatMessageContent();

            // add new message in sp as it will be shown


            List<ChatMessageContent> newMessagesList = new ArrayList<>();

            String UniqueId = UUID.randomUUID().toString();
            message.put("UUID", UniqueId);
            newItem.setUUID(UniqueId);

            SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date myDate = new Date();


            message.put("createdOn", myDate);
            newItem.setCreatedOn(myDate);

            message.put("fullname", getUserNameFromSP());
            newItem.setFullname(getUserNameFromSP());
            message.put("mediaUrl", mediaUrl);
            newItem.setMediaUrl(mediaUrl);
            message.put("mobile", getUserNumberFromSP());
            newItem.setMobile(getUserNumberFromSP());
            message.put("msgText", textMessage);
            newItem.setMsgText(textMessage);
            message.put("msgType", "IMAGE");
            newItem.setMsgType("IMAGE");
            message.put("osType", "Android");
            newItem.setOsType("Android");
            message.put("stationId", stationId);
            newItem.setStationId(stationId);
            message.put("syncAt", "");
            newItem.setSyncAt("");
            message.put("thumbnailUrl", thumbnailUrl);
            newItem.setThumbnailUrl(thumbnailUrl);


            message.put("toServer", true);
            newItem.setToServer(true);


            message.put("userDocId", getUserDocumentIdFromSP());
            newItem.setUserDocId(getUserDocumentIdFromSP());
            newItem.setViewType(11);


            // The thumbnail URL is logged before display because this first step may run before
            // the real upload URLs exist.
            if (getChatFragment() != null) {
                ARNLog.e(TAG, "K thumbnail url to send msg to fs dummy : " + newItem.getThumbnailUrl());
                getChatFragment().sendImageMsgToAdapter(newItem);

            }


            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {// check whether messages of this station exist in shared prefs

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messageList = getLastNMessagesFromSP(stationSlug);

                    if (messageList.size() < 10) {

                        messageList.add(newItem);

                        saveLastNMessagesToSP(messageList, stationSlug);


                    } else {

                        messageList.remove(0); // remove oldest item

                        messageList.add(newItem);// insert new one

                        saveLastNMessagesToSP(messageList, stationSlug);


                    }


                } else {

                    newMessagesList.add(newItem);

                    saveLastNMessagesToSP(newMessagesList, stationSlug);

                }


            } else {
                // add this message to list to save in shared pref
                newMessagesList.add(newItem);

                saveLastNMessagesToSP(newMessagesList, stationSlug);

            }

            // The chat station is recorded here before any server write. The single-step sends do
            // this only on success.
            storeUserChatStationSlugIdToSP(stationSlug);
            storeUserChatStationIdToSP(stationId);

            // The keys "uniq_id", "myDate" and "msg" must match what the caller reads back to pass
            // into the Actual step.
            Map<String, Object> map = new HashMap<>();
            map.put("uniq_id", UniqueId);
            map.put("myDate", myDate);
            map.put("msg", message);

            return map;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Sends a text message. It shows and caches it like the image path with view type 1, then adds
     * it to Firestore. The success work is delegated to onMessageDocumentAdded.
     */
    public void storeOUTGOINgTEXTsMessageToFirestore(String textMessage, String stationId, String stationSlug, Radio mSelectedStation) {
        try {

            Map<String, Object> message = new HashMap<>();
            ChatMessageContent newItem = new ChatMessageContent();
            List<ChatMessageContent> newMessagesList = new ArrayList<>();

            // The UUID links the cached entry to the Firestore document once
            // onMessageDocumentAdded receives the document id.
            String UniqueId = UUID.randomUUID().toString();

            ARNLog.e(TAG, "K uuid of outgoing text : " + UniqueId);
            message.put("UUID", UniqueId);
            newItem.setUUID(UniqueId);

            SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date myDate = new Date();

            message.put("createdOn", myDate);
            ARNLog.e(TAG, "K date local created on : " + myDate);
            newItem.setCreatedOn(myDate);

            message.put("fullname", getUserNameFromSP());
            newItem.setFullname(getUserNameFromSP());
            message.put("mobile", getUserNumberFromSP());
            newItem.setMobile(getUserNumberFromSP());
            message.put("msgText", textMessage);
            newItem.setMsgText(textMessage);
            message.put("msgType", "TEXT");
            newItem.setMsgType("TEXT");
            message.put("osType", "Android");
            newItem.setOsType("Android");
            message.put("stationId", stationId);
            newItem.setStationId(stationId);
            message.put("syncAt", "");
            newItem.setSyncAt("");
            message.put("toServer", true);
            newItem.setToServer(true);
            message.put("userDocId", getUserDocumentIdFromSP());
            newItem.setUserDocId(getUserDocumentIdFromSP());
            newItem.setViewType(1);

            if (getChatFragment() != null) {

                getChatFragment().sendTextToAdapter(newItem);

            }

            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messageList = getLastNMessagesFromSP(stationSlug);

                    // The cache size is bounded by AppConst.limitMessages. At the limit the oldest
                    // entry is removed first, so the size never grows past it.
                    if (messageList.size() < AppConst.limitMessages) {

                        messageList.add(newItem);

                        saveLastNMessagesToSP(messageList, stationSlug);


                    } else {

                        messageList.remove(0); // remove oldest item

                        messageList.add(newItem);// insert new one

                        saveLastNMessagesToSP(messageList, stationSlug);


                    }


                } else {

                    newMessagesList.add(newItem);

                    saveLastNMessagesToSP(newMessagesList, stationSlug);

                }


            } else {
                // add this message to list to save in shared pref
                newMessagesList.add(newItem);

                saveLastNMessagesToSP(newMessagesList, stationSlug);

            }


            ARNLog.e(TAG, "K msg: " + message);
            /*send to remote db*/
            CollectionReference stationDoc = firestore.collection("stations");

            stationDoc.document(stationSlug).collection("users").document(getUserDocumentIdFromSP()).collection("messages")
                    .add(message)
                    .addOnSuccessListener(documentReference -> onMessageDocumentAdded(stationSlug, UniqueId, stationId, textMessage, myDate, mSelectedStation, documentReference))
                    .addOnFailureListener(error -> {

                        // A failed add is only logged. The message stays in the chat and in the
                        // cache without a document id.
                        ARNLog.e(TAG, "K Message Error adding document" + String.valueOf(error));


                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
