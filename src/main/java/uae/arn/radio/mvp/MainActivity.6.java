package uae.arn.radio.mvp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.AlbumArtPresenter;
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
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fcm.IntentDataFCM;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.ApiFileUpload;
import uae.arn.radio.mvp.utils.ChatMediaVariables;

public class MainActivity extends BaseActivity implements IMainActivity,
        MediaBrowserHelperCallback, IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView,
        UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();
    private MyPreferenceManager preferenceManager;
    private boolean appOpened;
    private FirebaseFirestore db;
    private AlbumArtPresenter presenter;
    private DocumentSnapshot LastVisible;
    private Query query;
    private Query firstQuery;
    private String stationSlug;

    private class StopMusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ARNLog.e(TAG, "K onReceive: StopMusicBroadcastReceiver : ");
            } catch (
                    Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at stopMusicBroadcastReceiver : " + e);
            }
        }
    }

    /**
     * Sends the media and thumbnail files as multipart parts "image" and "image_thumbnail", with
     * the station slug as a plain-text part, then writes the outgoing image message to Firestore
     * using the returned URLs. Any outcome, success, parse failure or network failure, calls
     * setToDefault on the chat fragment. A response with a null body does none of this.
     */
    public void compressedImageFileToS3(File media, File thumb, Map<String, Object> msg, String stringMsg, Radio station) {
        try {
            ARNLog.e(TAG, "K upload compressed imgage  ");
            RequestBody reqFileMedia = RequestBody.create(MediaType.parse("*/*"), media);
            RequestBody reqFileThumb = RequestBody.create(MediaType.parse("*/*"), thumb);
            ARNLog.e(TAG, "K sendToApi: media 2" + media.getPath() + " --- thumb:" + thumb.getPath());
            List<MultipartBody.Part> RequestFiles = new ArrayList<>();
            MultipartBody.Part multiPartMedia = MultipartBody.Part.createFormData("image", media.getName(), reqFileMedia);
            MultipartBody.Part multiPartThumb = MultipartBody.Part.createFormData("image_thumbnail", thumb.getName(), reqFileThumb);
            RequestFiles.add(multiPartMedia);
            RequestFiles.add(multiPartThumb);
            RequestBody requestParams = RequestBody.create(MediaType.parse("text/plain"), station.getSlug());
            ApiFileUpload apiFileUpload = ServiceGenerator.createService(ApiFileUpload.class);
            ARNLog.e(TAG, "K sendToApi:  " + RequestFiles);
            Call<ImageUploadResponse> multipleImageUploadCall = apiFileUpload.uploadMultipleFilesDynamic(requestParams, RequestFiles);
            multipleImageUploadCall.enqueue(new Callback<ImageUploadResponse>() {
                @Override
                public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                    ARNLog.e(TAG, "K  onResponse: " + call.toString());
                    ARNLog.e(TAG, "K  onResponse: " + response.toString());
                    if (response.body() != null) {
                        try {
                            ARNLog.e(TAG, "K onResponse: object " + JsonUtil.toJson(response.body()));
                            ImageUploadResponse camResp = (ImageUploadResponse) JsonUtil.toModel(JsonUtil.toJson(response.body()), ImageUploadResponse.class);
                            ARNLog.e(TAG, "K  camera resp thumbnail url : " + camResp.getMediaUrl());
                            ARNLog.e(TAG, "K  camera resp media url : " + camResp.getThumbnailUrl());
                            String mediaUrl = camResp.getMediaUrl();
                            String thumbnailUrl = camResp.getThumbnailUrl();
                            ARNLog.e(TAG, "K onResponse: " + stringMsg);

                            // pull the message body, id and date out of the locally stored message
                            Date myDate = null;
                            String uuid = "";
                            Map<String, Object> msgMap = null;
                            for (String key : msg.keySet()) {
                                Object value = msg.get(key);
                                switch (key) {
                                    case "msg":
                                        msgMap = (Map<String, Object>) value;
                                        break;
                                    case "uniq_id":
                                        uuid = (String) value;
                                        break;
                                    case "myDate":
                                        myDate = (Date) value;
                                        break;
                                }
                            }
                            List<ChatMessageContent> storedLocalMessages = getLastNMessagesFromSP(station.getSlug());
                            // This loop only logs when a stored message has the same uuid; it does
                            // not change any stored message.
                            for (int i = 0; i < storedLocalMessages.size(); i++) {
                                if (storedLocalMessages.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                    ARNLog.e(TAG, "K image saved to s3 :   media url = "+mediaUrl +" thumbnail url = "+thumbnailUrl );
                                }
                            }
                            saveLastNMessagesToSP(storedLocalMessages, station.getSlug());

                            // The station id is turned into a string by concatenation and the slug
                            // is trimmed, the same way donUploadVideo does it.
                            storeOUTGOINgIMAGEsMessageToFirestoreActual(stringMsg, (station.getId()) + "", station.getSlug().trim(), mediaUrl, thumbnailUrl, msgMap, uuid, myDate, station);
                            if (getChatFragment() != null) {
                                getChatFragment().setToDefault();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ARNLog.e(TAG, "K exception3: " + ex.toString());
                            if (getChatFragment() != null) {
                                getChatFragment().setToDefault();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                    if (getChatFragment() != null) {
                        getChatFragment().setToDefault();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void displayMessage(String msg) {
        try {
            ARNLog.e(TAG, "K swipe triggered ");
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void doSomething() {
        ARNLog.e(TAG, "K FCM do something in service callback : ");
    }

    @Override
    public void doStuffOnPushReceive(IntentDataFCM intentData) {
        try {
            ARNLog.e(TAG, "K FCM doStuffOnPushReceive ");
            if (intentData != null) {
                ARNLog.e(TAG, "K FCM do something on push receive : ");
                // The station id is stored before the type is checked, so it is saved even for
                // unknown message types.
                storeUserChatStationIdToSP(intentData.getStationId());
                ARNLog.e(TAG, "K FCM do something later : " + intentData.getMsgType());

                // msgType "1" is text, "2" is text with an image and "3" is text with a video; any
                // other value only stores the station id.
                switch (intentData.getMsgType()) {
                    case "1": {
                        ARNLog.e(TAG, "K FCM click TEXT ");
                        storeINCOMINgTEXTsMessageToFirestore(intentData, "" + intentData.getStationId(), intentData.getStationSlug());
                        break;
                    }
                    case "2": {
                        ARNLog.e(TAG, "K FCM click TEXT + IMAGE ");
                        storeINCOMINgIMAGEsMessageToFirestore(intentData, "" + intentData.getStationId(), intentData.getStationSlug());
                        break;
                    }
                    case "3": {
                        ARNLog.e(TAG, "K FCM click TEXT + VIDEO ");
                        storeINCOMINgVIDEOsMessageToFirestore(intentData, "" + intentData.getStationId(), intentData.getStationSlug());
                        break;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception inside doStuffOnPushReceive : " + e);
        }

    }


    /**
     * Takes its files from ChatMediaVariables rather than from parameters, so mediaFile and
     * thumbFile must already be set, or getAbsolutePath throws.
     */
    public void donUploadVideo(String message, Radio station) {

        AppConst.bitmapThumbnail = null;
        File media = ChatMediaVariables.mediaFile;
        File thumb = ChatMediaVariables.thumbFile;
        String mediaPath = media.getAbsolutePath();
        String thumbPath = thumb.getAbsolutePath();
        ARNLog.e(TAG, "KCA upload thumbnail VIDEO = " + thumbPath+"- media.length: "+media.length());
        AppConst.bitmapThumbnail = null;

        String stringMsg = message;
        ARNLog.e(TAG, "K single thumbnail form upload camera video : " + stringMsg);

        // A local placeholder message is built from the local file paths before the upload; the
        // returned map carries the same "msg", "uniq_id" and "myDate" keys that
        // compressedImageFileToS3 reads.
        Map<String, Object> msg = storeOUTGOINgVIDEOsMessageToFirestoreDummy(stringMsg, station.getId() + "", station.getSlug().trim(), mediaPath, thumbPath, station, media, false);
        Date myDate = null;
        String uuid = "";
        Map<String, Object> msgMap = null;
        for (String key : msg.keySet()) {
            Object value = msg.get(key);
            switch (key) {
                case "msg":
                    msgMap = (Map<String, Object>) value;
                    break;
                case "uniq_id":
                    uuid = (String) value;
                    break;
                case "myDate":
                    myDate = (Date) value;
                    break;
            }
        }
        List<ChatMessageContent> storedLocalMessages = getLastNMessagesFromSP(station.getSlug());
        saveLastNMessagesToSP(storedLocalMessages, station.getSlug());

        sendCompressedVideoFileToS3(media, thumb, msg, message, station);
    }

    public void doubleTapOccurred() {
        ARNLog.e(TAG, "K double tap");
    }


    /**
     * Drives the subscription sync one station at a time: it always takes element 0, so whatever
     * processNextSubscription does must shrink the list or the same station is fetched again. A
     * null or empty list ends the sync and tells the register fragment.
     */
    public void fetchMsgForEachSubscription() {
        try {
            if (AppConst.fcmSubscribedStations == null) {
                AppConst.syncingMessages = false;
                AppConst.fcmSubscribedStations = null;
                if (findChatRegisterFragment() != null) {
                    findChatRegisterFragment().syncComplete();
                }
            } else if (AppConst.fcmSubscribedStations.size() == 0) {
                AppConst.syncingMessages = false;
                if (findChatRegisterFragment() != null) {
                    findChatRegisterFragment().syncComplete();
                }
            } else {
                String stationName = AppConst.fcmSubscribedStations.get(0);
                ARNLog.e(TAG, "K fetching for slug : " + stationName);
                // Passing true stores the fetched page locally and then moves the sync on from the
                // callback.
                getAllMessagesFromFirestore(true, stationName);
                subscribeToTopicFCM(stationName);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex);
        }
    }

    public void getAlbumInfo(String track, String artistName) {
        presenter.getAlbumArt(track, artistName);
    }

    /**
     * Reads the JSON that was cached under CLIPS_OF_PLAYING_PODCAST_SHOW_DATA. An empty string
     * gives null. getClips() returning null, or any parse error, is caught, and the method then
     * returns null.
     */
    public ClipsPerShowPodcastStationResp getAllClipsOfPlayingPodcastShowFromSP() {
        try {
            ARNLog.e("MainActivity", "K get clips of all podcast from SP");
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(this, "CLIPS_OF_PLAYING_PODCAST_SHOW_DATA", "");

            ClipsPerShowPodcastStationResp clipsPerShowPodcastStationResp = null;
            if (!TextUtils.isEmpty(json)) {
                clipsPerShowPodcastStationResp = gson.fromJson(json, ClipsPerShowPodcastStationResp.class);
            }
            List<Object> clipsPerPodcastList = new ArrayList<>();

            if (clipsPerShowPodcastStationResp != null) {
                // The loop adds the whole clip list once for every clip, so n clips give n*n
                // entries in clipsPerPodcastList. Only the response object is returned, though.
                for (int i = 0; i < clipsPerShowPodcastStationResp.getClips().size(); i++) {
                    if (clipsPerShowPodcastStationResp.getClips() != null && clipsPerShowPodcastStationResp.getClips().size() != 0) {
                        clipsPerPodcastList.addAll(clipsPerShowPodcastStationResp.getClips());
                    }
                }
            }
            ARNLog.e("MainActivity", "K  clips of playing podcast resp : " + JsonUtil.toJson(clipsPerShowPodcastStationResp));
            return clipsPerShowPodcastStationResp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the same as the playing-show variant, but it reads
     * CLIPS_OF_SELECTED_PODCAST_SHOW_DATA and logs the clip-list size.
     */
    public ClipsPerShowPodcastStationResp getAllClipsOfThisPodcastShowFromSP() {
        try {
            ARNLog.e("MainActivity", "K get clips of all podcast from SP");
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(this, "CLIPS_OF_SELECTED_PODCAST_SHOW_DATA", "");

            ClipsPerShowPodcastStationResp clipsPerShowPodcastStationResp = null;
            if (!TextUtils.isEmpty(json)) {
                clipsPerShowPodcastStationResp = gson.fromJson(json, ClipsPerShowPodcastStationResp.class);
            }
            List<Object> clipsPerPodcastList = new ArrayList<>();

            if (clipsPerShowPodcastStationResp != null) {
                for (int i = 0; i < clipsPerShowPodcastStationResp.getClips().size(); i++) {
                    if (clipsPerShowPodcastStationResp.getClips() != null && clipsPerShowPodcastStationResp.getClips().size() != 0) {
                        clipsPerPodcastList.addAll(clipsPerShowPodcastStationResp.getClips());
                    }
                }
            }
            ARNLog.e(TAG, "K  clips per podcast resp : clips size : "+clipsPerPodcastList.size()+"   " + JsonUtil.toJson(clipsPerShowPodcastStationResp));
            return clipsPerShowPodcastStationResp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the newest limitMessages messages of the current user for one station, ordered by
     * createdOn descending, and sets up the cursor for the next page. stationSlug is also kept in
     * a field. When db is null nothing is queried and the sync does not move on.
     */
    public void getAllMessagesFromFirestore(boolean fromListener, String slug) {
        // The slug is kept in a field because the success callback and later paging read
        // stationSlug, not the parameter.
        stationSlug = slug;
        try {
            List<ChatMessageContent> firebaseMessages = new ArrayList<>();

            if (db != null) {
                ARNLog.e(TAG, "K firestore data  for slug = " + stationSlug + " and user id = " + getUserDocumentIdFromSP());
                CollectionReference firstQueryRef = db.collection("stations").document(stationSlug)
                        .collection("users").document(getUserDocumentIdFromSP()).collection("messages");

                firstQuery = firstQueryRef.orderBy("createdOn", Query.Direction.DESCENDING)
                        .limit(AppConst.limitMessages);
                firstQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        // Runs asynchronously on the Firestore success callback, after
                        // getAllMessagesFromFirestore has already returned.
                        if (documentSnapshots.size() != 0) {
                            //Get the last visible document
                            if (documentSnapshots.size() == AppConst.limitMessages) {
                                // Only a full page (exactly limitMessages documents) can have more
                                // behind it, so the cursor is kept only then; a short page ends
                                // paging.
                                LastVisible = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
                                // The next page must use the same order, createdOn descending, as
                                // firstQuery, or startAfter(LastVisible) would skip or repeat
                                // documents.
                                query = firstQueryRef.orderBy("createdOn", Query.Direction.DESCENDING)
                                        .startAfter(LastVisible)
                                        .limit(AppConst.limitMessages);

                            } else {
                                // Fewer than limitMessages documents means this was the last page,
                                // so both the cursor and the next-page query are cleared.
                                LastVisible = null;
                                query = null;
                            }

                            if (documentSnapshots.size() != 0) {
                                if (fromListener) {

                                    ARNLog.e(TAG, "K user process after logout and logged in first messages");
                                    for (DocumentSnapshot document : documentSnapshots.getDocuments()) {
                                        ARNLog.e(TAG, "K load first returned messages doc ids from firestore are : " + document.getId() + " => " + document.getData());
                                        Map<String, Object> map = document.getData();
                                        ChatMessageContent messageContent = new ChatMessageContent();
                                        messageContent.setUUID((String) map.get("UUID"));
                                        messageContent.setCreatedOn(map.get("createdOn"));
                                        messageContent.setFullname((String) map.get("fullname"));
                                        messageContent.setMediaUrl((String) map.get("mediaUrl"));
                                        messageContent.setMobile((String) map.get("mobile"));
                                        messageContent.setMsgText((String) map.get("msgText"));
                                        messageContent.setMsgType((String) map.get("msgType"));
                                        messageContent.setOsType((String) map.get("osType"));
                                        messageContent.setStationId((String) map.get("stationId"));
                                        messageContent.setSyncAt(map.get("syncAt"));
                                        messageContent.setThumbnailUrl((String) map.get("thumbnailUrl"));
                                        messageContent.setToServer((Boolean) map.get("toServer"));
                                        messageContent.setUserDocId((String) map.get("userDocId"));
                                        messageContent.setMessageDocId(document.getId());

                                        // The cast unboxes toServer, so a document without that
                                        // field throws here and the rest of the page is dropped by
                                        // the outer catch.
                                        if ((Boolean) map.get("toServer")) {
                                            String msgType = (String) map.get("msgType");

                                            // toServer messages map TEXT to view type 1, IMAGE to
                                            // 11 and VIDEO to 111; any other msgType leaves the
                                            // view type unset. All other messages get view type 2.
                                            if (msgType.trim().equalsIgnoreCase("TEXT")) {
                                                messageContent.setViewType(1);
                                            } else if (msgType.trim().equalsIgnoreCase("IMAGE")) {
                                                messageContent.setViewType(11);
                                            } else if (msgType.trim().equalsIgnoreCase("VIDEO")) {
                                                messageContent.setViewType(111);
                                            }

                                        } else {
                                            messageContent.setViewType(2);
                                        }

                                        if (map.get("buttonBlocks") != null) {
                                            messageContent.setButtonBlocks(JsonUtil.toJson(map.get("buttonBlocks")));
                                            ARNLog.e(TAG,"K buttonBlocks:1 "+JsonUtil.toJson(map.get("buttonBlocks")));
                                        }else{
                                            messageContent.setButtonBlocks(null);
                                        }

                                        // Firestore can return whole numbers as Long, so both
                                        // Integer and Long are narrowed to int here; any other
                                        // type leaves buttonCounts unset.
                                        if (map.get("buttonCounts") instanceof Integer) {
                                            messageContent.setButtonCounts((Integer) map.get("buttonCounts"));
                                        } else if (map.get("buttonCounts") instanceof Long) {
                                            messageContent.setButtonCounts(((Long) map.get("buttonCounts")).intValue());
                                        }

                                        messageContent.setCampaignUuid((String) map.get("campaignUuid"));

                                        ARNLog.e(TAG, "K c from firestore: " + messageContent.toString());
                                        firebaseMessages.add(messageContent);
                                    }
                                    ARNLog.e(TAG, "K load first firestore messages size: " + firebaseMessages.size());

                                    // Local storage is only overwritten when at least one message
                                    // was read, so a page that yields nothing keeps the earlier
                                    // stored messages.
                                    if (firebaseMessages.size() != 0) {
                                        saveLastNMessagesToSP(firebaseMessages, stationSlug);
                                        saveLastChatMessage(firebaseMessages, stationSlug);
                                    }

                                    // While a multi-station sync is running, each finished station
                                    // moves the sync on to the next subscription, whichever branch
                                    // is taken.
                                    if (AppConst.syncingMessages) {
                                        processNextSubscription();
                                    }

                                } else {
                                    if (AppConst.syncingMessages) {
                                        processNextSubscription();
                                    }
                                }
                            } else {
                                if (AppConst.syncingMessages) {
                                    processNextSubscription();
                                }
                            }

                            ARNLog.e(TAG, "K first size: " + documentSnapshots.size());
                        } else {
                            LastVisible = null;
                            query = null;
                            firstQuery = null;
                            if (AppConst.syncingMessages) {
                                processNextSubscription();
                            }
                        }


                    }
                });

            }
            // This logs before the async callback fills firebaseMessages, so the size shown here
            // is always 0.
            ARNLog.e(TAG, "K firestore messages size: " + firebaseMessages.size());
        } catch (
                Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex);
        }
    }

}
