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
import java.util.Date;
import java.util.List;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.Label;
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

/**
 * Hosts the media browser connection, the bottom mini player and the chat and sync flows, and is
 * the view for many presenters. Nearly every method catches its own exceptions and only logs them,
 * so a failure in one step leaves the screen as it was rather than ending the activity.
 */
public class MainActivity extends BaseActivity
        implements IMainActivity,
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
    private MediaBrowserCompat mediaBrowser;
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

    String chatStationSlug,chatStationId;
    ImageView albumArtView;
    TextView titleText, mediaPathView;
    private ChatAutoReplyOrSyncMessagePresenter autoReplyPresenter;
    private CustomPushHandler pushHandler;
    private String selectedFilePath;

    private FirebaseAnalytics analytics;
    private ActivityMainBinding binding;

    private Animation slideAnimation,slideOutAnimation;
    private ClipsPerPodcastShowPresenter clipsPresenter;

    private boolean isStartRequested;
    private List<MediaMetadataCompat> mediaItems;
    private HomePresenter homePresenter;
    private GetAllRadioPresenter allRadioPresenter;
    private GetAllGenresPresenter genresPresenter;
    private UpdateInterestsPresenter updateInterestsPresenter;
    private AlbumArtPresenter albumArtPresenter;
    private IsChatUserRegisteredPresenter isChatUserRegisteredPresenter;
    private ChatLoginPresenter chatLoginPresenter;
    private DeepLinkGetNewsOrTrendingDetailPresenter deepLinkDetailPresenter;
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

    public MainActivity() {
        new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        isStartRequested = false;
        mediaItems = null;
        homePresenter = null;
        allRadioPresenter = null;
        genresPresenter = null;
        updateInterestsPresenter = null;
        albumArtPresenter = null;
        isChatUserRegisteredPresenter = null;
        chatLoginPresenter = null;
        deepLinkDetailPresenter = null;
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
        // handleNavigationItemSelected.
        navigationItemSelectedListener = item -> handleNavigationItemSelected(item);
    }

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
        genresPresenter.getAllRadioStations(getDeviceId(),"viewall");
        } catch (Exception e) {
        e.printStackTrace();
        }
        }

private void fetchAllRadios() {
        try {
        allRadioPresenter.getAllRadioStations(getDeviceId(), "viewall");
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

private String getDeviceId() {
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
 * to empty catalogues.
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

}
