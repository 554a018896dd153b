package uae.arn.radio.mvp;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.AlbumArtPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllGenresPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllRadioPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.HomePresenter;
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
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.PlayingRadioStationFragment;
import uae.arn.radio.mvp.fragment.RadioFragment;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.AppUtil;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback,
        IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener,
        ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView,
        UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView
        , ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView,
        IsChatUserRegisteredMvpView,DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private MediaBrowserHelper mediaBrowserHelper;
    private MyApplication app;
    private boolean appOpened;
    private List<Radio> radios;
    private MediaMetadataCompat mediaMetadata;
    ImageView albumArtView;
    TextView titleText;
    private FirebaseAnalytics analytics;
    private ActivityMainBinding binding;
    private Animation slideAnimation;
    private List<MediaMetadataCompat> mediaItems;
    private HomePresenter homePresenter;
    private GetAllRadioPresenter allRadioPresenter;
    private GetAllGenresPresenter genresPresenter;
    private UpdateInterestsPresenter updateInterestsPresenter;
    private AlbumArtPresenter albumArtPresenter;
    String deepLinkAction;
    String deepLinkStationSlug;
    String deepLinkAutoStart;
    String deepLinkMessage;
    String deepLinkId;
    String deepLinkFrom;
    private PlayingRadioStationFragment findPlayingRadioFragment() {
        //noinspection ConstantConditions
        try{
            PlayingRadioStationFragment frag = (PlayingRadioStationFragment) getSupportFragmentManager().
                    findFragmentByTag(PlayingRadioStationFragment.TAG);
            if (frag != null) {
                return frag;
            }
        } catch (Exception e){
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : "+ AppConst.getLineNumber()+" exception is: "+e);

        }

        return null;
    }
    private void playSelectedMedia(String playlistId, MediaMetadataCompat selectedMedia, int queueIndex) {
        try{
            if (selectedMedia != null) {
                ARNLog.e(TAG, "K onMediaSelected: CALLED: "+selectedMedia.getDescription().getMediaId());
                String currentPlayedPlaylistId = getMyPreferenceManager().getPlaylistId();
                ARNLog.e("K", "K playlist id : "+currentPlayedPlaylistId);
                Bundle bundle = new Bundle();
                bundle.putInt("MEDIA_QUEUE_POSITION", queueIndex);
                // if the same playlist is playing then play from given media item
                // if different playlist was playing, then re-subscribe to media browser
                // and then play
                if (playlistId.equals(currentPlayedPlaylistId)) {
                    mediaBrowserHelper.getTransportControls()
                            .playFromMediaId(selectedMedia.getDescription().getMediaId(),
                                    bundle);
                } else {
                    // re-subscribe to new playlist media service
                    bundle.putBoolean("QUEUE_NEW_PLAYLIST", true);
                    mediaBrowserHelper.subscribeToNewPlaylist(currentPlayedPlaylistId, playlistId);
                    mediaBrowserHelper.getTransportControls().playFromMediaId(
                            selectedMedia.getDescription().getMediaId(), bundle);
                }

                appOpened = true;
            } else {
                Toast.makeText(this, "Please select something to play", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private RadioFragment findRadioFragment() {
        //noinspection ConstantConditions
        try{
            RadioFragment frag = (RadioFragment) getSupportFragmentManager().
                    findFragmentByTag(getString(R.string.fragment_playlist));
            if (frag != null) {
                return frag;
            }

        } catch (Exception e){
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : "+ AppConst.getLineNumber()+" exception is: "+e);

        }

        return null;
    }
    private void prepareLastPlayedMedia() {
        try{
            ARNLog.e(TAG, "K prepare last played media ");
            showPrgressBar();

            loadAllRadiosFromSP();
            mediaItems = new ArrayList<>();
            for (Radio radio : radios) {
                ARNLog.e(TAG, "K allow flag  = "+radio.getStationAttributes().getAllowOpenCountry() );
                if (radio.getStationAttributes().getAllowOpenCountry() && radio.getStationAttributes().getEnableStreaming()) {
                    MediaMetadataCompat media = buildMediaMetadata(radio);
                    mediaItems.add(media);
                    if (media!=null && media.getDescription()!=null
                            && media.getDescription().getMediaId()!=null
                            && media.getDescription().getMediaId().equals(getMyPreferenceManager().getLastPlayedMedia())) {
                        findMediaControllerFragment().setMediaTitle(media,true);
                    }

                }

            }
            ARNLog.e(TAG, "K mediaItems: "+mediaItems);

            applyMediaItems(mediaItems);
        }catch (Exception e){
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : "+ AppConst.getLineNumber()+" exception is: "+e);

        }



    }
    private static int highestPowerOfTwo(double inNumber) {
        try {
            int power = (int)Math.floor(inNumber);
            power = Integer.highestOneBit(power);
            if (power == 0) {
                power = 1;
            }
            return power;
        } catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }
    private void playRadioById(String radioSlug) {
        try{
            if (!NetworkHelper.isOnline(this)) {
                showNoInternetErrorOnCreate();
            } else {
                app.setMediaItems(mediaItems);
                app.setMediaItemsSearchByTitle(mediaItems);
                app.setMediaItemsForAuto(mediaItems);
                int index = 0;
                if (!TextUtils.isEmpty(radioSlug)) {
                    for (int i = 0; i < mediaItems.size(); i++) {
                        if (mediaItems.get(i).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).equalsIgnoreCase(radioSlug)) {
                            mediaMetadata = mediaItems.get(i);
                            index = i;
                        }
                    }
                }
                onMediaSelected(AppConst.RADIO_PLAYLIST_ID, mediaItems.get(index), index);
                saveRadioPlaylistPrefs();
                if (AppConst.getSelectedMedia() != null) {
                    AppConst.setLastSelectedMedia(AppConst.getSelectedMedia());
                }
                AppConst.setSelectedMedia(mediaMetadata);
                AppConst.mySelectedMetadata.setSelectedMedia(mediaMetadata);
                AppConst.mySelectedMetadata.setAlbumArtUrl(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));
                if (!TextUtils.isEmpty(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))) {
                    triggerFirebaseEventForPlayRadio(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                }
                openPlayingRadioFragment(mediaMetadata.getDescription().getMediaId());
                hideBottomPlayer();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void handleDeepLink(){
        try{
            if(getIsFromDeepLinkFromSP()) {
                if (AppUtil.isNetWorkAvailable(MainActivity.this)) {
                    String deepLinkUrl = getDeepLinkUrlFromSP();
                    ARNLog.e(TAG, "K deep link data : " + deepLinkUrl);
                    if (!TextUtils.isEmpty(deepLinkUrl)) {
                        String modifiedDeepLinkUrl = "";
                        if (deepLinkUrl.contains("https://play.radio.example?")) {
                            modifiedDeepLinkUrl = deepLinkUrl.replace("https://play.radio.example?", "");
                        } else if (deepLinkUrl.contains("https://play.radio.example/?")) {
                            modifiedDeepLinkUrl = deepLinkUrl.replace("https://play.radio.example/?", "");
                        }
                        ARNLog.e(TAG, "K deep link data after replace : " + modifiedDeepLinkUrl);
                        String[] subStrings = modifiedDeepLinkUrl.split("&");
                        for (int i = 0; i < subStrings.length; i++) {
                            ARNLog.e(TAG, "K deep link data after split by & for i : " + i + " --> " + subStrings[i]);
                            try {
                                if (subStrings[i].contains("=")) {
                                    String[] subVals = subStrings[i].split("=");
                                    if (!TextUtils.isEmpty(subVals[0])) {
                                        String key = subVals[0].trim();
                                        switch (key) {
                                            case "action":
                                                if (!TextUtils.isEmpty(subVals[1])) {
                                                    deepLinkAction = subVals[1].trim();
                                                    ARNLog.e(TAG, "K deep link  action = " + deepLinkAction);
                                                }
                                                break;
                                            case "station_slug":
                                                if (!TextUtils.isEmpty(subVals[1])) {
                                                    deepLinkStationSlug = subVals[1].trim();
                                                    ARNLog.e(TAG, "K deep link  stationSlug = " + deepLinkStationSlug);
                                                }
                                                break;
                                            case "auto_start":
                                                if (!TextUtils.isEmpty(subVals[1])) {
                                                    deepLinkAutoStart = subVals[1].trim();
                                                    ARNLog.e(TAG, "K deep link  autoStart = " + deepLinkAutoStart);
                                                }
                                                break;
                                            case "message":
                                                if (!TextUtils.isEmpty(subVals[1])) {
                                                    deepLinkMessage = subVals[1].trim();
                                                    ARNLog.e(TAG, "K deep link  message = " + deepLinkMessage);
                                                }
                                                break;
                                            case "post_id":
                                                if (!TextUtils.isEmpty(subVals[1])) {
                                                    deepLinkId = subVals[1].trim();
                                                    ARNLog.e(TAG, "K deep link  postId = " + deepLinkId);
                                                }
                                                break;
                                            case "from":
                                                if (!TextUtils.isEmpty(subVals[1])) {
                                                    deepLinkFrom = subVals[1].trim();
                                                    ARNLog.e(TAG, "K deep link  from = " + deepLinkFrom);
                                                }
                                                break;

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                ARNLog.e(TAG, "K deep link exception e: = " + e);
                                break;

                            }

                        }
                        ARNLog.e(TAG, "K  deep link outside if action: " + deepLinkAction);
                        if (!TextUtils.isEmpty(deepLinkAction)) {
                            ARNLog.e(TAG, "K deep link inside if action : " + deepLinkAction);
                            switch (deepLinkAction) {
                                case "radio":
                                    saveIsFromDeepLinkToSP(false);
                                    if (radios != null) {
                                        ARNLog.e(TAG, "K deep link inside if radios to play != null");
                                        prepareLastPlayedMedia();
                                        processDeepLinkForRadio(radios, deepLinkStationSlug, deepLinkAutoStart, deepLinkFrom);
                                    } else {
                                        ARNLog.e(TAG, "K deep link inside if radiosto play  == null");
                                        AllRadioStationsResp data = null;
                                        if (PrefUtils.hasKey(MyApplication.getContext(), "ALL_RADIO_DATA")) {
                                            Gson gson = new Gson();
                                            String json = (String) PrefUtils.getFromPrefs(MyApplication.getContext(),
                                                    "ALL_RADIO_DATA",
                                                    "");
                                            if (!TextUtils.isEmpty(json)) {
                                                data = gson.fromJson(json, AllRadioStationsResp.class);
                                            }
                                            if (data != null && data.getRadio().size() != 0) {
                                                radios = data.getRadio();
                                            }
                                        }
                                        if (radios != null) {
                                            ARNLog.e(TAG, "K deep link radios to play = " + radios);
                                            prepareLastPlayedMedia();
                                            processDeepLinkForRadio(radios, deepLinkStationSlug, deepLinkAutoStart, deepLinkFrom);
                                        }
                                    }
                                    break;
                                case "messaging":
                                    ARNLog.e(TAG, "K deep link inside case messaging ");

                                    if (radios != null) {
                                        ARNLog.e(TAG, "K deep link inside if radios != null");
                                        processDeepLinkForMessaging(radios, deepLinkStationSlug, deepLinkAutoStart, deepLinkMessage, deepLinkFrom);
                                    } else {
                                        ARNLog.e(TAG, "K deep link inside if radios == null");

                                        AllRadioStationsResp data = null;
                                        if (PrefUtils.hasKey(MyApplication.getContext(), "ALL_RADIO_DATA")) {
                                            Gson gson = new Gson();
                                            String json = (String) PrefUtils.getFromPrefs(MyApplication.getContext(),
                                                    "ALL_RADIO_DATA",
                                                    "");
                                            if (!TextUtils.isEmpty(json)) {
                                                data = gson.fromJson(json, AllRadioStationsResp.class);
                                            }
                                            if (data != null && data.getRadio().size() != 0) {
                                                radios = data.getRadio();
                                            }
                                        }
                                        if (radios != null) {
                                            ARNLog.e(TAG, "K deep link radios = " + radios);
                                            processDeepLinkForMessaging(radios, deepLinkStationSlug, deepLinkAutoStart, deepLinkMessage, deepLinkFrom);
                                        }
                                    }
                                    break;
                                case "news":
                                    try {
                                        if (!TextUtils.isEmpty(deepLinkId)) {
                                            handleNewsDeepLink(deepLinkId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "trending":
                                    try {
                                        if (!TextUtils.isEmpty(deepLinkId)) {
                                            handleTrendingDeepLink(deepLinkId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "recommended":
                                    try {
                                        if (!TextUtils.isEmpty(deepLinkId)) {
                                            handleRecommendedDeepLink(deepLinkId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        } else {
                            ARNLog.e(TAG, "K in if ");
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void processDeepLinkForMessaging(List<Radio> radios, String stationSlug, String autoStart, String message, String from) {
        try{
            ARNLog.e(TAG, "K deep link process radio ");

            for (int i = 0; i < radios.size(); i++) {
                ARNLog.e(TAG, "K deep link process radio size "+radios.size());

                if (!TextUtils.isEmpty(stationSlug)) {
                    ARNLog.e(TAG, "K deep link process radio inside if station slug" + stationSlug);
                    if (radios.get(i).getSlug().equalsIgnoreCase(stationSlug)) {
                        Radio selectedRadio = radios.get(i);
                        triggerFirebaseEventForDeepLink("Messaging", from, "", selectedRadio.getName(), autoStart, message);
                        if (!TextUtils.isEmpty(autoStart)) {
                            switch (autoStart) {
                                case "true":
                                    if (!TextUtils.isEmpty(message)) {
                                        // open messaging with message enter it and click send for user
                                        ARNLog.e(TAG, "K deep link open radio = " + stationSlug + "  chat for msg = " + message);
                                        AppConst.storeDeepLinkForRadioMessage = true;
                                        AppConst.deepLinkRadioSlug = stationSlug;
                                        AppConst.deepLinkRadioMessage = message;
                                        AppConst.deepLinkAutoSend = true;
                                        AppConst.deepLinkRadioSelected = selectedRadio;
                                        saveIsFromDeepLinkToSP(false);
                                        saveDeepLinkUrlToSP("");
                                        openChat();
                                        binding.navigationView.getMenu().getItem(4).setChecked(true);
                                    }
                                    break;
                                case "false":

                                    if (!TextUtils.isEmpty(message)) {
                                        // open messaging and copy message to chat for user
                                        ARNLog.e(TAG, "K deep link open radio = " + stationSlug + "  chat for msg = " + message);

                                        AppConst.storeDeepLinkForRadioMessage = true;
                                        AppConst.deepLinkRadioSlug = stationSlug;
                                        AppConst.deepLinkRadioMessage = message;
                                        AppConst.deepLinkAutoSend = false;
                                        AppConst.deepLinkRadioSelected = selectedRadio;
                                        saveIsFromDeepLinkToSP(false);
                                        saveDeepLinkUrlToSP("");
                                        openChat();
                                        binding.navigationView.getMenu().getItem(4).setChecked(true);
                                    } else {
                                        ARNLog.e(TAG, "K deep link open radio = " + stationSlug + "  chat without message ");

                                        // open messaging without message for user
                                        AppConst.storeDeepLinkForRadioMessage = true;
                                        AppConst.deepLinkRadioSlug = stationSlug;
                                        AppConst.deepLinkRadioMessage = message;
                                        AppConst.deepLinkAutoSend = false;
                                        AppConst.deepLinkRadioSelected = selectedRadio;
                                        saveIsFromDeepLinkToSP(false);
                                        saveDeepLinkUrlToSP("");
                                        openChat();
                                        binding.navigationView.getMenu().getItem(4).setChecked(true);
                                    }
                                    break;
                            }

                        }
                        break;
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void initFirebaseAnalytics() {
        try{
            analytics = FirebaseAnalytics.getInstance(this);
            if (analytics != null)
                MyApplication.mFireBaseAnalytics = analytics;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void processDeepLinkForRadio(List<Radio> radios, String stationSlug, String autoStart, String from) {
        try{
            ARNLog.e(TAG, "K deep link process radio ");

            for (int i = 0; i < radios.size(); i++) {
                ARNLog.e(TAG, "K deep link process radio size "+radios.size());

                if (!TextUtils.isEmpty(stationSlug)) {
                    ARNLog.e(TAG, "K deep link process radio inside if station slug" + stationSlug);
                    if (radios.get(i).getSlug().equalsIgnoreCase(stationSlug)) {
                        Radio selectedRadio = radios.get(i);
                        triggerFirebaseEventForDeepLink("Radio", from, "", selectedRadio.getName(), autoStart, "");
                        if (!TextUtils.isEmpty(autoStart)) {
                            switch (autoStart) {
                                case "true":
                                    ARNLog.e(TAG, "K deep link open radio to play = " + stationSlug);
                                    new Handler().postDelayed(() -> playRadioFromDeepLink(selectedRadio), 2000);
                                    break;
                                case "false":
                                    ARNLog.e(TAG, "K deep link open radio = " + stationSlug);
                                    new Handler().postDelayed(() -> playRadioFromDeepLinkAgain(selectedRadio), 2000);
                                    break;
                            }

                        }
                        break;
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
