package uae.arn.radio.mvp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.AlbumArtPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllRadioPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.HomePresenter;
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
import uae.arn.radio.mvp.audiostream.models.Artist;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.chat.welcome_message.ButtonBlock;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fcm.IntentDataFCM;
import uae.arn.radio.mvp.fragment.StationsFragment;

/**
 * Main screen that also acts as the callback target for media browsing, station selection, chat,
 * push and many presenter views; most of those callbacks are empty here, and its own chat-receive
 * work runs through storeINCOMINgVIDEOsMessageToFirestore.
 */
public class MainActivity extends BaseActivity implements IMainActivity,
        MediaBrowserHelperCallback,

        IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView,
        HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView,
        UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView,
        ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView,
        ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private StopMusicReceiver stopMusicReceiver;
    private MediaMetadataCompat mediaMetadata;
    private boolean isPlaying;
    private HomePresenter homePresenter;
    private GetAllRadioPresenter allRadioPresenter;
    private FirebaseFirestore firestore;
    private Query messagesQuery;
    private Query baseMessagesQuery;
    private DocumentSnapshot lastDocumentSnapshot;

    File imageFile;
    private String stationSlug;
    private AlbumArtPresenter albumArtPresenter;
    private MyApplication app;
    private ChatLoginPresenter chatLoginPresenter;

    /**
     * Records one incoming VIDEO chat message for a station in four places: the open chat screen,
     * the unread count on the main adapter, the per-station preferences (last text, time, view
     * type, type, last ten messages) and the Firestore messages collection. Any exception escaping
     * the steps is logged here and not rethrown, so a failure part way leaves the earlier stores
     * updated and skips the later ones.
     */
    public void storeINCOMINgVIDEOsMessageToFirestore(IntentDataFCM templateData, String stationId,
                                                       String stationSlug) {
        try {
            Map<String, Object> messageData = new HashMap<>();
            ChatMessageContent chatMessageContent = new ChatMessageContent();
            List<ChatMessageContent> chatArray = new ArrayList<>();
            // The same UUID goes into the Firestore map and the local copy so both can be matched
            // later; onMessageDocumentAdded receives it alongside the new document reference.
            String randomUUID = UUID.randomUUID().toString();
            messageData.put("UUID", randomUUID);
            chatMessageContent.setUUID(randomUUID);
            new SimpleDateFormat("yyyyMMddHHmmssSS");
            // One Date instance feeds createdOn in both copies and the stored last-message time,
            // so all three agree.
            Date createdAt = new Date();
            messageData.put("createdOn", createdAt);
            chatMessageContent.setCreatedOn(createdAt);
            if (getUserNameFromSP() != null) {
                messageData.put("fullname", getUserNameFromSP());
                chatMessageContent.setFullname(getUserNameFromSP());
            }
            if (templateData.getMediaUrl() != null) {
                messageData.put("mediaUrl", templateData.getMediaUrl());
                chatMessageContent.setMediaUrl(templateData.getMediaUrl());
            }
            if (getUserNumberFromSP() != null) {
                messageData.put("mobile", getUserNumberFromSP());
                chatMessageContent.setMobile(getUserNumberFromSP());
            }
            // msgText is always written, as an empty string when the template text is null or
            // empty, so readers never see the field missing.
            if (!TextUtils.isEmpty(templateData.getTextMessage())) {
                messageData.put("msgText", templateData.getTextMessage());
                chatMessageContent.setMsgText(templateData.getTextMessage());
            } else {
                messageData.put("msgText", "");
                chatMessageContent.setMsgText("");
            }
            messageData.put("msgType", "VIDEO");
            chatMessageContent.setMsgType("VIDEO");
            messageData.put("osType", "Android");
            chatMessageContent.setOsType("Android");
            if (stationId != null) {
                messageData.put("stationId", stationId);
                chatMessageContent.setStationId(stationId);
            }
            // syncAt starts empty and toServer false; both mark the message as not yet synced.
            messageData.put("syncAt", "");
            chatMessageContent.setSyncAt("");
            if (templateData.getThumbnailUrl() != null) {
                messageData.put("thumbnailUrl", templateData.getThumbnailUrl());
                chatMessageContent.setThumbnailUrl(templateData.getThumbnailUrl());
            }
            messageData.put("toServer", false);
            chatMessageContent.setToServer(false);
            if (getUserDocumentIdFromSP() != null) {
                messageData.put("userDocId", getUserDocumentIdFromSP());
                chatMessageContent.setUserDocId(getUserDocumentIdFromSP());
            }

            // Button parsing has its own catch so a malformed buttonBlocks JSON only resets the
            // buttons to none and still lets the message be stored and shown.
            try {
                if (!TextUtils.isEmpty(templateData.getButtonBlocks())) {
                    messageData.put("buttonBlocks", templateData.getButtonBlocks());
                    chatMessageContent.setButtonBlocks(templateData.getButtonBlocks());


                    ARNLog.e(TAG, "K buttonBlocks:10 " + templateData.getButtonBlocks());

                    //to get button blocks from json below list is needed
                    List<ButtonBlock> buttonBlocks = new ArrayList<>();
                    Gson gson = new Gson();
                    //to parse json to array
                    if (!TextUtils.isEmpty(templateData.getButtonBlocks())) {
                        // A TypeToken keeps the generic List<ButtonBlock> type that Gson needs to
                        // build ButtonBlock elements instead of maps.
                        Type type = new TypeToken<List<ButtonBlock>>() {
                        }.getType();
                        buttonBlocks = gson.fromJson(templateData.getButtonBlocks(), type);
                    }

                    // buttonCounts is set only for two or more blocks; with exactly one block the
                    // raw JSON is kept but buttonCounts is left unset. A JSON "null" string makes
                    // fromJson return null, so size() throws and the catch below resets the
                    // buttons.
                    if (buttonBlocks.size() > 1) {
                        messageData.put("buttonCounts", buttonBlocks.size());
                        chatMessageContent.setButtonCounts(buttonBlocks.size());
                        ARNLog.e(TAG, "K buttonCounts: " + buttonBlocks.size());

                    }
                } else {
                    messageData.put("buttonBlocks", null);
                    chatMessageContent.setButtonBlocks(null);
                    messageData.put("buttonCounts", 0);
                    chatMessageContent.setButtonCounts(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K FCM exception in gettign blocks 3: " + e);
                messageData.put("buttonBlocks", null);
                chatMessageContent.setButtonBlocks(null);
                messageData.put("buttonCounts", 0);
                chatMessageContent.setButtonCounts(0);
                new ARNLog(MainActivity.this).sendException(e);
            }

            if (templateData.getUuid() != null) {
                messageData.put("campaignUuid", templateData.getUuid());
                chatMessageContent.setCampaignUuid(templateData.getUuid());
            }

            // View type 2 is the value this method also saves as lastViewType, so the adapter and
            // the stored summary render the message the same way.
            chatMessageContent.setViewType(2);


            //to update opened chat station screen and all messages
            if (getChatFragment() != null) {
                // Only push the message into the open chat screen when that screen shows the same
                // station; the slug match ignores case. A null stored slug would throw here and
                // abort the remaining steps.
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug)) {
                    ARNLog.e(TAG, "K this is station sluf is  : " + stationSlug + " and opened slug is : " + getUserChatStationSlugIdFromSP());

                    getChatFragment().sendIncomingMsgToAdapter(chatMessageContent);

                }
            }


            //to adjust notification count and update on main adapter
            if (getIfMainAtivityRunningFromSP("isMainActivityRunning")) {

                // The returned total is not used here; the adapter refresh below updates the
                // visible count.
                getTotalFcmPushNotificationFromSP("fcmTotal");


                if (findChatRadioFragment() != null) {

                    findChatRadioFragment().notifyCountChangedToAdapter();

                }


            }

            //to update last message in main chat screen
            if (!TextUtils.isEmpty(templateData.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + stationSlug,
                        templateData.getTextMessage());
            } else {
                saveLastMsgToSP("lastMsg" + stationSlug,
                        "");
            }


            //to update last message time in main chat screen
            saveLastMsgTimeToSP("lastMsgTime" + stationSlug, formatDate(createdAt));
            saveLastViewTypeToSP("lastViewType" + stationSlug, 2);
            saveLastMsgTypeToSP("lastMsgType" + stationSlug, "VIDEO");

            //to keep the last 10 messages in shared preferences
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {
                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messages =
                            getLastNMessagesFromSP(stationSlug);
                    if (messages.size() < 10) {
                        messages.add(chatMessageContent);
                        saveLastNMessagesToSP(messages, stationSlug);
                    } else {
                        messages.remove(0);
                        messages.add(chatMessageContent);
                        saveLastNMessagesToSP(messages, stationSlug);
                    }


                } else {
                    chatArray.add(chatMessageContent);
                    saveLastNMessagesToSP(chatArray, stationSlug);
                }
            } else {
                chatArray.add(chatMessageContent);
                saveLastNMessagesToSP(chatArray, stationSlug);
            }


            // Firestore path is stations/{stationSlug}/users/{userDocId}/messages. The write is
            // asynchronous: the local stores above are already updated whether it later succeeds
            // or fails, and a failure is only logged and reported.
            firestore.collection("stations").document(stationSlug).collection("users").
                    document(getUserDocumentIdFromSP()).collection("messages").
                    add(messageData).
                    addOnSuccessListener(documentReference -> onMessageDocumentAdded(stationSlug, randomUUID, documentReference)).
                    addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ARNLog.e(TAG, "K Message Error adding document" + e);
                            new ARNLog(MainActivity.this).sendException(e);
                        }
                    });


            // Campaign name goes to the analytics event as an empty string rather than null when
            // absent.
            String theCampaignName = "";
            if (!TextUtils.isEmpty(templateData.getCampaignName())) {
                theCampaignName = templateData.getCampaignName();
            } else {
                theCampaignName = "";
            }


            //to trigger chat message firebase event
            triggerFirebaseEventForMessageBot(templateData.getType(), "VIDEO", stationSlug,
                    theCampaignName);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K FCM inside exception text : " + e);
        }
    }


    @Override
    public void onArtistSelected(String genre, Artist artist) {

    }

    @Override
    public void onCategorySelected(String category) {

    }

    @Override
    public boolean checkIfChatOpenForRadio(String mediaId) {
        return false;
    }

    @Override
    public void setActionBarTitle(String title) {

    }

    @Override
    public void showPrgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void removeWait() {

    }

    @Override
    public void onGetAllRadioSuccess(AllRadioStationsResp productDetailsResp) {


    }

    @Override
    public void onGetAllRadioFailure(String msg) {

    }

    @Override
    public void onGetAllGenresSuccess(AllGenresResp allGenresResp) {

    }

    @Override
    public void onGetAllGenresFailure(String msg) {

    }

    @Override
    public void onUpdateInterestsFailure(String msg) {

    }

    @Override
    public void onImageUploadForChatSuccess(ImageUploadResponse imageUploadResponse) {

    }



    /**
     * Receiver that only logs; it performs no stop action itself.
     */
    private class StopMusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ARNLog.e(TAG, "K onReceive: StopMusicBroadcastReceiver : ");

            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at stopMusicBroadcastReceiver : " + e);
            }
        }
    }

    /**
     * On a new media id, refresh the station list item and then, depending on whether the selected
     * media is RADIO or podcast, the matching now-playing screen. Nothing is updated when no media
     * is selected or it has no player type.
     */
    private class ChatBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The extra key comes from a string resource, so the sender must use the same
                // resource to be heard.
                String mediaId = intent.getStringExtra(getString(uae.arn.radio.R.string.broadcast_new_media_id));
                ARNLog.e(TAG, "K onReceive: CALLED: " + mediaId);
                if (findRadioFragment() != null) {
                    // getMediaItem is called again for every log and update; an unknown id throws
                    // and the catch ends the update.
                    ARNLog.e(TAG, "K onReceive: " + app.getMediaItem(mediaId).getDescription().getMediaId());
                    findRadioFragment().updateUI(app.getMediaItem(mediaId));
                }
                MediaMetadataCompat metadataCompat = AppConst.getSelectedMedia();
                if (metadataCompat != null && !TextUtils.isEmpty(metadataCompat.getString("___PLAYER_TYPE___"))) {

                    if (metadataCompat.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                        if (findPlayingRadioFragment() != null) {
                            ARNLog.e(TAG, "K onReceive radio : " + app.getMediaItem(mediaId).getDescription().getMediaId());
                            findPlayingRadioFragment().updateUI(app.getMediaItem(mediaId), isPlaying, 1);
                        }
                    } else {

                        if (getPlayingPodcastFragment() != null) {
                            ARNLog.e(TAG, "K onReceive podcast: " + app.getMediaItem(mediaId).getDescription().getMediaId());
                            getPlayingPodcastFragment().updateUI(app.getMediaItem(mediaId), isPlaying);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }

        }
    }

    /**
     * Writes a bitmap as a full-quality JPEG to a fixed file in external storage and stores it in
     * the imageFile field of the activity. Each run overwrites the same file, and the task returns
     * null.
     */
    public class fileFromBitmap extends AsyncTask<Void, Integer, String> {
        Bitmap bitmap;

        public fileFromBitmap(Bitmap bitmap, Context context) {
            // This path is built but unused; the file written below has a different name.
            String root = Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg";
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(Void... arg0) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, producing the largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                imageFile = new File(Environment.getExternalStorageDirectory() + File.separator + "test_s3_temp.jpg");


                //write the bytes in file

                try {
                    // The stream is closed only when the write succeeds; an IOException from write
                    // or flush skips close and is logged and reported.
                    FileOutputStream fo = new FileOutputStream(imageFile);
                    fo.write(bytes.toByteArray());

                    fo.flush();
                    fo.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    new ARNLog(MainActivity.this).sendException(e);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Despite the name, this receiver carries playback progress: it moves the seek bars from the
     * SEEK_BAR_PROGRESS and SEEK_BAR_MAX long extras, both 0 when missing.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                long progress = intent.getLongExtra("SEEK_BAR_PROGRESS", 0L);
                long max = intent.getLongExtra("SEEK_BAR_MAX", 0L);
                // Seek bars are left alone while the user is dragging them, so a broadcast does
                // not yank the thumb away.
                if (findMediaControllerFragment() != null &&
                        !findMediaControllerFragment().getMediaSeekBar().isTracking()) {
                    // Longs are cast to int; values above Integer.MAX_VALUE wrap around.
                    findMediaControllerFragment().getMediaSeekBar().setProgress((int) progress);
                    findMediaControllerFragment().getMediaSeekBar().setMax((int) max);
                }
                if (getPlayingPodcastFragment() != null) {
                    MediaMetadataCompat metadataCompat = AppConst.getSelectedMedia();
                    // The podcast screen is updated only for non-RADIO media, since live radio has
                    // no seek position.
                    if (metadataCompat != null && !TextUtils.isEmpty(metadataCompat.getString("___PLAYER_TYPE___"))
                            && !metadataCompat.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                        if (!getPlayingPodcastFragment().getMediaSeekBar((int) progress).isTracking()) {
                            getPlayingPodcastFragment().getMediaSeekBar((int) progress).setProgress((int) progress);
                            getPlayingPodcastFragment().getMediaSeekBar((int) progress).setMax((int) max);
                            // Progress and max are also stored on the fragment itself besides the
                            // bar.
                            getPlayingPodcastFragment().setSeekMax((int) max);
                            getPlayingPodcastFragment().setSeekProgress((int) progress);
                        } else {
                            ARNLog.e(TAG, "K podcast nop");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }
        }
    }
}
