package uae.arn.radio.mvp;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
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
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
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
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback, IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private ChatBroadcastReceiver receiver;
    private MediaMetadataCompat mediaMetadata;
    private FirebaseFirestore firestore;
    private boolean isStartRequested;
    private ChatLoginPresenter chatLoginPresenter;


    public void storeOUTGOINgVIDEOsMessageToFirestore(String messageText, String parsedStationId, String slugId, String mediaUrl, String thumbnailUrl, Radio radio) {

        try {
            Map<String, Object> myStationMessage = new HashMap<>();
            ChatMessageContent chatMessageContent = new ChatMessageContent();

            List<ChatMessageContent> chatMessageContentList = new ArrayList<>();

            String myUniqueId = UUID.randomUUID().toString();
            myStationMessage.put("UUID", myUniqueId);
            chatMessageContent.setUUID(myUniqueId);

            Date createdDate = new Date();
            myStationMessage.put("createdOn", createdDate);
            ARNLog.e(TAG, "K date format : " + createdDate.toString());
            chatMessageContent.setCreatedOn(createdDate);

            myStationMessage.put("fullname", getUserNameFromSP());
            chatMessageContent.setFullname(getUserNameFromSP());

            myStationMessage.put("mediaUrl", mediaUrl);
            chatMessageContent.setMediaUrl(mediaUrl);

            myStationMessage.put("mobile", getUserNumberFromSP());
            chatMessageContent.setMobile(getUserNumberFromSP());

            myStationMessage.put("msgText", messageText);
            chatMessageContent.setMsgText(messageText);

            myStationMessage.put("msgType", "VIDEO");
            chatMessageContent.setMsgType("VIDEO");

            myStationMessage.put("osType", "Android");
            chatMessageContent.setOsType("Android");

            myStationMessage.put("stationId", parsedStationId);
            chatMessageContent.setStationId(parsedStationId);

            myStationMessage.put("syncAt", "");
            chatMessageContent.setSyncAt("");

            myStationMessage.put("thumbnailUrl", thumbnailUrl);
            chatMessageContent.setThumbnailUrl(thumbnailUrl);

            myStationMessage.put("toServer", true);
            chatMessageContent.setToServer(true);


            myStationMessage.put("userDocId", getUserDocumentIdFromSP());
            chatMessageContent.setUserDocId(getUserDocumentIdFromSP());


            // View type 111 is the value this class gives outgoing video messages for the chat
            // adapter. It is set on the local object only and never written to the Firestore map.
            chatMessageContent.setViewType(111);
            if (getChatFragment() != null) {
                getChatFragment().sendVideoMsgToAdapter(chatMessageContent);
            }

            // check from shared preference if user has any thing saved in that
            if (PrefUtils.hasKey(MyApplication.getContext(), slugId)) {

                // getLastNMessagesFromSP is called twice, once for the null check and once to use
                // it, so each call reads and parses the stored value again.
                if (getLastNMessagesFromSP(slugId) != null) {
                    List<ChatMessageContent> chatMessageContents = getLastNMessagesFromSP(slugId);

                    // The cache keeps at most ten messages per station slug: below ten the new one
                    // is appended, otherwise the oldest (index 0) is dropped first. With ten
                    // stored, the size stays ten after the add.
                    if (chatMessageContents.size() < 10) {
                        chatMessageContents.add(chatMessageContent);
                        saveLastNMessagesToSP(chatMessageContents, slugId);

                    } else {
                        chatMessageContents.remove(0);
                        chatMessageContents.add(chatMessageContent);
                        saveLastNMessagesToSP(chatMessageContents, slugId);
                    }


                } else {
                    chatMessageContentList.add(chatMessageContent);
                    saveLastNMessagesToSP(chatMessageContentList, slugId);
                }

            } else {
                chatMessageContentList.add(chatMessageContent);
                saveLastNMessagesToSP(chatMessageContentList, slugId);
            }


            // Copied into a separate final local so the anonymous success listener can capture it.
            String finalMyUniqueId = myUniqueId;

            firestore.collection("stations")
                    .document(slugId)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")

                    .add(myStationMessage)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "K Outgoing Message DocumentSnapshot added with ID: " + documentReference.getId());

                            List<ChatMessageContent> chatMessageContentvv = getLastNMessagesFromSP(slugId);

                            for (int index = 0; index < chatMessageContentvv.size(); index++) {

                                // If no cached entry carries this UUID, nothing is tagged, but the
                                // list is still saved back unchanged.
                                if (chatMessageContentvv.get(index).getUUID().equalsIgnoreCase(finalMyUniqueId)) {
                                    chatMessageContentvv.get(index).setMessageDocId(documentReference.getId());

                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + chatMessageContentvv.size()
                                    );
                                }
                            }
                            saveLastNMessagesToSP(chatMessageContentvv, slugId);

                            // The chat station slug and id are stored only after Firestore accepts
                            // the message, not when it is only cached.
                            storeUserChatStationSlugIdToSP(slugId);

                            storeUserChatStationIdToSP(parsedStationId);

                            // Reloads the station's messages without the first-load flag once the
                            // send is confirmed.
                            getAllMessagesFromFirestore(false, slugId);

                            if (getChatFragment() != null) {
                                getChatFragment().updateSyncAtUI();
                            }
                            if (findSyncStateFragment() != null) {
                                findSyncStateFragment().updateStudio();
                            }


                            AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();

                            autoReplyOrSyncBody.setEnv("Production");
                            autoReplyOrSyncBody.setOsType("Android");
                            autoReplyOrSyncBody.setSlug(slugId);
                            autoReplyOrSyncBody.setMsgType("VIDEO");
                            autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
                            autoReplyOrSyncBody.setSyncAt("");
                            autoReplyOrSyncBody.setMsgText(messageText);
                            autoReplyOrSyncBody.setUUID(finalMyUniqueId);
                            autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
                            // toServer is sent as 1 here, while the Firestore document stores the
                            // boolean true.
                            autoReplyOrSyncBody.setToServer(1);

                            autoReplyOrSyncBody.setMediaUrl(mediaUrl);
                            autoReplyOrSyncBody.setThumbnailUrl(thumbnailUrl);

                            // The auto-reply body carries createdOn as local-time text, for
                            // example 2024-01-05 14:03:09. Firestore holds the same instant as a
                            // Date object.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            String createdOnDate = sdf.format(createdDate);

                            ARNLog.e(TAG, "K date going in auto sync is :  : " + createdOnDate);
                            autoReplyOrSyncBody.setCreatedOn(createdOnDate);
                            autoReplyOrSyncBody.setStationId(parsedStationId);
                            autoReplyOrSyncBody.setFullname(getUserNameFromSP());
                            // The auto-reply call needs the Firestore document id, so it can only
                            // run inside the success callback.
                            autoReplyOrSyncBody.setDocId(documentReference.getId());


                            hitAutoReplyOrSyncAPI(parsedStationId, autoReplyOrSyncBody, radio);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(TAG, "K Message Error adding document" + e);

                            // A failed write is logged and reported, but the message stays in the
                            // local cache and in the chat UI with no doc id.
                            new ARNLog(MainActivity.this).sendException(e);
                        }
                    });

        } catch (Exception ex) {
            // Any exception while building the message is swallowed, so callers cannot tell
            // whether anything was cached or sent.
            ex.printStackTrace();
        }
    }


    /**
     * This is the second step of a video send. myStationMessage, uniqueIDpassed and createdDate
     * are expected to be the "msg", "uniq_id" and "myDate" entries returned by
     * storeOUTGOINgVIDEOsMessageToFirestoreDummy. Only the media and thumbnail URLs are replaced
     * before the write.
     */
    public void storeOUTGOINgVIDEOsMessageToFirestoreActual(String messageText, String parsedStationId, String slugId, String mediaUrl, String thumbnailUrl, Map<String, Object> myStationMessage
            , String uniqueIDpassed, Date createdDate, Radio radio) {

        try {

            myStationMessage.put("mediaUrl", mediaUrl);

            myStationMessage.put("thumbnailUrl", thumbnailUrl);

            // The shared thumbnail bitmap is cleared before the network check, so it is gone even
            // when the upload does not go ahead.
            AppConst.bitmapThumbnail = null;

            ARNLog.e(TAG, "K video --> saving to fs started ");
            // When offline, nothing is written and the upload flag is cleared. The entry cached by
            // the first step stays without a doc id.
            if (NetworkHelper.isOnline(MainActivity.this)) {
                firestore.collection("stations")
                        .document(slugId)
                        .collection("users")
                        .document(getUserDocumentIdFromSP())
                        .collection("messages")

                        .add(myStationMessage)

                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {

                                ARNLog.e(TAG, "K Outgoing Message DocumentSnapshot added with ID: " + documentReference.getId());

                                ARNLog.e(TAG, "K video --> saving to fs success ");

                                List<ChatMessageContent> chatMessageContentvv = getLastNMessagesFromSP(slugId);

                                for (int index = 0; index < chatMessageContentvv.size(); index++) {

                                    // The entry created by the first step is found by its UUID.
                                    // Its URLs are then swapped from the local values to the
                                    // uploaded ones.
                                    if (chatMessageContentvv.get(index).getUUID().equalsIgnoreCase(uniqueIDpassed)) {
                                        chatMessageContentvv.get(index).setMessageDocId(documentReference.getId());

                                        chatMessageContentvv.get(index).setThumbnailUrl(thumbnailUrl);
                                        chatMessageContentvv.get(index).setMediaUrl(mediaUrl);

                                        ARNLog.e(TAG, "K video ---> after FS  ---> message doc id is = " + chatMessageContentvv.get(index).getMessageDocId());

                                        ARNLog.e(TAG, "K video --> saved to FS with doc id : " + documentReference.getId() + "  size: " + chatMessageContentvv.size());
                                    }
                                }

                                // Every exit path, whether success, failure, offline or an
                                // exception, resets isVideoUploading to false, so the flag set in
                                // the first step cannot stay stuck.
                                AppConst.isVideoUploading = false;

                                saveLastNMessagesToSP(chatMessageContentvv, slugId);

                                // Besides the capped list, the latest-message record for the slug
                                // is also refreshed, which only happens in this path.
                                saveLastChatMessage(chatMessageContentvv, slugId);

                                storeUserChatStationSlugIdToSP(slugId);

                                storeUserChatStationIdToSP(parsedStationId);

                                getAllMessagesFromFirestore(false, slugId);

                                if (findSyncStateFragment() != null) {
                                    findSyncStateFragment().updateStudio();
                                }
                                if (getChatFragment() != null) {
                                    getChatFragment().updateSyncAtUI();
                                }

                                AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();

                                autoReplyOrSyncBody.setEnv("Production");
                                autoReplyOrSyncBody.setOsType("Android");
                                autoReplyOrSyncBody.setSlug(slugId);
                                autoReplyOrSyncBody.setMsgType("VIDEO");
                                autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
                                autoReplyOrSyncBody.setSyncAt("");
                                autoReplyOrSyncBody.setMsgText(messageText);
                                autoReplyOrSyncBody.setUUID(uniqueIDpassed);
                                autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
                                autoReplyOrSyncBody.setToServer(1);

                                autoReplyOrSyncBody.setMediaUrl(mediaUrl);
                                autoReplyOrSyncBody.setThumbnailUrl(thumbnailUrl);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                String createdOnDate = sdf.format(createdDate);

                                ARNLog.e(TAG, "K date going in auto sync is :  : " + createdOnDate);
                                autoReplyOrSyncBody.setCreatedOn(createdOnDate);
                                autoReplyOrSyncBody.setStationId(parsedStationId);
                                autoReplyOrSyncBody.setFullname(getUserNameFromSP());
                                autoReplyOrSyncBody.setDocId(documentReference.getId());

                                hitAutoReplyOrSyncAPI(parsedStationId, autoReplyOrSyncBody, radio);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                ARNLog.e(TAG, "K Message Error adding document" + e);


                                ARNLog.e(TAG, "K interrupted FS for video due to exception : " + e);

                                ARNLog.e(TAG, "K video --> saving to fs fail ");
                                AppConst.isVideoUploading = false;
                            }
                        });
            } else {
                ARNLog.e(TAG, "K video --> saving to fs interrupeted 1 ");
                AppConst.isVideoUploading = false;
                ARNLog.e(TAG, "K interrupted FS for video due to internet ");
            }


        } catch (Exception ex) {
            ex.printStackTrace();

            ARNLog.e(TAG, "K video --> saving to fs interrupeted 2 ");
            AppConst.isVideoUploading = false;

        }
    }

    /**
     * This is the first step of a video send. It shows the message and caches it locally before
     * any upload, and returns the pieces the second step needs under the keys uniq_id, myDate and
     * msg. It returns null if anything throws, so callers must check for that before going on.
     */
    public Map<String, Object> storeOUTGOINgVIDEOsMessageToFirestoreDummy(String messageText, String parsedStationId, String slugId, String mediaUrl,
                                                                          String thumbnailUrl, Radio radio, File mediaFile, boolean sendOnlyUIChanges) {

        try {
            ARNLog.e(TAG, "K video --> started saving to local ");
            // Both upload flags are raised before any work. Only isVideoUploading is reset later,
            // by the second step.
            AppConst.videoUploadStarted = true;
            AppConst.isVideoUploading = true;

            Map<String, Object> myStationMessage = new HashMap<>();
            ChatMessageContent chatMessageContent = new ChatMessageContent();

            List<ChatMessageContent> chatMessageContentList = new ArrayList<>();

            String myUniqueId = UUID.randomUUID().toString();
            myStationMessage.put("UUID", myUniqueId);
            chatMessageContent.setUUID(myUniqueId);

            Date createdDate = new Date();
            myStationMessage.put("createdOn", createdDate);
            ARNLog.e(TAG, "K date format : " + createdDate.toString());
            chatMessageContent.setCreatedOn(createdDate);

            myStationMessage.put("fullname", getUserNameFromSP());
            chatMessageContent.setFullname(getUserNameFromSP());

            myStationMessage.put("mediaUrl", mediaUrl);
            chatMessageContent.setMediaUrl(mediaUrl);

            // The URLs passed in here are kept as the local copies, so the cached entry can still
            // point at device media after the second step replaces mediaUrl and thumbnailUrl.
            chatMessageContent.setMyLocalMediaUrl(mediaUrl);

            chatMessageContent.setMyMediaFile(mediaFile);


            myStationMessage.put("mobile", getUserNumberFromSP());
            chatMessageContent.setMobile(getUserNumberFromSP());

            myStationMessage.put("msgText", messageText);
            chatMessageContent.setMsgText(messageText);

            myStationMessage.put("msgType", "VIDEO");
            chatMessageContent.setMsgType("VIDEO");

            myStationMessage.put("osType", "Android");
            chatMessageContent.setOsType("Android");

            myStationMessage.put("stationId", parsedStationId);
            chatMessageContent.setStationId(parsedStationId);

            myStationMessage.put("syncAt", "");
            chatMessageContent.setSyncAt("");

            myStationMessage.put("thumbnailUrl", thumbnailUrl);
            chatMessageContent.setThumbnailUrl(thumbnailUrl);

            chatMessageContent.setMyLocalThumbnailUrl(thumbnailUrl);

            ARNLog.e(TAG, "K single thumbnail form dummy : " + thumbnailUrl);


            myStationMessage.put("toServer", true);
            chatMessageContent.setToServer(true);


            myStationMessage.put("userDocId", getUserDocumentIdFromSP());
            chatMessageContent.setUserDocId(getUserDocumentIdFromSP());


            chatMessageContent.setViewType(111);

            // When sendOnlyUIChanges is true, the message is not added to the chat adapter. Only
            // the sync and studio views are refreshed, though the message is still cached below.
            if (!sendOnlyUIChanges) {
                if (getChatFragment() != null) {
                    getChatFragment().sendVideoMsgToAdapter(chatMessageContent);
                }
            } else {

                if (findSyncStateFragment() != null) {
                    findSyncStateFragment().updateStudio();
                }
                if (getChatFragment() != null) {
                    getChatFragment().updateSyncAtUI();
                }


            }

            ARNLog.e(TAG, "K video --> started saved to global ---> message doc id is = " + chatMessageContent.getMessageDocId());


            // check from shared preference if user has any thing saved in that
            if (PrefUtils.hasKey(MyApplication.getContext(), slugId)) {

                if (getLastNMessagesFromSP(slugId) != null) {
                    List<ChatMessageContent> chatMessageContents = getLastNMessagesFromSP(slugId);

                    if (chatMessageContents.size() < 10) {
                        chatMessageContents.add(chatMessageContent);
                        saveLastNMessagesToSP(chatMessageContents, slugId);

                        ARNLog.e(TAG, "K video --> started saved to SP 1");

                    } else {
                        chatMessageContents.remove(0);
                        chatMessageContents.add(chatMessageContent);
                        saveLastNMessagesToSP(chatMessageContents, slugId);

                        ARNLog.e(TAG, "K video --> started saved to SP 2");
                    }


                } else {
                    chatMessageContentList.add(chatMessageContent);
                    saveLastNMessagesToSP(chatMessageContentList, slugId);

                    ARNLog.e(TAG, "K video --> started saved to SP 3");
                }

            } else {
                chatMessageContentList.add(chatMessageContent);
                saveLastNMessagesToSP(chatMessageContentList, slugId);

                ARNLog.e(TAG, "K video --> started saved to SP 4");
            }

            // Unlike the direct send, this step stores the slug and station id before any upload
            // has succeeded.
            storeUserChatStationSlugIdToSP(slugId);

            storeUserChatStationIdToSP(parsedStationId);


            Map<String, Object> result = new HashMap<>();
            result.put("uniq_id", myUniqueId);
            result.put("myDate", createdDate);
            result.put("msg", myStationMessage);

            return result;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * This writes under the same preference key as storeTrendingInDetailFromDeepLinkToSP, so
     * whichever of the two runs last replaces the other's value.
     */
    public void storeRecommendedInDetailFromDeepLinkToSP(DeepLinkTrendingOrNewsFromResponse deepLinkTrendingOrNewsFromResponse) {
        try {
            Gson gson = new Gson();
            String parsedDeepLinkTrendingOrNewsDetail = gson.toJson(deepLinkTrendingOrNewsFromResponse);
            PrefUtils.saveToPrefs(this, "DEP_LINK_NEWS_DETAIL", parsedDeepLinkTrendingOrNewsDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a fresh random UUID is produced. messageText is not used, and nothing is stored.
     */
    public String storeTEXTsMessageToLocalDB(String messageText) {
        try {
            String finalMyUniqueId = UUID.randomUUID().toString();


            return finalMyUniqueId;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void storeTrendingInDetailFromDeepLinkToSP(DeepLinkTrendingOrNewsFromResponse deepLinkTrendingOrNewsFromResponse) {
        try {
            Gson gson = new Gson();
            String parsedDeepLinkTrendingOrNewsDetail = gson.toJson(deepLinkTrendingOrNewsFromResponse);
            PrefUtils.saveToPrefs(this, "DEP_LINK_NEWS_DETAIL", parsedDeepLinkTrendingOrNewsDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void storeUserAuthCodeForChatToSP(String user_authentication_no) {
        try {
            PrefUtils.saveToPrefs(getApplicationContext(), "user authentication number", user_authentication_no);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserChatStationIdToSP(String user_station_id) {
        try {
            PrefUtils.saveToPrefs(this, "user station id", user_station_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserChatStationSlugIdToSP(String user_slug_id) {
        try {
            PrefUtils.saveToPrefs(this, "user slug id", user_slug_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserDocumentIdToSP(String user_document_id) {
        try {
            ARNLog.e(TAG, "K user doc id = " + user_document_id);
            PrefUtils.saveToPrefs(this, "user document id", user_document_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserIsPushEnableForChatToSP(boolean pushEnable) {
        try {
            PrefUtils.saveToPrefs(this, "is push enable", pushEnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserNameForChatToSP(String user_name) {
        try {
            PrefUtils.saveToPrefs(this, "chat user name", user_name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserNumberForChatToSP(String user_number) {
        try {
            PrefUtils.saveToPrefs(this, "chat user number", user_number);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void storeUserToFirestore(String name, String mobile, boolean isPushEnable) {
        try {
            Map<String, Object> map = new HashMap<>();
            new SimpleDateFormat("yyyyMMddHHmmssSS");
            map.put("dateCreated", new Date());
            map.put("deviceId", getDeviceId());
            // This reads the static FCM token as it is at call time, so the stored value is
            // whatever MyApplication holds then.
            map.put("fcmToken", MyApplication.fcmToken);
            ARNLog.e(TAG, "K fcm token : " + MyApplication.fcmToken);
            map.put("fullname", name);
            map.put("mobile", mobile);
            map.put("osType", "Android");
            map.put("pushOn", isPushEnable);
            map.put("sync", false);

            firestore.collection("users")
                    .add(map)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "DocumentSnapshot added with ID: " + documentReference.getId());
                            ARNLog.e(TAG, "K user doc id returned from fs = " + documentReference.getId());

                            // The doc id is saved before chatLogin, so code run by the login can
                            // already read it from preferences.
                            storeUserDocumentIdToSP(documentReference.getId());
                            ARNLog.e(TAG, "K user doc id: " + documentReference.getId());

                            // ANDROID_ID is passed to chat login separately from the deviceId
                            // stored in the user document.
                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            ARNLog.e(TAG, "K login user android id : " + android_id);


                            chatLoginPresenter.chatLogin(documentReference.getId(), mobile, android_id);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(TAG, "Error adding document" + e);
                            new ARNLog(MyApplication.getAppContext()).sendException(e);
                        }
                    });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subscribe to an FCM topic.
     *
     * @param topic topic to subscribe to
     */
    public void subscribeToTopicFCM(String topic) {

        try {
            ARNLog.e(TAG, "subscribeToTopicFCM 1 : " + topic);
            // Subscription finishes asynchronously and the result is passed to onTopicSubscribed.
            // The catch only covers failures thrown while starting the request.
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener(task -> onTopicSubscribed(task));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void swipeToDown() {
        ARNLog.e(TAG, "K swipe down ");
    }

    @Override
    public void swipeToLeftOccurred() {
        ARNLog.e(TAG, "K swipe left ");
        // Opens the full player only when the media controller fragment is present; otherwise the
        // swipe is only logged.
        if (findMediaControllerFragment() != null) {
            findMediaControllerFragment().openFullPlyingView();
        }

    }

}
