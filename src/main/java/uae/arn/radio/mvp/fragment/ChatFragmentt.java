/*
 * Runs the chat screen for one radio station inside the host MainActivity. A factory stores the
 * station as JSON in the arguments; onCreateView parses it, themes the views from the station
 * colours, builds the RecyclerView adapter, shows locally stored messages, asks MainActivity for
 * the Firestore history and fetches a welcome message through the presenter. Text is sent straight
 * to MainActivity for storage. Camera, gallery and keyboard media are first shown in a preview
 * frame through the static ChatMediaVariables and AppConst holders, then uploaded by MainActivity
 * when the user taps send. Paging inserts a null row at index 0 of chatMessages as a loading
 * marker, which the load-more and Firestore callbacks test and remove. Each send also advances a
 * counter that shows a pop-up banner ad or an MPU ad activity.
 */
package uae.arn.radio.mvp.fragment;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.gsconrad.richcontentedittext.RichContentEditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentChatBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.CameraActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.ads.AdsPopUpMPU;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;
import uae.arn.radio.mvp.arnplay.ui.adapter.MessagesForChatAdapter;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IChatMethodCaller;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatWelcomeMessagePresenter;
import uae.arn.radio.mvp.arnplay.ui.view.ChatWelcomeMessageMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.chat.AdapterChat;
import uae.arn.radio.mvp.chat.FileUtil;
import uae.arn.radio.mvp.chat.activities.ImagePreviewActivity;
import uae.arn.radio.mvp.chat.activities.VideoViewPreviewActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.welcome_message.WelcomeMessageResponse;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.data.StationAdsModel;
import uae.arn.radio.mvp.utils.ChatMediaVariables;
import uae.arn.radio.mvp.utils.NetworkHelper;

/**
 * Fragment for one station's chat. It also acts as the adapter's click and load-more listener, the
 * welcome-message view for the presenter, and a back-press handler that returns to the station
 * list.
 */
