package uae.arn.radio.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatAutoReplyOrSyncMessagePresenter;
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
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.audiostream.util.MainActivityFragmentManager;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.receiver.CustomPushHandler;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.fcm.MyLastFCMPushMessage;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MainActivity extends BaseActivity
        implements IMainActivity, MediaBrowserHelperCallback, IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener,
        ClipsPerPodcastShowMvpView, GetAllRadioMvpView, GetAllGenresMvpView,
        UpdateInterestsMvpView, UpdateLogsMvpView,
        ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView,
        ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView,
        IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView, HomeMvpView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private MyApplication myApplication;
    private List<Radio> radios;
    private ChatAutoReplyOrSyncMessagePresenter autoReplyPresenter;
    private FirebaseFirestore firestore;
    private Query messagesQuery;
    private FirebaseAnalytics analytics;
    private CustomPushHandler pushHandler;
    ImageView imageView;
    TextView textView;
    CountDownTimer countDownTimer;


    String deepLinkMessage;
    private ActivityMainBinding binding;
    private MediaBrowserCompat mediaBrowser;
    private Animation slideAnimation;
    String deepLinkFrom;
    String deepLinkType;
    private int bottomNavHeight;
    private String stationSlug;
    private BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener;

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

}
