package uae.arn.radio.mvp;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;
import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.Label;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestsResult;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogResult;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.DeepLinkGetNewsOrTrendingDetailPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.HomePresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.IsChatUserRegisteredPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.UpdateInterestsPresenter;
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
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelper;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fcm.MyLastFCMPushMessage;
import uae.arn.radio.mvp.fragment.AllPodcastsShowsFragment;
import uae.arn.radio.mvp.fragment.PlayingRadioStationFragment;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.model.SongDisplayableInfo;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback, IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private MediaBrowserHelper mediaBrowserHelper;
    private MyApplication app;
    private boolean isPlaying;
    private ConnectivityReceiver mainReceiver;
    private ChatBroadcastReceiver receiver;
    private boolean appOpened;
    private MediaMetadataCompat mediaMetadata;

    private ActivityMainBinding binding;
    private HomePresenter homePresenter;
    private UpdateInterestsPresenter updateInterestsPresenter;
    private IsChatUserRegisteredPresenter chatUserRegisteredPresenter;
    private ChatLoginPresenter chatLoginPresenter;
    private DeepLinkGetNewsOrTrendingDetailPresenter deepLinkPresenter;
    private boolean settingUpdated;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                intent.getStringExtra("station_slug");
                extras.getString("message");
                String action = intent.getStringExtra("action");
                ARNLog.e(TAG, "Don clicked reached here action - " + action);
                // A missing "action" extra throws on equalsIgnoreCase and ends in the catch below,
                // so no fragment opens. Both checks run, but one string can match only one of
                // them.
                if (action.equalsIgnoreCase("openTrending")) {
                    ARNLog.e(TAG, "Don clicked and open trending fragment");
                    addTrendingFragment();
                }
                if (action.equalsIgnoreCase("openSettings")) {
                    ARNLog.e(TAG, "Don clicked and open settings fragment");
                    addSettingFragment();
                }
            }
        } catch (Exception e) {
            ARNLog.e(TAG, "Err line 7003 - " + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            ARNLog.e(TAG, "K app is in -- onPause");
            saveIfMainAtivityRunningToSP("isMainActivityRunning", true);
            unregisterPushHandler();
            // The null checks skip receivers that were never created. The catch also covers a
            // receiver that was never registered, since unregisterReceiver throws in that case.
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        try {
            ARNLog.e(TAG, "K onPlaybackStateChanged: called. state : " + state);
            // A null state counts as not playing, so the controls fall back to the stopped look.
            isPlaying = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
            if (findMediaControllerFragment() != null) {
                findMediaControllerFragment().setIsPlaying(isPlaying);
            }
            MediaMetadataCompat mediaMetadataCompat = AppConst.getSelectedMedia();
            // The player type on the selected media decides which fragment gets the state. RADIO,
            // in any case, goes to the radio screen. Any other non-empty value goes to the podcast
            // screen. Empty or missing metadata updates only the media controller.
            if (mediaMetadataCompat != null && !TextUtils.isEmpty(mediaMetadataCompat.getString("___PLAYER_TYPE___"))) {
                if (mediaMetadataCompat.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                    if (findPlayingRadioFragment() != null) {
                        findPlayingRadioFragment().setIsPlaying(isPlaying);
                    }
                } else {
                    if (getPlayingPodcastFragment() != null) {
                        getPlayingPodcastFragment().setIsPlaying(isPlaying);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onRadioChannelSelected(int position) {
        ARNLog.e(TAG, "K onRadioChannelSelected: ");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        try {
            ARNLog.e(TAG, "K onRequestPermissionResult requestCode :" + requestCode + " permissions : " + permissions + " grantResults : " + grantResults);
            // The request code must stay equal to the one passed to requestPermissions in
            // onResume, or a granted permission never starts the network listener here.
            if (requestCode == 111222333) {
                // Only the first result is read because onResume asks for a single permission,
                // ACCESS_NETWORK_STATE.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startNetworkChangeListener();
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Bundle bundle = getIntent().getExtras();
            ARNLog.e(TAG, "K FCM notificount -- onResume - " + bundle);
            // Receivers registered here are balanced by the unregister calls in onPause, so each
            // resume and pause pair registers and unregisters once.
            registerPushReceiver();

            boolean isMain = getIfMainAtivityRunningFromSP("isMainActivityRunning");
            if (isMain) {
                ARNLog.e(TAG, "K notifi count total = " + getTotalFcmPushNotificationFromSP("fcmTotal"));
                getTotalFcmPushNotificationFromSP("fcmTotal");
            }
            registerSeekbarUpdateReceiver();
            registerUpdateUiReceiver();
            registerStopMusicReceiver();
            // This runs on every resume. With the permission already held, the listener starts at
            // once. Otherwise the start is deferred to onRequestPermissionsResult.
            boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);

            if (hasPermission) {
                startNetworkChangeListener();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 111222333);
            }
            handleDeepLink();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K FCM notificount -- onResume - " + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongDisplayableInfo songInfo) {
        // Delivered by EventBus on the main thread, so the UI setters below run safely. Empty
        // artist or title values become "" and are trimmed otherwise.
        try {
            ARNLog.e(TAG, "SongDisplayableInfo - 1 " + songInfo.getSongTitle());
            String text = "";
            String artistText = "";
            if (!TextUtils.isEmpty(songInfo.getArtistName())) {
                artistText = songInfo.getArtistName().trim();
            }
            if (!TextUtils.isEmpty(songInfo.getSongTitle())) {
                text = songInfo.getSongTitle().trim();
            }

            // The shared metadata and the values sent to the API are set before the album lookup,
            // so the lookup and any later reader see the same trimmed text.
            AppConst.mySelectedMetadata.setSongName(text);
            AppConst.mySelectedMetadata.setArtistName(artistText);
            setRadioAlbumMetadata(text, artistText);
            ARNLog.e(TAG, "K PSF Lib onSongChangeEvent metadata : " + text + " by artist " + artistText);
            AppConst.songnameSentToAPI = text;
            AppConst.artistnameSentToAPI = artistText;

            getAlbumInfo(text, "song");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void openCameraForImage() {
        try {
            ARNLog.e(TAG, "K opening camera .. ");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The result comes back to onActivityResult with request code 1313.
            startActivityForResult(intent, 1313);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removePodcastShowWait() {
        ARNLog.e(TAG, "K remove wait --  podcast show clips");
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            saveIfMainAtivityRunningToSP("isMainActivityRunning", true);
            ARNLog.e(TAG, "K Activity onStart");
            prepareLastPlayedMedia();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ARNLog.e(TAG, "K app is in -- onStop");
        try {
            getIfMainAtivityRunningFromSP("isMainActivityRunning");
            ARNLog.e(TAG, "K Activity onStop");
            // Paired with a register call made elsewhere in the lifecycle. After this, song change
            // events stop reaching this screen until it registers again.
            EventBus.getDefault().unregister(this);
            // The seek bars are detached from the media controller while the screen is hidden, so
            // no updates are pushed to views that are not visible.
            if (findMediaControllerFragment() != null) {
                findMediaControllerFragment().getMediaSeekBar().disconnectController();
            }
            if (getPlayingPodcastFragment() != null) {
                getPlayingPodcastFragment().getMediaSeekBar(0).disconnectController();
            }
            cancelPopUp();
            try {
                ARNLog.e(TAG, "K my onStop: ");
                // The deep link flag and URL are cleared when the screen stops, so the same link
                // is not handled again by handleDeepLink on the next resume.
                if (getIsFromDeepLinkFromSP()) {
                    saveIsFromDeepLinkToSP(false);
                    saveDeepLinkUrlToSP("");
                }

                // Glide's in-memory image cache is released while the screen is in the background.
                Glide.get(this).clearMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateInterestsSuccess(UpdateInterestsResult updateInterestsResult) {
        try {
            saveInterestsToPrefs();
            updateHome();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateLogsFailure(String errorMessage) {
        ARNLog.e(TAG, "K update log fails with error : " + errorMessage);
    }

    @Override
    public void onUpdateLogsSuccess(UpdateLogResult updateLogResult) {
        ARNLog.e(TAG, "K called update log success ");
    }


    public void openCameraForVideo() {
        try {
            ARNLog.e(TAG, "K opening camera for video  ");
            openVideoCapture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPlayingRadioFragment(String slugParcel) {
        try {

            ARNLog.e(TAG, "K open playing radio fragment ");
            addFragment(PlayingRadioStationFragment.newInstance(slugParcel), PlayingRadioStationFragment.TAG, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The station id is kept in shared AppConst state rather than fragment arguments, so the
     * podcast shows fragment reads whatever was set last.
     */
    public void openPodcastShowsByStationId(int stationId) {
        try {
            AppConst.stationId = stationId;
            ARNLog.e(TAG, "K station id clicked : " + AppConst.stationId);
            addFragment(AllPodcastsShowsFragment.newInstance(), AllPodcastsShowsFragment.TAG, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openChat() {
        try {
            // Users who are not registered go to registration first. Registered users are kept out
            // of the chat screen while messages are still syncing.
            if (getIsUserRegisteredForChatFromSP()) {
                if (!AppConst.syncingMessages) {
                    addChatRadioFragment();
                } else {
                    Toast.makeText(this, "Please wait.. Message sync going on.. ", Toast.LENGTH_SHORT).show();
                }

            } else {
                addChatRegisterFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This resends a failed video message with the caption, file and local URLs stored on the
     * message. The station id is sent as a string made from the radio's numeric id.
     */
    public void retryVideo(Radio radio, ChatMessageContent chatMessageContent) {
        try {
            String captionText = chatMessageContent.getMsgText();
            File videoFiletoBeCompressed = chatMessageContent.getMyMediaFile();
            String localMediaUrl = chatMessageContent.getMyLocalMediaUrl();
            String videoThumbnailUrlToBeUploaded = chatMessageContent.getMyLocalThumbnailUrl();
            ARNLog.e(TAG, "KCA thumbnail VIDEO = " + videoThumbnailUrlToBeUploaded);
            ARNLog.e(TAG, "K single thumbnail form upload camera video : " + videoThumbnailUrlToBeUploaded);
            String station_id = "" + radio.getId();
            String stationSlug = radio.getSlug().trim();
            storeOUTGOINgVIDEOsMessageToFirestoreDummy(captionText, station_id, stationSlug, localMediaUrl, videoThumbnailUrlToBeUploaded, radio, videoFiletoBeCompressed, true);
            ARNLog.e(TAG, "K video --> started saved video compress don1 " + videoFiletoBeCompressed.exists() + " - " + videoFiletoBeCompressed.getAbsolutePath());
            // The file length is in bytes.
            getMediaFileSize(videoFiletoBeCompressed.length());

            // The ARN_Play folder is created under external storage if it is absent. mkdirs does
            // nothing when the folder already exists.
            new File(Environment.getExternalStorageDirectory() + File.separator + "ARN_Play").mkdirs();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception e : " + e);

        }
    }

    /**
     * This only asks when the permission is missing. The result comes back with request code 1,
     * which onRequestPermissionsResult does not act on.
     */
    public void requestRead() {
        try {
            boolean hasReadPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasReadPermission) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDeepLinkUrlToSP(String url) {
        try {
            PrefUtils.saveToPrefs(MainActivity.this, "DEEP_LINK_URL", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveIsFromDeepLinkToSP(boolean yes) {
        try {
            PrefUtils.saveToPrefs(MainActivity.this, "IS_FROM_DEEP_LINK", yes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveIfMainAtivityRunningToSP(String key, boolean value) {
        try {
            ARNLog.e(TAG, "K store isMainActivityRunning: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveLastViewTypeToSP(String key, int value) {
        try {
            ARNLog.e(TAG, "K store last msg for key: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveLastMsgToSP(String key, String value) {
        try {
            ARNLog.e(TAG, "K store last msg for key: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveLastMsgTypeToSP(String key, String value) {
        try {
            ARNLog.e(TAG, "K store last msg type for key: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveLastMsgTimeToSP(String key, String value) {
        try {
            ARNLog.e(TAG, "K store last msg time for key: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveFcmPushNotificationToSP(String key, int value) {
        try {
            ARNLog.e(TAG, "K store message for key: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveTotalFcmPushNotificationToSP(String key, int value) {
        try {
            ARNLog.e(TAG, "K FCM store message for key: " + key + " value: " + value);
            PrefUtils.saveToPrefs(MainActivity.this, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole list is stored as one Gson JSON string under a single key, and each call replaces
     * the previous value.
     */
    public void saveLastFCMPushMessagesToSP(List<MyLastFCMPushMessage> myLastFCMPushMessages) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(myLastFCMPushMessages);
            ARNLog.e(TAG, "K store last fcm push message ");
            PrefUtils.saveToPrefs(MainActivity.this, "my_last_fcm_push", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each key holds one JSON array of messages. A failure is logged and also reported through
     * ARNLog.sendException.
     */
    public void saveLastNMessagesToSP(List<ChatMessageContent> myChatMessageContents, String key) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(myChatMessageContents);
            ARNLog.e(TAG, "K stord message for slug: " + key);
            PrefUtils.saveToPrefs(MainActivity.this, key, json);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception while saving last N messages to SP : " + e);
            new ARNLog(this).sendException(e);
        }
    }


    @Override
    public void playPause() {
        try {
            ARNLog.e(TAG, "K mOnAppOpen : " + appOpened + " mIsPlaying - " + isPlaying);
            // Before the app has opened a session, play and pause restores the last played item
            // from preferences instead of using the transport controls. An empty playlist id means
            // nothing was played yet, so the tap does nothing.
            if (appOpened) {
                if (isPlaying) {
                    mediaBrowserHelper.getTransportControls().stop();
                    try
                    {
                        // The analytics event is wrapped on its own, so a missing selected media
                        // or title never undoes the stop or play that was already sent.
                        triggerFirebaseEventForRadio("Radio", AppConst.getSelectedMedia().getString(MediaMetadataCompat.METADATA_KEY_TITLE), "Stop");

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        ARNLog.e(TAG,"K exception here : "+e);

                    }                } else {
                    ARNLog.e(TAG, "K getTransportControls : " + mediaBrowserHelper.getTransportControls());
                    mediaBrowserHelper.getTransportControls().play();
                    try
                    {
                        triggerFirebaseEventForRadio("Radio", AppConst.getSelectedMedia().getString(MediaMetadataCompat.METADATA_KEY_TITLE), "Streaming");

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        ARNLog.e(TAG,"K exception here : "+e);

                    }
                }
            } else {
                ARNLog.e(TAG, "K mOnAppOpen : " + appOpened);
                if (!getMyPreferenceManager().getPlaylistId().equals("")) {
                    onMediaSelected(getMyPreferenceManager().getPlaylistId(), app.getMediaItem(getMyPreferenceManager().getLastPlayedMedia()), getMyPreferenceManager().getQueuePosition());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This replays the last saved item through onMediaSelected, so a quality change takes effect
     * on the current stream. It only runs when the controller fragment exists and a playlist id
     * was saved.
     */
    public void playSameItemWithHDorDataSaver() {
        try {
            if (findMediaControllerFragment() != null) {
                if (!getMyPreferenceManager().getPlaylistId().equals("")) {
                    onMediaSelected(getMyPreferenceManager().getPlaylistId(), app.getMediaItem(getMyPreferenceManager().getLastPlayedMedia()), getMyPreferenceManager().getQueuePosition());
                }
            } else {
                ARNLog.e(TAG, "K getMediaControllerFragment = null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This lets a caller set or clear the flag showing that settings changed.
     */
    public void resetSettingUpdated(boolean settingUpdated) {
        this.settingUpdated = settingUpdated;
    }

    public void selectHome() {
        binding.navigationView.setSelectedItemId(R.id.navigation_fav);
    }

    private DocumentSnapshot lastDocumentSnapshot;
    private Query baseMessagesQuery;
    private List<Label> labels;

}
