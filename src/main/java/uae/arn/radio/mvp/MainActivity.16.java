package uae.arn.radio.mvp;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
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
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.auto_sync.Reply;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback,
        IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView, HomeMvpView,
        GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView,
        ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView,
        ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private FirebaseFirestore firestore;
    String storedValue;




    @Override
    public void onMediaSelected(String stationId, MediaMetadataCompat metadata, int position) {
        try {
            if (!NetworkHelper.isOnline(MainActivity.this)) { //if new music is selected and has no internet
                showNoInternetErrorOnMediaPlay(stationId, metadata, position);
            } else {                                    //if new music is selected and has internet
                playSelectedMedia(stationId, metadata, position); //play new music
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    //store incoming text message to firestore
    public void storeINCOMINgTEXTsMessageToFirestore(final Reply reply, final String stationId, final String stationSlugId, Radio radio) {
        try {


            final Map<String, Object> message = new HashMap<>();
            ChatMessageContent chatMessageContent = new ChatMessageContent();
            List<ChatMessageContent> chatContentList = new ArrayList<>();

            String uuid = UUID.randomUUID().toString();
            message.put("UUID", uuid);
            chatMessageContent.setUUID(uuid);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();
            message.put("createdOn", date);
            chatMessageContent.setCreatedOn(date);
            message.put("fullname", getUserNameFromSP());
            chatMessageContent.setFullname(getUserNameFromSP());
            message.put("mobile", getUserNumberFromSP());
            chatMessageContent.setMobile(getUserNumberFromSP());

            // Text is never null in the stored map or the cached copy: a null or empty reply text
            // is written as an empty string.
            if (!TextUtils.isEmpty(reply.getTextMessage())) {
                message.put("msgText", reply.getTextMessage());
                chatMessageContent.setMsgText(reply.getTextMessage());
            } else {
                message.put("msgText", "");
                chatMessageContent.setMsgText("");
            }

            message.put("msgType", "TEXT");
            chatMessageContent.setMsgType("TEXT");
            message.put("osType", "Android");
            chatMessageContent.setOsType("Android");
            message.put("stationId", stationId);
            chatMessageContent.setStationId(stationId);
            message.put("syncAt", "");
            chatMessageContent.setSyncAt("");
            // Incoming auto-reply messages are marked as not sent by the user, so they are stored
            // with toServer false.
            message.put("toServer", false);
            chatMessageContent.setToServer(false);
            message.put("userDocId", getUserDocumentIdFromSP());
            chatMessageContent.setUserDocId(getUserDocumentIdFromSP());

            // Button blocks are stored as a JSON string, not as a nested structure, so that the
            // Firestore document and the cached copy carry the same value. With no blocks the
            // field is written as null.
            if (reply.getButtonBlocks() != null) {
                message.put("buttonBlocks", JsonUtil.toJson(reply.getButtonBlocks()));
                chatMessageContent.setButtonBlocks(JsonUtil.toJson(reply.getButtonBlocks()));

                ARNLog.e(TAG, "K buttonBlocks:3 " + JsonUtil.toJson(reply.getButtonBlocks()));
            } else {
                message.put("buttonBlocks", null);
                chatMessageContent.setButtonBlocks(null);
            }

            // The button count always agrees with the blocks: the list size when blocks exist, 0
            // when they are null.
            if (reply.getButtonBlocks() != null) {
                message.put("buttonCounts", reply.getButtonBlocks().size());
                chatMessageContent.setButtonCounts(reply.getButtonBlocks().size());
            } else {
                message.put("buttonCounts", 0);
                chatMessageContent.setButtonCounts(0);
            }


            message.put("campaignUuid", reply.getUuid());
            chatMessageContent.setCampaignUuid(reply.getUuid());

            // view type 2: incoming message
            chatMessageContent.setViewType(2);

            if (getChatFragment() != null) {
                // The message is pushed to the open chat screen only when the user's current chat
                // station matches this station; otherwise it is only cached and stored, and
                // appears the next time that station's chat is loaded.
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlugId)) { //if this user is showing chat in chat fragment,  viewType is incoming

                    // The message goes to the adapter before the Firestore write, so it shows at
                    // once without waiting for the network; its document id is filled in later in
                    // the cache entry, not in the displayed object.
                    getChatFragment().sendIncomingMsgToAdapter(chatMessageContent);
                }
            }

            //first check if a key value pair already exists in SP for this station, if it exists, add the new value to its List<ChatMessageContent>,
            // if the key doesn't exist, save a key value pair where key is the station slug and value is List<ChatMessageContent>
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlugId)) {
                //key exists, so add the incoming message to the list along with previous last messages, and save it in shared preference

                List<ChatMessageContent> lastNMessagesFromSP = null;
                // The per-station cache holds at most 10 messages: below 10 the new one is
                // appended; at 10 the oldest (index 0) is dropped first, so a full list of 10
                // stays at 10. A list already longer than 10 only loses one entry per message, so
                // it never shrinks back to the cap.
                if (getLastNMessagesFromSP(stationSlugId) != null) {
                    lastNMessagesFromSP = getLastNMessagesFromSP(stationSlugId);
                    if (lastNMessagesFromSP.size() < 10) {
                        lastNMessagesFromSP.add(chatMessageContent);  //add the incoming message to the list along with previous last messages, and save it in shared preference
                        saveLastNMessagesToSP(lastNMessagesFromSP, stationSlugId);
                    } else {
                        lastNMessagesFromSP.remove(0); //new messages are appended at the end, so drop the oldest one to make room
                        lastNMessagesFromSP.add(chatMessageContent);  //add the incoming message to the list along with previous last messages, and save it in shared preference
                        saveLastNMessagesToSP(lastNMessagesFromSP, stationSlugId);

                    }

                } else {
                    chatContentList.add(chatMessageContent);
                    saveLastNMessagesToSP(chatContentList, stationSlugId);
                }

            } else {
                //key value pair doesn't exist, so create new entry
                chatContentList.add(chatMessageContent);
                saveLastNMessagesToSP(chatContentList, stationSlugId);
            }
            String campaignName = "";

            if (!TextUtils.isEmpty(reply.getCampaignName())) {
                campaignName = reply.getCampaignName();
            }
            // The analytics event is sent before the Firestore write has finished, so it is logged
            // even when the write later fails.
            triggerFirebaseEventForMessageBot("AutoReply", "TEXT", radio.getName(), campaignName);


            //store text message to firestore
            firestore.collection("stations")
                    .document(stationSlugId)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")
                    .add(message)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "K incoming Message Document Snapshot added with ID: " + documentReference.getId());
                            //firestore store complete, save the doc id to the cached message

                            List<ChatMessageContent> lastNMessages = getLastNMessagesFromSP(stationSlugId);

                            for (int i = 0; i < lastNMessages.size(); i++) {
                                // The random UUID assigned before the write is the only link
                                // between the cached copy and the Firestore document, because the
                                // document id is known only after add() completes. If the message
                                // has already been evicted from the 10-entry cache by newer
                                // messages, no entry matches and the document id is not stored.
                                if (lastNMessages.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                    lastNMessages.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + lastNMessages.size());
                                }
                            }
                            saveLastNMessagesToSP(lastNMessages, stationSlugId);
                            saveLastChatMessage(lastNMessages, stationSlugId);
                            // Firestore is queried again only after the cache has been updated
                            // with the document id, so any refresh that reads the cache sees the
                            // id.
                            getAllMessagesFromFirestore(false, stationSlugId);

                            if (getChatFragment() != null) {
                                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlugId)) { //if this user is showing chat in chat fragment,  viewType is incoming
                                }
                            }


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

    //store incoming image message to firestore
    public void storeINCOMINgIMAGEsMessageToFirestore(final Reply reply, final String stationId, final String stationSlugId, Radio radio) {
        try {


            final Map<String, Object> message = new HashMap<>();
            ChatMessageContent chatMessageContent = new ChatMessageContent();
            List<ChatMessageContent> chatContentList = new ArrayList<>();

            String uuid = UUID.randomUUID().toString();
            message.put("UUID", uuid);
            chatMessageContent.setUUID(uuid);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();
            message.put("createdOn", date);
            chatMessageContent.setCreatedOn(date);
            message.put("fullname", getUserNameFromSP());
            chatMessageContent.setFullname(getUserNameFromSP());

            message.put("mediaUrl", reply.getMediaUrl());
            chatMessageContent.setMediaUrl(reply.getMediaUrl());

            message.put("mobile", getUserNumberFromSP());
            chatMessageContent.setMobile(getUserNumberFromSP());


            if (!TextUtils.isEmpty(reply.getTextMessage())) {
                message.put("msgText", reply.getTextMessage());
                chatMessageContent.setMsgText(reply.getTextMessage());
            } else {
                message.put("msgText", "");
                chatMessageContent.setMsgText("");
            }

            message.put("msgType", "IMAGE");
            chatMessageContent.setMsgType("IMAGE");
            message.put("osType", "Android");
            chatMessageContent.setOsType("Android");
            message.put("stationId", stationId);
            chatMessageContent.setStationId(stationId);
            message.put("syncAt", "");
            chatMessageContent.setSyncAt("");
            message.put("thumbnailUrl", reply.getThumbnailUrl());
            chatMessageContent.setThumbnailUrl(reply.getThumbnailUrl());
            message.put("toServer", false);
            chatMessageContent.setToServer(false);
            message.put("userDocId", getUserDocumentIdFromSP());
            chatMessageContent.setUserDocId(getUserDocumentIdFromSP());

            if (reply.getButtonBlocks() != null) {
                message.put("buttonBlocks", JsonUtil.toJson(reply.getButtonBlocks()));
                chatMessageContent.setButtonBlocks(JsonUtil.toJson(reply.getButtonBlocks()));

                ARNLog.e(TAG, "K buttonBlocks:6 " + JsonUtil.toJson(reply.getButtonBlocks()));
            } else {
                message.put("buttonBlocks", null);
                chatMessageContent.setButtonBlocks(null);
            }

            if (reply.getButtonBlocks() != null) {
                message.put("buttonCounts", reply.getButtonBlocks().size());
                chatMessageContent.setButtonCounts(reply.getButtonBlocks().size());
            } else {
                message.put("buttonCounts", 0);
                chatMessageContent.setButtonCounts(0);
            }


            message.put("campaignUuid", reply.getUuid());
            chatMessageContent.setCampaignUuid(reply.getUuid());
            // view type 2: incoming message
            chatMessageContent.setViewType(2);

            if (getChatFragment() != null) {
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlugId)) { //if this user is showing chat in chat fragment,  viewType is incoming

                    getChatFragment().sendIncomingMsgToAdapter(chatMessageContent);
                }
            }


            //first check if a key value pair already exists in SP for this station, if it exists, add the new value to its List<ChatMessageContent>,
            // if the key doesn't exist, save a key value pair where key is the station slug and value is List<ChatMessageContent>
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlugId)) {
                //key exists, so add the incoming message to the list along with previous last messages, and save it in shared preference

                List<ChatMessageContent> lastNMessagesFromSP = null;
                if (getLastNMessagesFromSP(stationSlugId) != null) {
                    lastNMessagesFromSP = getLastNMessagesFromSP(stationSlugId);
                    if (lastNMessagesFromSP.size() < 10) {
                        lastNMessagesFromSP.add(chatMessageContent);  //add the incoming message to the list along with previous last messages, and save it in shared preference
                        saveLastNMessagesToSP(lastNMessagesFromSP, stationSlugId);
                    } else {
                        lastNMessagesFromSP.remove(0); //new messages are appended at the end, so drop the oldest one to make room
                        lastNMessagesFromSP.add(chatMessageContent);  //add the incoming message to the list along with previous last messages, and save it in shared preference
                        saveLastNMessagesToSP(lastNMessagesFromSP, stationSlugId);

                    }

                } else {
                    chatContentList.add(chatMessageContent);
                    saveLastNMessagesToSP(chatContentList, stationSlugId);
                }

            } else {
                //key value pair doesn't exist, so create new entry
                chatContentList.add(chatMessageContent);
                saveLastNMessagesToSP(chatContentList, stationSlugId);
            }
            String campaignName = "";

            if (!TextUtils.isEmpty(reply.getCampaignName())) {
                campaignName = reply.getCampaignName();
            }
            triggerFirebaseEventForMessageBot("AutoReply", "IMAGE", radio.getName(), campaignName);

            //store image message to firestore
            firestore.collection("stations")
                    .document(stationSlugId)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")
                    .add(message)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "K incoming image Message DocumentSnapshot added with ID: " + documentReference.getId());
                            //firestore store complete, save the doc id to the cached message

                            List<ChatMessageContent> lastNMessages = getLastNMessagesFromSP(stationSlugId);

                            // Same lookup by UUID as for text messages: only the cached entry
                            // created for this reply receives the document id.
                            for (int i = 0; i < lastNMessages.size(); i++) {
                                if (lastNMessages.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                    lastNMessages.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + lastNMessages.size());
                                }
                            }
                            saveLastNMessagesToSP(lastNMessages, stationSlugId);
                            saveLastChatMessage(lastNMessages, stationSlugId);
                            getAllMessagesFromFirestore(false, stationSlugId);

                            if (getChatFragment() != null) {
                                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlugId)) { //if this user is showing chat in chat fragment,  viewType is incoming
                                }
                            }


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

    //store incoming video message to firestore
    public void storeINCOMINgVIDEOsMessageToFirestore(final Reply reply, final String stationId, final String stationSlugId, Radio radio) {
        try {


            final Map<String, Object> message = new HashMap<>();
            ChatMessageContent chatMessageContent = new ChatMessageContent();
            List<ChatMessageContent> chatContentList = new ArrayList<>();

            String uuid = UUID.randomUUID().toString();
            message.put("UUID", uuid);
            chatMessageContent.setUUID(uuid);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();
            message.put("createdOn", date);
            chatMessageContent.setCreatedOn(date);
            message.put("fullname", getUserNameFromSP());
            chatMessageContent.setFullname(getUserNameFromSP());

            message.put("mediaUrl", reply.getMediaUrl());
            ARNLog.e(TAG, "K media url auto reply : " + reply.getMediaUrl());
            chatMessageContent.setMediaUrl(reply.getMediaUrl());

            message.put("mobile", getUserNumberFromSP());
            chatMessageContent.setMobile(getUserNumberFromSP());


            if (!TextUtils.isEmpty(reply.getTextMessage())) {
                message.put("msgText", reply.getTextMessage());
                chatMessageContent.setMsgText(reply.getTextMessage());
            } else {
                message.put("msgText", "");
                chatMessageContent.setMsgText("");
            }

            message.put("msgType", "VIDEO");
            chatMessageContent.setMsgType("VIDEO");
            message.put("osType", "Android");
            chatMessageContent.setOsType("Android");
            message.put("stationId", stationId);
            chatMessageContent.setStationId(stationId);
            message.put("syncAt", "");
            chatMessageContent.setSyncAt("");
            message.put("thumbnailUrl", reply.getThumbnailUrl());
            ARNLog.e(TAG, "K thumbnail url auto reply : " + reply.getThumbnailUrl());
            chatMessageContent.setThumbnailUrl(reply.getThumbnailUrl());
            message.put("toServer", false);
            chatMessageContent.setToServer(false);
            message.put("userDocId", getUserDocumentIdFromSP());
            chatMessageContent.setUserDocId(getUserDocumentIdFromSP());

            if (reply.getButtonBlocks() != null) {
                message.put("buttonBlocks", JsonUtil.toJson(reply.getButtonBlocks()));
                chatMessageContent.setButtonBlocks(JsonUtil.toJson(reply.getButtonBlocks()));

                ARNLog.e(TAG, "K buttonBlocks:9 " + JsonUtil.toJson(reply.getButtonBlocks()));
            } else {
                message.put("buttonBlocks", null);
                chatMessageContent.setButtonBlocks(null);
            }

            if (reply.getButtonBlocks() != null) {
                message.put("buttonCounts", reply.getButtonBlocks().size());
                chatMessageContent.setButtonCounts(reply.getButtonBlocks().size());
            } else {
                message.put("buttonCounts", 0);
                chatMessageContent.setButtonCounts(0);
            }


            message.put("campaignUuid", reply.getUuid());
            chatMessageContent.setCampaignUuid(reply.getUuid());
            // view type 2: incoming message
            chatMessageContent.setViewType(2);

            if (getChatFragment() != null) {
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlugId)) { //if this user is showing chat in chat fragment,  viewType is incoming

                    getChatFragment().sendIncomingMsgToAdapter(chatMessageContent);
                }
            }


            //first check if a key value pair already exists in SP for this station, if it exists, add the new value to its List<ChatMessageContent>,
            // if the key doesn't exist, save a key value pair where key is the station slug and value is List<ChatMessageContent>
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlugId)) {
                //key exists, so add the incoming message to the list along with previous last messages, and save it in shared preference

                List<ChatMessageContent> lastNMessagesFromSP = null;
                if (getLastNMessagesFromSP(stationSlugId) != null) {
                    lastNMessagesFromSP = getLastNMessagesFromSP(stationSlugId);
                    if (lastNMessagesFromSP.size() < 10) {
                        lastNMessagesFromSP.add(chatMessageContent);  //add the incoming message to the list along with previous last messages, and save it in shared preference
                        saveLastNMessagesToSP(lastNMessagesFromSP, stationSlugId);
                    } else {
                        lastNMessagesFromSP.remove(0); //new messages are appended at the end, so drop the oldest one to make room
                        lastNMessagesFromSP.add(chatMessageContent);  //add the incoming message to the list along with previous last messages, and save it in shared preference
                        saveLastNMessagesToSP(lastNMessagesFromSP, stationSlugId);
                    }

                } else {
                    chatContentList.add(chatMessageContent);
                    saveLastNMessagesToSP(chatContentList, stationSlugId);
                }

            } else {
                //key value pair doesn't exist, so create new entry
                chatContentList.add(chatMessageContent);
                saveLastNMessagesToSP(chatContentList, stationSlugId);
            }

            //store video message to firestore
            firestore.collection("stations")
                    .document(stationSlugId)
                    .collection("users")
                    .document(getUserDocumentIdFromSP())
                    .collection("messages")
                    .add(message)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            ARNLog.e(TAG, "K incoming Message DocumentSnapshot added with ID2 : " + documentReference.getId());
                            //firestore store complete, save the doc id to the cached message

                            List<ChatMessageContent> lastNMessages = getLastNMessagesFromSP(stationSlugId);

                            for (int i = 0; i < lastNMessages.size(); i++) {
                                if (lastNMessages.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                    lastNMessages.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + lastNMessages.size());
                                }
                            }
                            saveLastNMessagesToSP(lastNMessages, stationSlugId);
                            saveLastChatMessage(lastNMessages, stationSlugId);
                            getAllMessagesFromFirestore(false, stationSlugId);

                            if (getChatFragment() != null) {
                                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlugId)) { //if this user is showing chat in chat fragment,  viewType is incoming
                                }
                            }


                        }
                    })
                    .addOnFailureListener(e -> onMessageAddFailed(e));

            // A null or empty campaign name is sent as an empty string so the analytics event
            // always carries the field.
            String campaignName = "";

            if (!TextUtils.isEmpty(reply.getCampaignName())) {
                campaignName = reply.getCampaignName();
            }
            triggerFirebaseEventForMessageBot("AutoReply", "VIDEO", radio.getName(), campaignName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




}
