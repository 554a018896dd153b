package uae.arn.radio.mvp;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.update_log.LogData;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogBody;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.ClipsPerPodcastShowPresenter;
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
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.activities.TopMenuActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.AllGenresFragment;
import uae.arn.radio.mvp.fragment.AllPodcastsFragment;
import uae.arn.radio.mvp.fragment.ChatFragmentt;
import uae.arn.radio.mvp.fragment.ChatMessageSyncStateFragment;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterCompleteFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterFragment;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.NewsFragment;
import uae.arn.radio.mvp.fragment.RadioFragment;
import uae.arn.radio.mvp.fragment.SettingFragment;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.fragment.TrendingFragment;
import uae.arn.radio.mvp.utils.BottomNavigationViewHelper;

public class MainActivity extends BaseActivity implements
        IMainActivity,
        MediaBrowserHelperCallback,
        IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener,
        ClipsPerPodcastShowMvpView,
        HomeMvpView, GetAllRadioMvpView,
        GetAllGenresMvpView,
        UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView,
        ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback,
        AlbumArtMvpView,
        ChatLoginMvpView,
        ChatLogoutMvpView,
        IsChatUserRegisteredMvpView,
        DeepLinkGetTrendingOrNewsDetailMvpView {


    private static final String TAG = MainActivity.class.getSimpleName();

    private ActivityMainBinding binding;

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener;
    PopupWindow popupWindow;
    CountDownTimer countDownTimer;
    private ClipsPerPodcastShowPresenter clipsPresenter;
    private UpdateLogsPresenter updateLogsPresenter;
    private Animation slideAnimation;
    private Animation slideOutAnimation;
    private MediaControllerCompat mediaController;
    private boolean isStartRequested , settingUpdated;



private void setupBottomNavigation() {

        try {

            // The listener is attached first, then shift mode is removed. If either call throws,
            // the exception is printed and the bar keeps whatever state it had reached.
            binding.navigationView.setOnNavigationItemSelectedListener(navigationListener);
            BottomNavigationViewHelper.removeShiftMode(binding.navigationView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addChatFragment(Radio mStation, String messageId) {
        try {

            logMessageEvent(mStation.getName());
            addFragment(ChatFragmentt.newInstance(mStation, messageId),
                    ChatFragmentt.TAG);
            // Menu positions are hard-coded. This checks the fifth item and assumes the bottom
            // menu has at least five items; a shorter menu makes getItem throw, and the catch
            // below swallows the error after the fragment has already been added.
            binding.navigationView.getMenu().getItem(4).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void addChatRadioFragment() {
        try {
            ARNLog.e(TAG, "K add chat radio fragment .. 1");
            addFragment(ChatRadioFragment.newInstance(), ChatRadioFragment.TAG);
            showNBV();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens chat radio for an id received from a push message. Unlike addChatRadioFragment, it
     * leaves the bottom bar's visibility as it was.
     */
    public void addChatRadioFragmentFromFCM(String id) {
        try {
            ARNLog.e(TAG, "K add chat radio fragment .. 2");
            addFragment(ChatRadioFragment.newInstance(id), ChatRadioFragment.TAG);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void addChatRadioFragmentFromMessageStudio(String messageId) {
        try {
            ARNLog.e(TAG, "K add chat radio fragment .. 3");
            addFragment(ChatRadioFragment.newInstance(messageId), ChatRadioFragment.TAG);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void addChatRegisterCompleteFragment(String receivedName, String chatUserPhoneNumber, boolean isMobileLogin) {
        addFragment(ChatRegisterCompleteFragment.newInstance(receivedName, chatUserPhoneNumber, isMobileLogin),
                ChatRegisterCompleteFragment.TAG);
    }

    public void addChatRegisterFragment() {
        addFragment(ChatRegisterFragment.newInstance(), ChatRegisterFragment.TAG);
    }

    public void addChatSyncFragment(ChatMessageContent message, Radio mStation) {
        addFragment(ChatMessageSyncStateFragment.newInstance(message, mStation),
                ChatMessageSyncStateFragment.TAG);
    }

    public void addGenreFragment() {
        try {
            ARNLog.e(TAG, "K view  all generes");
            addFragment(AllGenresFragment.newInstance(), AllGenresFragment.TAG);
            try {
                // Logging has its own try block, so a logging failure is reported through
                // ARNLog.sendException without hiding the fragment that was already added.
                callLoggingAPIforBottomNavORAllSelection("genres_viewall");
            } catch (Exception e) {
                e.printStackTrace();
                new ARNLog(this).sendException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void addHomeFragment() {
        ARNLog.e(TAG, "K adding home fragment");
        addFragment(HomeFragment.newInstance(), HomeFragment.TAG, true);
        showNBV();

        // Checking the first item keeps the bottom bar in step with the fragment just shown.
        // Setting, and trending also check the first item, so they look like home in the bar.
        binding.navigationView.getMenu().getItem(0).setChecked(true);
    }

    public void addMenuTop() {
        try {
            // Falls back to FALSE when the preference was never stored, so the top menu then opens
            // as unregistered.
            Boolean isRegistered = (Boolean) PrefUtils.getFromPrefs(this, "is user registered", Boolean.FALSE);
            ARNLog.e(TAG, "isLogin - " + isRegistered);
            Intent menu = new Intent(this, TopMenuActivity.class);
            menu.putExtra("isRegistered", isRegistered);
            startActivity(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addNewsFragment() {

        try {

            showNBV();
            addFragment(NewsFragment.newInstance(), NewsFragment.TAG, true);

            // The second item is checked for news. These indices must follow the order of the
            // items in the bottom menu.
            binding.navigationView.getMenu().getItem(1).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void addPodcastFragment() {
        // The fragment is added outside any try block, so an exception here reaches the caller.
        // Only the logging call after it is guarded.
        addFragment(AllPodcastsFragment.newInstance(), AllPodcastsFragment.TAG, true);
        try {
            callLoggingAPIforBottomNavORAllSelection("podcasts_viewall");
        } catch (Exception e) {
            e.printStackTrace(); ARNLog.e(TAG,"K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    public void addRadioFragment() {
        try {

            showNBV();
            addFragment(RadioFragment.newInstance(), RadioFragment.TAG, true);

            // The fourth item is checked for the radio screen.
            binding.navigationView.getMenu().getItem(3).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addSettingFragment() {
        try {
            addFragment(SettingFragment.newInstance(), SettingFragment.TAG);

            binding.navigationView.getMenu().getItem(0).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void addTrendingFragment() {
        try {
            // Trending hides the bottom bar, unlike the other top-level screens, which show it.
            hideNBV();
            addFragment(TrendingFragment.newInstance(), TrendingFragment.TAG);

            binding.navigationView.getMenu().getItem(0).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reloads both animations on every call, so each call starts them fresh. Any exception is
     * printed and swallowed, which leaves the panel and button in whatever state they reached.
     */
    public void animateViewLeft() {
        try {
            slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_in_left);

            slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_out_right);

            // The play panel is made visible right after its slide-in starts, so it is drawn while
            // the animation runs instead of popping in at the end.
            binding.rlViewPlay.startAnimation(slideAnimation);
            binding.rlViewPlay.setVisibility(View.VISIBLE);
            binding.btnFloatingPlay.startAnimation(slideOutAnimation);

            Handler myHandler = new Handler();
            // The floating play button is hidden 500 ms later, after its slide-out has had time to
            // run; hiding it at once would cut the animation short. The Handler binds to the
            // looper of the calling thread, so this method must be called on the main thread.
            myHandler.postDelayed(this::hideFloatingPlayButton, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void assignMediaControllerToPodcastSeekbar() {
        try {
            //Add media controller to podcast seek bar
            if (mediaController != null)
                if (getPlayingPodcastFragment() != null) {
                    getPlayingPodcastFragment().getMediaSeekBar(0).setMediaController(mediaController);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity sees it, so inflation
        // interceptors apply to every view this activity inflates, including the layout set
        // through the binding.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //Call this method from the fragment
    @Override
    public void callActivityMethodFromLifecycleObserver() {

        ARNLog.e(TAG, "LIFECYCLE callActivityMethodFromLifecycleObserver");
    }

    @Override
    public void callBackPressFromFrag() {
        // Lets a fragment trigger the same back handling as the system back button.
        onBackPressed();
    }

    @Override
    public void callGetAllClipsForSelectedPodcastShowOfRadioStation(
            int showId, String showTitle, String showImageUrl, String stationId) {
        try {

            ARNLog.e("MainActivity",  "K get all clips of show = " + showId);

            // The selected show is kept in static fields on AppConst before the request starts, so
            // whatever reads them once the clips arrive sees this show. A later selection
            // overwrites them.
            AppConst.SHOW_ID = String.valueOf( showId );
            AppConst.SHOW_TITLE = showTitle;
            AppConst.SHOW_IMAGE_URL = showImageUrl;
            clipsPresenter.getClipOfPodcastShowPerStaion(String.valueOf( showId ), stationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callGetAllClipsForSelectedPodcastShowOfRadioStationIndexing(
            String showId, String showTitle, String showImageUrl, String stationId) {
        try {

            ARNLog.e("MainActivity", "K get all clips of show = " + showId);

            // Same static show fields as the int-id variant. Here the id is already a String, so
            // String.valueOf leaves it as it is, except that a null id becomes the text "null".
            AppConst.SHOW_ID = String.valueOf(showId);
            AppConst.SHOW_TITLE = showTitle;
            AppConst.SHOW_IMAGE_URL = showImageUrl;
            clipsPresenter.getClipOfPodcastShowPerStaion(String.valueOf(showId), stationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callLoggingAPIforBottomNavORAllSelection(String eventSection) {

        try {
            // Unlike the other logging calls, this one never sets event data or a sub-section. The
            // LogData built below is not attached to the body.
            UpdateLogBody bodyObj = new UpdateLogBody();

            // Every logging call sends the device id together with the section, so events can be
            // grouped per device on the receiving side.
            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(eventSection);

            LogData logData = new LogData();

            ARNLog.e(TAG, "K called logging API for bottom bnav or selection : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforGenre(String id, String section, String sub) {

        try {

            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(sub);
            LogData logData = new LogData();
            // The language code sent with logged events is always "en" here, whatever the device
            // locale.
            logData.setLanguageCode( "en" );
            logData.setId(id);

            // The event data is sent as a JSON string nested inside the body, not as a nested
            // object.
            bodyObj.setEventData(JsonUtil.toJson(logData));


            ARNLog.e(TAG, "K called logging API for genre : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callLoggingAPIforGenreStationSelection(String id, String section, String sub) {

        try {

            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(sub);

            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);

            bodyObj.setEventData(JsonUtil.toJson(logData));

            ARNLog.e(TAG, "K called logging API for ngenre station selection : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforNewsPost(String id, String cat_id, String publishedAt,
                                          String sources_id, String section, String sub) {
        try {
            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(sub);

            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);
            logData.setSourceId(sources_id);
            logData.setPublishedAt(publishedAt);
            logData.setCatId(cat_id);

            bodyObj.setEventData(JsonUtil.toJson(logData));


            ARNLog.e(TAG, "K called logging API for news post : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforPodcastClipSelection(String id, String staionId, String showId, String section, String sub) {

        try {
            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(sub);

            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);
            logData.setStationId(staionId);
            logData.setShowId(showId);

            bodyObj.setEventData(JsonUtil.toJson(logData));

            ARNLog.e(TAG, "K called logging API for podcast clips selection : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforPodcastShowSelection(String id, String staionId, String section, String sub) {
        try {
            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(sub);

            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);
            logData.setStationId(staionId);

            bodyObj.setEventData(JsonUtil.toJson(logData));

            ARNLog.e(TAG, "K called logging API for podcast show selection : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforPodcastStationSelection(String id, String section, String sub) {
        try {
            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(sub);

            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);

            bodyObj.setEventData(JsonUtil.toJson(logData));


            ARNLog.e(TAG, "K called logging API for podcast station selection : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforStations(String id, String section, String eventSubSection) {

        try {

            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(eventSubSection);
            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);

            bodyObj.setEventData(JsonUtil.toJson(logData));


            ARNLog.e(TAG, "K called logging API for stations : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void callLoggingAPIforTrending(String id, String publishedAt,
                                          String sources_id, String section,
                                          String eventSubSection) {

        try {
            UpdateLogBody bodyObj = new UpdateLogBody();

            String androidId = getDeviceId();
            bodyObj.setDeviceId(androidId);
            bodyObj.setEvenSection(section);
            bodyObj.setEventSubSection(eventSubSection);

            LogData logData = new LogData();
            logData.setLanguageCode( "en" );
            logData.setId(id);
            logData.setSourceId(sources_id);
            logData.setPublishedAt(publishedAt);

            bodyObj.setEventData(JsonUtil.toJson(logData));

            ARNLog.e(TAG, "K called logging API for trending : string input bodyObj : " + JsonUtil.toJson(bodyObj));
            updateLogsPresenter.updateLogs(bodyObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelPopUp() {
        try {
            // The popup and the timer are each dismissed or cancelled only if present, so this can
            // be called when neither was created, or called again.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkFragInstance() {
        // Checking the fragment instance always shows the news screen.
        addNewsFragment();
    }
}
