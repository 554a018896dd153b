package uae.arn.radio.mvp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.settings.Label;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.AlbumArtPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatAutoReplyOrSyncMessagePresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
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
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelper;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.audiostream.ui.MediaControllerFragment;
import uae.arn.radio.mvp.audiostream.util.MainActivityFragmentManager;
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.receiver.CustomPushHandler;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.ChatMessageSyncStateFragment;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterFragment;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.PodcastFragment;
import uae.arn.radio.mvp.fragment.RadioFragment;
import uae.arn.radio.mvp.fragment.StationsFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import net.skoumal.fragmentback.BackFragmentHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uae.arn.radio.mvp.arnplay.model.PlayerState;
import uae.arn.radio.mvp.arnplay.model.album_art.AlbumArtResp;
import uae.arn.radio.mvp.arnplay.model.album_art.Result;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestsResult;
import uae.arn.radio.mvp.arnplay.model.update_log.LogData;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogBody;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogResult;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLogoutPresenter;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.RealPath;
import uae.arn.radio.mvp.audiostream.models.Artist;
import uae.arn.radio.mvp.audiostream.services.MediaService;
import uae.arn.radio.mvp.chat.ChatUtils;
import uae.arn.radio.mvp.chat.FileUtil;
import uae.arn.radio.mvp.chat.activities.TopMenuActivity;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncResponse;
import uae.arn.radio.mvp.chat.auto_sync.Reply;
import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;
import uae.arn.radio.mvp.chat.model.LoginLogoutResponse;
import uae.arn.radio.mvp.chat.welcome_message.ButtonBlock;
import uae.arn.radio.mvp.chat.welcome_message.WelcomeMessageResponse;
import uae.arn.radio.mvp.fcm.IntentDataFCM;
import uae.arn.radio.mvp.fcm.MyFirebaseMessagingService;
import uae.arn.radio.mvp.fcm.MyLastFCMPushMessage;
import uae.arn.radio.mvp.fragment.AllGenresFragment;
import uae.arn.radio.mvp.fragment.AllPodcastsFragment;
import uae.arn.radio.mvp.fragment.AllPodcastsShowsFragment;
import uae.arn.radio.mvp.fragment.ChatFragmentt;
import uae.arn.radio.mvp.fragment.ChatRegisterCompleteFragment;
import uae.arn.radio.mvp.fragment.NewsDetailFragment;
import uae.arn.radio.mvp.fragment.NewsFragment;
import uae.arn.radio.mvp.fragment.PlayingRadioStationFragment;
import uae.arn.radio.mvp.fragment.RecommendedDetailFragment;
import uae.arn.radio.mvp.fragment.SettingFragment;
import uae.arn.radio.mvp.fragment.TrendingDetailFragment;
import uae.arn.radio.mvp.fragment.TrendingFragment;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.utils.ApiFileUpload;
import uae.arn.radio.mvp.utils.AppUtil;
import uae.arn.radio.mvp.utils.BottomNavigationViewHelper;
import uae.arn.radio.mvp.utils.ChatMediaVariables;
import uae.arn.radio.mvp.utils.FirestoreUtils;
import uae.arn.radio.mvp.utils.Image;
import uae.arn.radio.mvp.utils.NetworkHelper;
import uae.arn.radio.mvp.v2.NotificationMngr;
import uae.arn.radio.mvp.chat.AdapterChat;

/**
 * Hosts the media browser connection, the bottom mini player and the chat and sync flows, and is
 * the view for many presenters. Nearly every method catches its own exceptions and only logs them,
 * so a failure in one step leaves the screen as it was rather than ending the activity.
 */
