package uae.arn.radio.mvp;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.animation.Animation;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.album_art.AlbumArtResp;
import uae.arn.radio.mvp.arnplay.model.album_art.Result;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.AlbumArtPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatAutoReplyOrSyncMessagePresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLogoutPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ClipsPerPodcastShowPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.DeepLinkGetNewsOrTrendingDetailPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllGenresPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllRadioPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.HomePresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.IsChatUserRegisteredPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.UpdateInterestsPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.UpdateLogsPresenter;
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
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelper;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.services.MediaService;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;
import uae.arn.radio.mvp.chat.ChatUtils;
import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fcm.MyFirebaseMessagingService;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.NewsDetailFragment;
import uae.arn.radio.mvp.fragment.PodcastFragment;
import uae.arn.radio.mvp.fragment.RadioFragment;
import uae.arn.radio.mvp.fragment.RecommendedDetailFragment;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.fragment.TrendingDetailFragment;
import uae.arn.radio.mvp.utils.FirestoreUtils;
import uae.arn.radio.mvp.utils.NetworkHelper;
import uae.arn.radio.mvp.v2.NotificationMngr;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback,
        IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView,
        UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView,
        ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();
    private List<MediaMetadataCompat> mediaItems;
    private MediaMetadataCompat mediaMetadata;

    private boolean isStartRequested;
    private MyPreferenceManager preferenceManager;
    private MyApplication app;
    // Binding for this Activity
    private ActivityMainBinding binding;
    private MediaControllerCompat mediaController;
    private StopMusicReceiver stopMusicReceiver;
    private boolean appOpened;
    private MediaBrowserHelper mediaBrowserHelper;
    private Animation slideOutAnimation;
    private ClipsPerPodcastShowPresenter clipsPresenter;
    private HomePresenter homePresenter;
    private GetAllRadioPresenter allRadioPresenter;
    private GetAllGenresPresenter genresPresenter;
    private UpdateInterestsPresenter updateInterestsPresenter;
    private AlbumArtPresenter albumArtPresenter;
    private IsChatUserRegisteredPresenter chatUserRegisteredPresenter;
    private ChatLoginPresenter chatLoginPresenter;
    private DeepLinkGetNewsOrTrendingDetailPresenter deepLinkPresenter;

    private boolean settingUpdated;
    private UpdateLogsPresenter updateLogsPresenter;
    private ChatAutoReplyOrSyncMessagePresenter autoReplyPresenter;
    private List<Radio> radios;
    String deepLinkId;

    @Override
    public void onChatUserRegisteredFailure(String error) {
        try {
            ARNLog.e(TAG, "K is chat user registered fail " + error);

            if (findChatRegisterFragment() != null) {
                findChatRegisterFragment().resultOfISUserRegisteredForChat(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatUserRegisteredSuccess(IsChatUserRegisteredResponse resp) {
        try {
            ARNLog.e(TAG, "K is chat user registered pass " + resp);
            if (resp != null) {
                ARNLog.e(TAG, "K is chat user registered pass status : " + resp.getStatus());
                ARNLog.e(TAG, "K is chat user registered pass doc id  " + resp.getUser_doc_id());

            }

            if (findChatRegisterFragment() != null) {
                findChatRegisterFragment().resultOfISUserRegisteredForChat(resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This only records that a configuration change happened. The activity is not recreated
        // for changes it declares it handles itself, so this flag is the only trace of them.
        isStartRequested = true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ARNLog.e(TAG, "Don on create ");

            // The stored value comes back as Object and is cast to Boolean. Because the default is
            // false, unboxing is safe when the key is missing.
            Boolean isUserRegistered = (Boolean) PrefUtils.getFromPrefs(MainActivity.this, "is user registered", false);
            ARNLog.e("PrefUtils.getFromPrefs", " -- " + isUserRegistered);
            if (isUserRegistered) {
                // An empty string is passed on when no document id was stored.
                String userDocId = (String) PrefUtils.getFromPrefs(MainActivity.this,
                        "user document id", "");
                FirestoreUtils firestoreUtils = new FirestoreUtils();
                firestoreUtils.checkUser(MainActivity.this, userDocId);

            }
            ChatUtils chatUtils = new ChatUtils(this);


            // Portrait is locked on every API level except 26 (O). On that level the orientation
            // request is skipped.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            }

            binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            initViews();

            // The activity registers itself with the EventBus here.
            EventBus.getDefault().register(this);//Register Event bus Class
            setupStatusBar();
            setupBottomNavigation();
            Intent intent = getIntent();
            String query = intent.getStringExtra("query");
            if (!NetworkHelper.isOnline(this)) {
                showNoInternetErrorOnCreate();
            }


            app = MyApplication.getInstance();
            preferenceManager = new MyPreferenceManager(this);


            mediaBrowserHelper = new MediaBrowserHelper(this, MediaService.class);
            mediaBrowserHelper.setMediaBrowserHelperCallback(this);

            // A fragment is only added on a fresh start. After recreation the FragmentManager
            // restores the previous fragments, and adding one here would stack a duplicate.
            if (savedInstanceState == null) {
                try {
                    // When the launch came from a deep link, no start fragment is shown here. The
                    // deep-link presenter callbacks add the detail fragment instead.
                    if (!getIsFromDeepLinkFromSP()) {
                        showFragment(RadioFragment.newInstance(), true);
                        // Index 3 must match the position of the radio tab in the bottom
                        // navigation menu. Reordering the menu means changing this index.
                        binding.navigationView.getMenu().getItem(3).setChecked(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This is the fallback if reading the deep-link flag or showing the radio
                    // fragment throws.
                    showFragment(HomeFragment.newInstance(), true);
                }

            }
            clipsPresenter = new ClipsPerPodcastShowPresenter(this);
            homePresenter = new HomePresenter(this);
            allRadioPresenter = new GetAllRadioPresenter(this);
            genresPresenter = new GetAllGenresPresenter(this);
            updateInterestsPresenter = new UpdateInterestsPresenter(this);
            hideBottomPlayer();
            updateLogsPresenter = new UpdateLogsPresenter(this);
            albumArtPresenter = new AlbumArtPresenter(this);
            chatUserRegisteredPresenter = new IsChatUserRegisteredPresenter(this);
            chatLoginPresenter = new ChatLoginPresenter(this);
            ChatLogoutPresenter chatLogoutPresenter = new ChatLogoutPresenter(this);
            deepLinkPresenter = new DeepLinkGetNewsOrTrendingDetailPresenter(this);
            // Hide Soft Keyboard if already visible
            hideSoftKeyboard();
            initFirestore();

            ARNLog.e(TAG, "K FCM checking extras .. ");
            if (getIntent().getExtras() != null) {
                ARNLog.e(TAG, "K FCM get extras not null ... ");
                // Every extra is logged, including ones that do not come from a push.
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    ARNLog.e(TAG, "K FCM Key: " + key + " Value: " + value);
                    // The key is matched case-insensitively. The value is cast to String, so a
                    // non-string extra under this key throws ClassCastException, which the outer
                    // catch absorbs.
                    if (key.equalsIgnoreCase("station_slug")) {
                        MyApplication.pushFrom = (String) value;
                    }
                }
            }
            ARNLog.e(TAG, "K FCM MyApplication.isFromPush" + MyApplication.isFromPush);


            fetchFcmToken();


            // Everything from line 159 sits in one try block. If any earlier step throws, the rest
            // is skipped, so this presenter and the others created after the failing step stay
            // null.
            autoReplyPresenter = new ChatAutoReplyOrSyncMessagePresenter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Store the height of the bottom navigation view
        binding.navigationView.post(() -> storeBottomNavHeight());

        // This runs even if the try block failed. The topic subscription happens only when
        // notification permission is granted.
        NotificationMngr notificationMngr = new NotificationMngr();
        if (notificationMngr.checkPermission()) {
            notificationMngr.subscribe("ARN_PLAY_APP");
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ARNLog.e(TAG, "K app is in -- onDestroy");

        // An upload in progress is marked stopped because the activity is going away.
        AppConst.isVideoUploading = false;
        ARNLog.e(TAG, "K video --> make upload false , cause it's killing app ");

        // The media browser connection is released here, on destroy, not in onStop.
        mediaBrowserHelper.onStop();
        mediaController = null;
        mediaItems = null;
        // This flag lets other components tell whether the main screen is still alive after this
        // point.
        saveIfMainAtivityRunningToSP("isMainActivityRunning", false);

        // Get the system's audio manager and use it to see if music is playing
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ARNLog.e(TAG, "LIFECYCLE manager " + audioManager);
        // If any app is playing music, including another app, playPause is called to toggle
        // playback. This is based only on the audio manager's global state.
        if (audioManager.isMusicActive()) {
            playPause();
        }

        // Unregister the stop-music receiver
        if (stopMusicReceiver != null) {
            ARNLog.e(TAG, "K stop music broadcast ");
            // The receiver is unregistered only if it was created. Unregistering one that was
            // never registered would throw IllegalArgumentException.
            unregisterReceiver(stopMusicReceiver);
        }


    }

    @Override
    public void onGetAlbumArtFailure(String mError) {
        try {
            // The in-flight flag is cleared in both the failure and success callbacks, so another
            // album-art request can start.
            AppConst.isAPIstartedForAlbumArt = false;
            ARNLog.e(TAG, "K album failure : " + mError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAlbumArtSuccess(AlbumArtResp resp, String artistName) {
        try {
            AppConst.isAPIstartedForAlbumArt = false;
            ARNLog.e(TAG, "K album success : " + resp);

            Result result = null;

            if (resp != null && resp.getResults() != null) {
                ARNLog.e(TAG, "K album success :resp " + resp.getResults());
                if (resp.getResults().size() != 0) {
                    ARNLog.e(TAG, "K album success :resp : size " + resp.getResults().size());
                    try {
                        // Artwork is applied only if the track playing now still matches the one
                        // requested. This drops late responses for earlier songs. The comparison
                        // is against the song name, even though the parameter is called
                        // artistName.
                        if (AppConst.mySelectedMetadata.getSongName().equalsIgnoreCase(artistName)) {
                            // The larger 100px artwork is preferred, with the 60px one as the
                            // fallback. If neither is present, the current URL is kept.
                            if (!TextUtils.isEmpty(resp.getResults().get(0).getArtworkUrl100())) {
                                AppConst.mySelectedMetadata.setAlbumArtUrl(resp.getResults().get(0).getArtworkUrl100());
                            }else if (!TextUtils.isEmpty(resp.getResults().get(0).getArtworkUrl60())) {
                                AppConst.mySelectedMetadata.setAlbumArtUrl(resp.getResults().get(0).getArtworkUrl60());
                            }

                        }

                        // The first result is passed on even when the song check fails.
                        result = resp.getResults().get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // result stays null when the response, its list or the first item is missing, or when
            // the block above threw.
            if (result != null) {
                setAlbumArtFromItunes(result);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHomeFailure(String errorMsg) {
        ARNLog.e(TAG, "K album fail. ");

    }

    @Override
    public void onGetHomeSuccess(UpdatedHomeResult updatedHomeResult) {
        // Store the updated response in prefs
        saveHomeDataToPrefs(updatedHomeResult);
        settingUpdated = true;
        try {
            // If isAudioFingerPrint throws, the previous ACR setting is kept.
            AppConst.isAudioFingerprintACRisEnable = updatedHomeResult.isAudioFingerPrint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPodcastShowClipsFailure(String mError) {
        ARNLog.e(TAG, "K get clips of clips of podcast fail");
    }

    @Override
    public void onGetPodcastShowClipsSuccess(ClipsPerShowPodcastStationResp resp) {
        try {
            // This log dereferences resp before the null check below. A null resp throws here,
            // which the catch absorbs, so the null check never protects anything.
            ARNLog.e(TAG, "K get clips of clips of podcast success: " +
                    " clip size  : " + resp.getClips().size() + "  data : " +
                    JsonUtil.toJson(resp));
            if (resp != null) {
                storeAllClipsOfThisPodcastShow(resp);
                ARNLog.e(TAG, "K adding Podcast Fragment from get podcast show clip success : ");

                addFragment(PodcastFragment.newInstance(), PodcastFragment.TAG, true);

                hideBottomPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTrendingOrNewsDetailFailure(String postType, Object mError) {
        // On failure, the list fragment for the post type is shown instead of the detail. Other
        // types, and a null or empty type, do nothing.
        if (!TextUtils.isEmpty(postType)) {
            if (postType.equalsIgnoreCase("news")) {
                addNewsFragment();
            } else if (postType.equalsIgnoreCase("trending")) {
                addTrendingFragment();
            }
        }
    }

    @Override
    public void onGetTrendingOrNewsDetailSuccess(String postType, DeepLinkTrendingOrNewsFromResponse response) {
        try {
            ARNLog.e(TAG, "K deep link post Type = " + postType);
            // A null postType throws here and is swallowed.
            if (postType.equalsIgnoreCase("news")) {
                ARNLog.e(TAG, "K got resp for trending detail for deep link");
                storeNewsInDetailFromDeepLinkToSP(response);
                Fragment fragment = NewsDetailFragment.newInstance();
                Bundle bundle = new Bundle();
                // deepLinkId must be a decimal integer string. A null or non-numeric id throws
                // NumberFormatException, and the catch drops the whole navigation.
                bundle.putInt("id", Integer.parseInt(deepLinkId));
                fragment.setArguments(bundle);

                AppConst.isNewsFromHome = false;

                triggerFirebaseEventForNewsDetail(deepLinkId, "DeepLink");
                addFragment(fragment, NewsDetailFragment.TAG, true);
                // Menu index 1 is the tab highlighted for news detail. Trending and recommended
                // both use index 0.
                binding.navigationView.getMenu().getItem(1).setChecked(true);
            } else if (postType.equalsIgnoreCase("trending")) {
                storeTrendingInDetailFromDeepLinkToSP(response);
                ARNLog.e(TAG, "K got resp for trending detail for deep link");
                Fragment fragment = TrendingDetailFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(deepLinkId));
                fragment.setArguments(bundle);
                AppConst.isTrendingFromHome = false;

                triggerFirebaseEventForTrendingDetail(deepLinkId, "DeepLink");

                addFragment(fragment, TrendingDetailFragment.TAG, true);
                binding.navigationView.getMenu().getItem(0).setChecked(true);
            } else if (postType.equalsIgnoreCase("recommended")) {
                storeRecommendedInDetailFromDeepLinkToSP(response);
                ARNLog.e(TAG, "K got resp for recommended detail for deep link");
                Fragment fragment = RecommendedDetailFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(deepLinkId));
                fragment.setArguments(bundle);
                AppConst.isRecommendedFromHome = false;

                triggerFirebaseEventForRecommendedDetail(deepLinkId, "DeepLink");

                addFragment(fragment, RecommendedDetailFragment.TAG, true);
                binding.navigationView.getMenu().getItem(0).setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageUploadForChatFailure(Object mError) {
        ARNLog.e("K ", "");
    }

    /**
     * Method from MediaBrowserHelperCallback
     */
    @Override
    public void onMediaControllerConnected(MediaControllerCompat mediaController) {
        try {
            // The controller is kept for later use and handed to any seek bar that is already
            // showing. A fragment added later has to fetch it itself.
            this.mediaController = mediaController;
            if (findMediaControllerFragment() != null) {
                findMediaControllerFragment().getMediaSeekBar().setMediaController(mediaController);
            }
            if (getPlayingPodcastFragment() != null) {
                // Index 0 selects which seek bar of the podcast fragment gets the controller.
                getPlayingPodcastFragment().getMediaSeekBar(0).setMediaController(mediaController);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    public void onMediaSelected(uae.arn.radio.mvp.arnplay.model.home_updated.Radio station, String currentMediaId) {
        try {
            if (!NetworkHelper.isOnline(MainActivity.this)) {
                showNoInternetErrorOnCreate();
            } else {
                // The same list is given to all three app-level holders. This throws if mediaItems
                // was never filled, and the catch swallows it.
                app.setMediaItems(mediaItems);
                app.setMediaItemsSearchByTitle(mediaItems);
                app.setMediaItemsForAuto(mediaItems);
                // If no item matches, index stays 0 and the first station is played.
                // mediaMetadata, though, keeps its previous value, or stays null, and that feeds
                // the selected-media updates below.
                int index = 0;

                if (station != null) {
                    // The loop keeps scanning after a match, so with duplicate ids the last match
                    // wins. IDs are compared case-insensitively.
                    for (int i = 0; i < mediaItems.size(); i++) {
                        if (mediaItems.get(i).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).equalsIgnoreCase(station.getUuid())) {
                            mediaMetadata = mediaItems.get(i);
                            index = i;
                        }
                    }
                } else if (!TextUtils.isEmpty(currentMediaId)) {
                    for (int i = 0; i < mediaItems.size(); i++) {
                        if (mediaItems.get(i).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).equalsIgnoreCase(currentMediaId)) {
                            mediaMetadata = mediaItems.get(i);
                            index = i;
                        }
                    }
                }
                // This throws on an empty list because index 0 does not exist.
                onMediaSelected(AppConst.RADIO_PLAYLIST_ID, mediaItems.get(index), index);
                saveRadioPlaylistPrefs();


                // The current selection is moved to "last selected" before it is overwritten, so
                // the previous station can be restored.
                if (AppConst.getSelectedMedia() != null) {
                    AppConst.setLastSelectedMedia(AppConst.getSelectedMedia());
                }

                AppConst.setSelectedMedia(mediaMetadata);
                AppConst.mySelectedMetadata.setSelectedMedia(mediaMetadata);
                // This placeholder artist text is shown until real track metadata arrives.
                AppConst.mySelectedMetadata.setArtistName("Streaming...");
                AppConst.mySelectedMetadata.setSongName(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                AppConst.mySelectedMetadata.setAlbumArtUrl(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));

                if (!TextUtils.isEmpty(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))) {
                    triggerFirebaseEventForPlayRadio(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));

                }
                openPlayingRadioFragment(mediaMetadata.getDescription().getMediaId());
                hideBottomPlayer();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribe to receive messages from firebase via Event Bus
     *
     * @param messageEvent MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(MyFirebaseMessagingService.MessageEvent messageEvent) {
        ARNLog.e(TAG, "K FCM got message from service with Event bus");

    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
        ARNLog.e(TAG, "K onMetadataChanged: called");
        // A null metadata update is ignored, so the current selection is kept.
        if (mediaMetadata == null) return;
        try {
            if (AppConst.getSelectedMedia() != null) {
                AppConst.setLastSelectedMedia(AppConst.getSelectedMedia());
            }

            AppConst.setSelectedMedia(mediaMetadata);
            AppConst.mySelectedMetadata.setSelectedMedia(mediaMetadata);

            // This throws if no media controller fragment is present. The catch absorbs it after
            // the selection has already been updated.
            findMediaControllerFragment().setMediaTitle(mediaMetadata, true);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }
}
