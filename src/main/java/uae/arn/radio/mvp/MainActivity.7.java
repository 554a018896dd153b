package uae.arn.radio.mvp;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import androidx.annotation.Nullable;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.arnplay.model.PlayerState;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllGenresPresenter;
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
import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fcm.MyLastFCMPushMessage;
import uae.arn.radio.mvp.fragment.ChatFragmentt;
import uae.arn.radio.mvp.fragment.PodcastFragment;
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
        ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private MyApplication app;
    private MyPreferenceManager preferenceManager;
    private boolean isPlaying;
    private ChatBroadcastReceiver chatBroadcastReceiver;
    private List<Radio> radios;
    private boolean isPlayerReady;
    private FirebaseFirestore firestore;
    private GetAllGenresPresenter genresPresenter;
    String[] projection;
    private DocumentSnapshot lastDocumentSnapshot;
    private Query messagesQuery;

    public List<Radio> getAllRadiosFromHome() {
        return radios;
    }

    /**
     * Returns null when no fragment is registered under ChatFragmentt.TAG.
     */
    public ChatFragmentt getChatFragment() {

        try {
            ChatFragmentt fragment = (ChatFragmentt) getSupportFragmentManager()
                    .findFragmentByTag(ChatFragmentt.TAG);
            if (fragment != null) {
                return fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "Version  " followed by the version name. It returns " " when the package lookup
     * fails and "" on any other failure.
     */
    public String getBuildVersionName() {
        try {
            String versionName = " ";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = "Version " + " " + pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public MyApplication getMyApplicationInstance() {
        return app;
    }


    /**
     * Returns false when the key is missing or reading it fails.
     */
    public boolean getIfMainAtivityRunningFromSP(String key) {
        try {
            boolean isMainActivityRunning = (boolean) PrefUtils.getFromPrefs(MyApplication.getContext(), key, false);
            ARNLog.e(TAG, "K get isMainActivityRunning " + isMainActivityRunning);
            return isMainActivityRunning;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getIsPushEnableFromSP() {
        return (boolean) PrefUtils.getFromPrefs(this, "is push enable", false);
    }


    public boolean getIsMediaPlaying() {
        return isPlaying;
    }


    @Override
    public MyPreferenceManager getMyPreferenceManager() {
        return preferenceManager;
    }


    @Subscribe
    public void getPlayerState(PlayerState playerState) {
        ARNLog.e(TAG, "K MA got player state callback " + playerState.getPLAY_STATE());
    }


    /**
     * Returns null when no fragment is registered under PodcastFragment.TAG.
     */
    public PodcastFragment getPlayingPodcastFragment() {

        PodcastFragment podcastFragment = null;
        try {
            podcastFragment = (PodcastFragment) getSupportFragmentManager().findFragmentByTag(PodcastFragment.TAG);

            if (podcastFragment != null) {
                return podcastFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return podcastFragment;
    }


    /**
     * Returns the DATA column of the first row for the uri. It returns null when there is no row
     * or the query fails.
     */
    public String getRealPathFromURI(Uri contentUri) {

        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            String filePath = null;

            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null if the id lookup or the thumbnail fetch fails.
     */
    public Bitmap getThumbnailPathForLocalFile(Activity context, Uri fileUri) {

        try {
            long fileId = getFileId(context, fileUri);
            return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), fileId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    // looks up the media store row id of the given content uri
    public long getFileId(Activity context, Uri fileUri) {

        try {
            Cursor cursor = context.managedQuery(fileUri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                return cursor.getInt(columnIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Converts a byte count to a display string, switching to MB once the KB value reaches 1024.
     * For example, 512000 bytes gives "500.0 KB" and 2097152 bytes gives "2.0 MB". The float value
     * is printed unrounded.
     */
    public String getMediaFileSize(float sizeInBytes) {

        try {
            String hrSize = "";
            float k = sizeInBytes / 1024.0f;
            float m = ((sizeInBytes / 1024.0f) / 1024.0f);

            // The threshold is checked on the KB value, so anything under exactly 1024 KB stays in
            // KB.
            if (k >= 1024)
                hrSize = m + " MB";
            else
                hrSize = k + " KB";

            ARNLog.e(TAG, "K getMediaFileSize: " + hrSize);
            return hrSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    // keeps the syncAt of the locally cached messages in step with Firestore
    public void getFirestoreRealtimeUpdate() {
        try {
            ARNLog.e(TAG, "K FS fetching realtime update ... ");
            firestore.collection("stations").document(getUserChatStationSlugIdFromSP())
                    .collection("users").document(getUserDocumentIdFromSP())
                    .collection("messages").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot snapshots,
                                    @Nullable FirebaseFirestoreException e) {
                    // On a listener error the snapshot is not used. The error is logged and
                    // reported, and the change loop is skipped.
                    if (e != null) {
                        ARNLog.e(TAG, "K FS listen:error" + e);
                        // report the error
                        new ARNLog(MainActivity.this).sendException(e);
                        return;
                    }


                    for (DocumentChange dc : snapshots.getDocumentChanges()) {
                        // These are reset for every change, so a modified document without a UUID
                        // or syncAt field leaves them as "" and null.
                        String UUID = "";
                        Object syncAt = null;
                        switch (dc.getType()) {
                            case ADDED:
                                ARNLog.e(TAG, "K FS New added: " + dc.getDocument().getData());
                                break;
                            // Only modifications touch the local cache. Additions and removals are
                            // logged only.
                            case MODIFIED:
                                ARNLog.e(TAG, "K FS Modified : " + dc.getDocument().getData());
                                for (Map.Entry<String, Object> entry : dc.getDocument().getData().entrySet()) {
                                    String key = entry.getKey();
                                    Object value = entry.getValue();
                                    ARNLog.e(TAG, "K FS modified  key, " + key + ":  value " + value);

                                    switch (key) {
                                        case "UUID":
                                            UUID = (String) value;
                                            break;
                                        case "syncAt":
                                            syncAt = value;
                                            break;
                                    }


                                }

                                // The cached list is read and written back under the same slug
                                // key, so the update replaces that station's stored messages as a
                                // whole.
                                List<ChatMessageContent> lastNMessagesList = getLastNMessagesFromSP(getUserChatStationSlugIdFromSP());
                                ARNLog.e(TAG, "K FS  sync at updated for size : " + lastNMessagesList.size());
                                for (int i = 0; i < lastNMessagesList.size(); i++) {
                                    // The UUID match ignores case, and every cached entry with
                                    // that UUID gets the new syncAt, not just the first.
                                    if (lastNMessagesList.get(i).getUUID().equalsIgnoreCase(UUID)) {
                                        lastNMessagesList.get(i).setSyncAt(syncAt);
                                        ARNLog.e(TAG, "K FS  sync at updated for UUID : " + UUID + " syncAt : " + syncAt);
                                    }
                                }
                                // The list is saved before the fragments are refreshed, so their
                                // redraws read the updated syncAt values.
                                saveLastNMessagesToSP(lastNMessagesList, getUserChatStationSlugIdFromSP());


                                getChatFragment();

                                if (findSyncStateFragment() != null) {
                                    findSyncStateFragment().updateStudio();
                                }


                                // The chat fragment is looked up by tag and is only refreshed
                                // while it is attached.
                                if (getChatFragment() != null) {
                                    getChatFragment().updateSyncAtUI();
                                }
                                break;
                            case REMOVED:
                                ARNLog.e(TAG, "K FS Removed : " + dc.getDocument().getData());
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }


    }


    public boolean getIsExistingChatUserFromSP() {
        return (boolean) PrefUtils.getFromPrefs(this, "is user exist", false);
    }


    public boolean getIsUserRegisteredForChatFromSP() {
        ARNLog.e(TAG, "check if this is loaded immediately");
        return (boolean) PrefUtils.getFromPrefs(this, "is user registered", false);
    }


    public String getUserNameFromSP() {
        return (String) PrefUtils.getFromPrefs(this, "chat user name", "");
    }


    /**
     * This uses the application context; the neighbouring getters pass the activity.
     */
    public String getUserDocumentIdFromSP() {
        return (String) PrefUtils.getFromPrefs(getApplicationContext(), "user document id", "");
    }


    public String getUserAuthCodeForChatFromSP() {
        return (String) PrefUtils.getFromPrefs(this, "user authentication number", "");
    }


    /**
     * Returns "" if the stored value cannot be read.
     */
    public String getUserChatStationIdFromSP() {
        try {
            return (String) PrefUtils.getFromPrefs(this, "user station id", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public String getUserChatStationSlugIdFromSP() {
        return (String) PrefUtils.getFromPrefs(this, "user slug id", "");
    }


    /**
     * Builds a thumbnail of roughly 200 px on the longest side. The stream is read twice: once for
     * the bounds only, then again for the scaled decode.
     */
    public Bitmap getThumbnail(Uri uri) throws FileNotFoundException, IOException {
        try {
            InputStream input = getContentResolver().openInputStream(uri);

            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            // Decodes only the width and height, so no pixel memory is allocated on this pass.
            onlyBoundsOptions.inJustDecodeBounds = true;
            onlyBoundsOptions.inDither = true;//optional
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            input.close();

            // A width or height of -1 means the stream could not be decoded as an image.
            if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))
                return null;

            int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;

            int THUMBNAIL_SIZE = 200;

            // The division is an int division, done before widening to double. For example, 1000 /
            // 200 gives 5.0 and 450 / 200 gives 2.0. Images of 200 px or less keep a ratio of 1.0.
            double ratio = (originalSize > THUMBNAIL_SIZE) ? (originalSize / THUMBNAIL_SIZE) : 1.0;

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = highestPowerOfTwo(ratio);
            bitmapOptions.inDither = true;//optional
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The first stream was consumed and closed by the bounds pass, so a fresh one is
            // opened for the real decode.
            input = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
            input.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }



    /**
     * Returns half the screen width in pixels minus dpToPx(20). For example, a 1080 px wide screen
     * where dpToPx(20) is 60 gives 480.
     */
    public int getRuntimeWdHt() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        ARNLog.e(TAG, "K single tap coordinates screen res in pixel : width : " +
                metrics.widthPixels
                + " height : " + metrics.heightPixels);


        ARNLog.e(TAG, "K single tap coordinates screen res  : width : " +
                getWindowManager().getDefaultDisplay().getWidth()
                + " height : " +
                getWindowManager().getDefaultDisplay().getHeight());


        ARNLog.e(TAG, "K single tap coordinates screen res  : dpToPx : 40 : " + dpToPx(20));

        int diff = metrics.widthPixels / 2 - dpToPx(20);

        ARNLog.e(TAG, "K single tap coordinates screen diff : " + diff);

        return diff;

    }


    /**
     * Runs the prepared messagesQuery and passes the results, an empty list to fill and the
     * messages collection reference to onLoadMoreMessagesSuccess. Nothing runs when firestore is
     * null.
     */
    public void getAllMessagesFromFirestoreLoadMore() {

        try {
            final List<ChatMessageContent> chatMessageList = new ArrayList<>();
            CollectionReference itemsRefs;
            if (firestore != null) {
                itemsRefs = firestore.collection("stations").document(getUserChatStationSlugIdFromSP())
                        .collection("users").document(getUserDocumentIdFromSP())
                        .collection("messages");


                ARNLog.e(TAG, "K size last doc snapshot id =  " + lastDocumentSnapshot);

                messagesQuery.get().addOnSuccessListener(documentSnapshots -> {

                    onLoadMoreMessagesSuccess(itemsRefs, chatMessageList, documentSnapshots);

                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public Object getLastDocumentSnapshotId() {
        return lastDocumentSnapshot;
    }


    public String getDeepLinkUrlFromSP() {
        return (String) PrefUtils.getFromPrefs(this, "DEEP_LINK_URL", "");
    }

    public boolean getIsFromDeepLinkFromSP() {
        return (boolean) PrefUtils.getFromPrefs(this, "IS_FROM_DEEP_LINK", false);
    }


    /**
     * Returns null when the key is absent, the stored string is empty, or the JSON cannot be
     * parsed.
     */
    public DeepLinkTrendingOrNewsFromResponse getNewsInDetailFromDeepLinkFromSP() {

        DeepLinkTrendingOrNewsFromResponse newsInDetailFromResponse = null;
        try {
            if (PrefUtils.hasKey(MyApplication.getContext(), "DEP_LINK_NEWS_DETAIL")) {
                Gson gson2 = new Gson();
                String stockMapString2 = (String) PrefUtils.getFromPrefs(MyApplication.getContext(), "DEP_LINK_NEWS_DETAIL", "");
                if (!TextUtils.isEmpty(stockMapString2)) {
                    newsInDetailFromResponse = gson2.fromJson(stockMapString2, DeepLinkTrendingOrNewsFromResponse.class);
                    Log.e(TAG, "K detail news data loaded from SP : " + JsonUtil.toJson(newsInDetailFromResponse));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return newsInDetailFromResponse;

    }


    /**
     * Registers an already known chat user locally. The user document id, name, number and push
     * flag are stored first, because the subscription fetch and the token update that follow read
     * their state from preferences.
     */
    public void getOldMessages(IsChatUserRegisteredResponse response, String userName
            , String userCountryCode, String userNumber, boolean isPushEnable) {

        try {
            AppConst.syncingMessages = true;
            storeIsExistingChatUserToSP(true);

            ARNLog.e(TAG, "K user doc id returned from api = " + response.getUser_doc_id());
            storeUserDocumentIdToSP(response.getUser_doc_id());
            ARNLog.e(TAG, "K user doc id: " + response.getUser_doc_id());
            storeUserNameForChatToSP(userName);
            // The number is stored as the country code followed directly by the number, with no
            // separator.
            storeUserNumberForChatToSP(userCountryCode + userNumber);
            storeUserIsPushEnableForChatToSP(isPushEnable);
            storeIsUserRegisteredForChatToSP(true);


            // This reads back the flag stored a few lines above, so the branch runs whenever that
            // store succeeded.
            if (getIsExistingChatUserFromSP()) {

                //fetch user's last n messages
                ARNLog.e(TAG, "K get existing user details .. ");


                // The subscriptions are set before fetchMsgForEachSubscription, which runs after
                // them.
                AppConst.fcmSubscribedStations = response.getSubscriptions();
                //now fetch the last messages

                ARNLog.e(TAG, "K fetched subsriptions are  = " + response.getSubscriptions().size());

                fetchMsgForEachSubscription();

                updateFcmToken(response.getUser_doc_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the key is missing or the stored value is not an int.
     */
    public int getFcmPushNotificationFromSP(String key) {

        int pref_msg = 0;
        try {
            Object object = PrefUtils.getFromPrefs(MyApplication.getContext(), key, 0);
            pref_msg = (int) object;
            ARNLog.e(TAG, "K store message for key: " + pref_msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pref_msg;
    }

    public int getTotalFcmPushNotificationFromSP(String key) {

        int pref_msg = 0;
        try {
            Object object = PrefUtils.getFromPrefs(MainActivity.this, key, 0);
            pref_msg = (int) object;
            ARNLog.e(TAG, "K FCM store message for key: " + pref_msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pref_msg;
    }

    /**
     * Returns 0 when the key is missing or the stored value is not an int.
     */
    public int getLastViewTypeFromSP(String key) {

        int last_msg_view_type = 0;
        try {
            Object object = PrefUtils.getFromPrefs(MyApplication.getContext(), key, 0);
            last_msg_view_type = (int) object;
            ARNLog.e(TAG, "K get last msg for key: " + last_msg_view_type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return last_msg_view_type;
    }


    /**
     * Returns "" when the key is missing or the stored value is not a String.
     */
    public String getLastMsgFromSP(String key) {

        String last_msg = "";
        try {
            Object object = PrefUtils.getFromPrefs(MyApplication.getContext(), key, "");
            last_msg = (String) object;
            ARNLog.e(TAG, "K get last msg for key: " + last_msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return last_msg;
    }

    public String getLastMsgTypeFromSP(String key) {

        String last_msg_type = "";
        try {

            Object object = PrefUtils.getFromPrefs(MyApplication.getContext(), key, "");
            last_msg_type = (String) object;
            ARNLog.e(TAG, "K get last msg for key: " + last_msg_type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return last_msg_type;
    }


    public String getLastMsgTimeFromSP(String key) {

        String last_msg_time = "";
        try {

            Object object = PrefUtils.getFromPrefs(MyApplication.getContext(), key, "");
            last_msg_time = (String) object;
            ARNLog.e(TAG, "K get last msg time for key: " + last_msg_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return last_msg_time;
    }


    /**
     * Returns an empty list when nothing is stored under the channel key, and null when the stored
     * JSON cannot be read.
     */
    public List<ChatMessageContent> getLastNMessagesFromSP(String channelName) {

        List<ChatMessageContent> lastNMessageList = new ArrayList<>();
        try {

            Gson gson = new Gson();
            String notificationString = (String) PrefUtils.getFromPrefs(MyApplication.getContext(), channelName, "");
            if (!TextUtils.isEmpty(notificationString)) {
                lastNMessageList = gson.fromJson(notificationString, new TypeToken<List<ChatMessageContent>>() {
                }.getType());
            }
            ARNLog.e(TAG, "K last N = 10/15 messages from SP : " + lastNMessageList);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception while getting last 10 messages from SP : " + e);
            return null;
        }
        return lastNMessageList;
    }

    /**
     * Same contract as getLastNMessagesFromSP, but for the fixed "my_last_fcm_push" key.
     */
    public List<MyLastFCMPushMessage> getLastFCMPushMessagesFromSP() {

        List<MyLastFCMPushMessage> lastFCMPushMessageList = new ArrayList<>();
        try {

            Gson gson = new Gson();
            String notificationString = (String) PrefUtils.getFromPrefs(MyApplication.getContext(), "my_last_fcm_push", "");
            if (!TextUtils.isEmpty(notificationString)) {
                lastFCMPushMessageList = gson.fromJson(notificationString, new TypeToken<List<MyLastFCMPushMessage>>() {
                }.getType());
            }
            ARNLog.e(TAG, "K get last fcm push messages from SP : " + lastFCMPushMessageList);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return lastFCMPushMessageList;
    }


    /**
     * Only logs the broadcast; it does not stop playback itself.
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


}