public class MainActivity extends BaseActivity
        implements IMainActivity, MediaBrowserProvider,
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
        PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView,
        ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    public static final int IMAGE_PICKER_SELECT = 3000;
    public static final String EXTRA_CURRENT_MEDIA_DESCRIPTION = "uae.arn.radio.EXTRA_CURRENT_MEDIA_DESCRIPTION";

    private MyApplication app;
    private MyPreferenceManager preferenceManager;
    private MediaBrowserHelper mediaBrowserHelper;
    private boolean isPlaying;
    private ConnectivityReceiver mainReceiver;
    private ChatBroadcastReceiver receiver;
    private StopMusicReceiver stopMusicReceiver;
    private boolean appOpened;
    private List<Radio> radios;
    private MediaControllerCompat mediaController;
    private MediaMetadataCompat mediaMetadata;
    private boolean isPlayerReady;
    private boolean isPlayerVisible;
    private FirebaseFirestore firestore;
    private Bitmap bitmap;
    File imageFile;
    ImageView albumArtView;
    private ChatAutoReplyOrSyncMessagePresenter autoReplyPresenter;
    private CustomPushHandler pushHandler;
    private String selectedFilePath;

    private FirebaseAnalytics analytics;
    // Binding for this Activity
    private ActivityMainBinding binding;
    private ClipsPerPodcastShowPresenter clipsPresenter;

    private boolean isStartRequested;
    private List<MediaMetadataCompat> mediaItems;
    private HomePresenter homePresenter;
    private GetAllRadioPresenter allRadioPresenter;
    private GetAllGenresPresenter genresPresenter;
    private UpdateInterestsPresenter updateInterestsPresenter;
    private AlbumArtPresenter albumArtPresenter;
    private ChatLoginPresenter chatLoginPresenter;
    private List<Label> labels;
    private boolean labelsFetched;
    private UpdateLogsPresenter updateLogsPresenter;
    String[] idProjection;
    private DocumentSnapshot lastVisibleDocument;
    private Query messagesQuery;
    private Query nextMessagesQuery;
    PopupWindow popupWindow;
    CountDownTimer countDownTimer;
    String deepLinkType;
    String deepLinkSlug;
    String deepLinkId;
    String deepLinkTitle;
    String deepLinkImage;
    String deepLinkUrl;
    private String currentChatSlug;
    private int messagesPageSize;
    private BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener;
    TextView titleText;
    private Animation slideAnimation;
    String deepLinkAction;
    String deepLinkStationSlug;
    String deepLinkAutoStart;
    String deepLinkMessage;
    String deepLinkFrom;
    private IsChatUserRegisteredPresenter chatUserRegisteredPresenter;
    private DeepLinkGetNewsOrTrendingDetailPresenter deepLinkPresenter;
    private boolean settingUpdated;
    private DocumentSnapshot lastDocumentSnapshot;
    private Query baseMessagesQuery;
    private ListenerRegistration realtimeUpdateRegistration;
    private MyApplication myApplication;
    ImageView imageView;
    TextView textView;
    private int bottomNavHeight;
    private String stationSlug;

    private Animation slideOutAnimation;
    private ChatBroadcastReceiver chatBroadcastReceiver;
    String[] projection;

    String chatStationSlug;
    String chatStationId;
    TextView mediaPathView;
    private ConnectivityReceiver connectivityReceiver;
    String storedValue;


    public MainActivity() {
        new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        isStartRequested = false;
        mediaItems = null;
        homePresenter = null;
        allRadioPresenter = null;
        genresPresenter = null;
        updateInterestsPresenter = null;
        albumArtPresenter = null;
        chatUserRegisteredPresenter = null;
        chatLoginPresenter = null;
        deepLinkPresenter = null;
        labels = null;
        labelsFetched = false;
        updateLogsPresenter = null;
        idProjection = new String[]{"_id"};
        lastVisibleDocument = null;
        messagesQuery = null;
        nextMessagesQuery = null;
        popupWindow = null;
        countDownTimer = null;
        // The deep link fields start as empty strings rather than null, so string checks on them
        // need no null guard.
        deepLinkType = "";
        deepLinkSlug = "";
        deepLinkId = "";
        deepLinkTitle = "";
        deepLinkImage = "";
        deepLinkUrl = "";
        currentChatSlug = "";
        // The page size for the chat message queries; later pages start after lastVisibleDocument.
        messagesPageSize = 15;
        new ArrayList<>();
        getSupportFragmentManager();
        // The listener is set up once here and hands every bottom navigation selection to
        // onBottomNavItemSelected.
        navigationItemSelectedListener = item -> onBottomNavItemSelected(item);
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

    private void openVideoCapture() {
        try {
            Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (intentVideo.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intentVideo, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


private void logMessageError(Exception e) {
        ARNLog.e(TAG,"K Message Error adding document" + e);
        new ARNLog(MainActivity.this).sendException(e);
        }


/**
 * Sends a single tap on the mini player either to play/pause or to opening the full player,
 * depending on where the tap lands.
 */
private void handleSingleTap(MotionEvent e) {
        try {
        int x, y;
        x = (int) e.getX();
        y = (int) e.getY();
        ARNLog.e(TAG, "K single tap coordinates : x : " + x + " y : " + y);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ARNLog.e(TAG, "K single tap coordinates screen res in pixel : width : " + displayMetrics.widthPixels + " height : " + displayMetrics.heightPixels);
        ARNLog.e(TAG, "K single tap coordinates screen res  : width : " + getWindowManager().getDefaultDisplay().getWidth() + " height : " + getWindowManager().getDefaultDisplay().getHeight());
        ARNLog.e(TAG, "K single tap coordinates screen res  : dpToPX : " + dpToPx(55));
        // The right-hand 55 dp of the screen width counts as the play/pause zone. For example, on
        // a 1080 px wide screen at density 3.0, dpToPx(55) is 165, so taps with x above 915 toggle
        // playback.
        int diffPixel = displayMetrics.widthPixels - dpToPx(55);
        ARNLog.e(TAG, "K single tap coordinates screen res  : diff : " + diffPixel);
        // a tap on the right edge of the mini player toggles playback
        if (x > diffPixel) {
        playPause();
        } else {
        handleSmallPlayerTap();
        }
        } catch (Exception ex) {
        ex.printStackTrace();
        }
        }

/**
 * Runs after one subscribed station's messages have been fetched. It drops the head of
 * AppConst.fcmSubscribedStations and fetches the next one only while AppConst.syncingMessages is
 * still set. This makes the stations sync one at a time, in list order.
 */
private void processNextSubscription() {
        try {
        ARNLog.e(TAG,"K fetching for slug finished ..  ");
        if (AppConst.fcmSubscribedStations != null) {
        if (AppConst.fcmSubscribedStations.size() != 0) {
        ARNLog.e(TAG,"K fetching for slug removed " + AppConst.fcmSubscribedStations.get(0));
        // Removing index 0 is what moves the chain forward. If this removal is skipped,
        // fetchMsgForEachSubscription is called again for the same station.
        AppConst.fcmSubscribedStations.remove(0);
        if (AppConst.syncingMessages) {
        fetchMsgForEachSubscription();
        } else {
        ARNLog.e(TAG,"K fetching it shuld not come here 3");
        }
        } else {
        ARNLog.e(TAG,"K fetching it shuld not come here 1");
        }
        } else {
        ARNLog.e(TAG,"K fetching it shuld not come here 2");
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

/**
 * Runs once Firestore has stored an outgoing message. It marks the matching local message as
 * delivered and records its document id, refreshes the chat UI, and then reports the message
 * through the auto reply API.
 */
private void onMessageDocumentAdded(String slug,String uuid,String stationId,String messageText,Date date,Radio radio,@NonNull DocumentReference documentReference) {
        ARNLog.e(TAG,"K outgoing Message Document Snapshot added with ID: " + documentReference.getId());
        // get last N messages from sp
        List<ChatMessageContent> chatMessageContentList = getLastNMessagesFromSP(slug);

        // and update doc id
        for (int i=0;i<chatMessageContentList.size();i++) {
        if (chatMessageContentList.get(i).getUUID().equalsIgnoreCase(uuid)) {
        chatMessageContentList.get(i).setMessageDocId(documentReference.getId());
        ARNLog.e(TAG,"K doc id saved to this message " + documentReference.getId() + "  size: " + chatMessageContentList.size());
        chatMessageContentList.get(i).setDelivered(true);
        }
        }
        // Both the saved history and the last message preview are written from the same updated
        // list, so they agree on delivery state.
        saveLastNMessagesToSP(chatMessageContentList,slug);
        saveLastChatMessage(chatMessageContentList,slug);

        // reload messages
        getAllMessagesFromFirestore(false,slug);

        // update studio
        if (findSyncStateFragment() != null) {
        findSyncStateFragment().updateStudio();
        }
        // store station slug and id
        storeUserChatStationSlugIdToSP(slug);
        storeUserChatStationIdToSP(stationId);
        // update chat fragment sync state
        if (getChatFragment() != null) {
        getChatFragment().updateSyncAtUI();
        }

        // send auto reply api
        AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();
        autoReplyOrSyncBody.setEnv("Production");
        autoReplyOrSyncBody.setOsType("Android");
        autoReplyOrSyncBody.setSlug(slug);
        autoReplyOrSyncBody.setMsgType("TEXT");
        autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
        autoReplyOrSyncBody.setSyncAt("");
        autoReplyOrSyncBody.setMsgText(messageText);
        autoReplyOrSyncBody.setUUID(uuid);
        autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
        autoReplyOrSyncBody.setToServer(1);
        // Uses the device's default time zone and locale, with 24 hour time. For example, 3:05:09
        // PM on the 2nd of March is written as "2024-03-02 15:05:09".
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        ARNLog.e(TAG,"K date going in auto sync is :  : " + formattedDate);
        autoReplyOrSyncBody.setCreatedOn(formattedDate);
        autoReplyOrSyncBody.setStationId(stationId);
        autoReplyOrSyncBody.setFullname(getUserNameFromSP());
        // The Firestore document id lets the server link this request back to the stored message.
        autoReplyOrSyncBody.setDocId(documentReference.getId());

        hitAutoReplyOrSyncAPI(stationId,autoReplyOrSyncBody,radio);
        }

private void loadAllGenreStations() {
        try {
        genresPresenter.getAllRadioStations(getDeviceIdFromSP(),"viewall");
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

private void fetchAllRadios() {
        try {
        allRadioPresenter.getAllRadioStations(getDeviceIdFromSP(), "viewall");
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

    private ChatMessageSyncStateFragment findSyncStateFragment() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ChatMessageSyncStateFragment.TAG);
            // Returns null both when no fragment has this tag and when the lookup throws, so
            // callers have to check for null.
            if (fragment == null) return null;
            return ((ChatMessageSyncStateFragment) fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

/**
 * Only logs the result; the msg string it picks is never shown.
 */
private void onTopicSubscribed(Task task) {
        String msg = getString(R.string.msg_subscribed);
        if (!task.isSuccessful()) {
        msg = getString(R.string.msg_subscribe_failed);
        } else {
        ARNLog.e(TAG,"K subscribed msg for topic ");
        }
        }

    private ChatRadioFragment findChatRadioFragment() {
        try {
            ARNLog.e(TAG,"K add chat radio fragment .. 3");
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ChatRadioFragment.TAG);
            if (fragment == null) return null;
            return ((ChatRadioFragment) fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ChatRegisterFragment findChatRegisterFragment() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ChatRegisterFragment.TAG);
            if (fragment == null) return null;
            return ((ChatRegisterFragment) fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

/**
 * Same as onTopicSubscribed, but for unsubscribing: the outcome is logged only.
 */
private void onTopicUnsubscribed(Task task) {
        String msg = getString(R.string.msg_subscribed);
        ARNLog.e(TAG,"2 K FCM un subscribing to topic : " + task.isSuccessful() );
        if (!task.isSuccessful()) {
        msg = getString(R.string.msg_subscribe_failed);
        ARNLog.e(TAG,"5 K FCM un subscribing to topic failed");
        } else {

        ARNLog.e(TAG,"4 K un subscribed msg for topic ");
        }
        }

private String getDeviceIdFromSP() {
        // Returns "" when no device id has been stored, and that empty value is then sent to the
        // presenters as is.
        return (String) PrefUtils.getFromPrefs(this, "device_id", "");
        }

private void fetchFcmToken() {
        try {
        FirebaseInstanceId.getInstance().getInstanceId()
        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
@Override
public void onComplete(@NonNull Task<InstanceIdResult> task) {
        // On failure the token is not changed, so MyApplication.fcmToken keeps its earlier value.
        if (!task.isSuccessful()) {
        ARNLog.e(TAG,"K FCM getInstanceId failed" + task.getException());
        new ARNLog(MainActivity.this).sendException(task.getException());
        return;
        }

        // Get new Instance ID token
        String token = task.getResult().getToken();

        ARNLog.e(TAG,"K FCM token " + token);
        // The token is kept in a static field on MyApplication so that code outside this activity
        // can read it.
        MyApplication.fcmToken=token;
        // Log
        String msg = getString(R.string.msg_token_fmt, token);
        ARNLog.e(TAG,"K FCM : " + msg);
        }
        });
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

/**
 * Adds the fragment on top of the container without replacing it. The tag is the localized title
 * for HomeFragment or RadioFragment and "" for anything else, so other fragments can't be told
 * apart by tag here.
 */
private void showFragment(Fragment fragment, boolean animate) {
        try {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animate) {
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
        R.anim.exit_to_left);
        }
        String title = "";
        if (fragment instanceof HomeFragment)
        title = getString(R.string.fragment_home);
        else if (fragment instanceof RadioFragment)
        title = getString(R.string.fragment_playlist);
        fragmentTransaction.add(R.id.container, fragment, title);
        fragmentTransaction.commit();
        // The fragment is registered with MainActivityFragmentManager before switchFragment runs,
        // so the switch can see it.
        MainActivityFragmentManager.getInstance().addFragment(fragment);
        switchFragment(fragment,false);
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

private void initFirestore() {
        try {
        firestore =  FirebaseFirestore.getInstance();
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

private void setupStatusBar() {
        try {
        int Build_Ver = android.os.Build.VERSION.SDK_INT;
        // On KitKat only, the status bar is made translucent. From Lollipop on, the flag is
        // cleared again and the bar is painted transparent, while the layout flags below still let
        // content draw under it.
        if (Build_Ver >= Build.VERSION_CODES.KITKAT && Build_Ver < Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build_Ver >= Build.VERSION_CODES.KITKAT) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build_Ver >= Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

/**
 * Inserts the bitmap into the shared MediaStore images and returns its content Uri, or null on any
 * failure. The JPEG compressed into bytes is not used by the insert, which takes the Bitmap
 * itself.
 */
private Uri saveBitmapToUri(@NonNull Context context, @NonNull Bitmap b) {
        Uri uri = null;
        try {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 10, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "testS3image", null);
        uri = Uri.parse(path);
        return uri;
        } catch (Exception e) {
        e.printStackTrace();
        return null;
        }
        }

/**
 * The same list is handed to all three lookups in the application, so browse, title search and
 * Auto all see the same items. The media browser is started only after that, so it doesn't connect
 * before the catalogues are set (they are empty on a first run whose station list isn't saved yet).
 */
private void applyMediaItems(List<MediaMetadataCompat> items) {
        try {
        app.setMediaItems(items);
        app.setMediaItemsSearchByTitle(items);
        app.setMediaItemsForAuto(items);
        mediaBrowserHelper.onStart(isStartRequested);
        hideProgressBar();
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

private MediaControllerFragment findMediaControllerFragment() {
        try {
        // The controller is found by container id, not by tag, and this returns null if the mini
        // player is not attached.
        Object fragment = getSupportFragmentManager().findFragmentById(R.id.bottom_media_controller);
        if (fragment == null) return null;
        return ((MediaControllerFragment) fragment);
        } catch (Exception e) {
        e.printStackTrace();
        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return null;
        }

/**
 * Acts only while the controller reports isBigViewVisible and the selected media has a player
 * type. For RADIO, it restores the saved playlist and last played item, records the selection and
 * opens the full radio screen. Any other type opens PodcastFragment instead. In both cases the
 * mini player is hidden afterwards.
 */
private void handleSmallPlayerTap() {
        try {
        if (findMediaControllerFragment() != null && findMediaControllerFragment().isBigViewVisible()) {
        MediaMetadataCompat tempMetadata = AppConst.getSelectedMedia();
        if (tempMetadata != null && !TextUtils.isEmpty(tempMetadata.getString("___PLAYER_TYPE___"))) {
        if (tempMetadata.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
        // With no saved playlist id, the queue is not rebuilt, but the last played item is still
        // looked up and opened.
        if (!getMyPreferenceManager().getPlaylistId().equals(""))
        onMediaSelected(getMyPreferenceManager().getPlaylistId(), app.getMediaItem(getMyPreferenceManager().getLastPlayedMedia()), getMyPreferenceManager().getQueuePosition());
        saveRadioPlaylistPrefs();
        if (AppConst.getSelectedMedia() != null)
        AppConst.setLastSelectedMedia(AppConst.getSelectedMedia());
        MediaMetadataCompat metadata = app.getMediaItem(getMyPreferenceManager().getLastPlayedMedia());
        // The field, AppConst and mySelectedMetadata all have to hold the same metadata; other
        // screens read whichever one they hold. If the last played item can't be found,
        // mediaMetadata is null here and the outer catch ends the tap.
        MainActivity.this.mediaMetadata = metadata;
        AppConst.setSelectedMedia(metadata);
        AppConst.mySelectedMetadata.setSelectedMedia(mediaMetadata);
        if (!TextUtils.isEmpty(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)))
        triggerFirebaseEventForPlayRadio(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        openPlayingRadioFragment(mediaMetadata.getDescription().getMediaId());
        hideBottomPlayer();
        try {
        triggerFirebaseEventForRadio("SmallPlayer",mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),"Streaming");
        } catch (Exception e) {
        e.printStackTrace();
        }
        } else {
        ARNLog.e(TAG, "K adding Podcast Fragment from single Tap : ");
        // This flag tells PodcastFragment that it was opened by a tap on the mini player, not from
        // navigation.
        AppConst.isSingleTappedToPlayPodcast = true;
        addFragment(PodcastFragment.newInstance(), PodcastFragment.TAG, true);
        hideBottomPlayer();
        }

        }
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        }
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
            // On a first run the station list may not be saved yet; the browser connects anyway.
            if (radios != null)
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

    /**
     * Unlike the stop-music receiver, this creates and registers a new receiver on each call,
     * replacing the field reference.
     */
    /**
     * The app's own broadcasts are registered as not exported, as Android 14 requires a flag.
     */
    private void registerAppReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    private void registerSeekbarUpdateReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getString(R.string.broadcast_seekbar_update));
            mainReceiver = new ConnectivityReceiver();
            registerAppReceiver(mainReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * News, recommended and trending deep links differ only in the content type sent to the
     * presenter and the label logged to Firebase.
     */
    private void handleNewsDeepLink(String linkId) {
        try {
            deepLinkPresenter.getDeepLinkDataForTrendingOrNewsOrRecommended("news", linkId);
            triggerFirebaseEventForDeepLink("News", deepLinkFrom, linkId, "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : ");
        }
    }

    private void registerStopMusicReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getString(R.string.broadcast_stop_music));
            // Guarded so the stop-music receiver is registered at most once per activity instance.
            if (stopMusicReceiver == null) {
                stopMusicReceiver = new StopMusicReceiver();
                registerAppReceiver(stopMusicReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRecommendedDeepLink(String linkId) {
        try {
            deepLinkPresenter.getDeepLinkDataForTrendingOrNewsOrRecommended("recommended", linkId);
            triggerFirebaseEventForDeepLink("Recommended", deepLinkFrom, linkId, "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : ");
        }
    }

    /**
     * Each call registers a new ChatBroadcastReceiver and overwrites the field, so only the latest
     * can later be unregistered through it.
     */
    private void registerUpdateUiReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getString(R.string.broadcast_update_ui));
            receiver = new ChatBroadcastReceiver();
            registerAppReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleTrendingDeepLink(String linkId) {
        try {
            deepLinkPresenter.getDeepLinkDataForTrendingOrNewsOrRecommended("trending", linkId);
            triggerFirebaseEventForDeepLink("Trending", deepLinkFrom, linkId, "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : ");
        }
    }

    private void startNetworkChangeListener() {
        try {
            ARNLog.e(TAG, "K network internet change listener initiated ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void compressImage(String videoPath) {
        try {
            Bitmap bitmap;
            Bitmap thumbnail;
            try {
                // If the toast cannot be shown the method returns before any thumbnail work.
                Toast.makeText(this, "Video saved to:\n" + videoPath, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            String path = videoPath;
            MediaMetadataRetriever mmRetriever = null;

            try {
                mmRetriever = new MediaMetadataRetriever();
                // The map-taking overload of setDataSource exists only from ICE_CREAM_SANDWICH on;
                // older devices use the path-only call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    mmRetriever.setDataSource(path, new HashMap<String, String>());
                else
                    mmRetriever.setDataSource(path);

                // Requests the frame nearest 1 microsecond, effectively the first frame, as the
                // video thumbnail.
                bitmap = mmRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
                if (bitmap != null) {
                    // Scales to a fixed 240 by 240 square without filtering, so non-square videos
                    // are stretched.
                    thumbnail = Bitmap.createScaledBitmap(bitmap, 240, 240, false);
                    if (getChatFragment() != null) {
                        getChatFragment().cameraOpenedForVideo(thumbnail);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                ARNLog.e(TAG, "K exception 1 : " + ex);
                new ARNLog(this).sendException(ex);
            } finally {
                try {
                    if (mmRetriever != null) {
                        mmRetriever.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFloatingPlayButton() {
        // Checked for null because the binding may lack this view in some layouts.
        if (binding.btnFloatingPlay != null) {
            binding.btnFloatingPlay.setVisibility(View.GONE);
        }
    }

    /**
     * The handler is reused, but registerReceiver runs on every call with the "passMessage"
     * action.
     */
    private void registerPushReceiver() {
        try {
            if (pushHandler == null) {
                pushHandler = new CustomPushHandler(this, this);
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("passMessage");
            registerAppReceiver(pushHandler, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveLastChatMessage(List<ChatMessageContent> list, String stationId) {
        try {
            ARNLog.e(TAG, "K save last message to sp");
            // Takes the last element as the newest message; an empty list throws here and is
            // swallowed by the outer catch, saving nothing.
            ChatMessageContent model = list.get(list.size() - 1);
            if (model != null) {
                // Only view types 1, 2, 11 and 111 are persisted; any other type leaves the stored
                // last-message values unchanged.
                switch (model.getViewType()) {
                    case AdapterChat.VIEW_MY_MSG_TEXT:
                        try {
                            // Preference keys are suffixed with the station id so each station
                            // keeps its own last message, e.g. "lastMsg" + "7" gives "lastMsg7".
                            saveLastMsgToSP("lastMsg" + stationId, model.getMsgText());
                            String time = "";
                            // createdOn may arrive as a Date or as a String; a String must match
                            // the US-locale pattern, e.g. "Jan 05, 2024 13:45:10", or parse throws
                            // and this case's catch skips the time, view-type and msg-type saves
                            // while the text is already stored.
                            if (model.getCreatedOn() instanceof Date) {
                                Date date = (Date) model.getCreatedOn();
                                time = (date != null ? formatDate(date) : "");
                            } else if (model.getCreatedOn() instanceof String) {
                                String date = (String) model.getCreatedOn();
                                Date date1 = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss",
                                        Locale.US).parse(date);
                                time = (date1 != null ? formatDate(date1) : "");
                            }
                            saveLastMsgTimeToSP("lastMsgTime" + stationId, time);
                            saveLastViewTypeToSP("lastViewType" + stationId, model.getViewType());
                            ARNLog.e(TAG, "K savedMsgType 2 = " + model.getMsgType());
                            saveLastMsgTypeToSP("lastMsgType" + stationId, model.getMsgType());
                            // The fragment is looked up twice; it is only notified when it
                            // currently exists, so the list badge refreshes lazily otherwise.
                            if (findChatRadioFragment() != null) {
                                findChatRadioFragment().notifyCountChangedToAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ARNLog.e(TAG, "K exception setting last message text ");
                        }
                        break;
                    case AdapterChat.VIEW_OTHERS_MSG:
                        try {
                            saveLastMsgToSP("lastMsg" + stationId, model.getMsgText());
                            String time = "";
                            if (model.getCreatedOn() instanceof Date) {
                                Date date = (Date) model.getCreatedOn();
                                time = (date != null ? formatDate(date) : "");
                            } else if (model.getCreatedOn() instanceof String) {
                                String date = (String) model.getCreatedOn();
                                Date date1 = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss",
                                        Locale.US).parse(date);
                                time = (date1 != null ? formatDate(date1) : "");
                            }
                            saveLastMsgTimeToSP("lastMsgTime" + stationId, time);
                            saveLastViewTypeToSP("lastViewType" + stationId, model.getViewType());
                            ARNLog.e(TAG, "K savedMsgType 1 = " + model.getMsgType());
                            saveLastMsgTypeToSP("lastMsgType" + stationId, model.getMsgType());
                            if (findChatRadioFragment() != null) {
                                findChatRadioFragment().notifyCountChangedToAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ARNLog.e(TAG, "K exception setting last message other ");
                        }
                        break;
                    case AdapterChat.VIEW_MY_MSG_IMAGE:
                        try {
                            saveLastMsgToSP("lastMsg" + stationId, model.getMsgText());
                            String time = "";
                            if (model.getCreatedOn() instanceof Date) {
                                Date date = (Date) model.getCreatedOn();
                                time = (date != null ? formatDate(date) : "");
                            } else if (model.getCreatedOn() instanceof String) {
                                String date = (String) model.getCreatedOn();
                                Date date1 = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss",
                                        Locale.US).parse(date);
                                time = (date1 != null ? formatDate(date1) : "");
                            }
                            saveLastMsgTimeToSP("lastMsgTime" + stationId, time);
                            saveLastViewTypeToSP("lastViewType" + stationId, model.getViewType());
                            ARNLog.e(TAG, "K savedMsgType 3 = " + model.getMsgType());
                            saveLastMsgTypeToSP("lastMsgType" + stationId, model.getMsgType());
                            if (findChatRadioFragment() != null) {
                                findChatRadioFragment().notifyCountChangedToAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ARNLog.e(TAG, "K exception setting last message image ");
                        }
                        break;
                    case AdapterChat.VIEW_MY_MSG_VIDEO:
                        try {
                            saveLastMsgToSP("lastMsg" + stationId, model.getMsgText());
                            String time = "";
                            if (model.getCreatedOn() instanceof Date) {
                                Date date = (Date) model.getCreatedOn();
                                time = (date != null ? formatDate(date) : "");
                            } else if (model.getCreatedOn() instanceof String) {
                                String date = (String) model.getCreatedOn();
                                Date date1 = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss",
                                        Locale.US).parse(date);
                                time = (date1 != null ? formatDate(date1) : "");
                            }
                            saveLastMsgTimeToSP("lastMsgTime" + stationId, time);
                            saveLastViewTypeToSP("lastViewType" + stationId, model.getViewType());
                            ARNLog.e(TAG, "K savedMsgType 4 = " + model.getMsgType());
                            saveLastMsgTypeToSP("lastMsgType" + stationId, model.getMsgType());
                            if (findChatRadioFragment() != null) {
                                findChatRadioFragment().notifyCountChangedToAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ARNLog.e(TAG, "K exception setting last message video ");
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoadMoreMessagesSuccess(CollectionReference messagesRef, List<ChatMessageContent> messagesList, QuerySnapshot queryDocumentSnapshots) {
        ARNLog.e(TAG, "K load more success size: " + queryDocumentSnapshots.size());
        if (queryDocumentSnapshots.size() != 0) {
            // A full page (exactly limitMessages documents) means more may exist, so the next
            // query resumes after the last document; a short page ends paging by nulling both
            // fields.
            if (queryDocumentSnapshots.size() == AppConst.limitMessages) {
                lastDocumentSnapshot = queryDocumentSnapshots.getDocuments()
                        .get(queryDocumentSnapshots.size() - 1);

                messagesQuery = messagesRef
                        .orderBy("createdOn", Query.Direction.DESCENDING)
                        .startAfter(lastDocumentSnapshot).limit(AppConst.limitMessages);
            } else {
                // Nulling messagesQuery marks history as exhausted; a further load-more has no
                // cursor to start from.
                lastDocumentSnapshot = null;
                messagesQuery = null;
            }
            for (DocumentSnapshot doc : queryDocumentSnapshots.getDocuments()) {
                ARNLog.e(TAG, "K load more returned message doc ids from firestore are : " + doc.getId()
                        + " => " + doc.getData());
                Map<String, Object> map = doc.getData();
                ChatMessageContent content = new ChatMessageContent();
                content.setUUID((String) map.get("UUID"));
                content.setCreatedOn(map.get("createdOn"));
                content.setFullname((String) map.get("fullname"));
                content.setMediaUrl((String) map.get("mediaUrl"));
                content.setMobile((String) map.get("mobile"));
                content.setMsgText((String) map.get("msgText"));
                content.setMsgType((String) map.get("msgType"));
                content.setOsType((String) map.get("osType"));
                content.setStationId((String) map.get("stationId"));
                content.setSyncAt(map.get("syncAt"));
                content.setThumbnailUrl((String) map.get("thumbnailUrl"));
                content.setToServer((Boolean) map.get("toServer"));
                content.setUserDocId((String) map.get("userDocId"));
                content.setMessageDocId(doc.getId());
                // Unboxing throws NullPointerException if a document lacks "toServer"; the outer
                // caller must tolerate that, since this method has no catch of its own.
                if ((Boolean) map.get("toServer")) {
                    String msgType = (String) map.get("msgType");
                    // View types map message kinds to layouts: TEXT to 1, IMAGE to 11, VIDEO to
                    // 111, and any message not sent to the server to 2. An unknown msgType leaves
                    // the view type unset.
                    if (msgType.trim().equalsIgnoreCase("TEXT")) {
                        content.setViewType(AdapterChat.VIEW_MY_MSG_TEXT);
                    } else if (msgType.trim().equalsIgnoreCase("IMAGE")) {
                        content.setViewType(AdapterChat.VIEW_MY_MSG_IMAGE);
                    } else if (msgType.trim().equalsIgnoreCase("VIDEO")) {
                        content.setViewType(AdapterChat.VIEW_MY_MSG_VIDEO);
                    }
                } else {
                    content.setViewType(AdapterChat.VIEW_OTHERS_MSG);
                }
                if (map.get("buttonBlocks") != null) {
                    content.setButtonBlocks((String) map.get("buttonBlocks"));
                    ARNLog.e(TAG, "K buttonBlocks:1 " + JsonUtil.toJson(map.get("buttonBlocks")));
                } else
                    content.setButtonBlocks(null);
                // Firestore returns whole numbers as Long, so both Integer and Long are accepted;
                // a Long beyond int range would wrap on the narrowing cast.
                if (map.get("buttonCounts") instanceof Integer) {
                    content.setButtonCounts((Integer) map.get("buttonCounts"));
                } else if (map.get("buttonCounts") instanceof Long) {
                    content.setButtonCounts((int) (long) map.get("buttonCounts"));
                }
                content.setCampaignUuid((String) map.get("campaignUuid"));
                ARNLog.e(TAG, "K c from firestore: " + content.toString());
                messagesList.add(content);
            }
            ARNLog.e(TAG, "K load more firestore messages size: " + messagesList.size());
            if (getChatFragment() != null) {
                getChatFragment().setAllMessagesFromFireStore(messagesList);
            }
        } else {
            if (getChatFragment() != null) {
                getChatFragment().setAllMessagesFromFireStore(messagesList);
            }
        }
    }

    /**
     * The radio playlist id is stored both as playlist id and as last played artist.
     */
    private void saveRadioPlaylistPrefs() {
        try {
            preferenceManager.savePlaylistId(AppConst.RADIO_PLAYLIST_ID);
            preferenceManager.saveLastPlayedArtist(AppConst.RADIO_PLAYLIST_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interests are stored as JSON under "interests_selected"; a null labels list serializes to
     * "null".
     */
    private void saveInterestsToPrefs() {
        try {
            PrefUtils.saveToPrefs(this, "interests_selected",
                    new Gson().toJson(labels));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onBottomNavItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The trending item opens the podcast fragment and the podcast item opens the news
                // fragment; the ids and targets differ as shown.
                case R.id.navigation_trending: {
                    addPodcastFragment();
                    return true;
                }
                case R.id.navigation_stations: {
                    addRadioFragment();
                    try {
                        // isPlayerReady here acts as a one-shot flag: when set, the selection is
                        // logged as a view-all entry and the flag is cleared so the next tap logs
                        // as bottom navigation.
                        if (isPlayerReady) {
                            callLoggingAPIforBottomNavORAllSelection("radio_viewall");
                            isPlayerReady = false;
                        } else {
                            callLoggingAPIforBottomNavORAllSelection("radio_botnav");
                            AppConst.isRadioFromBottom = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ARNLog(this).sendException(e);
                    }
                    return true;
                }
                case R.id.navigation_podcast: {
                    addNewsFragment();
                    try {
                        // isPlayerVisible works the same way for news: set means view-all, and it
                        // is cleared after one use.
                        if (isPlayerVisible) {
                            callLoggingAPIforBottomNavORAllSelection("news_viewall");
                            isPlayerVisible = false;
                        } else {
                            callLoggingAPIforBottomNavORAllSelection("news_botnav");
                            AppConst.isNewsFromBottom = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ARNLog(this).sendException(e);
                    }
                    return true;
                }
                case R.id.navigation_fav: {
                    addHomeFragment();
                    triggerFirebaseEventForHome();
                    try {
                        callLoggingAPIforBottomNavORAllSelection("home");
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ARNLog(this).sendException(e);
                    }
                    return true;
                }
                case R.id.navigation_chat: {
                    openChat();
                    return true;
                }
                // Returning false tells the navigation view not to select unknown items; an
                // exception also falls through to false.
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setAlbumArtFromItunes(Result result) {
        try {
            ARNLog.e(TAG, "setAlbum data from itunes");
            MediaMetadataCompat mMetaCompat = AppConst.getSelectedMedia();
            // Album art is only applied while the selected media is tagged as RADIO; other player
            // types and missing tags are ignored.
            if (mMetaCompat != null && !TextUtils.isEmpty(mMetaCompat.getString("___PLAYER_TYPE___"))) {
                if (mMetaCompat.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                    ARNLog.e(TAG, "setAlbum data from itunes : for radio ");
                    if (findMediaControllerFragment() != null) {
                        // Empty artist and track are passed so the fragment uses the iTunes result
                        // for display.
                        findMediaControllerFragment().setAlbumMetadata("", "", result);
                    }
                    if (findPlayingRadioFragment() != null) {
                        findPlayingRadioFragment().setAlbumMetadata("", "", result);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the media controller fragment receives artist and track; the playing-radio fragment is
     * updated solely through setAlbumArtFromItunes.
     */
    private void setRadioAlbumMetadata(String artistName, String trackName) {
        try {
            MediaMetadataCompat mMetaCompat = AppConst.getSelectedMedia();
            if (mMetaCompat != null && !TextUtils.isEmpty(mMetaCompat.getString("___PLAYER_TYPE___"))) {
                if (mMetaCompat.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                    ARNLog.e(TAG, "K set album metadata on SP : " + artistName + " : " + trackName);
                    if (findMediaControllerFragment() != null) {
                        findMediaControllerFragment().setAlbumMetadata(artistName, trackName, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void storeBottomNavHeight() {
        // getMeasuredHeight is 0 until the view has been measured, so this must run after layout.
        bottomNavHeight =binding.navigationView.getMeasuredHeight();
        ARNLog.e(TAG,"K bottom navigation height : "+bottomNavHeight);
    }


    private String formatDate(Date date) {
        String formattedDate = null;
        try {
            // The pattern uses the default locale, so month names follow the device language. On
            // failure null is returned.
            formattedDate = new SimpleDateFormat("MMMM dd, yyyy").format(date);
            ARNLog.e(TAG, "K set date is : " + formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * Shows the given fragment and hides every other fragment tracked by
     * MainActivityFragmentManager. All exceptions are swallowed, so a failed commit leaves the
     * visibility as it was.
     */
    private void showFragment2(Fragment fragment, boolean animate) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (animate) {
                ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
            }
            ft.show(fragment);
            ft.commit();

            // hide every other registered fragment
            for (Fragment frag : MainActivityFragmentManager.getInstance().getFragments()) {

                if (frag != null && frag.getTag() != null && fragment.getTag() != null &&
                        !frag.getTag().equals(fragment.getTag())) {
                    ft = getSupportFragmentManager().beginTransaction();
                    ft.hide(frag);
                    ft.commit();
                }
            }
            ARNLog.e(TAG, "showFragment: num fragments: " + MainActivityFragmentManager.getInstance().getFragments().size());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Uses the system display density, not the activity's resources. The fraction is truncated, so
     * at density 2.75, 3 dp gives (int) 8.25, which is 8.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);

    }

    private void playRadioFromDeepLink(Radio radio) {
        ARNLog.e(TAG, "K deep link  calling onMediaSelected ");
        playRadioById(radio.getUuid());

        // Marks the fourth bottom-navigation item, index 3, as selected after playback starts. The
        // menu must have at least four items, or this throws.
        binding.navigationView.getMenu().getItem(3).setChecked(true);

    }


    private void showNoConnectionDialog(MotionEvent e) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> finishOnDismiss(dialogInterface, i));
            builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> retryConnectionOnClick(e, dialogInterface, i));
            builder.create().show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    private void saveHomeDataToPrefs(UpdatedHomeResult updatedHome) {
        try {
            // The whole home result is stored as Gson JSON under "HOME_DATA". Serialization errors
            // are swallowed and leave the earlier value in place.
            PrefUtils.saveToPrefs(this, "HOME_DATA", new Gson().toJson(updatedHome));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void playRadioFromDeepLinkAgain(Radio radio) {
        ARNLog.e(TAG, "K deep link  calling onMediaSelected ");
        playRadioById(radio.getUuid());
        binding.navigationView.getMenu().getItem(3).setChecked(true);
    }

    private void logMessageEvent(String stationName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ANDROID");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Message");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, stationName);

            analytics.logEvent("ANDROID_MESSAGE_BY_RADIO", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public static String getFilePath(final Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        try {
            // Uri is different in versions after KITKAT (Android 4.4), we need to deal with different Uris.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // External storage document ids have the form "volume:relative/path". Only the
                    // relative part is joined to the primary external storage directory, whatever
                    // the volume is.
                    final String[] split = docId.split(":");
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // Downloads document ids are used here as a numeric row id. An id that is not
                    // a plain number makes Long.valueOf throw, and the method returns null.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    // For any media type other than image, video or audio, uri stays the document
                    // Uri while the "_id=?" selection is still applied to it.
                    if ("image".equals(type)) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    selection = "_id=?";
                    selectionArgs = new String[]{split[1]};
                }
            }
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor;
                try {
                    // A null cursor causes an exception that is reported and then ends in a null
                    // return. The cursor is not closed on either path.
                    cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index);
                    }
                } catch (Exception e) {
                    new ARNLog(MyApplication.getAppContext()).sendException(e);
                }

            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void unregisterPushHandler() {
        try {
            // unregisterReceiver throws if the receiver was never registered. That exception is
            // caught here, so calling this twice is harmless.
            if (pushHandler!=null)
                unregisterReceiver(pushHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    private void finishOnDialogCancel(DialogInterface dialogInterface, int i) {
        finish();
    }


    private void updateFcmToken(String userUid) {
        Map<String, Object> tokenHashMap = new HashMap<>();
        ARNLog.e(TAG, "K FCM Token udated = " + MyApplication.fcmToken + " for user id = " + userUid);
        tokenHashMap.put("fcmToken", MyApplication.fcmToken);
        // Merge keeps every other field of the user document and only replaces fcmToken. The write
        // is started without any success or failure listener.
        firestore.collection("users").document(userUid).set(tokenHashMap, SetOptions.merge());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    private void retryMediaBrowserConnect(DialogInterface dialogInterface, int i) {
        if (!NetworkHelper.isOnline(this)) {
            showNoInternetErrorOnCreate();
        } else {
            // A connected browser is disconnected first, so connect() always starts a fresh
            // session. A null browser means the retry does nothing.
            MediaBrowserCompat mediaBrowser = getMediaBrowser();
            if (mediaBrowser != null) {
                if (mediaBrowser.isConnected()) {
                    mediaBrowser.disconnect();
                    mediaBrowser.connect();
                } else
                    mediaBrowser.connect();

            }
        }
    }


    private void finishOnPromptClose(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * The dialog arguments are unused. Playback starts only when online, and otherwise the
     * no-internet prompt for this media is shown again.
     */
    private void playMediaIfOnline(String mediaId, MediaMetadataCompat extras, int position, DialogInterface dialogInterface, int i) {
        if (!NetworkHelper.isOnline(this)) {
            showNoInternetErrorOnMediaPlay(mediaId, extras, position);
        } else
            playSelectedMedia(mediaId, extras, position);
    }

    private void finishOnDismiss(DialogInterface dialogInterface, int i) {
        finish();
    }

    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            // Grabs the frame nearest to time 1, in microseconds, which is effectively the first
            // frame. Failures in extraction are logged and reported, and a null bitmap is
            // returned.
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            new ARNLog(MyApplication.getAppContext()).sendException(e);
        } finally {
            // The retriever is always released. If release itself throws, null is returned even
            // when a frame was already extracted.
            try {
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return bitmap;
    }

    /**
     * Retry keeps reopening the same dialog while offline, and replays the original tap only once
     * the network is back.
     */
    private void retryConnectionOnClick(MotionEvent e, DialogInterface dialogInterface, int i) {
        if (!NetworkHelper.isOnline(this)) {
            showNoConnectionDialog(e);

        } else {
            handleSingleTap(e);
        }
    }


    /**
     * Sets or clears the given window flag bits without touching the other flags. For example,
     * flags 0b0110 with bits 0b0010 and on false becomes 0b0100.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onMessageAddFailed(Exception e) {
        ARNLog.e(TAG, "K Message Error adding document" + e);
        new ARNLog(MainActivity.this).sendException(e);
    }


    private void onMessageDocumentAdded(String radioSlug, String messageUuid, DocumentReference documentReference) {
        ARNLog.e(TAG, "K incoming Message DocumentSnapshot added with ID3: " + documentReference.getId());


        List<ChatMessageContent> savedMessages = getLastNMessagesFromSP(radioSlug);

        // Every saved message whose UUID matches gets the Firestore doc id. Each match overwrites
        // the last-push list with a single entry, so only the last match is kept there.
        for (int i = 0; i < savedMessages.size(); i++) {

            if (savedMessages.get(i).getUUID().equalsIgnoreCase(messageUuid)) {
                savedMessages.get(i).setMessageDocId(documentReference.getId());
                ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + savedMessages.size());
                MyLastFCMPushMessage pushMessage = new MyLastFCMPushMessage();
                pushMessage.setPushMessage(savedMessages.get(i));
                pushMessage.setRadioSlug(radioSlug);
                List<MyLastFCMPushMessage> pushMessages = new ArrayList<>();
                pushMessages.add(pushMessage);
                saveLastFCMPushMessagesToSP(pushMessages);
            }

        }
        // The updated list is written back before the Firestore reload, so the stored messages
        // already carry their doc ids when that load starts.
        saveLastNMessagesToSP(savedMessages, radioSlug);
        getAllMessagesFromFirestore(false, radioSlug);

        if (radios != null) {
            ARNLog.e(TAG, "K on push received : " + radios);

            for (int j = 0; j < radios.size(); j++) {

                if (radios.get(j).getSlug().equalsIgnoreCase(radioSlug)) {

                    if (getChatFragment() != null) {
                        // The result of this comparison is discarded, so the loop over radios has
                        // no effect beyond its log lines.
                        getUserChatStationSlugIdFromSP().equalsIgnoreCase(radioSlug);
                    }

                }
            }
        } else {
            ARNLog.e(TAG, "K on push received : " + radios);
        }
    }


    /**
     * Builds the media-session metadata for one station, including custom string keys that carry
     * colours, stream URLs and social links. Any exception, such as a null attribute block or a
     * bad colour string, is caught and null is returned, so callers must check for null.
     */
    private MediaMetadataCompat buildMediaMetadata(Radio radio) {

        try {
            String artist = radio.getStationAttributes().getDefaultAlbumArt();
            String title = radio.getName();
            String uri = radio.getStationAttributes().getDataSaverMp3Url();
            String uuid = radio.getUuid();
            String contentDescription = radio.getStationAttributes().getDescription();
            String updatedOn = radio.getUpdatedAt();

            String hexColorCodeHD = radio.getStationAttributes().getDarkBgColor();
            String hexColorCodeNormal = radio.getStationAttributes().getLightBgColor();
            String hexTextColor = radio.getStationAttributes().getSmallPlayerTxtColor();

            // colours arrive as "r,g,b" and are turned into #rrggbb
            String[] hexColorCodeHDParts = hexColorCodeHD.split(",");
            String[] hexColorCodeNormalParts = hexColorCodeNormal.split(",");
            String[] hexNormalTextParts = hexTextColor.split(",");


            // Each part of the "r,g,b" string is parsed as decimal and printed as two lowercase
            // hex digits, so "255,128,0" becomes "#ff8000". A value with fewer than three parts,
            // or a non-numeric part, throws, and the whole method then returns null.
            String hexColorCodeHD2 = String.format("#%02x%02x%02x", Integer.parseInt(hexColorCodeHDParts[0]), Integer.parseInt(hexColorCodeHDParts[1]), Integer.parseInt(hexColorCodeHDParts[2]));
            String hexColorCodeNormal2 = String.format("#%02x%02x%02x", Integer.parseInt(hexColorCodeNormalParts[0]), Integer.parseInt(hexColorCodeNormalParts[1]), Integer.parseInt(hexColorCodeNormalParts[2]));
            String hexColorTextNormal2 = String.format("#%02x%02x%02x", Integer.parseInt(hexNormalTextParts[0]), Integer.parseInt(hexNormalTextParts[1]), Integer.parseInt(hexNormalTextParts[2]));

            // The booleans are stored as the strings "Y" and "N", while __PLAY_ON_BG__ below is
            // stored as "true" or "false". Readers must match the encoding used for each key.
            String isAllowedCountry = radio.getStationAttributes().getAllowOpenCountry() ? "Y" : "N";
            String isMessagingEnabled = radio.getStationAttributes().getMessagingEnabled() ? "Y" : "N";

            final MediaMetadataCompat metadata;

            // The same converted dark colour goes into both __DARK_COLOR__ and
            // __FOREGROUND_COLOR__, and the light colour into both __FAINT_COLOR__ and
            // __BACKGROUND_COLOR__. Readers of either key get identical values.
            metadata = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, radio.getName())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, uuid)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, contentDescription)
                    .putString(MediaMetadataCompat.METADATA_KEY_DATE, updatedOn)
                    .putString("__CUSTOM_RADIO-LOGO__", radio.getStationAttributes().getLogoRounded())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, radio.getStationAttributes().getCarLogo())

                    .putString("__DARK_COLOR__", hexColorCodeHD2)
                    .putString("__FAINT_COLOR__", hexColorCodeNormal2)
                    .putString("__FOREGROUND_COLOR__", hexColorCodeHD2)
                    .putString("__BACKGROUND_COLOR__", hexColorCodeNormal2)
                    .putString("__TEXT_COLOR__",hexColorTextNormal2)

                    .putString("__fb__", radio.getStationAttributes().getSocialMedia().getFbUrl())
                    .putString("__tw__", radio.getStationAttributes().getSocialMedia().getTwUrl())
                    .putString("__ig__", radio.getStationAttributes().getSocialMedia().getIgUrl())
                    .putString("__yt__", radio.getStationAttributes().getSocialMedia().getYtUrl())

                    .putString("__DEFAULT_ALBUM_ART__", radio.getStationAttributes().getDefaultAlbumArt())
                    .putString("__RADIO_STATION_ICON_URL__", radio.getStationAttributes().getLogoPng())
                    .putString("__SOURCE__HD", radio.getStationAttributes().getHdMp3Url())
                    .putString("__SOURCE__DATA_SAVER", radio.getStationAttributes().getDataSaverMp3Url())

                    .putString("__IS_COUNTRY_ALLOWED___", isAllowedCountry)
                    .putString("__CUSTOM_RADIO_SLUG___", radio.getSlug())
                    .putString("__CUSTOM_RADIO_MESSAGE_ENABLED___", isMessagingEnabled)
                    .putString("___PLAYER_TYPE___", "RADIO")
                    .putString("___CUSTOM_PLAYER_TRACK_LANGUAGE___", radio.getLanguageCode())
                    .putString("__NO_BG_STREAMING_MESSAGE__", radio.getStationAttributes().getPlayOnBgMsg())
                    .putString("__PLAY_ON_BG__", "" + radio.getStationAttributes().isPlayOnBg())

                    .build();

            ARNLog.e(TAG, "K radio item added : " +
                    "uuid: " + radio.getUuid() +
                    " artist: " + radio.getStationAttributes().getDefaultAlbumArt() +
                    " title: " + radio.getName() +
                    " saver uri: " + radio.getStationAttributes().getDataSaverMp3Url() +
                    " description: " + radio.getStationAttributes().getDescription() +
                    " date: " + radio.getUpdatedAt() +
                    " play on bg: " + radio.getStationAttributes().isPlayOnBg() +
                    " icon url: " + radio.getStationAttributes().getLogoRounded());

            return metadata;

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    private void reportMessageError(Exception e) {
        ARNLog.e(TAG, "K Message Error adding document" + e);
        new ARNLog(MainActivity.this).sendException(e);
    }



private void setupBottomNavigation() {

        try {

            // The listener is attached first, then shift mode is removed. If either call throws,
            // the exception is printed and the bar keeps whatever state it had reached.
            binding.navigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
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
            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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

            String androidId = getDeviceIdFromSP();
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
        albumArtPresenter.getAlbumArt(track, artistName);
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
     * a field. When firestore is null nothing is queried and the sync does not move on.
     */
    public void getAllMessagesFromFirestore(boolean fromListener, String slug) {
        // The slug is kept in a field because the success callback and later paging read
        // stationSlug, not the parameter.
        stationSlug = slug;
        try {
            List<ChatMessageContent> firebaseMessages = new ArrayList<>();

            if (firestore != null) {
                ARNLog.e(TAG, "K firestore data  for slug = " + stationSlug + " and user id = " + getUserDocumentIdFromSP());
                CollectionReference firstQueryRef = firestore.collection("stations").document(stationSlug)
                        .collection("users").document(getUserDocumentIdFromSP()).collection("messages");

                baseMessagesQuery = firstQueryRef.orderBy("createdOn", Query.Direction.DESCENDING)
                        .limit(AppConst.limitMessages);
                baseMessagesQuery.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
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
                                lastDocumentSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
                                // The next page must use the same order, createdOn descending, as
                                // baseMessagesQuery, or startAfter(lastDocumentSnapshot) would skip or repeat
                                // documents.
                                messagesQuery = firstQueryRef.orderBy("createdOn", Query.Direction.DESCENDING)
                                        .startAfter(lastDocumentSnapshot)
                                        .limit(AppConst.limitMessages);

                            } else {
                                // Fewer than limitMessages documents means this was the last page,
                                // so both the cursor and the next-page query are cleared.
                                lastDocumentSnapshot = null;
                                messagesQuery = null;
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
                                                messageContent.setViewType(AdapterChat.VIEW_MY_MSG_TEXT);
                                            } else if (msgType.trim().equalsIgnoreCase("IMAGE")) {
                                                messageContent.setViewType(AdapterChat.VIEW_MY_MSG_IMAGE);
                                            } else if (msgType.trim().equalsIgnoreCase("VIDEO")) {
                                                messageContent.setViewType(AdapterChat.VIEW_MY_MSG_VIDEO);
                                            }

                                        } else {
                                            messageContent.setViewType(AdapterChat.VIEW_OTHERS_MSG);
                                        }

                                        if (map.get("buttonBlocks") != null) {
                                            messageContent.setButtonBlocks((String) map.get("buttonBlocks"));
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
                                    // stored messages. The page comes newest first; the stored
                                    // list keeps the newest last.
                                    if (firebaseMessages.size() != 0) {
                                        Collections.reverse(firebaseMessages);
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
                            lastDocumentSnapshot = null;
                            messagesQuery = null;
                            baseMessagesQuery = null;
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

    @Override
    public MediaBrowserCompat getMediaBrowser() {
        return mediaBrowserHelper.getMediaBrowser();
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
            // Each chat open listens anew; the listener of the previous open is stopped first.
            if (realtimeUpdateRegistration != null) {
                realtimeUpdateRegistration.remove();
            }
            realtimeUpdateRegistration = firestore.collection("stations").document(getUserChatStationSlugIdFromSP())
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
     * Runs messagesQuery, the page after the oldest message shown (oldestShownDocId), and passes
     * the results, an empty list to fill and the messages collection reference to
     * onLoadMoreMessagesSuccess. Nothing runs when firestore is null. The chat shows the stored
     * messages and those added since, so the cursor of the last page read could overlap or skip
     * them.
     */
    public void getAllMessagesFromFirestoreLoadMore(String oldestShownDocId) {

        try {
            final List<ChatMessageContent> chatMessageList = new ArrayList<>();
            CollectionReference itemsRefs;
            if (firestore != null) {
                itemsRefs = firestore.collection("stations").document(getUserChatStationSlugIdFromSP())
                        .collection("users").document(getUserDocumentIdFromSP())
                        .collection("messages");


                ARNLog.e(TAG, "K size last doc snapshot id =  " + lastDocumentSnapshot);

                itemsRefs.document(oldestShownDocId).get().addOnSuccessListener(oldestShown -> {
                    messagesQuery = itemsRefs.orderBy("createdOn", Query.Direction.DESCENDING)
                            .startAfter(oldestShown).limit(AppConst.limitMessages);
                    messagesQuery.get().addOnSuccessListener(documentSnapshots -> {

                        onLoadMoreMessagesSuccess(itemsRefs, chatMessageList, documentSnapshots);

                    });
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
     * Checks whether this device is registered for the given chat code, keyed by
     * Settings.Secure.ANDROID_ID. The result arrives through the IsChatUserRegisteredMvpView
     * callbacks. Any exception is only printed.
     */
    public void isUserRegisteredForChat(String chatUniqueCode) {


        try {
            ARNLog.e(TAG, "K chekck if user existes : " + chatUniqueCode);

            String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            ARNLog.e(TAG, "K login user android id : " + android_id);
            chatUserRegisteredPresenter.isChatUserExists(chatUniqueCode, android_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the station list cached under "ALL_RADIO_DATA". It falls back to fetchAllRadios only
     * when the key exists but the JSON is empty or has no stations. When the key is absent,
     * nothing is fetched and radios stays as it was.
     */
    public void loadAllRadiosFromSP() {
        try {
            ARNLog.e(TAG, "K loading all radio from SP");
            if (PrefUtils.hasKey(MyApplication.getContext(), "ALL_RADIO_DATA")) {
                AllRadioStationsResp allRadioResponse = null;
                Gson gson = new Gson();
                String allRadioData = (String) PrefUtils.getFromPrefs(MyApplication.getContext(),
                        "ALL_RADIO_DATA", "");
                if (!TextUtils.isEmpty(allRadioData)) {
                    allRadioResponse = gson.fromJson(allRadioData,
                            AllRadioStationsResp.class);
                }
                // getRadio() returning null throws here and lands in the catch, which only logs;
                // radios is then left unchanged.
                if (allRadioResponse == null || allRadioResponse.getRadio().size() == 0) {
                    fetchAllRadios();
                } else {
                    radios = allRadioResponse.getRadio();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * The login uses the document id and number stored in preferences. An empty number is passed
     * on as "" because that is the getFromPrefs default.
     */
    public void loginChatUser() {
        try {
            String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            ARNLog.e(TAG, "K login user : " + getUserDocumentIdFromSP() + " : " + getUserNumberFromSP());
            chatLoginPresenter.chatLogin(getUserDocumentIdFromSP(), getUserNumberFromSP(), android_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logout calls the success handler directly with a null response, so no server logout call
     * happens here.
     */
    public void logoutChatUser() {
        try {
            onChatLogoutSuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatLoginSuccess(LoginLogoutResponse loginLogoutResponse) {
        ARNLog.e(TAG, "K login success : " + loginLogoutResponse);

    }

    @Override
    public void onChatLoginFailure(String message) {
        ARNLog.e(TAG, "K login fail : " + message);
    }

    @Override
    public void onChatLogoutSuccess(LoginLogoutResponse loginLogoutResponse) {
        try {
            ARNLog.e(TAG, "K logout success : " + loginLogoutResponse);
            storeIsUserRegisteredForChatToSP(false);
            // radios must already be loaded (for example by loadAllRadiosFromSP). If it is null,
            // the catch skips everything below, including the counter reset and returning to the
            // home fragment.
            for (int i = 0; i < radios.size(); i++) {
                unsubscribeToTopicFCM(radios.get(i).getSlug());
                // Per-station chat data is cleared only for slugs that have a preferences entry.
                // FCM unsubscription happens for every station either way.
                if (PrefUtils.hasKey(MyApplication.getContext(), radios.get(i).getSlug())) {
                    saveLastNMessagesToSP(null, radios.get(i).getSlug());
                    saveLastMsgToSP("lastMsg" + radios.get(i).getSlug(), "");
                    saveLastMsgTimeToSP("lastMsgTime" + radios.get(i).getSlug(), "");
                    saveLastViewTypeToSP("lastViewType" + radios.get(i).getSlug(), 0);
                    saveLastMsgTypeToSP("lastMsgType" + radios.get(i).getSlug(), "");
                }
            }
            // Resets the combined push counter after the per-station data, so the badge refresh
            // that follows reads zero.
            saveTotalFcmPushNotificationToSP("fcmTotal", 0);
            updateTotalNotificationCount();
            addHomeFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatLogoutFailure(String message) {
        try {
            ARNLog.e(TAG, "K logout fail : " + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBackNewsSelected(boolean isNewsFragment) {
        try {
            ARNLog.e(TAG, "K callback news selected");
            if (!isNewsFragment) return;
            isPlayerVisible = true;
            binding.navigationView.setSelectedItemId(R.id.navigation_podcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBackRadioSelected(boolean isRadioFragment) {
        try {
            ARNLog.e(TAG, "K callback main activity");
            isPlayerReady = true;
            binding.navigationView.setSelectedItemId(R.id.navigation_stations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBackTrendingSelected(boolean isTrendingTagSelected) {
        try {
            ARNLog.e(TAG, "K callback trending selected");
            addTrendingFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBackRecommendedSelected(boolean isRecommendedSelected) {
        try {
            ARNLog.e(TAG, "K callback recommended selected");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChannelSelected(int position) {
        ARNLog.e(TAG, "K onChannelSelected: ");
    }

    @Override
    public void onBackPressed() {
        try {
            ARNLog.e(TAG, "KBC activity back pressed  .. ");
            // Fragments get the first chance to consume back. Deep-link state is cleared only when
            // the activity itself is about to handle back, so a fragment-handled back keeps the
            // pending deep-link message.
            if (!BackFragmentHelper.fireOnBackPressedEvent(this)) {
                ARNLog.e(TAG, "KBC fragments dnt handle this .. ");
                if (getIsFromDeepLinkFromSP()) {
                    // leaving the deep link flow, so forget its pending radio message
                    saveIsFromDeepLinkToSP(false);
                    AppConst.storeDeepLinkForRadioMessage = false;
                    AppConst.deepLinkRadioSelected = null;
                    AppConst.deepLinkAutoSend = false;
                    AppConst.deepLinkRadioMessage = "";
                    AppConst.deepLinkRadioSlug = "";
                }
                super.onBackPressed();
            } else {
                ARNLog.e(TAG, "It came here ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a keyboard-picked image in the shared AppConst fields. The chat fragment is notified
     * even for a null Uri, and in that case the fields keep their earlier values.
     */
    public void gifSelected(Uri selectedUri) {
        try {
            ARNLog.e(TAG, "KGA received requestCode");
            if (selectedUri != null) {
                ARNLog.e(TAG, "KGA data not null");
                ARNLog.e(TAG, "KGA data selectedUri = " + selectedUri);
                AppConst.mediaType = "IMAGE";
                Bitmap bitmap = getThumbnail(selectedUri);
                ARNLog.e(TAG, "KGA bitmap got = " + bitmap);
                AppConst.bitmapThumbnail = bitmap;
                AppConst.selectedUri = selectedUri;
            } else {
                ARNLog.e(TAG, "KGA GIF is null");
            }
            if (getChatFragment() != null)
                getChatFragment().receivedDataFromKeyboard(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isSettingUpdated() {
        return settingUpdated;
    }

    public void hideBottomPlayer() {
        try {
            // findMediaControllerFragment is looked up twice; the hide is committed only when it
            // was found.
            if (findMediaControllerFragment() != null) {
                MediaControllerFragment fragment = findMediaControllerFragment();
                getSupportFragmentManager().beginTransaction()
                        .hide(fragment)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideNBV() {
        binding.navigationView.setVisibility(View.GONE);
    }

    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }

    }

    public void hitAutoReplyOrSyncAPI(String slug, AutoReplyOrSyncBody body, Radio radio) {
        autoReplyPresenter.autoReplyOrSyncMessage(slug, body, radio);
    }

    @Override
    public void onAutoReplyOrSyncMessageChatSuccess(AutoReplyOrSyncResponse autoReplyOrSyncResponse, Radio radio) {
        try {
            ARNLog.e(TAG, "K AutoReplyOrSync success: " + JsonUtil.toJson(autoReplyOrSyncResponse));
            // The unboxing throws when getStatus() is null, which is caught and logged. Each reply
            // is stored and shown as an incoming message.
            if (autoReplyOrSyncResponse.getStatus().booleanValue()) {
                for (Reply reply : autoReplyOrSyncResponse.getReplies()) {
                    loadTextAutoReplyMessage(reply, radio);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at AutoReplyOrSync success : " + e);
        }
    }

    @Override
    public void onAutoReplyOrSyncMessageChatFailure(Object o) {
        ARNLog.e(TAG, "K AutoReplyOrSync failure");
    }

    public void loadTextAutoReplyMessage(Reply reply, Radio radio) {
        try {

            // Message types 1, 2 and 3 map to text, image and video. Any other type is ignored
            // without a log.
            switch (reply.getMessageType()) {
                case 1:
                    storeINCOMINgTEXTsMessageToFirestore(reply, radio.getId() + "", radio.getSlug().trim(), radio);
                    break;
                case 2:
                    storeINCOMINgIMAGEsMessageToFirestore(reply, radio.getId() + "", radio.getSlug().trim(), radio);
                    break;
                case 3:
                    storeINCOMINgVIDEOsMessageToFirestore(reply, radio.getId() + "", radio.getSlug().trim(), radio);
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUserNumberFromSP() {
        return (String) PrefUtils.getFromPrefs(MainActivity.this, "chat user number", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ARNLog.e(TAG, "K inside onActivity Result " + requestCode + " " + resultCode + " data : "
                    + (data != null ? data.getExtras() : null));
            // The ACR settings request code only logs here; the fall-through means the chain
            // below still runs, and with no matching code it ends in the "You haven't picked
            // Image/Video" toast.
            if (requestCode == AppConst.ACR_PERMISSION_SETTINGS_CHANGED) {
                ARNLog.e(TAG, "ACR permission from settings might changed so check it again");
            }
            // This "if" is separate from that check, so the else-if chain below belongs to it.
            // Any request code other than those listed falls to the final else and shows the
            // toast.
            if (requestCode == AppConst.IMAGE_VIDEO_PICKER_SELECT) {
                ARNLog.e(TAG, "KGA received requestCode");
                if (data != null) {
                    ARNLog.e(TAG, "KGA data not null");
                    Uri selectedUri = data.getData();
                    ARNLog.e(TAG, "KGA data selectedUri = " + selectedUri);

                    // Get the path
                    String[] projection = {
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.MIME_TYPE
                    };
                    ContentResolver cr = getContentResolver();

                    Cursor cursor = cr.query(selectedUri,
                            projection, null, null, null);
                    // The result of moveToFirst is not checked. With an empty cursor, getString
                    // below throws, and the outer catch swallows it, so the chat fragment is then
                    // never notified for this request.
                    cursor.moveToFirst();

                    int column_index_data = cursor.getColumnIndex(projection[0]);
                    int column_index_mime_type = cursor.getColumnIndex(projection[1]);

                    String contentPath = cursor.getString(column_index_data);
                    String contentType = cursor.getString(column_index_mime_type);
                    cursor.close();

                    // contentType may be null for some providers; that throws into the outer
                    // catch. A type that is neither image nor video still stores the selected Uri
                    // but leaves mediaType and the thumbnail from an earlier pick.
                    if (contentType.startsWith("image")) {
                        ARNLog.e(TAG, "KGA received image , contentPath = " + contentPath);
                        AppConst.mediaType = "IMAGE";
                        Bitmap bitmap = getThumbnail(selectedUri);
                        ARNLog.e(TAG, "KGA bitmap got = " + bitmap);
                        AppConst.bitmapThumbnail = bitmap;
                    } else if (contentType.startsWith("video")) {
                        ARNLog.e(TAG, "KGA received  video , contentPath = " + contentPath);
                        AppConst.mediaType = "VIDEO";
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(this, selectedUri);
                        Bitmap bitmap = mmr.getFrameAtTime();
                        AppConst.bitmapThumbnail = bitmap;
                        ARNLog.e(TAG, "KGA bitmap got V = " + bitmap);
                        File imageFile = new Image().prepareImageFile(bitmap);
                        ARNLog.e(TAG, "KGA video thumbnail = " + imageFile);
                        // This uses the Uri path as a file path. For a content Uri this is a
                        // provider path, not a file on disk, so AppConst.mediaUrlVideo only holds
                        // a usable file for file-scheme Uris.
                        File mediaFile = new File(selectedUri.getPath());
                        ARNLog.e(TAG, "KGA video mediaFile = " + mediaFile);
                        AppConst.mediaUrlVideo = mediaFile;
                        AppConst.thumbnailUrlVideo = imageFile;
                    }
                    AppConst.selectedUri = selectedUri;
                } else {
                    ARNLog.e(TAG, "KGA data is null");
                }
                // The fragment is notified even when data was null, so it must cope with AppConst
                // fields that still hold values from a previous selection.
                if (getChatFragment() != null)
                    getChatFragment().receivedDataFromGallery(null);
            }
            else if (requestCode == 333) {
                ARNLog.e(TAG, "K GA we came here after gallery item selection ");
                if (getChatFragment() != null)
                    getChatFragment().receivedDataFromGallery(null);
            }
            else if (requestCode == 222) {
                ARNLog.e(TAG, "K inside return from camera");
                if (getChatFragment() != null)
                    getChatFragment().receivedDataFromCamera(null);
            }
            else if (requestCode == 1313) {
                // data is dereferenced without a null check; a cancelled camera result gives a
                // null Intent and lands in the outer catch before the fragment or requestRead is
                // reached.
                Bundle extras = data.getExtras();
                bitmap = (Bitmap) extras.get("data");
                if (getChatFragment() != null)
                    getChatFragment().cameraOpenedForImage(bitmap);
                requestRead();
            } else if (requestCode == 101) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Video saved to:\n" +
                            data.getData(), Toast.LENGTH_LONG).show();
                    Uri u = data.getData();
                    ARNLog.e(TAG, "K url: " + u);
                    String pathS = RealPath.getVideoPath(u, this);
                    // Size in KiB by integer division, e.g. 5,000,000 bytes gives 4882. The String
                    // round-trip through parseInt throws for files of 2 TiB or more, because the
                    // quotient no longer fits an int.
                    int file_size = Integer.parseInt(String.valueOf(new File(pathS).length() / 1024));
                    ARNLog.e(TAG, "K file size before : " + file_size);
                    MediaMetadataRetriever retriever = null;
                    try {
                        retriever = new MediaMetadataRetriever();
                        // Build.VERSION.SDK_INT is always at least 14 on any supported device, so
                        // the map overload is the one that runs.
                        if (Build.VERSION.SDK_INT >= 14)
                            retriever.setDataSource(pathS, new HashMap<String, String>());
                        else
                            retriever.setDataSource(pathS);
                        // Takes the frame nearest to 1 microsecond, in effect the first frame. It
                        // is scaled to a fixed 240x240 without keeping the aspect ratio.
                        Bitmap bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
                        if (bitmap != null) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, 240, 240, false);
                            if (getChatFragment() != null)
                                getChatFragment().cameraOpenedForVideo(bitmap);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                        ARNLog.e(TAG, "K exception 1 : " + ex);
                        new ARNLog(this).sendException(ex);
                    } finally {
                        if (retriever != null)
                            retriever.release();
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "Video recording cancelled.",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Failed to record video",
                            Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == IMAGE_PICKER_SELECT && resultCode != RESULT_CANCELED) {
                Uri uri = data.getData();
                String mimeType = getContentResolver().getType(uri);
                // getType may return null for an unknown Uri, which throws here. A value without a
                // "/" gives a one-element array whose first item is the whole string, and that
                // matches neither case.
                String imageOrVideo[] = mimeType.split("/");
                ARNLog.e(TAG, "IMAGE_PICKER_SELECT: " + data.getData());
                ARNLog.e(TAG, imageOrVideo[0]);
                switch (imageOrVideo[0]) {
                    case "image":
                        // it is image
                        ARNLog.e(TAG, "K image..  selected");
                        break;
                    case "video":
                        // it is video
                        ARNLog.e(TAG, "K video.. selected");
                        break;
                }
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                Uri selectedFileUri = data.getData();
                try {
                    selectedFilePath = getFilePath(this, selectedFileUri);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    new ARNLog(this).sendException(e);
                }

                File imageFile = new File(selectedFilePath);
                int file_size = Integer.parseInt(String.valueOf(imageFile.length() / 1024));
                ARNLog.e(TAG, "K file size before : " + file_size);
                ARNLog.e(TAG, "K before compression" + imageFile.getAbsolutePath());

                compressImage(selectedFilePath);
            } else if (requestCode == 0 && resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                chatStationSlug = cursor.getString(columnIndex);
                titleText.setText(chatStationSlug);
                albumArtView.setImageBitmap(BitmapFactory.decodeFile(chatStationSlug));
                cursor.close();
            } else if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();

                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                chatStationId = cursor.getString(columnIndex);
                mediaPathView.setText(chatStationId);
                Bitmap videoThumbnail = getThumbnailPathForLocalFile(this, selectedImage);

                // The query on the saved bitmap's Uri reads the DATA column but discards the
                // value; only the two cursors being closed matters afterwards.
                Uri conImgUri = saveBitmapToUri(this, videoThumbnail);
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(conImgUri, filePath, null, null, null);
                c.moveToFirst();
                // filePathColumn and filePath hold the same single column, so the index comes out
                // the same either way.
                int columnIndex2 = c.getColumnIndex(filePathColumn[0]);
                c.getString(columnIndex2);
                cursor.close();
                c.close();
            } else {
                Toast.makeText(this, "You haven't picked Image/Video",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        initFirebaseAnalytics();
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
            MediaControllerCompat.setMediaController(this, mediaController);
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
            saveIfMainAtivityRunningToSP("isMainActivityRunning", false);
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
            saveIfMainAtivityRunningToSP("isMainActivityRunning", true);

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
            EventBus.getDefault().register(this);//Register Event bus Class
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
            // Paired with the register call in onStart: song change events reach this screen only
            // while it is started.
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
            String json = JsonUtil.toChatJson(myChatMessageContents);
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

    /**
     * Uploads a compressed video and its thumbnail as one multipart request, then stores the chat
     * message that refers to the returned URLs. On every failure path the chat fragment is put
     * back to its default state.
     */
    public void sendCompressedVideoFileToS3(File mediaFile, File thumbFile, Map<String, Object> video_args_map, String s, Radio myRadio) {
        try {
            ARNLog.e(TAG, "K video --> started s3");

            // When offline, no request is built. The uploading flag is cleared at once so that
            // another upload can start.
            if (NetworkHelper.isOnline(uae.arn.radio.mvp.MainActivity.this)) {
                // Both parts are sent with a wildcard media type, so the server has to tell video
                // from thumbnail by the form field names "video" and "videoThumbnail", not by
                // content type.
                final RequestBody requestBodyMedia = RequestBody.create(MediaType.parse("*/*"), mediaFile);
                final RequestBody requestBodyThumb = RequestBody.create(MediaType.parse("*/*"), thumbFile);
                ARNLog.e(TAG, "K sendToApi: media: " + mediaFile.getPath() + " --- thumb:" + thumbFile.getPath());

                final List<MultipartBody.Part> parts = new ArrayList<>();
                final MultipartBody.Part partMedia = MultipartBody.Part.createFormData("video", mediaFile.getName(), requestBodyMedia);
                final MultipartBody.Part partThumb = MultipartBody.Part.createFormData("videoThumbnail", thumbFile.getName(), requestBodyThumb);
                parts.add(partMedia);
                parts.add(partThumb);
                // The station slug goes in as a separate plain-text part next to the file parts. A
                // radio with a null slug throws here, before any request is made.
                final RequestBody station_slug = RequestBody.create(MediaType.parse("text/plain"), myRadio.getSlug());

                final ApiFileUpload service = ServiceGenerator.createService(ApiFileUpload.class);
                ARNLog.e(TAG, "K sendToApi:  " + parts);
                final Call<ImageUploadResponse> call = service.uploadMultipleFilesDynamic(station_slug, parts);
                ARNLog.e(TAG, "K video --> api video url - " + mediaFile.getAbsolutePath() + " - " + mediaFile.exists());
                ARNLog.e(TAG, "K video --> api thumb url - " + thumbFile.getAbsolutePath() + " - " + thumbFile.exists());
                ARNLog.e(TAG, "K video --> api call - " + call);
                // The callback runs after the network call finishes, so the chat fragment may
                // already be gone. That is why every branch re-checks getChatFragment() for null.
                call.enqueue(new Callback<ImageUploadResponse>() {
                    @Override
                    public void onResponse(Call<ImageUploadResponse> call, final Response<ImageUploadResponse> response) {
                        ARNLog.e(TAG, "K  onResponse: from s3 " + call.toString());
                        ARNLog.e(TAG, "K  onResponse: " + response.toString());

                        // A response with a null body, such as an error status, gets the same
                        // treatment as a network failure: the uploading flag is cleared and the
                        // chat screen is reset.
                        if (response.body() != null) {
                            try {
                                ARNLog.e(TAG, "K onResponse: object " + JsonUtil.toJson(response.body()));

                                // The body is serialised to JSON and parsed back into
                                // ImageUploadResponse, so a body that does not map onto that class
                                // fails here and reaches the catch below instead of leaving
                                // half-read fields.
                                ImageUploadResponse imageUploadResponse = (ImageUploadResponse) JsonUtil.toModel(JsonUtil.toJson(response.body()), ImageUploadResponse.class);

                                ARNLog.e(TAG, "K  camera resp thumbnail url : " + imageUploadResponse.getMediaUrl());

                                ARNLog.e(TAG, "K  camera resp media url : " + imageUploadResponse.getThumbnailUrl());

                                ARNLog.e(TAG, "K video --> success s3");


                                final String videoUrl = imageUploadResponse.getMediaUrl();
                                final String thumbnailUrl = imageUploadResponse.getThumbnailUrl();

                                ARNLog.e(TAG, "K onResponse: " + s);
                                String uuid = "";
                                Date myDate = null;
                                Map<String, Object> msg = null;

                                // Only the keys "uniq_id", "myDate" and "msg" are read from the
                                // map, and any other key is ignored. A missing key leaves its
                                // default in place: an empty uuid, a null date or a null message
                                // map. A value of the wrong type throws ClassCastException, which
                                // the catch below handles like a failed upload.
                                for (String key : video_args_map.keySet()) {
                                    Object value = video_args_map.get(key);

                                    switch (key) {
                                        case "uniq_id":
                                            uuid = (String) value;
                                            break;
                                        case "myDate":
                                            myDate = (Date) value;
                                            break;
                                        case "msg":
                                            msg = (Map<String, Object>) value;
                                            break;
                                    }
                                }

                                List<ChatMessageContent> list_chat_content = getLastNMessagesFromSP(myRadio.getSlug());

                                for (int i = 0; i < list_chat_content.size(); i++) {
                                    if (list_chat_content.get(i).getUUID().equalsIgnoreCase(uuid)) {
                                        ARNLog.e(TAG, "K video ---> after s3  ---> message doc id is = " + list_chat_content.get(i).getMessageDocId());
                                    }
                                }

                                // The cached list is written back under the same slug it was read
                                // from, before the Firestore write starts.
                                saveLastNMessagesToSP(list_chat_content, myRadio.getSlug());
                                // The upload response supplies both URLs. The message's own fields
                                // (uuid, date, body) come from the map built before the upload
                                // began, so the stored message matches the local copy that the
                                // uuid identifies.
                                storeOUTGOINgVIDEOsMessageToFirestoreActual(s, "" + myRadio.getId(), myRadio.getSlug().trim(), videoUrl, thumbnailUrl, msg, uuid, myDate, myRadio);

                                if (getChatFragment() != null) {
                                    getChatFragment().setToDefault();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ARNLog.e(TAG, "K exception3: " + ex.toString());
                                ARNLog.e(TAG, "K interrupted S3 for video due to exception processing S3 response ");
                                ARNLog.e(TAG, "K video --> interrupted s3 1");
                                AppConst.isVideoUploading = false;
                                if (getChatFragment() != null) {
                                    getChatFragment().setToDefault();
                                }
                            }
                        } else {
                            ARNLog.e(TAG, "K interrupted S3 for video due to empty response ");
                            ARNLog.e(TAG, "K video --> intrerrupted s3 2");
                            AppConst.isVideoUploading = false;
                            if (getChatFragment() != null) {
                                getChatFragment().setToDefault();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                        ARNLog.e(TAG, "K interrupted S3 for video due to internet ");
                        ARNLog.e(TAG, "K video --> failure s3 " + t.getMessage());
                        AppConst.isVideoUploading = false;
                        if (getChatFragment() != null) {
                            getChatFragment().setToDefault();
                        }
                    }
                });
            } else {
                ARNLog.e(TAG, "K interrupted S3 for video due to internet ");
                ARNLog.e(TAG, "K video --> interrupted  s3 4");
                AppConst.isVideoUploading = false;
                if (getChatFragment() != null) {
                    getChatFragment().setToDefault();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception in uploading ");
            ARNLog.e(TAG, "K interrupted video upload due to exception : " + ex);
            if (getChatFragment() != null) {
                getChatFragment().setToDefault();
            }
        }
    }

    public void setIsPlaying(boolean isPlayingg) {
        isPlaying = isPlayingg;
    }

    /**
     * Clears the paging cursor and both queries, so the next message load starts again from the
     * first page.
     */
    public void setLastDocumentSnapshotId() {
        lastDocumentSnapshot = null;
        messagesQuery = null;
        baseMessagesQuery = null;
    }

    /*
    to show bottomActive Player when radio or podcast is playing on several screens
     */
    public void showBottomPlayer() {
        try {
            // The fragment is looked up again on the next line, so the null check and the later
            // use refer to two separate lookups.
            if (findMediaControllerFragment() != null) {
                final Fragment mediaControllerFragment = findMediaControllerFragment();
                // Nothing changes if the player is already visible. Colour and artwork are updated
                // only when the player is being shown.
                if (!mediaControllerFragment.isVisible()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(mediaControllerFragment)
                            .commitAllowingStateLoss();

                    if (mediaControllerFragment.getView() != null) {
                        final View view = mediaControllerFragment.getView();
                        final Drawable drawable = view.findViewById(R.id.media_controller).getBackground();
                        // The background colour can only be changed when the background is a
                        // GradientDrawable. With any other drawable, the colour, artwork and text
                        // are all left as they were.
                        if (drawable instanceof GradientDrawable) {
                            if (AppConst.getSelectedMedia() != null) {
                                final ImageView album_art = view.findViewById(R.id.img_floating_album_art);
                                final MediaMetadataCompat metadata = AppConst.getSelectedMedia();
                                // Media with no player type falls into the else branch, which is
                                // styled as a podcast. Media with a type other than "RADIO" gets
                                // no styling at all.
                                if (metadata != null && !TextUtils.isEmpty(metadata.getString("___PLAYER_TYPE___"))) {
                                    if (metadata.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                                        final String dark_color = AppConst.getSelectedMedia().getString("__DARK_COLOR__");
                                        ((GradientDrawable) drawable).setColor(Color.parseColor(dark_color));
                                        // Radio artwork comes from the current track's album art.
                                        // When that is empty, the station's default art is used
                                        // instead.
                                        if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                                            Glide.with(uae.arn.radio.mvp.MainActivity.this)
                                                    .load(AppConst.mySelectedMetadata.getAlbumArtUrl())
                                                    .apply(RequestOptions.skipMemoryCacheOf(false))
                                                    .apply(RequestOptions.circleCropTransform())
                                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                                    .transition(DrawableTransitionOptions.withCrossFade())
                                                    .into(album_art);
                                        } else {
                                            if (!TextUtils.isEmpty(AppConst.getSelectedMedia().getString("__DEFAULT_ALBUM_ART__"))) {
                                                Glide.with(uae.arn.radio.mvp.MainActivity.this)
                                                        .load(AppConst.getSelectedMedia().getString("__DEFAULT_ALBUM_ART__"))
                                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                                        .apply(RequestOptions.circleCropTransform())
                                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                                        .transition(DrawableTransitionOptions.withCrossFade())
                                                        .into(album_art);
                                            }
                                        }
                                        ((TextView) view.findViewById(R.id.tv_song_title_floating)).setText(AppConst.mySelectedMetadata.getSongName());
                                        ((TextView) view.findViewById(R.id.tv_artist_name_floating)).setText(AppConst.mySelectedMetadata.getArtistName());
                                    }
                                } else {
                                    final int newColor = getResources().getColor(R.color.podcast_blue1);
                                    ((GradientDrawable) drawable).setColor(newColor);

                                    // Podcast artwork comes from the display icon URI. With no
                                    // URI, the image view keeps whatever it showed before.
                                    if (!TextUtils.isEmpty(AppConst.getSelectedMedia().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))) {
                                        Glide.with(uae.arn.radio.mvp.MainActivity.this)
                                                .load(AppConst.getSelectedMedia().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))
                                                .apply(RequestOptions.circleCropTransform())
                                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into(album_art);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showNBV() {
        binding.navigationView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose between retrying the media browser
     * connection and leaving through the cancel handler.
     */
    public void showNoInternetErrorOnCreate() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(uae.arn.radio.mvp.MainActivity.this);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                finishOnDialogCancel(dialog, which);
            });
            builder.setPositiveButton(R.string.retry, (dialog, which) -> {
                retryMediaBrowserConnect(dialog, which);
            });
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameters are captured so that retry can replay the same play request once the device
     * is online again.
     */
    public void showNoInternetErrorOnMediaPlay(String mediaid, MediaMetadataCompat mMediaMeta, int mbState) {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(uae.arn.radio.mvp.MainActivity.this);
            // Back-press and outside taps are disabled, so the dialog always ends through one of
            // its two buttons.
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                finishOnPromptClose(dialog, which);
            });

            builder.setPositiveButton(R.string.retry, (dialog, which) -> {
                playMediaIfOnline(mediaid, mMediaMeta, mbState, dialog, which);
            });
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @Override
    public void showPodcastShowWait() {
        ARNLog.e(TAG, "K show  wait -- podcast show clips");
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The view takes focus first because the input method only shows the keyboard for the
        // focused view.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Taps made while offline open the no-connection dialog instead of being handled, so the tap
     * handler always runs online.
     */
    public void singleTapOccurred(MotionEvent e) {
        try {
            ARNLog.e(TAG, "K single tap");
            if (!NetworkHelper.isOnline(uae.arn.radio.mvp.MainActivity.this)) {
                showNoConnectionDialog(e);
            } else {
                handleSingleTap(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the clips of the show that is playing now. This key is kept apart from the one for the
     * selected show, so browsing another show does not overwrite the playing list.
     */
    public void storeAllClipsOfPlayingPodcastShow(ClipsPerShowPodcastStationResp resp) {
        try {
            String json = new Gson().toJson(resp);
            PrefUtils.saveToPrefs(uae.arn.radio.mvp.MainActivity.this, "CLIPS_OF_PLAYING_PODCAST_SHOW_DATA", json);
            ARNLog.e(TAG, "K this podcast shows clips registered to playing podcast shows: ");
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K : " + ex);
            new ARNLog(this).sendException(ex);
        }
    }

    /**
     * Saves the clips of the show picked for viewing. A response with null clips throws on the
     * size log line before anything is saved, and the exception is reported.
     */
    public void storeAllClipsOfThisPodcastShow(ClipsPerShowPodcastStationResp resp) {
        try {
            String json = new Gson().toJson(resp);

            ARNLog.e(TAG, "K  clips per podcast resp : clips size from storeAllClipsOfThisPodcastShow = " + resp.getClips().size());
            PrefUtils.saveToPrefs(uae.arn.radio.mvp.MainActivity.this, "CLIPS_OF_SELECTED_PODCAST_SHOW_DATA", json);
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e("All clips of podcast show fragment ", "K : " + ex);
            new ARNLog(this).sendException(ex);
        }
    }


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
            localMessageObject.setViewType(AdapterChat.VIEW_OTHERS_MSG);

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
            localMessageObject.setViewType(AdapterChat.VIEW_OTHERS_MSG);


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

            localMessageObject.setViewType(AdapterChat.VIEW_OTHERS_MSG);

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

    /**
     * Sends an image message in one pass: it builds the Firestore map and a local
     * ChatMessageContent with the same fields, shows the item in the chat right away, appends it
     * to the per-station message cache, then adds the document to
     * stations/{slug}/users/{userDocId}/messages.
     */
    public void storeOUTGOINgIMAGEsMessageToFirestore(String textMessage, String stationId, String stationSlug, String mediaUrl, String thumbnailUrl, Radio mSelectedStation) {
        try {


            Map<String, Object> message = new HashMap<>();
            ChatMessageContent newItem = new ChatMessageContent();
            List<ChatMessageContent> newMessagesList = new ArrayList<>();

            // The random UUID is the only key that ties the local cached copy to the Firestore
            // document. The success callback searches the cache for it to attach the server
            // document id, so the map and newItem must carry the same value.
            String UniqueId = UUID.randomUUID().toString();
            message.put("UUID", UniqueId);
            newItem.setUUID(UniqueId);

            SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date myDate = new Date();


            // The same Date instance is kept for the later auto-reply body. There it is formatted
            // as "yyyy-MM-dd HH:mm:ss", so both records show the same send time.
            message.put("createdOn", myDate);
            newItem.setCreatedOn(myDate);

            message.put("fullname", getUserNameFromSP());
            newItem.setFullname(getUserNameFromSP());
            message.put("mediaUrl", mediaUrl);
            newItem.setMediaUrl(mediaUrl);
            message.put("mobile", getUserNumberFromSP());
            newItem.setMobile(getUserNumberFromSP());
            message.put("msgText", textMessage);
            newItem.setMsgText(textMessage);
            message.put("msgType", "IMAGE");
            newItem.setMsgType("IMAGE");
            message.put("osType", "Android");
            newItem.setOsType("Android");
            message.put("stationId", stationId);
            newItem.setStationId(stationId);
            // syncAt starts empty here and in the auto-reply body. The message has not been synced
            // yet when it is sent.
            message.put("syncAt", "");
            newItem.setSyncAt("");
            message.put("thumbnailUrl", thumbnailUrl);
            newItem.setThumbnailUrl(thumbnailUrl);

            message.put("toServer", true);
            newItem.setToServer(true);

            message.put("userDocId", getUserDocumentIdFromSP());
            newItem.setUserDocId(getUserDocumentIdFromSP());
            // View type 11 selects the image row in the chat adapter. Text messages use 1.
            newItem.setViewType(AdapterChat.VIEW_MY_MSG_IMAGE);


            // The fragment may not be attached. In that case the message is only cached and sent,
            // not shown.
            if (getChatFragment() != null) {
                getChatFragment().sendImageMsgToAdapter(newItem);

            }

            // The cache keeps at most 10 messages per station under the station slug key. When it
            // is full the oldest entry at index 0 is dropped before the new one is appended, so
            // the list stays in send order with the newest last.
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) { // check whether messages of this station exist in shared prefs

                // The key can exist while the stored list reads back as null. That case starts a
                // fresh one-item list, the same as a missing key.
                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messageList = getLastNMessagesFromSP(stationSlug);

                    // This path caps the cache at a literal 10, while the text path uses
                    // AppConst.limitMessages. Both must be changed together if the size changes.
                    if (messageList.size() < 10) {

                        messageList.add(newItem);

                        saveLastNMessagesToSP(messageList, stationSlug);


                    } else {

                        messageList.remove(0); // remove oldest item

                        messageList.add(newItem);// insert new one

                        saveLastNMessagesToSP(messageList, stationSlug);


                    }


                } else {

                    newMessagesList.add(newItem);

                    saveLastNMessagesToSP(newMessagesList, stationSlug);

                }


            } else {
                // add this message to list to save in shared pref
                newMessagesList.add(newItem);

                saveLastNMessagesToSP(newMessagesList, stationSlug);

            }


            /*send to remote db*/
            CollectionReference stationDoc = firestore.collection("stations");

            // This chains the user document id from prefs into the path, so the message is filed
            // under the current chat user for this station.
            stationDoc.document(stationSlug).collection("users").document(getUserDocumentIdFromSP()).collection("messages")
                    .add(message).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                @Override
                public void onSuccess(DocumentReference documentReference) {

                    ARNLog.e(TAG, "K Outgoing Message DocumentSnapshot added with ID: " + documentReference.getId());


                    // save the document id to the locally stored message


                    List<ChatMessageContent> allMessagesList = getLastNMessagesFromSP(stationSlug);// get prev list
                    // The cache is read again here rather than reusing messageList. Other sends
                    // may have changed it between the add and this callback. If the message was
                    // already pushed out of the last 10, no entry matches and nothing is updated.
                    for (int i = 0; i < allMessagesList.size(); i++) {
                        if (allMessagesList.get(i).getUUID().equalsIgnoreCase(UniqueId)) {

                            allMessagesList.get(i).setMessageDocId(documentReference.getId());// set message doc id

                            ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + allMessagesList.size());

                        }
                    }


                    saveLastNMessagesToSP(allMessagesList, stationSlug);
                    // The Firestore refresh runs after the cache is saved, so the reload sees the
                    // message with its document id.
                    getAllMessagesFromFirestore(false, stationSlug);


                    // save this also in stations shared pref
                    storeUserChatStationSlugIdToSP(stationSlug);
                    // The station slug and station id are remembered as the user's chat station
                    // only after the server accepted the message.
                    storeUserChatStationIdToSP(stationId);


                    // refresh the sync state in the chat fragment
                    if (getChatFragment() != null) {

                        getChatFragment().updateSyncAtUI();
                    }

                    // if sync state fragment is already visible

                    if (findSyncStateFragment() != null) {
                        findSyncStateFragment().updateStudio();
                    }

                    // send message data to the auto reply / sync api
                    AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();
                    // The auto-reply/sync body repeats the message fields. It adds the Firestore
                    // document id, and toServer is sent as 1 rather than true.
                    autoReplyOrSyncBody.setEnv("Production");
                    autoReplyOrSyncBody.setOsType("Android");

                    autoReplyOrSyncBody.setSlug(stationSlug);
                    autoReplyOrSyncBody.setMsgType("IMAGE");
                    autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
                    autoReplyOrSyncBody.setSyncAt("");
                    autoReplyOrSyncBody.setMsgText(textMessage);
                    autoReplyOrSyncBody.setUUID(UniqueId);
                    autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
                    autoReplyOrSyncBody.setToServer(1);
                    autoReplyOrSyncBody.setMediaUrl(mediaUrl);
                    autoReplyOrSyncBody.setThumbnailUrl(thumbnailUrl);

                    //convert here date before sending
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = formatter.format(myDate);
                    ARNLog.e(TAG, "K date going in auto sync is :  : " + strDate);
                    autoReplyOrSyncBody.setCreatedOn(strDate);
                    autoReplyOrSyncBody.setStationId(stationId);
                    autoReplyOrSyncBody.setFullname(getUserNameFromSP());
                    autoReplyOrSyncBody.setDocId(documentReference.getId());


                    // The auto-reply/sync call is made only after a successful add, because it
                    // needs documentReference.getId().
                    hitAutoReplyOrSyncAPI(stationId, autoReplyOrSyncBody, mSelectedStation);


                }
            })
                    .addOnFailureListener(e -> reportMessageError(e));


        } catch (Exception e) {
            // Any exception while building or caching the message is only printed. The caller gets
            // no signal, and the message may already be shown in the chat without being sent.
            e.printStackTrace();
        }
    }


    /**
     * This is the second half of a two-step image send. It expects the message map, UUID and date
     * returned by storeOUTGOINgIMAGEsMessageToFirestoreDummy, whose cached entry is already shown.
     * It fills in the uploaded URLs and then writes to Firestore.
     */
    public void storeOUTGOINgIMAGEsMessageToFirestoreActual(String textMessage, String stationId, String stationSlug, String mediaUrl, String thumbnailUrl, Map<String,
            Object> message, String UniqueId, Date myDate, Radio mSelectedStation) {
        try {
            // These entries overwrite any URLs put in the map by the first step, so the server
            // copy gets the final upload addresses.
            message.put("mediaUrl", mediaUrl);
            message.put("thumbnailUrl", thumbnailUrl);
            // The preview thumbnail held in AppConst is released as soon as the upload URLs are
            // known.
            AppConst.bitmapThumbnail = null;

            /*send to remote db*/
            CollectionReference stationDoc = firestore.collection("stations");
            stationDoc.document(stationSlug).collection("users").document(getUserDocumentIdFromSP()).collection("messages")
                    .add(message).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                @Override
                public void onSuccess(DocumentReference documentReference) {

                    ARNLog.e(TAG, "K Outgoing Message DocumentSnapshot added with ID: " + documentReference.getId());


                    // save the document id and uploaded urls to the locally stored message

                    List<ChatMessageContent> allMessagesList = getLastNMessagesFromSP(stationSlug);// get prev list
                    // The matching cached entry gets the document id and also the final media and
                    // thumbnail URLs. The first step may have cached it with placeholder values.
                    for (int i = 0; i < allMessagesList.size(); i++) {
                        if (allMessagesList.get(i).getUUID().equalsIgnoreCase(UniqueId)) {

                            allMessagesList.get(i).setMessageDocId(documentReference.getId());// set message doc id
                            allMessagesList.get(i).setThumbnailUrl(thumbnailUrl);
                            allMessagesList.get(i).setMediaUrl(mediaUrl);

                            ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + allMessagesList.size());

                        }
                    }


                    // save this also in stations shared pref


                    saveLastNMessagesToSP(allMessagesList, stationSlug);
                    // This also records the last chat message for the station, which the
                    // single-step image send does not do.
                    saveLastChatMessage(allMessagesList, stationSlug);

                    storeUserChatStationSlugIdToSP(stationSlug);
                    storeUserChatStationIdToSP(stationId);

                    getAllMessagesFromFirestore(false, stationSlug);

                    // The image progress flag is cleared only on success. After a failure it stays
                    // set.
                    AppConst.progressImage = false;

                    // if sync state fragment is already visible
                    if (findSyncStateFragment() != null) {
                        findSyncStateFragment().updateStudio();
                    }

                    if (getChatFragment() != null) {
                        getChatFragment().updateSyncAtUI();
                    }

                    // send message data to the auto reply / sync api
                    AutoReplyOrSyncBody autoReplyOrSyncBody = new AutoReplyOrSyncBody();
                    autoReplyOrSyncBody.setEnv("Production");
                    autoReplyOrSyncBody.setOsType("Android");
                    autoReplyOrSyncBody.setSlug(stationSlug);
                    autoReplyOrSyncBody.setMsgType("IMAGE");
                    autoReplyOrSyncBody.setUserDocId(getUserDocumentIdFromSP());
                    autoReplyOrSyncBody.setSyncAt("");
                    autoReplyOrSyncBody.setMsgText(textMessage);
                    autoReplyOrSyncBody.setUUID(UniqueId);
                    autoReplyOrSyncBody.setMobile(getUserNumberFromSP());
                    autoReplyOrSyncBody.setToServer(1);
                    autoReplyOrSyncBody.setMediaUrl(mediaUrl);
                    autoReplyOrSyncBody.setThumbnailUrl(thumbnailUrl);

                    //convert here date before sending
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = formatter.format(myDate);
                    ARNLog.e(TAG, "K date going in auto sync is :  : " + strDate);
                    autoReplyOrSyncBody.setCreatedOn(strDate);
                    autoReplyOrSyncBody.setStationId(stationId);
                    autoReplyOrSyncBody.setFullname(getUserNameFromSP());
                    autoReplyOrSyncBody.setDocId(documentReference.getId());

                    hitAutoReplyOrSyncAPI(stationId, autoReplyOrSyncBody, mSelectedStation);


                }
            })
                    .addOnFailureListener(e -> logMessageError(e));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This is the first step of a two-step image send. It shows and caches the message at once,
     * then returns a map with "uniq_id", "myDate" and "msg" for
     * storeOUTGOINgIMAGEsMessageToFirestoreActual. It returns null if anything throws, so callers
     * must check before unpacking.
     */
    public Map<String, Object> storeOUTGOINgIMAGEsMessageToFirestoreDummy(String textMessage, String stationId, String stationSlug, String mediaUrl, String thumbnailUrl, Radio mSelectedStation) {
        try {


            Map<String, Object> message = new HashMap<>();


            ChatMessageContent newItem = new ChatMessageContent();

            // add new message in sp as it will be shown


            List<ChatMessageContent> newMessagesList = new ArrayList<>();

            String UniqueId = UUID.randomUUID().toString();
            message.put("UUID", UniqueId);
            newItem.setUUID(UniqueId);

            SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date myDate = new Date();


            message.put("createdOn", myDate);
            newItem.setCreatedOn(myDate);

            message.put("fullname", getUserNameFromSP());
            newItem.setFullname(getUserNameFromSP());
            message.put("mediaUrl", mediaUrl);
            newItem.setMediaUrl(mediaUrl);
            message.put("mobile", getUserNumberFromSP());
            newItem.setMobile(getUserNumberFromSP());
            message.put("msgText", textMessage);
            newItem.setMsgText(textMessage);
            message.put("msgType", "IMAGE");
            newItem.setMsgType("IMAGE");
            message.put("osType", "Android");
            newItem.setOsType("Android");
            message.put("stationId", stationId);
            newItem.setStationId(stationId);
            message.put("syncAt", "");
            newItem.setSyncAt("");
            message.put("thumbnailUrl", thumbnailUrl);
            newItem.setThumbnailUrl(thumbnailUrl);


            message.put("toServer", true);
            newItem.setToServer(true);


            message.put("userDocId", getUserDocumentIdFromSP());
            newItem.setUserDocId(getUserDocumentIdFromSP());
            newItem.setViewType(AdapterChat.VIEW_MY_MSG_IMAGE);


            // The thumbnail URL is logged before display because this first step may run before
            // the real upload URLs exist.
            if (getChatFragment() != null) {
                ARNLog.e(TAG, "K thumbnail url to send msg to fs dummy : " + newItem.getThumbnailUrl());
                getChatFragment().sendImageMsgToAdapter(newItem);

            }


            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {// check whether messages of this station exist in shared prefs

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messageList = getLastNMessagesFromSP(stationSlug);

                    if (messageList.size() < 10) {

                        messageList.add(newItem);

                        saveLastNMessagesToSP(messageList, stationSlug);


                    } else {

                        messageList.remove(0); // remove oldest item

                        messageList.add(newItem);// insert new one

                        saveLastNMessagesToSP(messageList, stationSlug);


                    }


                } else {

                    newMessagesList.add(newItem);

                    saveLastNMessagesToSP(newMessagesList, stationSlug);

                }


            } else {
                // add this message to list to save in shared pref
                newMessagesList.add(newItem);

                saveLastNMessagesToSP(newMessagesList, stationSlug);

            }

            // The chat station is recorded here before any server write. The single-step sends do
            // this only on success.
            storeUserChatStationSlugIdToSP(stationSlug);
            storeUserChatStationIdToSP(stationId);

            // The keys "uniq_id", "myDate" and "msg" must match what the caller reads back to pass
            // into the Actual step.
            Map<String, Object> map = new HashMap<>();
            map.put("uniq_id", UniqueId);
            map.put("myDate", myDate);
            map.put("msg", message);

            return map;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Sends a text message. It shows and caches it like the image path with view type 1, then adds
     * it to Firestore. The success work is delegated to onMessageDocumentAdded.
     */
    public void storeOUTGOINgTEXTsMessageToFirestore(String textMessage, String stationId, String stationSlug, Radio mSelectedStation) {
        try {

            Map<String, Object> message = new HashMap<>();
            ChatMessageContent newItem = new ChatMessageContent();
            List<ChatMessageContent> newMessagesList = new ArrayList<>();

            // The UUID links the cached entry to the Firestore document once
            // onMessageDocumentAdded receives the document id.
            String UniqueId = UUID.randomUUID().toString();

            ARNLog.e(TAG, "K uuid of outgoing text : " + UniqueId);
            message.put("UUID", UniqueId);
            newItem.setUUID(UniqueId);

            SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date myDate = new Date();

            message.put("createdOn", myDate);
            ARNLog.e(TAG, "K date local created on : " + myDate);
            newItem.setCreatedOn(myDate);

            message.put("fullname", getUserNameFromSP());
            newItem.setFullname(getUserNameFromSP());
            message.put("mobile", getUserNumberFromSP());
            newItem.setMobile(getUserNumberFromSP());
            message.put("msgText", textMessage);
            newItem.setMsgText(textMessage);
            message.put("msgType", "TEXT");
            newItem.setMsgType("TEXT");
            message.put("osType", "Android");
            newItem.setOsType("Android");
            message.put("stationId", stationId);
            newItem.setStationId(stationId);
            message.put("syncAt", "");
            newItem.setSyncAt("");
            message.put("toServer", true);
            newItem.setToServer(true);
            message.put("userDocId", getUserDocumentIdFromSP());
            newItem.setUserDocId(getUserDocumentIdFromSP());
            newItem.setViewType(AdapterChat.VIEW_MY_MSG_TEXT);

            if (getChatFragment() != null) {

                getChatFragment().sendTextToAdapter(newItem);

            }

            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> messageList = getLastNMessagesFromSP(stationSlug);

                    // The cache size is bounded by AppConst.limitMessages. At the limit the oldest
                    // entry is removed first, so the size never grows past it.
                    if (messageList.size() < AppConst.limitMessages) {

                        messageList.add(newItem);

                        saveLastNMessagesToSP(messageList, stationSlug);


                    } else {

                        messageList.remove(0); // remove oldest item

                        messageList.add(newItem);// insert new one

                        saveLastNMessagesToSP(messageList, stationSlug);


                    }


                } else {

                    newMessagesList.add(newItem);

                    saveLastNMessagesToSP(newMessagesList, stationSlug);

                }


            } else {
                // add this message to list to save in shared pref
                newMessagesList.add(newItem);

                saveLastNMessagesToSP(newMessagesList, stationSlug);

            }


            ARNLog.e(TAG, "K msg: " + message);
            /*send to remote db*/
            CollectionReference stationDoc = firestore.collection("stations");

            stationDoc.document(stationSlug).collection("users").document(getUserDocumentIdFromSP()).collection("messages")
                    .add(message)
                    .addOnSuccessListener(documentReference -> onMessageDocumentAdded(stationSlug, UniqueId, stationId, textMessage, myDate, mSelectedStation, documentReference))
                    .addOnFailureListener(error -> {

                        // A failed add is only logged. The message stays in the chat and in the
                        // cache without a document id.
                        ARNLog.e(TAG, "K Message Error adding document" + String.valueOf(error));


                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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
            chatMessageContent.setViewType(AdapterChat.VIEW_MY_MSG_VIDEO);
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


            chatMessageContent.setViewType(AdapterChat.VIEW_MY_MSG_VIDEO);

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
            map.put("deviceId", getDeviceIdFromSP());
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

    @Override
    public void swipeToRightOccurred() {
        ARNLog.e(TAG, "K swipe right ");
        // The fragment lookup runs twice. The null check only guards the second call if the result
        // does not change in between.
        if (findMediaControllerFragment() != null) {
            findMediaControllerFragment().handleSwipeRight();
        }
    }

    @Override
    public void swipeToUp() {
        ARNLog.e(TAG, "K swipe up ");
    }

    public void triggerFirebaseEventForContents(String title, String type) {

        try {
            Bundle params = new Bundle();
            params.putString("OsType", "Android");
            params.putString("paramID", "Contents");
            params.putString("Title", title);
            params.putString("Type", type);
            analytics.logEvent("Production_Contents", params);
            ARNLog.e(TAG, "K logged Firebase event = Production_Contents" +
                    " OsType : Android " +
                    " paramID : Contents " +
                    " Title : " + title +
                    " Type : " + type
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null action throws on equalsIgnoreCase. The catch below swallows it, so no event is logged
     * for that call.
     */
    public void triggerFirebaseEventForDeepLink(String action, String from, String postId, String station, String status, String message) {
        try {
            Bundle params = new Bundle();
            params.putString("OsType", "Android");
            params.putString("From", from);
            params.putString("item_id", "Deeplinks");
            params.putString("Action", action);

            // The action comparison ignores case, so "radio" and "RADIO" both add Station and
            // AutoStart. Actions outside the listed ones log only the common keys.
            if (action.equalsIgnoreCase("Radio")) {
                params.putString("Station", station);
                params.putString("AutoStart", status);
            } else if (action.equalsIgnoreCase("Messaging")) {
                params.putString("Station", station);
                params.putString("Message", message);
            } else if (action.equalsIgnoreCase("News") || action.equalsIgnoreCase("Trending") || action.equalsIgnoreCase("Recommended")) {
                params.putString("PostId", postId);
            }
            analytics.logEvent("Production_Deeplinks", params);
            ARNLog.e(TAG, "K logged Firebase event = Production_Deeplinks" +
                    " OsType : Android " +
                    " From : " + from +
                    " Station : " + station +
                    " AutoStart : " + status +
                    " Action : " + action +
                    " item_id" + " : Deeplinks " +
                    " PostId : " + postId
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void triggerFirebaseEventForHome() {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "TrendingFromNews");
            analytics.logEvent("ANDROID_OPEN_Home", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void triggerFirebaseEventForMessageBot(String radio, String openedFrom, String station, String title) {
        try {
            Bundle params = new Bundle();
            params.putString("OsType", "Android");
            params.putString("item_id", radio);
            params.putString("Station", station);
            params.putString("CampaignName", title);
            params.putString("MessageType", openedFrom);
            analytics.logEvent("Production_MessageBot", params);
            ARNLog.e(TAG, "K logged Firebase event = Production_MessageBot" +
                    " OsType : Android " +
                    " Station : " + station +
                    " CampaignName : " + title +
                    " item_id" + radio
            );
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception here : " + e);
        }
    }

    public void triggerFirebaseEventForMessageButtonClicks(String button, String station, String messageType, String link) {
        try {
            Bundle params = new Bundle();
            params.putString("OsType", "Android");
            params.putString("Button", button);
            params.putString("item_id", "Message");
            params.putString("Station", station);
            params.putString("MessageType", messageType);
            params.putString("Link", link);
            analytics.logEvent("Production_Clicks", params);
            ARNLog.e(TAG, "K logged Firebase event = Production_Clicks" +
                    " OsType : Android " +
                    " Button : " + button +
                    " item_id" + " : Message " +
                    " Station : " + station +
                    " MessageType : " + messageType +
                    " Link : " + link
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void triggerFirebaseEventForNewsDetail(String type, String category) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "News");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            analytics.logEvent("ANDROID_OPEN_NEWS_BY_ID", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void triggerFirebaseEventForPlayRadio(String radio) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlayRadio");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, radio);
            analytics.logEvent("ANDROID_OPEN_RADIO_BY_ID", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter names do not match the keys. radio is sent as OpenFrom, openedFrom as Station
     * and station as Status. Callers must pass values in that positional order.
     */
    public void triggerFirebaseEventForRadio(String radio, String openedFrom, String station) {
        try {
            Bundle params = new Bundle();
            params.putString("OsType", "Android");
            params.putString("OpenFrom", radio);
            params.putString("Station", openedFrom);
            params.putString("Status", station);
            analytics.logEvent("Production_Radio", params);
            ARNLog.e(TAG, "K logged Firebase event = Production_Radio" +
                    " OsType : Android " +
                    " OpenFrom : " + radio +
                    " Station : " + openedFrom +
                    " Status : " + station);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This logs the same event name as triggerFirebaseEventForTrendingDetail. Only ITEM_NAME tells
     * the two apart.
     */
    public void triggerFirebaseEventForRecommendedDetail(String type, String category) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Recommended");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            analytics.logEvent("ANDROID_OPEN_TRENDING_BY_ID", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void triggerFirebaseEventForTrendingDetail(String type, String category) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Trending");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            analytics.logEvent("ANDROID_OPEN_TRENDING_BY_ID", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribing is asynchronous. onTopicUnsubscribed runs on completion, after this method has
     * returned. Only exceptions thrown while starting the request are caught here.
     */
    public void unsubscribeToTopicFCM(String topic) {
        try {
            ARNLog.e(TAG, "1 K FCM un subscribing to topic : " + topic);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener(task -> onTopicUnsubscribed(task));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "3 K FCM un subscribing to topic : " + e.getMessage());
        }
    }

    /**
     * The calls run in this order inside one try. If an earlier call throws, the later ones,
     * including the home request, are skipped.
     */
    public void updateHome() {
        try {
            fetchAllRadios();
            loadAllGenreStations();
            homePresenter.getHome(getDeviceIdFromSP());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateInterestsToServer(List<Label> interests) {
        try {
            // The full list, unselected entries included, is kept in labels. Only the selected
            // ones are serialized below.
            labels = interests;
            List<Label> remainingInterests = new ArrayList<>();
            // Only selected labels are copied, in their original order. An empty input gives an
            // empty list, which passes the check only when the limit is 0 or less.
            for (int a = 0; a < interests.size(); a++) {
                Label labelToSend = interests.get(a);
                if (labelToSend.isSelected()) {
                    remainingInterests.add(labelToSend);
                }
            }
            int intLimitInterest = MyApplication.getContext().getLimitInterests();
            // Nothing is sent unless at least the configured limit of labels is selected. With a
            // limit of 3 and two selected labels, removeWait() runs and no request is made.
            if (remainingInterests.size() >= intLimitInterest) {
                UpdateInterestBody updateInterestBody = new UpdateInterestBody();
                updateInterestBody.setPushOn(false);
                // The device id is read from Settings.Secure.ANDROID_ID and also stored on the
                // application object, so later calls there use the same id as this request.
                String androidId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                ARNLog.e("splashActivity", "K androidID " + androidId);
                updateInterestBody.setDeviceId(androidId);
                ((MyApplication) getApplication()).setDeviceID(androidId);
                // The interests travel as a JSON string inside the body, not as a nested array.
                String stringBody = JsonUtil.toJson(remainingInterests);
                ARNLog.e("splashActivity", "K string body to send " + stringBody);
                updateInterestBody.setOsType("android");
                updateInterestBody.setInterests(stringBody);
                ARNLog.e("SplashActivity", "K string input bodyObj : " + JsonUtil.toJson(updateInterestBody));
                updateInterestsPresenter.updateInterest(updateInterestBody);
            } else {
                removeWait();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The SharedPreferences key "fcmTotal" must match the key used wherever the push count is
     * written.
     */
    public void updateTotalNotificationCount() {
        try {
            getTotalFcmPushNotificationFromSP("fcmTotal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This reads the captured file, its thumbnail and the capture type from the static
     * ChatMediaVariables, so they must be set before this call. A null thumbFile throws at the
     * first log line and aborts the whole upload.
     */
    public void uploadCameraOutput(String radio, Radio station) {
        try {
            File mediaFile;
            File thumb;
            AppConst.bitmapThumbnail = null;
            mediaFile = ChatMediaVariables.mediaFile;
            thumb = ChatMediaVariables.thumbFile;
            ARNLog.e(TAG, "KCA thumbnail in upload media  = " + ChatMediaVariables.thumbFile.getAbsolutePath());
            // For video, the placeholder message is stored locally and the size is reported. The
            // file itself is not uploaded in this method.
            if (ChatMediaVariables.type == CameraActivity.CameraType.VIDEO) {
                String videoPath = mediaFile.getAbsolutePath();
                String thumbnailPath = thumb.getAbsolutePath();
                ARNLog.e(TAG, "KCA thumbnail VIDEO = " + thumbnailPath);
                AppConst.bitmapThumbnail = null;
                ARNLog.e(TAG, "K single thumbnail form upload camera video : " + radio);
                storeOUTGOINgVIDEOsMessageToFirestoreDummy(radio
                        , "" + station.getId(), station.getSlug().trim(), videoPath, thumbnailPath, station, mediaFile, false);
                getMediaFileSize(mediaFile.length());
                // Any failure of mkdirs, such as an existing folder or a denied permission, is
                // ignored because its result is not checked.
                File rootFolder = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "ARN_Play");
                rootFolder.mkdirs();
                String file_path = mediaFile.getAbsolutePath();
                String file_output = mediaFile.getParent() + File.separator;
                ARNLog.e(TAG, "K video --> started saved video compress don3" + " " + file_path + " - " + file_output);

            } else if (ChatMediaVariables.type == CameraActivity.CameraType.IMAGE) {
                File mediaFileCaptured = mediaFile;
                String imagePath = mediaFile.getAbsolutePath();
                String thumbnailPath = thumb.getAbsolutePath();
                AppConst.progressImage = true;
                AppConst.bitmapThumbnail = null;
                // The returned map holds "uniq_id", "msg" and "myDate". Only uniq_id is kept. The
                // other values are cast and then discarded, and an unexpected type throws
                // ClassCastException before the upload.
                Map<String, Object> sendImage = storeOUTGOINgIMAGEsMessageToFirestoreDummy(radio, "" + station.getId(), station.getSlug().trim(), imagePath, thumbnailPath, station);
                String uniqid = "";
                Date myDate;
                Map<String, Object> sentData;
                for (String key : sendImage.keySet()) {
                    Object value = sendImage.get(key);
                    switch (key) {
                        case "uniq_id":
                            uniqid = ((String) value);
                            break;
                        case "msg":
                            sentData = ((Map<String, Object>) value);
                            break;
                        case "myDate":
                            myDate = ((Date) value);
                            break;
                        default:
                            break;
                    }
                }

                // The cached messages for this station slug are loaded and written back unchanged,
                // around the lookup for the new message's uuid.
                List<ChatMessageContent> myArrayList = getLastNMessagesFromSP(station.getSlug());
                for (int i = 0; i < myArrayList.size(); i++) {
                    if (myArrayList.get(i).getUUID().equalsIgnoreCase(uniqid)) {
                        ARNLog.e(TAG, "K image compressed :   media file = " + mediaFileCaptured + " thumbnail file = " + thumb);
                    }
                }
                saveLastNMessagesToSP(myArrayList, station.getSlug());
                // For images, the captured file is passed as the media and thumb as the thumbnail,
                // together with the placeholder map from above.
                compressedImageFileToS3(mediaFileCaptured, thumb, sendImage, radio, station);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The branch is chosen by the static AppConst.mediaType. Any value other than "IMAGE" or
     * "VIDEO" does nothing. The source is AppConst.selectedUri, which must point at the picked
     * item.
     */
    public void uploadGalleryOutput(String radio, Radio station) {
        try {
            File compressedImage = null;
            String originalfilePath;
            List<MultipartBody.Part> list = new ArrayList<>();
            Image imageClass = new Image();
            String img_url;
            switch (AppConst.mediaType) {
                case "IMAGE":
                    ARNLog.e(TAG, "KGA compress/resize and upload image ");
                    File mediaFile = null;
                    try {
                        // An IOException here leaves mediaFile null. The next use then throws a
                        // NullPointerException, which the outer catch swallows, and nothing is
                        // stored or uploaded.
                        mediaFile = FileUtil.from(this, AppConst.selectedUri);
                        ARNLog.e(TAG, "KGA File...:::: uti - " + mediaFile.getPath() + " file -" + mediaFile + " : " + mediaFile.exists());
                    } catch (IOException e) {
                        e.printStackTrace();
                        ARNLog.e(TAG, "KGA image exception e : " + e);
                    }
                    // Gallery images are sent as picked. The same file serves as both media and
                    // thumbnail, and its path is used for both arguments of the placeholder
                    // message.
                    compressedImage = mediaFile;
                    originalfilePath = mediaFile.getAbsolutePath();
                    img_url = mediaFile.getAbsolutePath();
                    AppConst.progressImage = true;
                    Map<String, Object> myDummyMessage = storeOUTGOINgIMAGEsMessageToFirestoreDummy(radio, "" + station.getId(), station.getSlug().trim(), originalfilePath, img_url, station);
                    String uniqid = "";
                    Date myDate;
                    Map<String, Object> msg;
                    for (String key : myDummyMessage.keySet()) {
                        Object value = myDummyMessage.get(key);
                        switch (key) {
                            case "uniq_id":
                                uniqid = ((String) value);
                                break;
                            case "msg":
                                msg = ((Map<String, Object>) value);
                                break;
                            case "myDate":
                                myDate = ((Date) value);
                                break;
                            default:
                                break;
                        }
                    }

                    List<ChatMessageContent> myArrayList = getLastNMessagesFromSP(station.getSlug());
                    for (int i = 0; i < myArrayList.size(); i++) {
                        if (myArrayList.get(i).getUUID().equalsIgnoreCase(uniqid)) {
                            ARNLog.e(TAG, "K image compressed :   media file = " + compressedImage + " thumbnail file = " + mediaFile);
                        }
                    }
                    saveLastNMessagesToSP(myArrayList, station.getSlug());
                    compressedImageFileToS3(compressedImage, mediaFile, myDummyMessage, radio, station);
                    break;

                case "VIDEO":
                    ARNLog.e(TAG, "KGA compress/resize and upload video ");
                    File mediaFile1 = null;
                    File thumb = null;
                    String filePath;
                    String videoFilePath;
                    try {
                        mediaFile1 = FileUtil.from(this, AppConst.selectedUri);
                        ARNLog.e(TAG, "KGA media1 File...:::: uti - " + mediaFile1.getPath() + " file -" + mediaFile1 + " : " + mediaFile1.exists());
                        // The thumbnail is built from AppConst.bitmapThumbnail, so that bitmap
                        // must be set for the chosen video before this call.
                        thumb = imageClass.prepareImageFile(AppConst.bitmapThumbnail);
                        ARNLog.e(TAG, "KGA thumbnail File...:::: uti - " + thumb.getPath() + " file -" + thumb + " : " + thumb.exists());
                    } catch (IOException e) {
                        e.printStackTrace();
                        ARNLog.e(TAG, "KGA video exception e : " + e);
                    }
                    filePath = mediaFile1.getPath();
                    videoFilePath = thumb.getAbsolutePath();
                    // These multipart parts are assembled under the names "video" and
                    // "videoThumbnail" but are not sent from this method.
                    RequestBody videoBody = RequestBody.create(MediaType.parse("*/*"), mediaFile1);
                    RequestBody videoThumb = RequestBody.create(MediaType.parse("*/*"), thumb);
                    ARNLog.e(TAG, "KGA sendToApi: media1 video " + mediaFile1.getPath() + " --- thumb:" + thumb.getPath());
                    MultipartBody.Part vFile = MultipartBody.Part.createFormData("video", mediaFile1.getName(), videoBody);
                    MultipartBody.Part vThumbFile = MultipartBody.Part.createFormData("videoThumbnail", thumb.getName(), videoThumb);
                    list.add(vFile);
                    list.add(vThumbFile);

                    new Date();
                    ARNLog.e(TAG, "K single thumbnail form upload gallery video : " + videoFilePath);

                    // The trailing false is passed the same way as in the camera path. Both paths
                    // store the video placeholder in the same manner, then upload the video.
                    Map<String, Object> videoMessage = storeOUTGOINgVIDEOsMessageToFirestoreDummy(radio, "" + station.getId(), station.getSlug().trim(), filePath, videoFilePath, station, mediaFile1, false);
                    ARNLog.e(TAG, "K video --> started saved video compress don3" + " " + mediaFile1.exists() + " - " + mediaFile1.getAbsolutePath());
                    getMediaFileSize(mediaFile1.length());
                    File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "ARN_Play");
                    rootFolder.mkdirs();
                    String file_path2 = mediaFile1.getAbsolutePath();
                    String file_output = mediaFile1.getParent() + File.separator;
                    ARNLog.e(TAG, "K video --> started saved video compress don3" + " " + file_path2 + " - " + file_output);
                    sendCompressedVideoFileToS3(mediaFile1, thumb, videoMessage, radio, station);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addChatFragment(Radio station, String from, boolean showPostMessageButton, String type) {
        try {
            addFragment(ChatFragmentt.newInstance(station, from, showPostMessageButton, type), ChatFragmentt.TAG);
            // Menu index 4 is assumed to be the chat tab. Reordering the navigation menu would
            // highlight the wrong item, and a menu with fewer than five items throws, which the
            // catch swallows after the fragment has already been added.
            binding.navigationView.getMenu().getItem(4).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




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
            chatMessageContent.setViewType(AdapterChat.VIEW_OTHERS_MSG);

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
            chatMessageContent.setViewType(AdapterChat.VIEW_OTHERS_MSG);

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
            chatMessageContent.setViewType(AdapterChat.VIEW_OTHERS_MSG);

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


    /**
     * Stores an incoming text push for a station: builds a Firestore map and an identical local
     * message, shows it if that station's chat is open, updates the per-station previews and
     * ten-message cache, uploads it, then fires an analytics event. Any exception is logged and
     * the push is dropped.
     */
    public void storeINCOMINgTEXTsMessageToFirestore(IntentDataFCM resp, String stationUuid, String stationSlug) {
        try {
            Map<String, Object> rMessage = new HashMap<>();
            ChatMessageContent localMessage = new ChatMessageContent();
            List<ChatMessageContent> messages = new ArrayList<>();

            String timeUIUD = UUID.randomUUID().toString();
            rMessage.put("UUID", timeUIUD);
            localMessage.setUUID(timeUIUD);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            rMessage.put("createdOn", date);
            localMessage.setCreatedOn(date);

            rMessage.put("fullname", getUserNameFromSP());
            localMessage.setFullname(getUserNameFromSP());


            rMessage.put("mobile", getUserNumberFromSP());
            localMessage.setMobile(getUserNumberFromSP());

            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                rMessage.put("msgText", resp.getTextMessage());
                localMessage.setMsgText(resp.getTextMessage());

            } else {

                rMessage.put("msgText", "");
                localMessage.setMsgText("");
            }


            rMessage.put("msgType", "TEXT");
            localMessage.setMsgType("TEXT");

            rMessage.put("osType", "Android");
            localMessage.setOsType("Android");

            rMessage.put("stationId", stationUuid);
            localMessage.setStationId(stationUuid);

            rMessage.put("syncAt", "");
            localMessage.setSyncAt("");

            // Every incoming message starts with toServer false and an empty syncAt, marking it as
            // not yet synced.
            Boolean toServer = false;
            rMessage.put("toServer", toServer);
            localMessage.setToServer(toServer);

            rMessage.put("userDocId", getUserDocumentIdFromSP());
            localMessage.setUserDocId(getUserDocumentIdFromSP());



            try {

                if(resp.getButtonBlocks() != null) {

                    ARNLog.e(TAG, "K FCM resp.getButtonBlocks() : " + resp.getButtonBlocks());
                    try {


                    // A blank or whitespace-only block string is stored as null with a count of
                    // zero, the same as a missing one, so readers need only check for null.
                    if (resp.getButtonBlocks().trim().equalsIgnoreCase("")) {

                        ARNLog.e(TAG, "K FCM inside empty ");



                        rMessage.put("buttonBlocks", null);
                        localMessage.setButtonBlocks(null);

                        rMessage.put("buttonCounts", 0);
                        localMessage.setButtonCounts(0);


                    } else {

                        ARNLog.e(TAG, "K FCM inside not empty ");

                        rMessage.put("buttonBlocks", resp.getButtonBlocks());
                        localMessage.setButtonBlocks(resp.getButtonBlocks());

                        ARNLog.e(TAG, "K buttonBlocks:4 " + resp.getButtonBlocks());

                        List<ButtonBlock> buttoncount = new ArrayList<>();
                        Gson gson = new Gson();
                        if (!TextUtils.isEmpty(resp.getButtonBlocks())) {
                            Type type = new TypeToken<List<ButtonBlock>>() {
                            }.getType();
                            // A malformed JSON string makes Gson throw, which the surrounding
                            // catch turns into null blocks and a zero count while the message is
                            // still stored.
                            buttoncount = gson.fromJson(resp.getButtonBlocks(), type);

                        }
                        // buttonCounts is written only when the parsed list has two or more
                        // entries; with exactly one block the key is absent from the map and the
                        // local message keeps its default count.
                        if (buttoncount.size() > 1) {
                            rMessage.put("buttonCounts", buttoncount.size());
                            localMessage.setButtonCounts(buttoncount.size());
                            ARNLog.e(TAG, "K buttonCounts: " + buttoncount.size());

                        }

                    }

                    } catch (Exception e){

                        ARNLog.e(TAG, "K exception e 9 : " + e);

                        rMessage.put("buttonBlocks", null);
                        localMessage.setButtonBlocks(null);

                        rMessage.put("buttonCounts", 0);
                        localMessage.setButtonCounts(0);


                        new ARNLog(MainActivity.this).sendException(e);

                    }

                } else {

                    rMessage.put("buttonBlocks", null);
                    localMessage.setButtonBlocks(null);

                    rMessage.put("buttonCounts", 0);
                    localMessage.setButtonCounts(0);

                }


            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K FCM exception in gettign blocks 1: " + e);

                rMessage.put("buttonBlocks", null);
                localMessage.setButtonBlocks(null);

                rMessage.put("buttonCounts", 0);
                localMessage.setButtonCounts(0);


                new ARNLog(MainActivity.this).sendException(e);
            }

            ARNLog.e(TAG, "K FCM after exception ");


            // campaignUuid is included only when the push carries one, so the key may be absent
            // from the document.
            if (resp.getUuid() != null) {

                rMessage.put("campaignUuid", resp.getUuid());
                localMessage.setCampaignUuid(resp.getUuid());
            }

            // View type 2 is written both on the message and in the lastViewType preference,
            // marking it as an incoming message for the adapter.
            localMessage.setViewType(AdapterChat.VIEW_OTHERS_MSG);

            if (getChatFragment() != null) {

                // The message is shown live only when the chat screen is open on this same
                // station; the slug comparison ignores case.
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug)) {
                    ARNLog.e(TAG, "K this is station sluf is  : " + stationSlug + " and opened slug is : " + getUserChatStationSlugIdFromSP());
                    getChatFragment().sendIncomingMsgToAdapter(localMessage);
                }
            }


            // The push was counted for its station and in total as it arrived
            // (MyFirebaseMessagingService.passChatPush); the adapter is told to show the counts.
            if (getIfMainAtivityRunningFromSP("isMainActivityRunning")) {
                int previousTotalPushNotification = getTotalFcmPushNotificationFromSP("fcmTotal");
                if (findChatRadioFragment() != null) {
                    findChatRadioFragment().notifyCountChangedToAdapter();
                }
            }


            // The station's last-message preview is stored as an empty string when the push has no
            // text, never as null.
            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + stationSlug, resp.getTextMessage());
            } else {
                saveLastMsgToSP("lastMsg" + stationSlug, "");
            }


            // These per-station preview keys are the slug prefixed with a fixed name, so two
            // stations whose slugs differ only by case get separate entries.
            saveLastMsgTimeToSP("lastMsgTime" + stationSlug, formatDate(date));
            saveLastViewTypeToSP("lastViewType" + stationSlug, AdapterChat.VIEW_OTHERS_MSG);
            saveLastMsgTypeToSP("lastMsgType" + stationSlug, "TEXT");


            // With no stored key for this slug, or a null list under it, a fresh single-element
            // list is saved instead.
            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);

                    // Keep at most the last 10 messages per station
                    if (msgs.size() < 10) {

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);
                    } else {

                        msgs.remove(0);

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);


                    }

                } else {

                    messages.add(localMessage);
                    saveLastNMessagesToSP(messages, stationSlug);

                }
            } else {

                messages.add(localMessage);
                saveLastNMessagesToSP(messages, stationSlug);

            }


            // The upload runs after the local cache is written, so the message is visible offline
            // even if the write fails; the Firestore document id is attached only once the add
            // succeeds.
            firestore.collection("stations").document(stationSlug).collection("users").document(getUserDocumentIdFromSP())
                    .collection("messages").add(rMessage)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                            ARNLog.e(TAG, "K incoming Message Document Snapshot added with ID: " + documentReference.getId());

                            // The cache is re-read here rather than reusing the list built
                            // earlier, so the document id is written into whatever was last saved
                            // for this station, including entries added by other pushes since.
                            List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);


                            for (int i = 0; i < msgs.size(); i++) {

                                // The random UUID minted for this push is the only link between
                                // the locally cached copy and the document Firestore just created;
                                // it selects which cached entry receives the new document id.
                                if (msgs.get(i).getUUID().equalsIgnoreCase(timeUIUD)) {

                                    msgs.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + msgs.size());

                                    MyLastFCMPushMessage FCMPushMessage = new MyLastFCMPushMessage();

                                    FCMPushMessage.setPushMessage(msgs.get(i));
                                    FCMPushMessage.setRadioSlug(stationSlug);
                                    ArrayList<MyLastFCMPushMessage> FCMPushMessages = new ArrayList<>();
                                    FCMPushMessages.add(FCMPushMessage);
                                    // The saved push list is replaced by a one-element list, so
                                    // only the most recent push whose document id was assigned is
                                    // kept, across all stations.
                                    saveLastFCMPushMessagesToSP(FCMPushMessages);


                                }
                            }

                            // The list is saved back even when no UUID matched, for example when
                            // the entry was already trimmed out of the ten-message window.
                            saveLastNMessagesToSP(msgs, stationSlug);



                            // After a successful write the full message list for this station is
                            // fetched again, with false passed as the first argument.
                            getAllMessagesFromFirestore(false, stationSlug);





                            if (radios != null) {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));

                                for (int i = 0; i < radios.size(); i++) {

                                    if (radios.get(i).getSlug().equalsIgnoreCase(stationSlug)) {

                                        if (getChatFragment() != null) {
                                            getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug);
                                        }

                                    }
                                }
                            } else {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));

                            }


                        }

                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    // A failed upload leaves the locally cached message without a document id; it
                    // is only logged and reported.
                    ARNLog.e(TAG, "K Message Error adding document" + e);
                    new ARNLog(MainActivity.this).sendException(e);
                }
            });


            // A missing campaign name is sent to analytics as an empty string; the event type is
            // passed through unchanged and may be null.
            String campaignName = !TextUtils.isEmpty(resp.getCampaignName()) ? resp.getCampaignName() : "";
            // Firebase Events For Analytics
            String eventType = resp.getType();
            String messageType = "TEXT";
            String stationName = stationSlug;

            triggerFirebaseEventForMessageBot(eventType, messageType, stationName, campaignName);


        }catch (Exception e){

            e.printStackTrace();
            ARNLog.e(TAG, "K FCM inside exception text : " + e);
        }

    }

    /**
     * Image counterpart of the text handler: adds mediaUrl and thumbnailUrl and writes mobile,
     * mediaUrl and stationId only when they are non-null; otherwise the flow is the same.
     */
    public void storeINCOMINgIMAGEsMessageToFirestore(IntentDataFCM resp, String stationUuid, String stationSlug) {
        try {
            Map<String, Object> campaignMessage = new HashMap<>();
            ChatMessageContent localMessage = new ChatMessageContent();
            List<ChatMessageContent> messages = new ArrayList<>();


            String timeUIUD = UUID.randomUUID().toString();
            campaignMessage.put("UUID", timeUIUD);
            localMessage.setUUID(timeUIUD);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
            Date date = new Date();

            campaignMessage.put("createdOn", date);
            localMessage.setCreatedOn(date);

            campaignMessage.put("fullname", getUserNameFromSP());
            localMessage.setFullname(getUserNameFromSP());


            // mediaUrl is omitted entirely when the push has none, while thumbnailUrl below is
            // always written, possibly as null.
            if (resp.getMediaUrl() != null) {

                campaignMessage.put("mediaUrl", resp.getMediaUrl());
                localMessage.setMediaUrl(resp.getMediaUrl());
            }
            if(getUserNumberFromSP()!=null) {
                campaignMessage.put("mobile", getUserNumberFromSP());
                localMessage.setMobile(getUserNumberFromSP());
            }
            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                campaignMessage.put("msgText", resp.getTextMessage());
                localMessage.setMsgText(resp.getTextMessage());

            } else {

                campaignMessage.put("msgText", "");
                localMessage.setMsgText("");
            }


            campaignMessage.put("msgType", "IMAGE");
            localMessage.setMsgType("IMAGE");

            campaignMessage.put("osType", "Android");
            localMessage.setOsType("Android");

            if(stationUuid!=null) {
                campaignMessage.put("stationId", stationUuid);
                localMessage.setStationId(stationUuid);
            }

            campaignMessage.put("syncAt", "");
            localMessage.setSyncAt("");

            campaignMessage.put("thumbnailUrl", resp.getThumbnailUrl());
            localMessage.setThumbnailUrl(resp.getThumbnailUrl());

            Boolean toServer = false;
            campaignMessage.put("toServer", toServer);
            localMessage.setToServer(toServer);

            campaignMessage.put("userDocId", getUserDocumentIdFromSP());
            localMessage.setUserDocId(getUserDocumentIdFromSP());

            try {


                    // Unlike the text path, null, empty and whitespace-free blank strings are all
                    // handled by one isEmpty check here, but a whitespace-only string goes on to
                    // the parser.
                    if (!TextUtils.isEmpty(resp.getButtonBlocks())) {

                        campaignMessage.put("buttonBlocks", resp.getButtonBlocks());
                        localMessage.setButtonBlocks(resp.getButtonBlocks());


                        ARNLog.e(TAG, "K buttonBlocks:7 " + resp.getButtonBlocks());

                        List<ButtonBlock> buttoncount = new ArrayList<>();
                        Gson gson = new Gson();
                        if (!TextUtils.isEmpty(resp.getButtonBlocks())) {
                            Type type = new TypeToken<List<ButtonBlock>>() {
                            }.getType();
                            buttoncount = gson.fromJson(resp.getButtonBlocks(), type);

                        }
                        // As in the text path, buttonCounts is set only for two or more parsed
                        // blocks; a single block leaves the key unset.
                        if (buttoncount.size() > 1) {
                            campaignMessage.put("buttonCounts", buttoncount.size());
                            localMessage.setButtonCounts(buttoncount.size());
                            ARNLog.e(TAG, "K buttonCounts: " + buttoncount.size());

                        }

                    } else {

                        campaignMessage.put("buttonBlocks", null);
                        localMessage.setButtonBlocks(null);
                        campaignMessage.put("buttonCounts", 0);
                        localMessage.setButtonCounts(0);


                    }



            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K FCM exception in gettign blocks 2: " + e);

                campaignMessage.put("buttonBlocks", null);
                localMessage.setButtonBlocks(null);
                campaignMessage.put("buttonCounts", 0);
                localMessage.setButtonCounts(0);

                new ARNLog(MainActivity.this).sendException(e);
            }



            if (resp.getUuid() != null) {

                campaignMessage.put("campaignUuid", resp.getUuid());
                localMessage.setCampaignUuid(resp.getUuid());

            }
            localMessage.setViewType(AdapterChat.VIEW_OTHERS_MSG);

            if (getChatFragment() != null) {
                // Live display is limited to an open chat screen whose station slug matches,
                // compared without case.
                if (getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug)) {
                    ARNLog.e(TAG, "K this is station sluf is  : " + stationSlug + " and opened slug is : " + getUserChatStationSlugIdFromSP());
                    getChatFragment().sendIncomingMsgToAdapter(localMessage);

                }
            }


            if (getIfMainAtivityRunningFromSP("isMainActivityRunning")) {
                int previousTotalPushNotification = getTotalFcmPushNotificationFromSP("fcmTotal");
                if (findChatRadioFragment() != null) {
                    findChatRadioFragment().notifyCountChangedToAdapter();
                }
            }


            if (!TextUtils.isEmpty(resp.getTextMessage())) {
                saveLastMsgToSP("lastMsg" + stationSlug, resp.getTextMessage());
            } else {
                saveLastMsgToSP("lastMsg" + stationSlug, "");
            }


            saveLastMsgTimeToSP("lastMsgTime" + stationSlug, formatDate(date));
            saveLastViewTypeToSP("lastViewType" + stationSlug, AdapterChat.VIEW_OTHERS_MSG);
            saveLastMsgTypeToSP("lastMsgType" + stationSlug, "IMAGE");


            if (PrefUtils.hasKey(MyApplication.getContext(), stationSlug)) {

                if (getLastNMessagesFromSP(stationSlug) != null) {

                    List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);

                    // Keep at most the last 10 messages per station
                    if (msgs.size() < 10) {

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);
                    } else {

                        msgs.remove(0);

                        msgs.add(localMessage);
                        saveLastNMessagesToSP(msgs, stationSlug);


                    }

                } else {

                    messages.add(localMessage);
                    saveLastNMessagesToSP(messages, stationSlug);

                }
            } else {

                messages.add(localMessage);
                saveLastNMessagesToSP(messages, stationSlug);

            }


            ARNLog.e(TAG, "K FCM CRASH test = " + getUserDocumentIdFromSP());
            // The upload path is stations/slug/users/userDocId/messages; a null stored user
            // document id would make document() throw, which the outer catch logs.
            firestore.collection("stations").document(stationSlug).collection("users").document(getUserDocumentIdFromSP())
                    .collection("messages").add(campaignMessage)
                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                            ARNLog.e(TAG, "K incoming image Message DocumentSnapshot added with ID: " + documentReference.getId());

                            List<ChatMessageContent> msgs = getLastNMessagesFromSP(stationSlug);


                            for (int i = 0; i < msgs.size(); i++) {

                                if (msgs.get(i).getUUID().equalsIgnoreCase(timeUIUD)) {

                                    msgs.get(i).setMessageDocId(documentReference.getId());
                                    ARNLog.e(TAG, "K doc id saved to this message " + documentReference.getId() + "  size: " + msgs.size());

                                    MyLastFCMPushMessage FCMPushMessage = new MyLastFCMPushMessage();

                                    FCMPushMessage.setPushMessage(msgs.get(i));
                                    FCMPushMessage.setRadioSlug(stationSlug);
                                    ArrayList<MyLastFCMPushMessage> FCMPushMessages = new ArrayList<>();
                                    FCMPushMessages.add(FCMPushMessage);
                                    saveLastFCMPushMessagesToSP(FCMPushMessages);


                                }
                            }

                            saveLastNMessagesToSP(msgs, stationSlug);






                            // The station's full message list is re-fetched after each successful
                            // image upload.
                            getAllMessagesFromFirestore(false, stationSlug);

                            if (radios != null) {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));
                                for (int i = 0; i < radios.size(); i++) {

                                    if (radios.get(i).getSlug().equalsIgnoreCase(stationSlug)) {

                                        if (getChatFragment() != null) {
                                            getUserChatStationSlugIdFromSP().equalsIgnoreCase(stationSlug);
                                        }

                                    }
                                }
                            } else {
                                ARNLog.e(TAG, "K on push received : " + String.valueOf(radios));

                            }


                        }

                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    ARNLog.e(TAG, "K Message Error adding document" + e);
                    new ARNLog(MainActivity.this).sendException(e);
                }
            });


            String campaignName = !TextUtils.isEmpty(resp.getCampaignName()) ? resp.getCampaignName() : "";
            String eventType = resp.getType();
            String messageType = "IMAGE";
            String stationName = stationSlug;

            triggerFirebaseEventForMessageBot(eventType, messageType, stationName, campaignName);


        }catch (Exception e){

            e.printStackTrace();
            ARNLog.e(TAG,"K exception at storeINCOMINgIMAGEsMessageToFirestore : "+e);
        }

    }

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
            chatMessageContent.setViewType(AdapterChat.VIEW_OTHERS_MSG);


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

                // The push was counted as it arrived (MyFirebaseMessagingService.passChatPush);
                // the adapter refresh below shows the counts.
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
            saveLastViewTypeToSP("lastViewType" + stationSlug, AdapterChat.VIEW_OTHERS_MSG);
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
