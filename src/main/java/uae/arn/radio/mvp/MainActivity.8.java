package uae.arn.radio.mvp;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import net.skoumal.fragmentback.BackFragmentHelper;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatAutoReplyOrSyncMessagePresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.IsChatUserRegisteredPresenter;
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
import uae.arn.radio.mvp.arnplay.utils.RealPath;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.audiostream.ui.MediaControllerFragment;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncResponse;
import uae.arn.radio.mvp.chat.auto_sync.Reply;
import uae.arn.radio.mvp.chat.model.LoginLogoutResponse;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.Image;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback
        , IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView
        , HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView, UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView
        , ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView, ChatLoginMvpView, ChatLogoutMvpView
        , IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();

    private ConnectivityReceiver mainReceiver;
    private List<Radio> radios;

    private MediaMetadataCompat mediaMetadata;

    private ChatAutoReplyOrSyncMessagePresenter autoReplyPresenter;

    String chatStationSlug;
    String chatStationId;
    ImageView albumArtView;
    TextView titleText;
    TextView mediaPathView;

    private ActivityMainBinding binding;

    private IsChatUserRegisteredPresenter chatUserRegisteredPresenter;
    private ChatLoginPresenter chatLoginPresenter;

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

    private boolean isPlayerReady;
    private boolean isPlayerVisible;

    @Override
    public void onCallBackNewsSelected(boolean isNewsFragment) {
        try {
            ARNLog.e(TAG, "K callback news selected");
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


    private List<MediaMetadataCompat> mediaItems;
    private Bitmap bitmap;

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

    private boolean settingUpdated;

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
            // The unboxing throws when getStatus() is null, which is caught and logged. The value
            // itself is not used.
            autoReplyOrSyncResponse.getStatus().booleanValue();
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

    private String selectedFilePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ARNLog.e(TAG, "K inside onActivity Result " + requestCode + " " + resultCode + " data : "
                    + (data != null ? data.getExtras() : null));
            // Request code 876 only logs here; the fall-through means the chain below still runs,
            // and with no matching code it ends in the "You haven't picked Image/Video" toast.
            if (requestCode == 876) {
                ARNLog.e(TAG, "ACR permission from settings might changed so check it again");
            }
            // This "if" is separate from the 876 check, so the else-if chain below belongs to it.
            // Any request code other than those listed falls to the final else and shows the
            // toast.
            if (requestCode == 987) {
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
            } else if (requestCode == 3000 && resultCode != RESULT_CANCELED) {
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

}