public class ChatFragmentt extends Fragment implements BackFragment, IChatMethodCaller, View.OnClickListener, ChatWelcomeMessageMvpView,
        AdapterChat.MyCustomListener {

    /**
     * Log tag used by every ARNLog call in this class.
     */
    public static final String TAG = ChatFragmentt.class.getSimpleName();
    /**
     * Set in onAttach only when the context is a BaseActivity, and set back to null in onDestroy.
     * Intents, Glide loads, dialogs and the network check all depend on it being non-null.
     */
    private BaseActivity hostActivity = null;
    /**
     * Read only by clearAdapter and nulled in onDestroy; the visible list is messageList.
     */
    private RecyclerView listView = null;
    /**
     * Read only by clearAdapter and nulled in onDestroy; the visible adapter is chatAdapter.
     */
    private MessagesForChatAdapter messagesAdapter;
    /**
     * Read only by clearAdapter and nulled in onDestroy; the visible rows live in chatMessages.
     */
    private List<ChatMessageContent> messageBuffer;
    /**
     * Station parsed from the "radioSelected" argument in onCreateView. Most methods dereference
     * it without a check, so everything after view creation needs that argument to hold valid
     * JSON.
     */
    private Radio radio = null;
    private TextView headingText = null;
    private FrameLayout sectionHeadingFrame = null;
    private ImageView radioLogo = null;
    private ImageView backButton = null;
    private LinearLayout chatParentLayout = null;
    private LinearLayout chatOutputLayout = null;
    private View rootView = null;
    private ImageView galleryButton = null;
    private ImageView cameraButton = null;
    private FloatingActionButton sendButton = null;
    private RichContentEditText inputText = null;
    //input camera
    FrameLayout previewFrame;
    ImageView previewImage;
    ImageButton previewPlayButton;
    ImageButton previewCloseButton;
    /**
     * Hidden by every preview loader; the keyboard GIF preview is drawn into previewImage by Glide
     * instead.
     */
    WebView gifPreviewWebView;

    /**
     * Recreated by showAdPopup on each pop-up trigger.
     */
    AdView adView;
    /**
     * The pop-up ad branch of handleAdsTrigger runs only while this is false; resetPopUpFlag sets
     * it to false after ads_interval seconds.
     */
    Boolean popUpAdsShowing = false;
    private RelativeLayout chatSpaceLayout = null;
    /**
     * Created once in setupRecyclerView with a vertical LinearLayoutManager, and reused on later
     * reloads.
     */
    private RecyclerView messageList = null;
    private ChatWelcomeMessagePresenter welcomePresenter = null;
    /**
     * The same list object is handed to AdapterChat, so adding to or removing from it here changes
     * the adapter's rows, followed by the matching notify call. A null element at index 0 marks
     * the loading row used by paging.
     */
    private List<ChatMessageContent> chatMessages = null;
    /**
     * Created once in setupRecyclerView; sendTextToAdapter and the other forwarders reach it from
     * outside the class.
     */
    private AdapterChat chatAdapter = null;
    /**
     * Counts sends since the last MPU ad; handleAdsTrigger puts it back to 0 when it reaches
     * ads_limit.
     */
    public int ads_counter = 0;
    /**
     * Seconds the pop-up banner stays visible; scheduleAdTimers multiplies it by 1000.
     */
    public int ads_duration;
    /**
     * Seconds until the pop-up flag is cleared again; scheduleAdTimers multiplies it by 1000.
     */
    public int ads_interval;
    /**
     * Send count at which the MPU ad opens, taken from AppConst.adsShow. It stays 0 when the
     * station has no ads model, and then handleAdsTrigger shows nothing.
     */
    public int ads_limit;
    /**
     * Ad unit id for the pop-up banner, from the station ads model.
     */
    public String ads_sms;
    /**
     * Value passed to AdsPopUpMPU under the extra "ads_mpu".
     */
    public String ads_mpu;
    /**
     * The container is made visible once the banner loads and hidden after ads_duration; each
     * banner AdView is added to the inner view.
     */
    public FrameLayout ads_popup_sms_container, ads_popup_sms_view;

    /**
     * Chooses the branch in sendMessage. The preview loaders set it to IMAGE or VIDEO; closing the
     * preview or setToDefault returns it to TEXT.
     */
    MessageType messageType = MessageType.TEXT;

    /**
     * Copied from AppConst.deepLinkAutoSend in onCreateView and read by the welcome-message
     * callbacks, which decide whether to send the prefilled text.
     */
    boolean deepLinkAutoSend;
    /**
     * URL-decoded copy of AppConst.deepLinkRadioMessage that is placed in the input field.
     */
    String deepLinkMessage = "";

    /**
     * Value of the "from" argument. Only "fromRadio" triggers the welcome-message fetch and the
     * deep-link handling.
     */
    String source = "";
    private MyApplication app;

    /**
     * Hides the soft keyboard through the currently focused view's window token. Nothing happens
     * when the activity is null or no view has focus, because the token comes from that view.
     */
    public static void hideKeyboard(Activity activity) {

        try {

            if (activity != null && activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ChatFragmentt() {

    }

    /**
     * Builds the fragment with an empty argument bundle. onCreateView reads "from" and
     * "radioSelected" from the arguments, and only the station factories below supply them.
     */
    public static ChatFragmentt newInstance() {

        ChatFragmentt fragment = null;

        try {

            Bundle args = new Bundle();
            fragment = new ChatFragmentt();
            fragment.setArguments(args);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

        return fragment;
    }

    /**
     * Empty step called by reloadChat; any exception would only be logged.
     */
    private void placeholder() {

        try {

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Click handler of the preview close button. It hides the preview, returns sending to text,
     * and clears the shared camera media so uploadMedia takes the gallery path next time.
     */
    private void closePreview(View v) {
        //close button shown only when preview is visible
        if (previewFrame.getVisibility() == View.VISIBLE) {
            previewFrame.setVisibility(View.GONE);
            messageType = MessageType.TEXT;
            ChatMediaVariables.clear();
        }
    }

    /**
     * Opens the full-screen video player for the pending video. A camera recording is played from
     * its file; otherwise the gallery Uri in AppConst.selectedUri is first turned into a file by
     * FileUtil.from. The "previewb4upload" caller tag is passed along.
     */
    private void playPreviewVideo(View v) {
        try {
            if (ChatMediaVariables.mediaFile != null) {
                ARNLog.e(TAG, "K play video has been clicked " + ChatMediaVariables.mediaFile.getAbsolutePath());
                Intent imageIntent = new Intent(hostActivity, VideoViewPreviewActivity.class);
                imageIntent.putExtra("video_media_url", ChatMediaVariables.mediaFile.getAbsolutePath());
                imageIntent.putExtra("called_from", "previewb4upload");
                hostActivity.startActivity(imageIntent);
            } else {
                // If FileUtil.from throws, uti stays null and the next dereference ends in the
                // outer catch, so no player opens.
                File uti = null;
                try {
                    uti = FileUtil.from(hostActivity, AppConst.selectedUri);
                    ARNLog.e(TAG, "KGA File...:::: uti - " + uti.getPath() + " file -" + uti + " : " + uti.exists());
                } catch (IOException e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "KGA video exception e : " + e);
                }
                ARNLog.e(TAG, "K play video has been clicked " + uti.getAbsolutePath());
                Intent imageIntent = new Intent(hostActivity, VideoViewPreviewActivity.class);
                imageIntent.putExtra("video_media_url", uti.getAbsolutePath());
                imageIntent.putExtra("called_from", "previewb4upload");
                hostActivity.startActivity(imageIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Positive-button action of the no-connection dialog. While still offline it shows the dialog
     * again, so the user keeps getting a retry until the network returns or they cancel; once
     * online it rebuilds the chat.
     */
    private void retryOnDialog(DialogInterface dialog, int whichButton) {

        if (!NetworkHelper.isOnline(hostActivity)) {
            showNoConnectionDialog();
            return;
        } else {
            reloadChat();
        }
    }

    /**
     * Negative-button action of the no-connection dialog: it finishes the whole host activity, not
     * just this fragment.
     */
    private void exitOnCancel(DialogInterface dialog, int whichButton) {
        hostActivity.finish();
    }

    /**
     * Rebuilds the chat in the same order as onCreateView: setupRecyclerView reuses the existing
     * adapter but clears it, then the Firestore history is requested and the local messages are
     * reloaded.
     */
    private void reloadChat() {

        try {

            setupRecyclerView();
            placeholder();
            getAllMessagesFromFireStore(false);
            loadLocalMessages();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full image for an outgoing image row; url is the full media URL, while the row
     * itself shows the thumbnail.
     */
    private void openImagePreview(String url, View view) {

        ARNLog.e(TAG, "K image clicked ");

        Intent imageIntent = new Intent(hostActivity, ImagePreviewActivity.class);
        imageIntent.putExtra("imageUrl", url);
        getActivity().startActivity(imageIntent);
    }

    /**
     * Plays an outgoing video row's media URL. Unlike playPreviewVideo, no "called_from" extra is
     * sent.
     */
    private void openVideoPreview(String url, View view) {

        ARNLog.e(TAG, "K video url : " + url);
        Intent imageIntent = new Intent(hostActivity, VideoViewPreviewActivity.class);
        imageIntent.putExtra("video_media_url", url);
        getActivity().startActivity(imageIntent);
    }

    /**
     * Tapping a video row's thumbnail opens it in the image viewer, not the player; the play
     * button uses openVideoPreview.
     */
    private void openVideoThumbnailPreview(String url, View view) {

        ARNLog.e(TAG, "K video clicked ");
        Intent imageIntent = new Intent(hostActivity, ImagePreviewActivity.class);
        imageIntent.putExtra("imageUrl", url);
        getActivity().startActivity(imageIntent);
    }

    /**
     * Fills the preview from camera output kept in ChatMediaVariables. An image is decoded from
     * the media file itself; a video shows its thumbnail file and the play button. Any other
     * camera type leaves the preview visible but sends as text.
     */
    private void loadCameraPreview() {

        Bitmap myBitmap = null;


        try {

            ARNLog.e(TAG, "K onResume: opening chat ");

            // No camera media means nothing to preview, so the frame and play button are hidden.
            if (ChatMediaVariables.mediaFile != null) {

                previewFrame.setVisibility(View.VISIBLE);
                previewPlayButton.setVisibility(View.VISIBLE);
                gifPreviewWebView.setVisibility(View.GONE);

                if (ChatMediaVariables.type == CameraActivity.CameraType.IMAGE) {

                    previewPlayButton.setVisibility(View.GONE);
                    // Decodes the full-size captured file into memory for the preview.
                    myBitmap = BitmapFactory.decodeFile(ChatMediaVariables.mediaFile.getAbsolutePath());
                    previewImage.setImageBitmap(myBitmap);
                    messageType = MessageType.IMAGE;

                } else if (ChatMediaVariables.type == CameraActivity.CameraType.VIDEO) {

                    ARNLog.e(TAG, "KCA load camera video preview ");
                    String path = ChatMediaVariables.mediaFile.getAbsolutePath();
                    // A video capture requires thumbFile to be set, since it is dereferenced here
                    // before any check.
                    ARNLog.e(TAG, "KCA thumbnail = " + ChatMediaVariables.thumbFile.getAbsolutePath());
                    myBitmap = BitmapFactory.decodeFile(ChatMediaVariables.thumbFile.getAbsolutePath());
                    previewImage.setImageBitmap(myBitmap);
                    messageType = MessageType.VIDEO;

                } else {

                    messageType = MessageType.TEXT;
                }

                ARNLog.e(TAG, "K onResume: " + ChatMediaVariables.mediaFile.getPath());
                ARNLog.e(TAG, "K onResume: " + ChatMediaVariables.thumbFile.getPath());

            } else {

                previewFrame.setVisibility(View.GONE);
                previewPlayButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the preview from a gallery pick. The picker stores the Uri in AppConst.selectedUri, a
     * type string in AppConst.mediaType and a ready thumbnail in AppConst.bitmapThumbnail; this
     * method only shows them and sets messageType.
     */
    private void loadGalleryPreview() {

        try {

            ARNLog.e(TAG, "KGA load gallery preview ");

            if (AppConst.selectedUri != null) {

                ARNLog.e(TAG, "KGA selectedUri not null and is : " + AppConst.selectedUri);

                previewFrame.setVisibility(View.VISIBLE);
                gifPreviewWebView.setVisibility(View.GONE);

                // The type strings are upper case, "IMAGE" or "VIDEO"; any other value hides the
                // preview and leaves messageType unchanged.
                switch (AppConst.mediaType) {

                    case "IMAGE":

                        try {
                            ARNLog.e(TAG, "KGA IMAGE type ");
                            previewPlayButton.setVisibility(View.GONE);
                            previewImage.setImageBitmap(AppConst.bitmapThumbnail);
                            messageType = MessageType.IMAGE;

                        } catch (Exception e) {
                            e.printStackTrace();
                            ARNLog.e(TAG, "KGA exception ayt IMAGE preview : " + e);
                        }

                        break;

                    case "VIDEO":

                        try {

                            ARNLog.e(TAG, "KGA VIDEO type ");
                            previewPlayButton.setVisibility(View.VISIBLE);
                            previewImage.setImageBitmap(AppConst.bitmapThumbnail);
                            messageType = MessageType.VIDEO;

                        } catch (Exception e) {
                            e.printStackTrace();
                            ARNLog.e(TAG, "KGA exception ayt VIDEO preview : " + e);
                        }

                        break;

                    default:

                        previewPlayButton.setVisibility(View.GONE);
                        previewFrame.setVisibility(View.GONE);
                        break;
                }

            } else {
                ARNLog.e(TAG, "KGA selectedUri is null");
                previewFrame.setVisibility(View.GONE);
                previewPlayButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the chat rows from messages stored in shared preferences under the station slug.
     * Incoming messages and outgoing TEXT, IMAGE and VIDEO messages become ChatMessageContent rows
     * with different first arguments, and all of them are added to the adapter at the end. Nothing
     * is loaded when the slug key is missing or the stored list is null.
     */
    private void loadLocalMessages() {
        try {
            // Clears the adapter before rebuilding, so repeated calls from reloadChat,
            // updateSyncAtUI and updateDocIdUI start from an empty adapter.
            chatAdapter.clearAll();
            ARNLog.e(TAG, "K1 size of adapter items b4: " + chatAdapter.getItemCount());
            String whatRadioPlaying = radio.getSlug().trim();
            List<ChatMessageContent> chatList = new ArrayList<>();

            // A missing preference key means this station has never stored a chat, so the method
            // returns with the adapter already cleared.
            if (!PrefUtils.hasKey(getContext(), radio.getSlug().trim())) {
                ARNLog.e(TAG, "K no existing chat available.. ");
                return;
            }

            chatList = ((MainActivity) getActivity()).getLastNMessagesFromSP(radio.getSlug().trim());

            Date date = new Date();

            if (chatList == null) {
                ARNLog.e(TAG, "K no existing chat available.. for null");
                return;
            }

            // fallback values used when a stored message lacks a field
            String userDocId = "34344";
            String campaignUuid = "6363";
            String mobile = "73442452";
            String osType = "Android";
            String messageDocId = "";
            String type = "VIDEO";
            String mediaUrl = "";
            String thumbnail = "";
            String msgText = "ihihiihihihi";
            String stationId = "1";
            String uuid = "";
            String fullname = "";
            String buttonBlocks = "";
            Integer buttonCounts = 0;
            // The first message without a creation time gets the time this load started.
            Object createdOn = date;
            Boolean toServer = Boolean.TRUE;

            ARNLog.e(TAG, "K list size = " + chatList.size());

            // Only the newest AppConst.limitMessages stored messages are shown. For example, with
            // 25 stored messages and a limit of 20, startPoint is 5 and indexes 5 to 24 are
            // loaded; the else branch takes the whole list when it fits.
            if (chatList.size() > AppConst.limitMessages) {

                ARNLog.e(TAG, "K size of all sp msg : " + chatList.size()
                        + " is > limit : " + AppConst.limitMessages);

                int startPoint = chatList.size() - AppConst.limitMessages;

                for (int i = startPoint; i < chatList.size(); i++) {

                    // getToServer is unboxed to boolean here, so a stored message without a
                    // toServer value throws. The outer catch then skips addAll, and the adapter
                    // stays empty.
                    boolean toServerValThis = chatList.get(i).getToServer();
                    ARNLog.e(TAG, "K toServerVal : " + toServerValThis);

                    // false means the message came from the station and is built as an incoming
                    // row; true means the user sent it.
                    if (!toServerValThis) { //if INCOMING SP message

                        ARNLog.e(TAG, "K toServerVal else INCOMING ");

                        // An incoming message with no document id keeps null rather than "".
                        messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                        uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                        fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                        mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : mobile;
                        msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                        type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : type;
                        osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : osType;
                        stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : stationId;
                        buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                        campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                        userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : userDocId;
                        mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                        thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                        createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                        Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                        toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;
                        buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                        // The first argument 2 is the value this method uses for every incoming
                        // row, whatever its media type.
                        chatMessages.add(new ChatMessageContent(2, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                buttonCounts, campaignUuid, null));

                    } else {//if OUTGOING msg

                        ARNLog.e(TAG, "K toServerVal if");

                        // Outgoing rows are split by the stored type string. A type other than
                        // TEXT, IMAGE or VIDEO is skipped, and a null type throws into the outer
                        // catch.
                        switch (chatList.get(i).getMsgType()) {

                            case "TEXT":

                                ARNLog.e(TAG, "K toServerVal if TEXT ");

                                try {

                                    messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                                    ARNLog.e(TAG, "K messageDocId : " + messageDocId);
                                    uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : uuid;
                                    fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                                    mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : mobile;
                                    msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                                    type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : type;
                                    osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : osType;
                                    stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : stationId;
                                    buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                                    campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                                    userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : userDocId;
                                    mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                                    thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                                    createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                                    Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                                    toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;

                                    ARNLog.e(TAG, "K toServerVal if TEXT toServer: " + toServer);

                                    buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                                    // Outgoing text rows use first argument 1.
                                    chatMessages.add(new ChatMessageContent(1, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                            type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                            buttonCounts, campaignUuid, null));

                                } catch (Exception e) {

                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K exception TEXT : " + e);
                                }

                                break;

                            case "IMAGE":

                                ARNLog.e(TAG, "K toServerVal if IMAGE ");

                                try {

                                    messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                                    uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                                    fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                                    mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : mobile;
                                    msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                                    type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : type;
                                    osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : osType;
                                    stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : stationId;
                                    buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                                    // Unlike the other branches, a missing campaign uuid here
                                    // inherits the previous message's value instead of "".
                                    campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : campaignUuid;
                                    userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : userDocId;
                                    mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                                    thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                                    createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                                    Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                                    toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;
                                    buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                                    // Outgoing image rows use first argument 11.
                                    chatMessages.add(new ChatMessageContent(11, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                            type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                            buttonCounts, campaignUuid, null));

                                } catch (Exception e) {
                                    ARNLog.e(TAG, "K exception 132: " + e);

                                }


                                break;

                            case "VIDEO":

                                ARNLog.e(TAG, "K toServerVal if VIDEO ");

                                try {

                                    messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                                    uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                                    fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                                    mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : mobile;
                                    msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                                    type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : type;
                                    osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : osType;
                                    stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : stationId;
                                    buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                                    campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                                    userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : userDocId;
                                    mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                                    thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                                    createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                                    Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                                    toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;
                                    buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                                    // Outgoing video rows use first argument 111.
                                    chatMessages.add(new ChatMessageContent(111, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                            type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                            buttonCounts, campaignUuid, null));

                                } catch (Exception e) {
                                    ARNLog.e(TAG, "K exception 1234 : " + e);

                                }
                                break;

                            default:
                                break;
                        }
                    }
                }

            } else {

                // Same conversion for the case where the whole stored list fits within the limit,
                // starting at index 0.
                for (int i = 0; i < chatList.size(); i++) {

                    boolean toServerValThis = chatList.get(i).getToServer();
                    ARNLog.e(TAG, "K toServerVal : " + toServerValThis);

                    if (!toServerValThis) { //if INCOMING SP message

                        ARNLog.e(TAG, "K toServerVal else INCOMING ");

                        messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                        uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                        fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                        mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : mobile;
                        msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                        type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : type;
                        // In this branch a missing OS type on an incoming message falls back to
                        // "Android" instead of the previous value.
                        osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : "Android";
                        stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : stationId;
                        buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                        campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                        userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : userDocId;
                        mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                        thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                        createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                        Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                        toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;
                        buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                        chatMessages.add(new ChatMessageContent(2, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                buttonCounts, campaignUuid, null));

                    } else {//if OUTGOING msg

                        ARNLog.e(TAG, "K toServerVal if");

                        switch (chatList.get(i).getMsgType()) {

                            case "TEXT":

                                ARNLog.e(TAG, "K toServerVal if TEXT ");
                                try {

                                    // In this branch missing text-message fields become "" instead
                                    // of inheriting earlier values, and a missing syncAt becomes
                                    // "" instead of null.
                                    messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : "";
                                    uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                                    ARNLog.e(TAG, "K Sync UUID : " + uuid);
                                    fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                                    mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : "";
                                    msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                                    type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : "";
                                    osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : "";
                                    stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : "";
                                    buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                                    campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                                    userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : "";
                                    mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                                    thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                                    createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                                    Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : "";
                                    ARNLog.e(TAG, "K Sync syncAt : " + syncAt);
                                    toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;

                                    ARNLog.e(TAG, "K toServerVal if TEXT toServer: " + toServer);

                                    buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                                    chatMessages.add(new ChatMessageContent(1, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                            type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                            buttonCounts, campaignUuid, null));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K exception TEXT : " + e);
                                }

                                break;

                            case "IMAGE":

                                ARNLog.e(TAG, "K toServerVal if IMAGE ");
                                try {

                                    messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                                    uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                                    fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                                    mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : "";
                                    msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : "";
                                    type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : "";
                                    osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : "";
                                    stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : "";
                                    buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                                    campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                                    userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : "";
                                    mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                                    thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                                    createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                                    Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                                    toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;
                                    buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                                    chatMessages.add(new ChatMessageContent(11, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                            type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                            buttonCounts, campaignUuid, null));

                                } catch (Exception e) {
                                    ARNLog.e(TAG, "K exception 132: " + e);
                                }

                                break;

                            case "VIDEO":

                                ARNLog.e(TAG, "K toServerVal if VIDEO ");
                                try {

                                    messageDocId = chatList.get(i).getMessageDocId() != null ? chatList.get(i).getMessageDocId() : null;
                                    uuid = chatList.get(i).getUUID() != null ? chatList.get(i).getUUID() : "";
                                    fullname = chatList.get(i).getFullname() != null ? chatList.get(i).getFullname() : "";
                                    mobile = chatList.get(i).getMobile() != null ? chatList.get(i).getMobile() : mobile;
                                    // In this branch a video without text inherits the previous
                                    // message's text.
                                    msgText = chatList.get(i).getMsgText() != null ? chatList.get(i).getMsgText() : msgText;
                                    type = chatList.get(i).getMsgType() != null ? chatList.get(i).getMsgType() : type;
                                    osType = chatList.get(i).getOsType() != null ? chatList.get(i).getOsType() : osType;
                                    stationId = chatList.get(i).getStationId() != null ? chatList.get(i).getStationId() : stationId;
                                    buttonBlocks = chatList.get(i).getButtonBlocks() != null ? chatList.get(i).getButtonBlocks() : null;
                                    campaignUuid = chatList.get(i).getCampaignUuid() != null ? chatList.get(i).getCampaignUuid() : "";
                                    userDocId = chatList.get(i).getUserDocId() != null ? chatList.get(i).getUserDocId() : userDocId;
                                    mediaUrl = chatList.get(i).getMediaUrl() != null ? chatList.get(i).getMediaUrl() : "";
                                    thumbnail = chatList.get(i).getThumbnailUrl() != null ? chatList.get(i).getThumbnailUrl() : "";
                                    createdOn = chatList.get(i).getCreatedOn() != null ? chatList.get(i).getCreatedOn() : createdOn;
                                    Object syncAt = chatList.get(i).getSyncAt() != null ? chatList.get(i).getSyncAt() : null;
                                    toServer = chatList.get(i).getToServer() != null ? chatList.get(i).getToServer() : toServer;
                                    buttonCounts = chatList.get(i).getButtonCounts() != null ? chatList.get(i).getButtonCounts() : 0;

                                    chatMessages.add(new ChatMessageContent(111, messageDocId, uuid, createdOn, fullname, mobile, msgText,
                                            type, osType, stationId, syncAt, userDocId, mediaUrl, thumbnail, toServer, buttonBlocks,
                                            buttonCounts, campaignUuid, null));

                                } catch (Exception e) {
                                    ARNLog.e(TAG, "K exception 1234 : " + e);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }
            }

            ARNLog.e(TAG, "K1 chatList from SP size: " + chatMessages.size());
            ARNLog.e(TAG, "K1 size of adapter items : " + chatAdapter.getItemCount());

            // The adapter gets chatMessages itself, the list it was built with. Rows built above
            // are therefore appended to whatever that list already held.
            chatAdapter.addAll(chatMessages);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Handles a GIF or sticker committed from the keyboard. The preview image has already been
     * shown by setupRichContentListener, so this only marks the pending message as IMAGE while a
     * selected Uri exists.
     */
    private void loadGifPreview() {

        try {

            ARNLog.e(TAG, "KGA load gallery preview ");

            if (AppConst.selectedUri != null) {

                ARNLog.e(TAG, "KGA selectedUri not null and is for GIF : " + AppConst.selectedUri);
                messageType = MessageType.IMAGE;


            } else {
                ARNLog.e(TAG, "KGA selectedUri GIF is null");
                previewFrame.setVisibility(View.GONE);
                previewPlayButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes an image welcome message to MainActivity to be stored as incoming for this station,
     * keyed by id and trimmed slug.
     */
    private void storeIncomingImage(WelcomeMessageResponse welcomeMessageResponse) {

        try {
            ((MainActivity) getActivity()).storeINCOMINgIMAGEsMessageToFirestore(welcomeMessageResponse, radio.getId() + "", radio.getSlug().trim(), radio);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Passes a video welcome message to MainActivity to be stored as incoming for this station.
     */
    private void storeIncomingVideo(WelcomeMessageResponse welcomeMessageResponse) {

        try {
            ((MainActivity) getActivity()).storeINCOMINgVIDEOsMessageToFirestore(welcomeMessageResponse, radio.getId() + "", radio.getSlug().trim(), radio);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Passes a text welcome message to MainActivity to be stored as incoming for this station.
     */
    private void storeIncomingText(WelcomeMessageResponse welcomeMessageResponse) {

        try {
            ((MainActivity) getActivity()).storeINCOMINgTEXTsMessageToFirestore(welcomeMessageResponse, radio.getId() + "", radio.getSlug().trim(), radio);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Marks this station's push notifications as read. The per-station counter stored under "fcm"
     * plus the slug is read and reset to 0, and the same amount is taken from the "fcmTotal"
     * counter before the badge is refreshed.
     */
    private void updateFcmNotificationCount() {

        try {

            String fcmKey;
            int countFcm;

            if (!TextUtils.isEmpty(radio.getSlug())) {

                fcmKey = "fcm" + radio.getSlug();
                countFcm = ((MainActivity) getActivity()).getFcmPushNotificationFromSP(fcmKey);
                ((MainActivity) getActivity()).saveFcmPushNotificationToSP(fcmKey, 0);

                ARNLog.e(TAG, "K FCM notificount : " + countFcm + " saved for key : " + fcmKey);

                int countPrefsTotalFcm = ((MainActivity) getActivity()).getTotalFcmPushNotificationFromSP("fcmTotal");
                // For example, a total of 7 and a station count of 3 leaves 4. A total of 2 with a
                // station count of 3 cannot go negative and becomes 0, as does a total that is
                // already 0.
                if (countPrefsTotalFcm > 0 && countPrefsTotalFcm >= countFcm) {
                    countPrefsTotalFcm = countPrefsTotalFcm - countFcm;
                } else {
                    countPrefsTotalFcm = 0;
                }
                ((MainActivity) getActivity()).saveTotalFcmPushNotificationToSP("fcmTotal", countPrefsTotalFcm);
                ARNLog.e(TAG, "K FCM notifi count total : " + countPrefsTotalFcm + " saved for key fcmTotal");

            }

            //update counts to notificaiton icon top
            ((MainActivity) getActivity()).updateTotalNotificationCount();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Sends the pending message according to messageType. Text is sent only when the field is not
     * empty. Image or video is uploaded through uploadMedia, with any typed text as its caption.
     * Both kinds count toward the ad trigger; an empty text send does not.
     */
    private void sendMessage() {

        try {

            // The keyboard is hidden before the text is read, so it closes even when nothing is
            // sent.
            ChatFragmentt.hideKeyboard(hostActivity);
            String userMsgText = inputText.getText().toString();
            Date messageSentDate = new Date();

            switch (messageType) {

                case TEXT:

                    try {


                        // An empty field sends nothing and does not advance the ad counter.
                        if (!TextUtils.isEmpty(userMsgText)) {

                            handleAdsTrigger();

                            messageSentDate = new Date();

                            //clear existing text
                            inputText.setText("");


                            //Store message to firestore
                            ((MainActivity) getActivity()).storeOUTGOINgTEXTsMessageToFirestore(userMsgText, radio.getId() + "", radio.getSlug().trim(), radio);

                            sendButton.setEnabled(true);
                        }

                        ARNLog.e(TAG, "K onClick:  " + this.messageType);

                    } catch (Exception e) {
                        e.printStackTrace();
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                    }

                    return;

                case VIDEO:
                case IMAGE:

                    try {

                        messageSentDate = new Date();

                        handleAdsTrigger();

                        // uploadMedia clears the preview and decides between the camera and
                        // gallery upload paths.
                        uploadMedia();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    return;

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a date with the full month name, two-digit day and four-digit year in the default
     * locale; it returns "" if formatting fails.
     */
    private String formatDate(Date date) {

        String dateNew = "";
        try {

            DateFormat df = new SimpleDateFormat("MMMM dd, yyyy");
            dateNew = df.format(date);
            ARNLog.e(TAG, "K set date is : " + dateNew);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateNew;
    }

    /**
     * Formats a 12-hour clock time with an AM/PM marker, so 14:05 becomes "02:05 PM" in an English
     * locale; it returns "" on failure.
     */
    private String formatTime(Date date) {

        String dateNew = "";
        try {

            DateFormat df = new SimpleDateFormat("hh:mm a");
            dateNew = df.format(date);
            ARNLog.e(TAG, "K time is : " + dateNew);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateNew;
    }

    /**
     * Accepts images, such as GIFs, committed by the soft keyboard into the input field. The
     * content is copied into the app's files directory, shown in the preview frame and handed to
     * MainActivity as a file Uri; loadGifPreview later sets messageType.
     */
    private void setupRichContentListener() {

        RichContentEditText thisRcet = (RichContentEditText) rootView.findViewById(R.id.et_chat_input_text);

//set to true for work on background
        thisRcet.runListenerInBackground = false;
//attach the listener
        thisRcet.setOnRichContentListener(new RichContentEditText.OnRichContentListener() {
            @Override
            public void onRichContent(Uri contentUri, ClipDescription description) {
                ARNLog.e(TAG, "K on rich content callback content URI : " + contentUri);
                //Get the filename
                String[] tempUrlSplit = contentUri.toString().split("/");
                // The last path segment of the content Uri becomes the file name; for example, a
                // Uri ending in "/items/42" gives "42".
                String filename = tempUrlSplit[tempUrlSplit.length - 1];

                ARNLog.e(TAG, "K fileNAme : " + filename);

                //Get the extension
                if (description.getMimeTypeCount() > 0) {
                    // For example, "image/gif" maps to "gif", so the file "42" is saved as
                    // "42.gif".
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(description.getMimeType(0));
                    filename += "." + extension;

                    //save the file to internal storage
                    final File file = new File(hostActivity.getFilesDir(), filename);
                    ARNLog.e(TAG, "K richContentfile = " + file.getAbsolutePath());
                    boolean saved = writeToFileFromContentUri(file, contentUri);

                    //if saved, it's ready to show to the user
                    if (!saved) {
                        Toast.makeText(getActivity(), "GIF show Fail", Toast.LENGTH_LONG).show();
                    } else {

                        ((FrameLayout) rootView.findViewById(R.id.previewView)).setVisibility(View.VISIBLE);
                        ImageView preview = (ImageView) rootView.findViewById(R.id.previewImage);
                        preview.setVisibility(View.VISIBLE);
                        WebView webView = (WebView) rootView.findViewById(R.id.wvPreviewGIF);
                        webView.setVisibility(View.GONE);
                        ImageButton ib = (ImageButton) rootView.findViewById(R.id.previewPlayButton);
                        ib.setVisibility(View.GONE);
                        // Posting the Glide load to the view's queue runs it after the visibility
                        // changes above have been applied.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                String msg = "file://" + file.getAbsolutePath();
                                Glide.with(hostActivity).load(msg).into(preview);
                            }
                        });

                        Uri imageSelected = Uri.parse("file://" + file.getAbsolutePath());
                        ((MainActivity) getActivity()).gifSelected(imageSelected);
                    }
                }
            }
        });
    }

    /**
     * Counts a send and chooses an ad. With ads_limit 3, the first two sends show the pop-up
     * banner, provided popUpAdsShowing is false; the third opens the MPU activity and resets the
     * counter to 0. With ads_limit 0 the counter becomes 1, which is above the limit, so nothing
     * is shown.
     */
    private void handleAdsTrigger() {

        try {

            ARNLog.e(TAG, "K onClick: " + ads_counter + " --- " + ads_limit);
            ads_counter = ads_counter + 1;
            if (ads_counter <= ads_limit) {

                if (ads_counter == ads_limit) {

                    ARNLog.e(TAG, "K ADs show mpu ads_mpu: " + ads_mpu);

                    ads_counter = 0;
                    // The intent is built from the application context but started from the
                    // fragment, with the MPU value as an extra.
                    Intent mpuIntent = new Intent(MyApplication.getAppContext(), AdsPopUpMPU.class);
                    mpuIntent.putExtra("ads_mpu", ads_mpu);
                    startActivity(mpuIntent);

                } else {

                    ARNLog.e(TAG, "K ADs show pop up .. isPopUpAdsShow : " + popUpAdsShowing);

                    if (!popUpAdsShowing) {

                        ARNLog.e(TAG, "K ADs show pop up inside");
                        showAdPopup();
                        // The timers start at trigger time, not when the ad finishes loading, so
                        // the hide delay includes load time.
                        scheduleAdTimers();

                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking offline dialog. It cannot be cancelled, so the user must either retry, which
     * re-checks the network, or cancel, which finishes the host activity.
     */
    private void showNoConnectionDialog() {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);

            builder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
                exitOnCancel(dialog, whichButton);
            });

            builder.setPositiveButton(R.string.retry, (dialog, whichButton) -> {
                retryOnDialog(dialog, whichButton);
            });

            AlertDialog alert11 = builder.create();
            alert11.show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds a 320x100 banner with the station's pop-up unit id and adds it to the pop-up view.
     * The container only becomes visible when the ad finishes loading, so a failed load shows
     * nothing.
     */
    private void showAdPopup() {

        try {

            adView = new AdView(MyApplication.getAppContext());
            AdSize mAdSize = new AdSize(320, 100);
            adView.setAdSize(mAdSize);
            adView.setAdUnitId(ads_sms);
            ads_popup_sms_view.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            ARNLog.e(TAG, "K showPopupSMS: trigger ads sms");

            // The listener is attached after loadAd; only onAdLoaded changes the UI.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    ARNLog.e(TAG, "K onAdClicked: ");
                }

                @Override
                public void onAdLoaded() {
                    ARNLog.e(TAG, "K onAdLoaded: ");
                    ads_popup_sms_container.setVisibility(View.VISIBLE);
                }

            });


        } catch (Exception e) {
            ARNLog.e(TAG, "K exception loading ad " + e);
        }

    }

    /**
     * Schedules the end of a pop-up on the main looper: the banner is hidden after ads_duration
     * seconds and the flag is cleared after ads_interval seconds. For example, 10 and 60 give
     * 10000 and 60000 ms.
     */
    private void scheduleAdTimers() {

        try {

            Handler handlerDuration = new Handler();
            Handler handlerInterval = new Handler();

            handlerDuration.postDelayed(() -> hidePopupAd(), ads_duration * 1000);
            handlerInterval.postDelayed(() -> resetPopUpFlag(), ads_interval * 1000);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hidePopupAd() {

        ARNLog.e(TAG, "K run: duration");
        ads_popup_sms_container.setVisibility(View.GONE);
    }

    private void resetPopUpFlag() {

        ARNLog.e(TAG, "K run: interval");
        popUpAdsShowing = false;
    }

    /**
     * Appends a finished outgoing image row to chatOutputLayout, the plain layout outside the
     * RecyclerView. The date must be a java.util.Date, because it is cast for the date and time
     * labels. The thumbnail is loaded and made clickable only when it is not "".
     */
    private void addOutgoingImageView(String name, String image, String imageUrl, Object date) {

        try {

            View appRadioItem = getLayoutInflater().inflate(R.layout.message_outgoing_image, null, false);
            TextView textText = (TextView) appRadioItem.findViewById(R.id.outgoingImageLabel);
            textText.setText(name);
            textText.setTextColor(getResources().getColor(R.color.black));

            Date dateNew = (Date) date;

            TextView dateTxt = (TextView) appRadioItem.findViewById(R.id.dateTxt);
            dateTxt.setText(formatDate(dateNew));

            TextView dateSent = (TextView) appRadioItem.findViewById(R.id.dateSent);
            dateSent.setText(formatTime(dateNew));

            ImageView imageImage = (ImageView) appRadioItem.findViewById(R.id.outgoingImageImage);

            if (!image.equals("")) {

                Glide.with(hostActivity).load(image).into(imageImage);
                imageImage.setOnClickListener(view -> openImagePreview(imageUrl, view));
            }
            chatOutputLayout.addView(appRadioItem);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Appends an outgoing video row to chatOutputLayout. A non-empty thumbnail opens in the image
     * viewer, and the play button always plays videoUrl, even when no thumbnail was loaded.
     */
    private void addOutgoingVideoView(String name, String video, String videoUrl, Object date) {

        try {

            View appRadioItem = getLayoutInflater().inflate(R.layout.message_outgoing_video, null, false);
            TextView textText = (TextView) appRadioItem.findViewById(R.id.outgoingVideoLabel);
            textText.setText(name);
            textText.setTextColor(getResources().getColor(R.color.black));
            // The date must be a java.util.Date; any other type throws, the exception is logged
            // and no row is added.
            Date dateNew = (Date) date;

            TextView dateTxt = (TextView) appRadioItem.findViewById(R.id.dateTxt);
            dateTxt.setText(formatDate(dateNew));


            TextView dateSent2 = (TextView) appRadioItem.findViewById(R.id.dateSent2);
            dateSent2.setText(formatTime(dateNew));

            ImageView imageImage = (ImageView) appRadioItem.findViewById(R.id.outgoingVideoImage);

            if (!video.equals("")) {

                Glide.with(hostActivity).load(video).into(imageImage);
                imageImage.setOnClickListener(view -> openVideoThumbnailPreview(videoUrl, view));
            }


            ImageButton playButton = (ImageButton) appRadioItem.findViewById(R.id.playMessageButton);
            playButton.setOnClickListener(view -> openVideoPreview(videoUrl, view));

            chatOutputLayout.addView(appRadioItem);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Stores a successful welcome message as incoming text, image or video through MainActivity. A
     * false status or any other type value stores nothing.
     */
    private void handleWelcomeResponse(WelcomeMessageResponse welcomeMessageResponse) {

        try {

            if (welcomeMessageResponse.getStatus()) {

                // 1 = text, 2 = image, 3 = video
                if (welcomeMessageResponse.getMessageType() == 1) {
                    storeIncomingText(welcomeMessageResponse);
                } else if (welcomeMessageResponse.getMessageType() == 2) {
                    storeIncomingImage(welcomeMessageResponse);
                } else if (welcomeMessageResponse.getMessageType() == 3) {
                    storeIncomingVideo(welcomeMessageResponse);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gallery and camera buttons only while the input field is empty, so media can be
     * attached only when no text is typed.
     */
    private void setupTextWatcher() {

        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {

                    galleryButton.setVisibility(View.GONE);
                    cameraButton.setVisibility(View.GONE);

                } else if (s.length() == 0) {
                    ARNLog.e(TAG, "K ET length ==  0");
                    galleryButton.setVisibility(View.VISIBLE);
                    cameraButton.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                ARNLog.e(TAG, "K ET beforeTextChanged : ");

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                ARNLog.e(TAG, "K ET onTextChanged : ");
                if (s.length() == 0) {
                    int length = s.length();
                }


            }
        };
        inputText.addTextChangedListener(fieldValidatorTextWatcher);

    }

    /**
     * Themes the screen from the station attributes. Each colour arrives as a "r,g,b" string and
     * is turned into a hex string that Color.parseColor accepts; for example, "255,128,0" becomes
     * "#ff8000". A missing attribute or a malformed triple throws into the catch, leaving any
     * colours not yet applied at their defaults.
     */
    private void applyRadioColors(Radio thisRadio) {

        try {

            String strDarkBgColor = thisRadio.getStationAttributes().getDarkBgColor();
            String strLightBgColor = thisRadio.getStationAttributes().getLightBgColor();
            String strSmallPlayerTxtColor = thisRadio.getStationAttributes().getSmallPlayerTxtColor();

            String[] separatedDarkBgColor = strDarkBgColor.split(",");
            String[] separatedLightBgColor = strLightBgColor.split(",");
            String[] separatedSmallPlayerTxtColor = strSmallPlayerTxtColor.split(",");

            String darkColorHex = String.format("#%02x%02x%02x", Integer.parseInt(separatedDarkBgColor[0]), Integer.parseInt(separatedDarkBgColor[1]), Integer.parseInt(separatedDarkBgColor[2]));
            String lightColorHex = String.format("#%02x%02x%02x", Integer.parseInt(separatedLightBgColor[0]), Integer.parseInt(separatedLightBgColor[1]), Integer.parseInt(separatedLightBgColor[2]));
            String smallPlayerTxtColorHex = String.format("#%02x%02x%02x", Integer.parseInt(separatedSmallPlayerTxtColor[0]), Integer.parseInt(separatedSmallPlayerTxtColor[1]), Integer.parseInt(separatedSmallPlayerTxtColor[2]));

            //chat activity colors
            String msgBgColorTop = thisRadio.getStationAttributes().getMsgBgColorTop();
            String msgBgColorBottom = thisRadio.getStationAttributes().getMsgBgColorBottom();
            String msgDateTextColor = thisRadio.getStationAttributes().getMsgDateTextColor();
            String msgTxtIconColorTop = thisRadio.getStationAttributes().getMsgTxtIconColorTop();
            String msgInputTextBarBgColor = thisRadio.getStationAttributes().getMsgInputTextBarBgColor();
            String msgInputTextBarColor = thisRadio.getStationAttributes().getMsgInputTextBarColor();

            //apply seperators
            String[] separatedmsgBgColorTop = msgBgColorTop.split(",");
            String[] separatedmsgBgColorBottom = msgBgColorBottom.split(",");
            String[] separatedmsgDateTextColor = msgDateTextColor.split(",");
            String[] separatedmsgTxtIconColorTop = msgTxtIconColorTop.split(",");
            String[] separatedmsgInputTextBarBgColor = msgInputTextBarBgColor.split(",");
            String[] separatedmsgInputTextBarColor = msgInputTextBarColor.split(",");

            //parse
            String msgBgColorTopStr = String.format("#%02x%02x%02x", Integer.parseInt(separatedmsgBgColorTop[0]), Integer.parseInt(separatedmsgBgColorTop[1]), Integer.parseInt(separatedmsgBgColorTop[2]));
            String msgBgColorBottomStr = String.format("#%02x%02x%02x", Integer.parseInt(separatedmsgBgColorBottom[0]), Integer.parseInt(separatedmsgBgColorBottom[1]), Integer.parseInt(separatedmsgBgColorBottom[2]));
            String msgDateTextColorStr = String.format("#%02x%02x%02x", Integer.parseInt(separatedmsgDateTextColor[0]), Integer.parseInt(separatedmsgDateTextColor[1]), Integer.parseInt(separatedmsgDateTextColor[2]));
            String msgTxtIconColorTopStr = String.format("#%02x%02x%02x", Integer.parseInt(separatedmsgTxtIconColorTop[0]), Integer.parseInt(separatedmsgTxtIconColorTop[1]), Integer.parseInt(separatedmsgTxtIconColorTop[2]));
            String msgInputTextBarBgColorStr = String.format("#%02x%02x%02x", Integer.parseInt(separatedmsgInputTextBarBgColor[0]), Integer.parseInt(separatedmsgInputTextBarBgColor[1]), Integer.parseInt(separatedmsgInputTextBarBgColor[2]));
            String msgInputTextBarColorStr = String.format("#%02x%02x%02x", Integer.parseInt(separatedmsgInputTextBarColor[0]), Integer.parseInt(separatedmsgInputTextBarColor[1]), Integer.parseInt(separatedmsgInputTextBarColor[2]));

            //apply
            headingText.setTextColor(Color.parseColor(msgTxtIconColorTopStr));
            headingText.setText(thisRadio.getName());
            // The chat background is a top-to-bottom gradient from the top colour to the bottom
            // colour.
            int[] colors = new int[]{
                    Color.parseColor(msgBgColorTopStr),     /// view top color
                    Color.parseColor(msgBgColorBottomStr)   //view buttom color
            };
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setCornerRadius(0f);
            chatParentLayout.setBackground(gd);
            if (!TextUtils.isEmpty(thisRadio.getStationAttributes().getLogoRounded())) {
                // The rounded logo is loaded at 250x250, cropped to a circle and cross-faded in;
                // it is skipped when no logo URL is set.
                Glide.with(hostActivity).load(thisRadio.getStationAttributes().getLogoRounded()).apply(new RequestOptions().override(250, 250)).apply(RequestOptions.skipMemoryCacheOf(false)).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade()).into(radioLogo);
            }
            //header
            backButton.setColorFilter(Color.parseColor(msgTxtIconColorTopStr));

            //add icons here
            galleryButton.setColorFilter(Color.parseColor(msgInputTextBarColorStr));
            cameraButton.setColorFilter(Color.parseColor(msgInputTextBarColorStr));

            //input text
            // strip the leading '#' so an alpha prefix can be added
            String msgInputTextBarColorStrHex = msgInputTextBarColorStr;
            ARNLog.e(TAG, "K msgInputTextBarColorStrHex: " + msgInputTextBarColorStrHex);
            // The substring drops the leading '#' so that "#80" can be prefixed.
            msgInputTextBarColorStrHex = msgInputTextBarColorStrHex.substring(1);
            ARNLog.e(TAG, "K msgInputTextBarColorStrHex new : " + msgInputTextBarColorStrHex);

            // "#80" plus six hex digits makes an ARGB colour at alpha 0x80, about half opacity;
            // for example, "#80ff8000" for an input colour of "#ff8000".
            inputText.setHintTextColor(Color.parseColor("#80" + msgInputTextBarColorStrHex));
            inputText.setTextColor(Color.parseColor(msgInputTextBarColorStr));
            GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    Color.parseColor(msgInputTextBarBgColorStr),  /// view top color
                    Color.parseColor(msgInputTextBarBgColorStr)      //view buttom color
            });
            gd2.setCornerRadius(0f);

            if (inputText != null) {
                Drawable background = inputText.getBackground();
                // The border and fill can only be restyled when the field's background is a
                // GradientDrawable; any other background is left as the layout set it.
                if (background instanceof GradientDrawable) {
                    // cast to 'GradientDrawable'
                    ARNLog.e(TAG, "K yes ");
                    GradientDrawable gradientDrawable = (GradientDrawable) background;

                    int strokeWidth = 2; // border width
                    gradientDrawable.setStroke(strokeWidth, Color.parseColor(msgInputTextBarColorStr));

                    gradientDrawable.setColor(Color.parseColor(msgInputTextBarBgColorStr));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the station's welcome message for the stored user number and user document id. The
     * result comes back through onWelcomeMessageChatSuccess or onWelcomeMessageChatFailure.
     */
    private void fetchWelcomeMessage() {

        try {

            welcomePresenter.welcomeMessage(radio.getId(), ((MainActivity) getActivity()).getUserNumberFromSP(),
                    ((MainActivity) getActivity()).getUserDocumentIdFromSP());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the list, adapter and swipe handling only once, so repeated calls from reloadChat do
     * not add a second adapter or a second touch helper. Every call clears the adapter and sets
     * the load-more listener again.
     */
    private void setupRecyclerView() {

        try {

            if (messageList == null) {
                messageList = (RecyclerView) rootView.findViewById(R.id.mList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
                messageList.setLayoutManager(linearLayoutManager);
            }

            if (chatMessages == null) {
                chatMessages = new ArrayList<>();
            }

            ARNLog.e(TAG, "K FCM notificount chatfragmentt - " + radio);
            if (chatAdapter == null) {

                // The adapter shares the chatMessages list, the station and the application
                // object.
                chatAdapter = new AdapterChat(hostActivity, chatMessages, radio, app);
                messageList.setAdapter(chatAdapter);

                // No drag directions are given, so onMove never takes effect; only left and right
                // swipes are handled.
                ItemTouchHelper swipeHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                        ARNLog.e(TAG, "K swiped at position: " + viewHolder.getAdapterPosition());
                        ChatMessageContent thisChatItem = chatAdapter.getItemAtPosition(viewHolder.getAdapterPosition());
                        // The swiped row is never removed, so refreshing the adapter brings it
                        // back into place.
                        chatAdapter.notifyDataSetChanged();

                        // Only the user's own text, image or video rows open the sync screen;
                        // swiping any other row does nothing.
                        if (thisChatItem != null && (thisChatItem.getViewType() == AdapterChat.VIEW_MY_MSG_TEXT || thisChatItem.getViewType() == AdapterChat.VIEW_MY_MSG_IMAGE || thisChatItem.getViewType() == AdapterChat.VIEW_MY_MSG_VIDEO)) {
                            ((MainActivity) getActivity()).addChatSyncFragment(thisChatItem, radio);
                        } else {
                            ARNLog.e(TAG, "KK do not do anything ... ");
                        }
                    }
                });
                swipeHelper.attachToRecyclerView(messageList);
                // This fragment receives the adapter's item clicks, fetch-more and scroll
                // requests.
                chatAdapter.setMyClickListener(this);
            }
            chatAdapter.clearAll();
            chatAdapter.setOnLoadMoreListner(i -> {
                onLoadMoreTriggered(i);
            });

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception while initiating rv: " + e);
        }
    }

    /**
     * A null element at index 0 is the loading row. removeLoadingItem, setAllMessagesFromFireStore
     * and loadMore all test index 0 for null.
     */
    private void showLoadingItemAtTop() {

        chatMessages.add(0, null);
        chatAdapter.notifyItemInserted(0);
    }

    /**
     * Posting to the list defers the insert to the next main-loop turn, outside the adapter
     * callback that asked for more messages.
     */
    private void onLoadMoreTriggered(int i) {
        messageList.post(() -> {
            showLoadingItemAtTop();
        });
    }

    /**
     * Removes the top loading row if one is present, and only while the host still has a chat
     * fragment. Without a null at index 0 the list is left unchanged.
     */
    private void removeLoadingItem() {

        if (((MainActivity) getActivity()) != null) {
            if (((MainActivity) getActivity()).getChatFragment() != null) {
                if (chatMessages != null && chatMessages.get(0) == null) {
                    chatMessages.remove(0);
                    chatAdapter.notifyItemRemoved(0);
                }
            }
        }

    }

    @Override
    public void onItemClicked(View view, int position) {

    }

    /**
     * Clears the input field and logs the bitmap. The result must be a Bitmap, or the cast throws
     * and the field is not cleared.
     */
    @Override
    public void cameraOpenedForImage(Object result) {

        Bitmap thumbnail = null;
        String message = "";

        try {

            thumbnail = (Bitmap) result;
            message = inputText.getText().toString();

            inputText.setText("");
            ARNLog.e(TAG, "K camera opened for image -> bitmap : " + thumbnail);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same steps as cameraOpenedForImage, for a video capture.
     */
    @Override
    public void cameraOpenedForVideo(Object result) {

        Bitmap thumbnail = null;
        String message = "";

        try {

            thumbnail = (Bitmap) result;
            message = inputText.getText().toString();

            inputText.setText("");
            ARNLog.e(TAG, "K camera opened for video for video -> bitmap : " + thumbnail);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same steps as the other camera callbacks, for a capture with no declared type.
     */
    @Override
    public void cameraOpened(Object result) {
        Bitmap thumbnail = null;
        String message = "";

        try {

            thumbnail = (Bitmap) result;
            message = inputText.getText().toString();

            inputText.setText("");
            ARNLog.e(TAG, "K camera opened now with bitmap : " + thumbnail);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets callers outside the class add an outgoing text row through the adapter; any exception
     * is only logged.
     */
    public void sendTextToAdapter(ChatMessageContent result) {

        try {

            chatAdapter.sendTextMsg(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets callers outside the class add an outgoing image row through the adapter.
     */
    public void sendImageMsgToAdapter(ChatMessageContent result) {

        try {

            chatAdapter.sendImageMsg(result);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets callers outside the class add an outgoing video row through the adapter.
     */
    public void sendVideoMsgToAdapter(ChatMessageContent result) {

        try {

            chatAdapter.sendVideoMsg(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets callers outside the class add an incoming row, for example from the real-time update,
     * through the adapter.
     */
    public void sendIncomingMsgToAdapter(ChatMessageContent result) {

        try {

            ARNLog.e(TAG, "K send incoming message to chat adapter");
            chatAdapter.sendIncomingMsg(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes the back press by asking MainActivity to show the station chat list. It returns
     * false only when that call throws, leaving the back press to other handlers.
     */
    @Override
    public boolean onBackPressed() {

        boolean accepted = false;

        try {

            ARNLog.e(TAG, "KBC on back called ");

            ((MainActivity) getActivity()).addChatRadioFragment();
            accepted = true;


        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

        return accepted;
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * Adapter callback when the loading row comes into view; the next page is requested by
     * loadMore.
     */
    @Override
    public void onFetchMore() {

        try {

            ARNLog.e(TAG, "K inside fetch more frag ");

            loadMore();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes clicks for the views registered in onCreateView. The camera and gallery requests are
     * started from the activity, so their results arrive in the activity's onActivityResult, which
     * is where the preview loaders are reached.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_chat_input_camera:

                try {
                    ARNLog.e(TAG, "K chat input camera  ... ");
                    Intent intentCamera = new Intent(getContext(), CameraActivity.class);
                    getActivity().startActivityForResult(intentCamera, 222);

                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

                }

                break;

            case R.id.iv_chat_input_gallery:


                try {
                    sendButton.setEnabled(true);
                    ARNLog.e(TAG, "K chat input image ... ");
                    ARNLog.e(TAG, "KGA clicked ");
                    // Before API 19 there is no document picker, so the older content chooser is
                    // used.
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/* video/*");
                        getActivity().startActivityForResult(Intent.createChooser(intent, "Select media .. "), AppConst.IMAGE_VIDEO_PICKER_SELECT);
                    } else {

                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                        getActivity().startActivityForResult(intent, AppConst.IMAGE_VIDEO_PICKER_SELECT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

                }

                break;

            case R.id.fab_chat_send:
                try {
                    ARNLog.e(TAG, "K btn chat send clicked  ... " + this.messageType);
                    sendMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.btn_back_chat:
                try {

                    ARNLog.e(TAG, "K back from chat.. ");
                    onBackPressed();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Same steps as closePreview.
            case R.id.previewClose:
                try {

                    //close button shown only when preview is visible
                    if (previewFrame.getVisibility() == View.VISIBLE) {
                        previewFrame.setVisibility(View.GONE);
                        messageType = MessageType.TEXT;
                        ChatMediaVariables.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Tapping the empty chat area hides the keyboard.
            case R.id.rl_chat_space:

                try {

                    ((MainActivity) getActivity()).hideSoftKeyboard();

                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                }

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            ARNLog.d(TAG, "onCreate: AppConst.adsShow " + AppConst.adsShow);

            // The application instance is kept for the adapter created in setupRecyclerView.
            app = MyApplication.getInstance();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Builds the screen. The order matters: the station must be parsed before the ad settings, the
     * stored slug, theming, the adapter and the local messages, which all dereference it. The
     * presenter must exist before fetchWelcomeMessage. Any exception is logged and the partly
     * set-up view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentChatBindingImpl binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_chat, container, false);

        try {

            ARNLog.e(TAG, "K inside onCreateView ");
            // The view returned at the end is this separate inflation, and all view lookups below
            // use it.
            rootView = inflater.inflate(R.layout.fragment_chat, container, false);

            //for camera output
            previewFrame = (FrameLayout) rootView.findViewById(R.id.previewView);
            previewImage = (ImageView) rootView.findViewById(R.id.previewImage);
            previewPlayButton = (ImageButton) rootView.findViewById(R.id.previewPlayButton);
            previewCloseButton = (ImageButton) rootView.findViewById(R.id.previewClose);
            gifPreviewWebView = (WebView) rootView.findViewById(R.id.wvPreviewGIF);
            previewCloseButton.setOnClickListener(v -> closePreview(v));
            previewPlayButton.setOnClickListener(v -> playPreviewVideo(v));

            // The "from" argument is read without a null check, so it must be present.
            source = getArguments().getString("from");
            ARNLog.e(TAG, "K from : " + source);

            // Read the selected radio from the arguments
            String radioSelected = getArguments().getString("radioSelected");
            ARNLog.e(TAG, "K radioSelected : " + radioSelected);
            Gson gson = new Gson();
            // The JSON written by JsonUtil.toJson in the station factories is read back with Gson.
            radio = gson.fromJson(radioSelected, Radio.class);
            ARNLog.e(TAG, "K  thisRadio string : " + radioSelected + " & obj : " + radio);

            //app variables for fragment visibility
            StationAdsModel stationAdsModel = null;
            // These globals tell the rest of the app that a chat is open and for which station;
            // onPause clears the visibility flag.
            if (radio != null) {
                AppConst.isChatFragmentIsVisible = true;
                AppConst.whatRadioChatIsOpen = radio;
                stationAdsModel = radio.getStationAds();
            }

            // Without a station ads model, ads_limit stays 0 and sending never shows an ad.
            if (stationAdsModel != null) {

                ads_sms = stationAdsModel.getPop_up_sms();
                ads_mpu = stationAdsModel.getMessaging_mpu();

                ARNLog.e(TAG, "K inside station ads : " + ads_sms);

                ads_duration = AppConst.adsDuration;
                ads_interval = AppConst.adsInterval;
                ads_limit = AppConst.adsShow;


                ARNLog.e(TAG, "K InterestItemHolder: " + stationAdsModel.getMessaging_mpu());
                ARNLog.e(TAG, "K InterestItemHolder: " + stationAdsModel.getPop_up_sms());

            } else {

                ARNLog.e(TAG, "K outside station ads : ");
            }

            //for notifi purpose
            ((MainActivity) getActivity()).storeUserChatStationSlugIdToSP(radio.getSlug());
            ((MainActivity) getActivity()).storeUserChatStationIdToSP(radio.getSectionId());

            ads_popup_sms_container = (FrameLayout) rootView.findViewById(R.id.popupAdsContainer);
            ads_popup_sms_view = (FrameLayout) rootView.findViewById(R.id.popupAds);

            sendButton = rootView.findViewById(R.id.fab_chat_send);
            cameraButton = rootView.findViewById(R.id.iv_chat_input_camera);
            galleryButton = rootView.findViewById(R.id.iv_chat_input_gallery);
            inputText = rootView.findViewById(R.id.et_chat_input_text);
            chatOutputLayout = rootView.findViewById(R.id.ll_chat_output);
            headingText = (TextView) rootView.findViewById(R.id.tv_section_heading);
            chatParentLayout = (LinearLayout) rootView.findViewById(R.id.ll_chat_parent);
            radioLogo = (ImageView) rootView.findViewById(R.id.iv_radio);
            RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(R.id.ll_bottom_input);
            sectionHeadingFrame = (FrameLayout) rootView.findViewById(R.id.fm_section_heading);

            sendButton.setOnClickListener(this);
            cameraButton.setOnClickListener(this);
            galleryButton.setOnClickListener(this);

            backButton = (ImageView) rootView.findViewById(R.id.btn_back_chat);
            backButton.setOnClickListener(this);

            chatSpaceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_chat_space);
            chatSpaceLayout.setOnClickListener(this);

            setupTextWatcher();

            // Needs the header, input and button views found above.
            applyRadioColors(radio);

            ((MainActivity) getActivity()).hideNBV();
            //fetch and update newest last doc id
            ((MainActivity) getActivity()).setLastDocumentSnapshotId();

            // Created before fetchWelcomeMessage, which uses it.
            welcomePresenter = new ChatWelcomeMessagePresenter(this);

            setupRecyclerView();

            ARNLog.e(TAG, "K get new user details .. ");

            // Local messages are shown first, before the Firestore history is requested.
            loadLocalMessages();

            getAllMessagesFromFireStore(false);

            // The welcome message and deep-link text are handled only when opened from a station.
            // The deep-link text is only placed in the field here; the welcome callbacks decide
            // whether it is sent.
            if (source.equalsIgnoreCase("fromRadio")) {

                fetchWelcomeMessage();

                if (AppConst.storeDeepLinkForRadioMessage) {

                    deepLinkAutoSend = AppConst.deepLinkAutoSend;
                    deepLinkMessage = AppConst.deepLinkRadioMessage;

                    // the deep link message arrives URL-encoded
                    try {

                        // URL decoding turns "%20" and "+" into spaces; for example, "hi%20there"
                        // becomes "hi there".
                        deepLinkMessage = URLDecoder.decode(deepLinkMessage, "UTF-8");
                    } catch (UnsupportedEncodingException e) {

                        // UTF-8 is always supported
                        throw new Error(e.getMessage(), e);
                    }

                    ARNLog.e(TAG, "K message decoded is : " + deepLinkMessage);

                    ARNLog.e(TAG, "K autoSend : " + deepLinkAutoSend);

                    // Both branches prefill the field; the auto-send flag only matters later, in
                    // the welcome callbacks.
                    if (deepLinkAutoSend) {

                        inputText.setText(deepLinkMessage);
                    } else {

                        inputText.setText(deepLinkMessage);
                    }

                }
            }

            ((MainActivity) getActivity()).unsubscribeToTopicFCM(radio.getSlug() + "_DEVELOPMENT_TEST_APRIL");
            ARNLog.e(TAG, "subscribeToTopicFCM " + "appendExtra " + "" + " - " + false);
            ((MainActivity) getActivity()).subscribeToTopicFCM("" + radio.getSlug());

            //get updates newest
            ((MainActivity) getActivity()).getFirestoreRealtimeUpdate();

            // Opening the chat marks this station's notifications as read.
            updateFcmNotificationCount();

            setupRichContentListener();
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex);
        }
        return rootView;
    }

    /**
     * Hides any keyboard that stayed open from the previous screen.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        try {

            //keyboard hide
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);


        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Shows the offline dialog as soon as the view exists, if there is no connection.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        try {

            if (!NetworkHelper.isOnline(hostActivity)) {
                showNoConnectionDialog();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hostActivity stays null when the host is not a BaseActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        try {

            if (context instanceof BaseActivity) {
                hostActivity = (BaseActivity) context;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Stores the welcome message, then handles the deep link in finally, so it runs even if
     * storing throws. With auto-send and a non-empty field the prefilled text is sent as text
     * after the welcome message was handed to MainActivity. All four deep-link globals are then
     * reset, so a deep link is acted on only once.
     */
    @Override
    public void onWelcomeMessageChatSuccess(WelcomeMessageResponse response) {
        try {

            ARNLog.e(TAG, "K welcome message success ");
            handleWelcomeResponse(response);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (AppConst.storeDeepLinkForRadioMessage) {
                if (deepLinkAutoSend) {
                    if (!TextUtils.isEmpty(inputText.getText())) {

                        messageType = MessageType.TEXT;
                        sendMessage();
                    }

                } else {

                    messageType = MessageType.TEXT;
                }

            }

            AppConst.storeDeepLinkForRadioMessage = false;
            AppConst.deepLinkAutoSend = false;
            AppConst.deepLinkRadioMessage = "";
            AppConst.deepLinkRadioSelected = null;
        }


    }

    /**
     * Mirrors the success callback's deep-link handling, so a failed welcome fetch still sends or
     * keeps the prefilled text and clears the deep-link globals.
     */
    @Override
    public void onWelcomeMessageChatFailure(Object dataFailure) {

        try {

            ARNLog.e(TAG, "K welcome message failure ");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (AppConst.storeDeepLinkForRadioMessage) {
                if (deepLinkAutoSend) {
                    if (!TextUtils.isEmpty(inputText.getText())) {

                        messageType = MessageType.TEXT;
                        sendMessage();
                    }

                } else {

                    messageType = MessageType.TEXT;
                }

            }

            AppConst.storeDeepLinkForRadioMessage = false;
            AppConst.deepLinkAutoSend = false;
            AppConst.deepLinkRadioMessage = "";
            AppConst.deepLinkRadioSelected = null;
        }
    }

    /**
     * The bottom player is hidden while the chat is in front, and any pending pop-up is cancelled.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {

            ((MainActivity) getActivity()).hideBottomPlayer();
            ((MainActivity) getActivity()).cancelPopUp();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    /**
     * Hides the bottom player here as well, so it is hidden from the moment the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();


        try {

            ((MainActivity) getActivity()).hideBottomPlayer();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Brings back the bottom player hidden in onStart and onResume, and drops the shared gallery
     * thumbnail so a later preview cannot show a stale bitmap.
     */
    @Override
    public void onStop() {
        super.onStop();

        try {


            ARNLog.e(TAG, "K onStop");
            ((MainActivity) getActivity()).showBottomPlayer();
            AppConst.bitmapThumbnail = null;

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Clears the flag set in onCreateView once the chat is no longer in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        AppConst.isChatFragmentIsVisible = false;

    }

    /**
     * Drops the host reference and clears the shared camera media so a later chat starts with
     * nothing pending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {

            hostActivity = null;
            messagesAdapter = null;
            listView = null;
            messageBuffer = null;
            ChatMediaVariables.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the content at a Uri into a file in 4096-byte chunks. It returns false for a null
     * argument, a null input stream or any stream error, and true after the whole stream has been
     * written.
     */
    public boolean writeToFileFromContentUri(File file, Uri contentUri) {
        if (file == null || contentUri == null) {
            return false;
        }

        try {
            ContentResolver resolver = getActivity().getContentResolver();
            InputStream inputStream = resolver.openInputStream(contentUri);
            // The output file is opened, and thus created, before the null-stream check.
            OutputStream outputStream = new FileOutputStream(file);
            if (inputStream == null) {
                return false;
            }

            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Couldn't open stream: " + e.getMessage());
            return false;
        } catch (IOException e) {
            Log.e(TAG, "IOException on stream: " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Handles the upload response for camera media. The JSON is parsed into media and thumbnail
     * URLs, both defaulting to "". An outgoing row is appended to chatOutputLayout and
     * MainActivity stores it. cameraType must be lower case "image" or "video"; other values do
     * nothing.
     */
    public void dataFromCameraActivity(String s, String cameraType) {


        try {

            ImageUploadResponse imageUploadResponse = (ImageUploadResponse) JsonUtil.toModel(s, ImageUploadResponse.class);

            ARNLog.e(TAG, "KK camera resp thumbnail url : " + imageUploadResponse.getMediaUrl());
            ARNLog.e(TAG, "KK camera resp media url : " + imageUploadResponse.getThumbnailUrl());

            String mediaUrl = "";
            String thumbnail = "";


            if (!TextUtils.isEmpty(imageUploadResponse.getMediaUrl())) {
                mediaUrl = imageUploadResponse.getMediaUrl();
            }

            if (!TextUtils.isEmpty(imageUploadResponse.getThumbnailUrl())) {
                thumbnail = imageUploadResponse.getThumbnailUrl();
            }

            // the typed text is not sent with camera media
            String message = "";

            if (inputText != null) {
                inputText.getText().toString();
            }

            hideKeyboard(getActivity());

            ARNLog.e(TAG, "K cameraType: " + cameraType);
            switch (cameraType) {

                case "image":
                    try {

                        // message is always "" here, so the image path takes the second branch: an
                        // unlabelled row stored with empty text.
                        if (!TextUtils.isEmpty(message)) {
                            addOutgoingImageView(message, thumbnail, mediaUrl, new Date());

                            //clear existing text
                            inputText.setText("");

                            //Store message to firestore
                            ((MainActivity) getActivity()).storeOUTGOINgIMAGEsMessageToFirestore(message, radio.getId() + "", radio.getSlug().trim(), mediaUrl, thumbnail, radio);
                        } else {

                            addOutgoingImageView("", thumbnail, mediaUrl, new Date());
                            //clear existing text
                            inputText.setText("");

                            //Store message to firestore
                            ((MainActivity) getActivity()).storeOUTGOINgIMAGEsMessageToFirestore("", radio.getId() + "", radio.getSlug().trim(), mediaUrl, thumbnail, radio);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                    }

                    break;

                case "video":

                    try {

                        // Both video branches append a row and store the message in the same way.
                        if (!TextUtils.isEmpty(message)) {
                            addOutgoingVideoView(message, thumbnail, mediaUrl, new Date());
                            //clear existing text
                            if (inputText != null) {
                                inputText.setText("");
                            }
                            //Store message to firestore
                            ((MainActivity) getActivity()).storeOUTGOINgVIDEOsMessageToFirestore(message, radio.getId() + "", radio.getSlug().trim(), mediaUrl, thumbnail, radio);
                        } else {
                            addOutgoingVideoView(message, thumbnail, mediaUrl, new Date());
                            //clear existing text
                            if (inputText != null) {
                                inputText.setText("");
                            }
                            //Store message to firestore
                            ((MainActivity) getActivity()).storeOUTGOINgVIDEOsMessageToFirestore(message, radio.getId() + "", radio.getSlug().trim(), mediaUrl, thumbnail, radio);
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                    }

                    break;

                default:

                    break;

            }


        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Creates a chat for one station. The station is also kept in MyApplication.radioChat and
     * serialised as JSON under "radioSelected", with the caller tag under "from"; onCreateView
     * reads both.
     */
    public static ChatFragmentt newInstance(Radio radio, String from) {

        ChatFragmentt fragment = null;

        try {

            MyApplication.radioChat = radio;
            ARNLog.e(TAG, "K radsio chat : " + radio);

            Bundle args = new Bundle();
            args.putString("radioSelected", JsonUtil.toJson(radio));
            args.putString("from", from);

            fragment = new ChatFragmentt();
            fragment.setArguments(args);
            return fragment;

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

        return fragment;
    }

    /**
     * Same as the two-argument factory, plus "autoSend" and "messageToSend" arguments.
     * onCreateView takes the deep-link text and flag from AppConst instead.
     */
    public static ChatFragmentt newInstance(Radio radio, String from, boolean autoSend, String message) {

        ChatFragmentt fragment = null;

        try {

            MyApplication.radioChat = radio;
            ARNLog.e(TAG, "K radsio chat : " + radio);

            Bundle args = new Bundle();
            args.putString("radioSelected", JsonUtil.toJson(radio));
            args.putString("from", from);
            args.putBoolean("autoSend", autoSend);
            args.putString("messageToSend", message);

            fragment = new ChatFragmentt();
            fragment.setArguments(args);
            return fragment;

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showWait() {

        try {

            ARNLog.e(TAG, "K show wait");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeWait() {

        try {

            ARNLog.e(TAG, "K remove wait");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the composer after a send: empty text, no camera media, hidden preview and text mode.
     * Camera files are nulled explicitly after clear().
     */
    public void setToDefault() {


        try {

            inputText.setText("");
            ChatMediaVariables.clear();
            ChatMediaVariables.thumbFile = null;
            ChatMediaVariables.mediaFile = null;
            previewFrame.setVisibility(View.GONE);
            messageType = MessageType.TEXT;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter callback that scrolls the list to the given row, for example after a new message is
     * added.
     */
    @Override
    public void scrollToNew(int position) {

        try {
            messageList.getLayoutManager().scrollToPosition(position);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Each step is null-checked, so calling this while those fields are unset does nothing.
     */
    public void clearAdapter() {

        try {
            ARNLog.e(TAG, "K clear adapter");

            if (messageBuffer != null) {
                messageBuffer.clear();
            }
            if (messagesAdapter != null) {
                messagesAdapter.notifyDataSetChanged();
            }
            if (listView != null) {
                listView.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();

            ARNLog.e(TAG, "K exception : " + e);
        }

    }

    /**
     * Entry point after a camera capture; the captured files are already in ChatMediaVariables, so
     * the argument is not read.
     */
    public void receivedDataFromCamera(Object message) {

        try {

            ARNLog.e(TAG, "K CA received data from Camera ");
            loadCameraPreview();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Entry point after a gallery pick; the Uri, type and thumbnail are read from AppConst, not
     * from the argument.
     */
    public void receivedDataFromGallery(Object message) {

        try {

            ARNLog.e(TAG, "KGA received data from gallery ");
            loadGalleryPreview();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Entry point after keyboard content is saved; it only switches the pending message to image.
     */
    public void receivedDataFromKeyboard(Object message) {

        try {

            ARNLog.e(TAG, "KGA received data from gallery ");
            loadGifPreview();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Hides the preview and hands the pending media and any typed caption to MainActivity. Camera
     * media, when ChatMediaVariables is set, goes to donUploadVideo for video or
     * uploadCameraOutput otherwise. With no camera media the gallery selection goes to
     * uploadGalleryOutput. The caption is read before the field is cleared.
     */
    public void uploadMedia() {

        ARNLog.e(TAG, "KGA/CA uploadMedia:  uploadmedia " + ChatMediaVariables.isSet());
        // gallery media has no camera files, so these may be null
        ARNLog.e(TAG, "KGA/CA uploadMedia:  ChatMediaVariables media " + (ChatMediaVariables.mediaFile != null ? ChatMediaVariables.mediaFile.getPath() : null));
        ARNLog.e(TAG, "KGA/CA uploadMedia:  ChatMediaVariables thumb " + (ChatMediaVariables.thumbFile != null ? ChatMediaVariables.thumbFile.getPath() : null));

        try {

            previewFrame.setVisibility(View.GONE);

            if (ChatMediaVariables.isSet()) {

                try {

                    String userMsg = inputText.getText().toString();
                    if (inputText != null) {
                        inputText.setText("");
                    }

                    //check if video upload the video
                    if (ChatMediaVariables.type == CameraActivity.CameraType.VIDEO) {

                        ARNLog.e(TAG, "upload donUploadVideo ");
                        ((MainActivity) getActivity()).donUploadVideo(userMsg, radio);

                    } else {
                        ((MainActivity) getActivity()).uploadCameraOutput(userMsg, radio);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception in uploading camera input : " + e);
                }

                //now check if gallery upload, and only do if above is not
            } else {

                try {

                    ARNLog.e(TAG, "KGA variables are not set ");
                    String userMsg = inputText.getText().toString();
                    if (inputText != null) {
                        inputText.setText("");
                    }
                    ((MainActivity) getActivity()).uploadGalleryOutput(userMsg, radio);

                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception :: " + e);
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            ARNLog.e(TAG, "K upload media exception : " + e1);
        }

    }

    /**
     * Reloads after a sync update: the Firestore request, the local messages, then a loading row
     * once at least 10 messages are shown.
     */
    public void updateSyncAtUI() {

        try {

            ARNLog.e(TAG, "K sync update ui ");

            getAllMessagesFromFireStore(false);
            loadLocalMessages();
            addProgressAtZero();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads after a document id update, without adding a loading row.
     */
    public void updateDocIdUI() {

        try {

            ARNLog.e(TAG, "K update doc id ui ");

            getAllMessagesFromFireStore(false);
            loadLocalMessages();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the loading row only when at least 10 messages are listed; for example, 12 rows get a
     * null at index 0. The list is then passed to the adapter again.
     */
    public void addProgressAtZero() {

        try {

            if (chatMessages.size() >= 10) {
                chatMessages.add(0, null);
                chatAdapter.addAll(chatMessages);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind of message the composer will send next; sendMessage switches on it.
     */
    public enum MessageType {
        IMAGE, VIDEO, TEXT
    }

    /**
     * Asks MainActivity for this station's Firestore messages, using the slug saved in
     * onCreateView; the results come back through setAllMessagesFromFireStore.
     */
    public void getAllMessagesFromFireStore(boolean isFailed) {

        try {

            ((MainActivity) getActivity()).getAllMessagesFromFirestore(isFailed, ((MainActivity) getActivity()).getUserChatStationSlugIdFromSP());

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Receives a page of Firestore messages. An empty page removes the top loading row. Into an
     * empty list, each message is inserted at index 0, so [a, b, c] ends as [c, b, a]. Otherwise
     * the loading row is removed, the page is inserted the same way, and a new loading row is
     * added when the page reached AppConst.limitMessages.
     */
    public void setAllMessagesFromFireStore(List<ChatMessageContent> messages) {

        try {
            ARNLog.e(TAG, "K load more got all messages form firestore are : " + messages.size());

            // Results are ignored once the fragment is detached or the host no longer has a chat
            // fragment.
            if (((MainActivity) getActivity()) != null) {
                if (((MainActivity) getActivity()).getChatFragment() != null) {

                    // no more messages: remove the loading item at the top
                    if (messages.size() == 0) {

                        if (chatMessages != null && chatMessages.get(0) == null) {
                            chatMessages.remove(0);
                            chatAdapter.notifyItemRemoved(0);
                        }

                    } else {

                        if (chatMessages != null && chatMessages.size() == 0) {

                            for (int i = 0; i < messages.size(); i++) {
                                chatMessages.add(0, messages.get(i));
                            }
                            chatAdapter.notifyDataSetChanged();
                        } else {

                            ARNLog.e(TAG, "K item adding here ");

                            //remove item at top and add current msgs
                            if (chatMessages != null && chatMessages.get(0) == null) {

                                chatMessages.remove(0);
                                chatAdapter.notifyItemRemoved(0);

                                for (int i = 0; i < messages.size(); i++) {
                                    chatMessages.add(0, messages.get(i));
                                }

                                chatAdapter.notifyDataSetChanged();

                                // a full page may mean more messages exist, so add the loading item at the top
                                messageList.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (messages.size() >= AppConst.limitMessages) {
                                            ARNLog.e(TAG, "K size of more items is : " + messages.size());
                                            chatMessages.add(0, null);
                                            chatAdapter.notifyItemInserted(0);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the page older than the oldest message shown. Leading null loading rows are
     * skipped; for example, [null, m1, m2] gives index 1 and m1's document id. With no last
     * snapshot id there is nothing more to load, and the loading row is removed after 2 seconds.
     */
    public void loadMore() {

        try {
            if (((MainActivity) getActivity()).getLastDocumentSnapshotId() != null) {
                // the next page starts after the oldest message shown, below the loading rows
                int oldest = 0;
                while (chatMessages.get(oldest) == null) {
                    oldest++;
                }
                ((MainActivity) getActivity()).getAllMessagesFromFirestoreLoadMore(chatMessages.get(oldest).getMessageDocId());
            } else {
                ARNLog.e(TAG, "K no more data available .. ");
                //remove progress bar here
                new Handler().postDelayed(() -> {
                    removeLoadingItem();
                }, 2000);
            }

            ARNLog.e(TAG, "K load more ");

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }
}
