package uae.arn.radio.mvp;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uae.arn.radio.MyApplication;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.Label;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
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
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.FileUtil;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.ChatFragmentt;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.ChatMediaVariables;
import uae.arn.radio.mvp.utils.Image;

/**
 * Screen hub for playback, chat media upload, interest sync and Firebase analytics. Each helper
 * catches its own exceptions, so a failing step is logged and skipped and never reaches the
 * caller.
 */
public class MainActivity extends BaseActivity
        implements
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
        ServiceCallbacks,
        PushReceiveCallback,
        AlbumArtMvpView,
        ChatLoginMvpView,
        ChatLogoutMvpView,
        IsChatUserRegisteredMvpView,
        DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();
    private boolean isStartRequested;
    private ConnectivityReceiver connectivityReceiver;
    private ActivityMainBinding binding;
    private HomePresenter homePresenter;
    private FirebaseAnalytics analytics;
    private UpdateInterestsPresenter updateInterestsPresenter;
    private MediaMetadataCompat mediaMetadata;
    private boolean isPlaying;
    private List<Label> labels;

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
            homePresenter.getHome(getDeviceId());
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
                    // store the video placeholder in the same manner.
                    storeOUTGOINgVIDEOsMessageToFirestoreDummy(radio, "" + station.getId(), station.getSlug().trim(), filePath, videoFilePath, station, mediaFile1, false);
                    ARNLog.e(TAG, "K video --> started saved video compress don3" + " " + mediaFile1.exists() + " - " + mediaFile1.getAbsolutePath());
                    getMediaFileSize(mediaFile1.length());
                    File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "ARN_Play");
                    rootFolder.mkdirs();
                    String file_path2 = mediaFile1.getAbsolutePath();
                    String file_output = mediaFile1.getParent() + File.separator;
                    ARNLog.e(TAG, "K video --> started saved video compress don3" + " " + file_path2 + " - " + file_output);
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
}
