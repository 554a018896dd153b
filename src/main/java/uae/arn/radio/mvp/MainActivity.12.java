package uae.arn.radio.mvp;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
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
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.chat.welcome_message.WelcomeMessageResponse;
import uae.arn.radio.mvp.fragment.StationsFragment;

public class MainActivity extends BaseActivity implements
        IMainActivity,
        MediaBrowserHelperCallback,
        IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener,
        ClipsPerPodcastShowMvpView,
        HomeMvpView,
        GetAllRadioMvpView,
        GetAllGenresMvpView,
        UpdateInterestsMvpView,
        UpdateLogsMvpView,
        ChatImageUploadMvpView,
        ChatAutoReplyOrSyncMessageMvpView,
        ServiceCallbacks,
        PushReceiveCallback,
        AlbumArtMvpView,
        ChatLoginMvpView,
        ChatLogoutMvpView,
        IsChatUserRegisteredMvpView,
        DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();
    private FirebaseFirestore firestore;


    /**
     * Builds one incoming image message from a welcome response and writes it to three places in
     * order: the open chat screen, the last-ten list kept in prefs under the station slug, and
     * Firestore. Any exception thrown before the Firestore call is caught at the bottom, so the
     * steps already done stay done and the later ones are skipped.
     */
    public void storeINCOMINgIMAGEsMessageToFirestore(WelcomeMessageResponse responseMessage, final String radioStationId, final String radioStationSlug, Radio radio) {

        try {

            Map<String, Object> messageToFirebase = new HashMap<>();

            ChatMessageContent localMessageObject = new ChatMessageContent();
            List<ChatMessageContent> localMessageObjectList = new ArrayList<>();


            // The UUID is generated on the device rather than taken from Firestore, because the
            // document id only exists after the write. The success callback uses this UUID to find
            // the same message in prefs and attach that id to it.
            final String messageUUID = UUID.randomUUID().toString();
            messageToFirebase.put("UUID", messageUUID);
            localMessageObject.setUUID(messageUUID);


            new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            messageToFirebase.put("createdOn", date);
            localMessageObject.setCreatedOn(date);

            messageToFirebase.put("fullname", getUserNameFromSP());
            localMessageObject.setFullname(getUserNameFromSP());

            messageToFirebase.put("mediaUrl", responseMessage.getMediaUrl());
            ARNLog.e(TAG, "K wc media url : " + responseMessage.getMediaUrl());
            localMessageObject.setMediaUrl(responseMessage.getMediaUrl());

            messageToFirebase.put("mobile", getUserNumberFromSP());
            localMessageObject.setMobile(getUserNumberFromSP());

            // An empty or null text is stored as "", so the field is never null for this message.
            if (!TextUtils.isEmpty(responseMessage.getTextMessage())) {
                messageToFirebase.put("msgText", responseMessage.getTextMessage());
                localMessageObject.setMsgText(responseMessage.getTextMessage());
            } else {
                messageToFirebase.put("msgText", "");
                localMessageObject.setMsgText("");
            }

            messageToFirebase.put("msgType", "IMAGE");
            localMessageObject.setMsgType("IMAGE");

            messageToFirebase.put("osType", "Android");
            localMessageObject.setOsType("Android");

            messageToFirebase.put("stationId", radioStationId);
            localMessageObject.setStationId(radioStationId);

            // syncAt starts as "" and toServer starts as false. Both values are the same in all
            // three message types.
            messageToFirebase.put("syncAt", "");
            localMessageObject.setSyncAt("");


            messageToFirebase.put("thumbnailUrl", responseMessage.getThumbnailUrl());
            ARNLog.e(TAG, "K wc thumbnail url : " + responseMessage.getThumbnailUrl());
            localMessageObject.setThumbnailUrl(responseMessage.getThumbnailUrl());

            messageToFirebase.put("toServer", false);
            localMessageObject.setToServer(false);

            messageToFirebase.put("userDocId", getUserDocumentIdFromSP());
            localMessageObject.setUserDocId(getUserDocumentIdFromSP());

            // Buttons are stored as a JSON string and not as a nested structure. When there are
            // none, the field is null and the count is 0.
            if (responseMessage.getButtonBlocks() != null) {
                messageToFirebase.put("buttonBlocks", JsonUtil.toJson(responseMessage.getButtonBlocks()));
                localMessageObject.setButtonBlocks(JsonUtil.toJson(responseMessage.getButtonBlocks()));
                ARNLog.e(TAG, "K buttonBlocks:5 " + JsonUtil.toJson(responseMessage.getButtonBlocks()));
            } else {
                messageToFirebase.put("buttonBlocks", null);
                localMessageObject.setButtonBlocks(null);
            }

            // The count always matches the size of the list serialized above, and is 0 when that
            // list is null.
            if (responseMessage.getButtonBlocks() != null) {
                messageToFirebase.put("buttonCounts", responseMessage.getButtonBlocks().size());
                localMessageObject.setButtonCounts(responseMessage.getButtonBlocks().size());
            } else {
                messageToFirebase.put("buttonCounts", 0);
                localMessageObject.setButtonCounts(0);
            }


            messageToFirebase.put("campaignUuid", responseMessage.getUuid());
            localMessageObject.setCampaignUuid(responseMessage.getUuid());

            // The message is only pushed into the visible list when a chat fragment exists and its
            // station slug matches this one, ignoring case. Otherwise it reaches the screen only
            // through prefs or Firestore.
            if (getChatFragment() != null && getUserChatStationSlugIdFromSP().equalsIgnoreCase(radioStationSlug)) {
                getChatFragment().sendIncomingMsgToAdapter(localMessageObject);
            }


            // In the image and video methods the view type is set after the message is handed to
            // the adapter, while the text method sets it before.
            localMessageObject.setViewType(2);

            // Keep at most the last 10 messages of this station in local prefs
            if (PrefUtils.hasKey(MyApplication.getContext(), radioStationSlug)) {

                // The key can exist while the stored list reads back as null, so that case also
                // starts a fresh one-item list.
                if (null != getLastNMessagesFromSP(radioStationSlug)) {

                    List<ChatMessageContent> prevMsgArrayFromSP = getLastNMessagesFromSP(radioStationSlug);

                    if (prevMsgArrayFromSP.size() < 10) {
                        prevMsgArrayFromSP.add(localMessageObject);
                        saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);
                    } else {
                        prevMsgArrayFromSP.remove(0);
                        prevMsgArrayFromSP.add(localMessageObject);
                        saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);
                    }

                } else {
                    localMessageObjectList.add(localMessageObject);
                    saveLastNMessagesToSP(localMessageObjectList, radioStationSlug);
                }


            } else {
                localMessageObjectList.add(localMessageObject);
                saveLastNMessagesToSP(localMessageObjectList, radioStationSlug);
            }


            String messageBotCampaign = "";
            if (!TextUtils.isEmpty(responseMessage.getCampaignName())) {
                messageBotCampaign = responseMessage.getCampaignName();
            }
            // This call runs before the Firestore write, so a null radio or a failure here means
            // the message is never sent to Firestore. The campaign name falls back to "" when it
            // is missing.
            triggerFirebaseEventForMessageBot("Welcome", "IMAGE", radio.getName(), messageBotCampaign);


            // The document goes to stations/{slug}/users/{userDocId}/messages and gets an id
            // generated by Firestore. The slug and the user document id must not be empty, because
            // Firestore rejects empty path segments.
            firestore.collection("stations")
                    .document(radioStationSlug)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")
                    .add(messageToFirebase)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "K incoming image Message DocumentSnapshot added with ID: " + documentReference.getId());
                            // The list is read again from prefs here instead of reusing the one
                            // saved above, because other messages may have been saved in between.
                            // If ten or more newer messages have pushed this one out, no entry
                            // matches and nothing is tagged.
                            List<ChatMessageContent> prevMsgArrayFromSP = getLastNMessagesFromSP(radioStationSlug);

                            for (int i = 0; i < prevMsgArrayFromSP.size(); i++) {

                                // The UUID comparison ignores case, so every stored entry needs a
                                // non-null UUID.
                                if (prevMsgArrayFromSP.get(i).getUUID().equalsIgnoreCase(messageUUID)) {
                                    prevMsgArrayFromSP.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + prevMsgArrayFromSP.size());
                                }

                            }

                            saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);

                            // The boolean argument is passed as false here, the same as in the
                            // text and video methods.
                            getAllMessagesFromFirestore(false, radioStationSlug);

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(TAG, "K Message Error adding document" + e);
                            // A failed write is logged and reported, but the local copy in prefs
                            // stays as it is, without a document id.
                            new ARNLog(MainActivity.this).sendException(e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the image method, but with msgType "TEXT" and no mediaUrl or thumbnailUrl
     * fields.
     */
    public void storeINCOMINgTEXTsMessageToFirestore(WelcomeMessageResponse responseMessage, final String radioStationId, final String radioStationSlug, Radio radio) {

        try {

            Map<String, Object> messageToFirebase = new HashMap<>();

            ChatMessageContent localMessageObject = new ChatMessageContent();
            List<ChatMessageContent> localMessageObjectList = new ArrayList<>();

            final String messageUUID = UUID.randomUUID().toString();
            messageToFirebase.put("UUID", messageUUID);
            localMessageObject.setUUID(messageUUID);


            new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            messageToFirebase.put("createdOn", date);
            localMessageObject.setCreatedOn(date);

            messageToFirebase.put("fullname", getUserNameFromSP());
            localMessageObject.setFullname(getUserNameFromSP());

            messageToFirebase.put("mobile", getUserNumberFromSP());
            localMessageObject.setMobile(getUserNumberFromSP());

            if (!TextUtils.isEmpty(responseMessage.getTextMessage())) {
                messageToFirebase.put("msgText", responseMessage.getTextMessage());
                localMessageObject.setMsgText(responseMessage.getTextMessage());
            } else {
                messageToFirebase.put("msgText", "");
                localMessageObject.setMsgText("");
            }

            messageToFirebase.put("msgType", "TEXT");
            localMessageObject.setMsgType("TEXT");

            messageToFirebase.put("osType", "Android");
            localMessageObject.setOsType("Android");

            messageToFirebase.put("stationId", radioStationId);
            localMessageObject.setStationId(radioStationId);

            messageToFirebase.put("syncAt", "");
            localMessageObject.setSyncAt("");


            messageToFirebase.put("toServer", false);
            localMessageObject.setToServer(false);

            messageToFirebase.put("userDocId", getUserDocumentIdFromSP());
            localMessageObject.setUserDocId(getUserDocumentIdFromSP());

            if (responseMessage.getButtonBlocks() != null) {
                messageToFirebase.put("buttonBlocks", JsonUtil.toJson(responseMessage.getButtonBlocks()));
                localMessageObject.setButtonBlocks(JsonUtil.toJson(responseMessage.getButtonBlocks()));
                ARNLog.e(TAG, "K buttonBlocks:2 " + JsonUtil.toJson(responseMessage.getButtonBlocks()));
            } else {
                messageToFirebase.put("buttonBlocks", null);
                localMessageObject.setButtonBlocks(null);
            }

            if (responseMessage.getButtonBlocks() != null) {
                messageToFirebase.put("buttonCounts", responseMessage.getButtonBlocks().size());
                localMessageObject.setButtonCounts(responseMessage.getButtonBlocks().size());
            } else {
                messageToFirebase.put("buttonCounts", 0);
                localMessageObject.setButtonCounts(0);
            }

            messageToFirebase.put("campaignUuid", responseMessage.getUuid());
            localMessageObject.setCampaignUuid(responseMessage.getUuid());

            // Here the view type is set before the message is handed to the chat fragment.
            localMessageObject.setViewType(2);


            if (getChatFragment() != null && getUserChatStationSlugIdFromSP().equalsIgnoreCase(radioStationSlug)) {
                getChatFragment().sendIncomingMsgToAdapter(localMessageObject);
            }


            // Keep at most the last 10 messages of this station in local prefs
            if (PrefUtils.hasKey(MyApplication.getContext(), radioStationSlug)) {

                if (null != getLastNMessagesFromSP(radioStationSlug)) {

                    List<ChatMessageContent> prevMsgArrayFromSP = getLastNMessagesFromSP(radioStationSlug);

                    if (prevMsgArrayFromSP.size() < 10) {
                        prevMsgArrayFromSP.add(localMessageObject);
                        saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);
                    } else {
                        prevMsgArrayFromSP.remove(0);
                        prevMsgArrayFromSP.add(localMessageObject);
                        saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);
                    }

                } else {
                    localMessageObjectList.add(localMessageObject);
                    saveLastNMessagesToSP(localMessageObjectList, radioStationSlug);
                }


            } else {
                localMessageObjectList.add(localMessageObject);
                saveLastNMessagesToSP(localMessageObjectList, radioStationSlug);
            }


            String messageBotCampaign = "";
            if (!TextUtils.isEmpty(responseMessage.getCampaignName())) {
                messageBotCampaign = responseMessage.getCampaignName();
            }

            triggerFirebaseEventForMessageBot("Welcome", "TEXT", radio.getName(), messageBotCampaign);

            // Same Firestore path as the image method. The analytics call just above must succeed
            // for this write to run.
            firestore.collection("stations")
                    .document(radioStationSlug)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")
                    .add(messageToFirebase)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                            ARNLog.e(TAG, "K incoming Message Document Snapshot added with ID: " + documentReference.getId());

                            // The list is read again from prefs so that the document id goes onto
                            // the copy saved most recently.
                            List<ChatMessageContent> prevMsgArrayFromSP = getLastNMessagesFromSP(radioStationSlug);

                            for (int i = 0; i < prevMsgArrayFromSP.size(); i++) {


                                if (prevMsgArrayFromSP.get(i).getUUID().equalsIgnoreCase(messageUUID)) {
                                    prevMsgArrayFromSP.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + prevMsgArrayFromSP.size());
                                }

                            }
                            saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);

                            getAllMessagesFromFirestore(false, radioStationSlug);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(TAG, "K Message Error adding document" + e);
                            new ARNLog(MainActivity.this).sendException(e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the image method, with msgType "VIDEO". mediaUrl and thumbnailUrl are copied
     * from the response without any check.
     */
    public void storeINCOMINgVIDEOsMessageToFirestore(WelcomeMessageResponse responseMessage, final String radioStationId, final String radioStationSlug, Radio radio) {
        try {

            Map<String, Object> messageToFirebase = new HashMap<>();

            ChatMessageContent localMessageObject = new ChatMessageContent();
            List<ChatMessageContent> localMessageObjectList = new ArrayList<>();

            final String messageUUID = UUID.randomUUID().toString();
            messageToFirebase.put("UUID", messageUUID);
            localMessageObject.setUUID(messageUUID);


            new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            messageToFirebase.put("createdOn", date);
            localMessageObject.setCreatedOn(date);

            messageToFirebase.put("fullname", getUserNameFromSP());
            localMessageObject.setFullname(getUserNameFromSP());

            messageToFirebase.put("mediaUrl", responseMessage.getMediaUrl());
            ARNLog.e(TAG, "K wc media url 1: " + responseMessage.getMediaUrl());
            localMessageObject.setMediaUrl(responseMessage.getMediaUrl());

            messageToFirebase.put("mobile", getUserNumberFromSP());
            localMessageObject.setMobile(getUserNumberFromSP());

            if (!TextUtils.isEmpty(responseMessage.getTextMessage())) {
                messageToFirebase.put("msgText", responseMessage.getTextMessage());
                localMessageObject.setMsgText(responseMessage.getTextMessage());
            } else {
                messageToFirebase.put("msgText", "");
                localMessageObject.setMsgText("");
            }

            messageToFirebase.put("msgType", "VIDEO");
            localMessageObject.setMsgType("VIDEO");

            messageToFirebase.put("osType", "Android");
            localMessageObject.setOsType("Android");

            messageToFirebase.put("stationId", radioStationId);
            localMessageObject.setStationId(radioStationId);

            messageToFirebase.put("syncAt", "");
            localMessageObject.setSyncAt("");


            messageToFirebase.put("thumbnailUrl", responseMessage.getThumbnailUrl());
            ARNLog.e(TAG, "K wc thumbnail url : " + responseMessage.getThumbnailUrl());
            localMessageObject.setThumbnailUrl(responseMessage.getThumbnailUrl());

            messageToFirebase.put("toServer", false);
            localMessageObject.setToServer(false);

            messageToFirebase.put("userDocId", getUserDocumentIdFromSP());
            localMessageObject.setUserDocId(getUserDocumentIdFromSP());

            if (responseMessage.getButtonBlocks() != null) {
                messageToFirebase.put("buttonBlocks", JsonUtil.toJson(responseMessage.getButtonBlocks()));
                localMessageObject.setButtonBlocks(JsonUtil.toJson(responseMessage.getButtonBlocks()));
                ARNLog.e(TAG, "K buttonBlocks:8 " + JsonUtil.toJson(responseMessage.getButtonBlocks()));
            } else {
                messageToFirebase.put("buttonBlocks", null);
                localMessageObject.setButtonBlocks(null);
            }

            if (responseMessage.getButtonBlocks() != null) {
                messageToFirebase.put("buttonCounts", responseMessage.getButtonBlocks().size());
                localMessageObject.setButtonCounts(responseMessage.getButtonBlocks().size());
            } else {
                messageToFirebase.put("buttonCounts", 0);
                localMessageObject.setButtonCounts(0);
            }

            messageToFirebase.put("campaignUuid", responseMessage.getUuid());
            localMessageObject.setCampaignUuid(responseMessage.getUuid());

            localMessageObject.setViewType(2);

            if (getChatFragment() != null && getUserChatStationSlugIdFromSP().equalsIgnoreCase(radioStationSlug)) {
                getChatFragment().sendIncomingMsgToAdapter(localMessageObject);
            }


            // Keep at most the last 10 messages of this station in local prefs
            if (PrefUtils.hasKey(MyApplication.getContext(), radioStationSlug)) {

                if (null != getLastNMessagesFromSP(radioStationSlug)) {

                    List<ChatMessageContent> prevMsgArrayFromSP = getLastNMessagesFromSP(radioStationSlug);

                    if (prevMsgArrayFromSP.size() < 10) {
                        prevMsgArrayFromSP.add(localMessageObject);
                        saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);
                    } else {
                        prevMsgArrayFromSP.remove(0);
                        prevMsgArrayFromSP.add(localMessageObject);
                        saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);
                    }

                } else {
                    localMessageObjectList.add(localMessageObject);
                    saveLastNMessagesToSP(localMessageObjectList, radioStationSlug);
                }


            } else {
                localMessageObjectList.add(localMessageObject);
                saveLastNMessagesToSP(localMessageObjectList, radioStationSlug);
            }


            String messageBotCampaign = "";
            if (!TextUtils.isEmpty(responseMessage.getCampaignName())) {
                messageBotCampaign = responseMessage.getCampaignName();
            }
            triggerFirebaseEventForMessageBot("Welcome", "VIDEO", radio.getName(), messageBotCampaign);

            firestore.collection("stations")
                    .document(radioStationSlug)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")
                    .add(messageToFirebase)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "K incoming Message DocumentSnapshot added with ID1 : " + documentReference.getId());
                            // A re-read list that no longer contains this UUID leaves every entry
                            // unchanged.
                            List<ChatMessageContent> prevMsgArrayFromSP = getLastNMessagesFromSP(radioStationSlug);

                            for (int i = 0; i < prevMsgArrayFromSP.size(); i++) {
                                if (prevMsgArrayFromSP.get(i).getUUID().equalsIgnoreCase(messageUUID)) {
                                    prevMsgArrayFromSP.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + prevMsgArrayFromSP.size());
                                }
                            }
                            saveLastNMessagesToSP(prevMsgArrayFromSP, radioStationSlug);

                            getAllMessagesFromFirestore(false, radioStationSlug);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(TAG, "K Message Error adding document" + e);
                            new ARNLog(MainActivity.this).sendException(e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written under the key "is user exist". Readers must use exactly this string, including the
     * spaces.
     */
    public void storeIsExistingChatUserToSP(boolean isExisting) {
        try {
            PrefUtils.saveToPrefs(MainActivity.this, "is user exist", isExisting);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written under the key "is user registered". Errors are printed and otherwise ignored, so the
     * caller cannot tell whether the save worked.
     */
    public void storeIsUserRegisteredForChatToSP(boolean isRegistered) {
   try {
       PrefUtils.saveToPrefs(MainActivity.this, "is user registered", isRegistered);

   }catch (Exception e){
       e.printStackTrace();
   }
    }

    /**
     * The deep-link result is stored as Gson JSON under "DEP_LINK_NEWS_DETAIL". Readers must parse
     * it back into the same type.
     */
    public void storeNewsInDetailFromDeepLinkToSP(DeepLinkTrendingOrNewsFromResponse newsDataBean) {
        try {
            PrefUtils.saveToPrefs(this, "DEP_LINK_NEWS_DETAIL", new Gson().toJson(newsDataBean));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
