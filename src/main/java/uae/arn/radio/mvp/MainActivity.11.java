package uae.arn.radio.mvp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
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
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.receiver.CustomPushHandler;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.StationsFragment;
import uae.arn.radio.mvp.utils.ApiFileUpload;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MainActivity extends BaseActivity implements IMainActivity, MediaBrowserHelperCallback, IFragmentCallbackListener, StationsFragment.OnChannelSelectedListener, ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView,
        GetAllGenresMvpView, UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView, ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView,
        ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();
    private boolean isPlaying;
    private DocumentSnapshot lastDocumentSnapshot;
    private Query messagesQuery;
    private Query baseMessagesQuery;
    private MyApplication app;
    CountDownTimer countDownTimer;
    private ActivityMainBinding binding;
    private ChatAutoReplyOrSyncMessagePresenter autoReplyPresenter;
    private CustomPushHandler pushHandler;
    private MediaMetadataCompat mediaMetadata;

    /**
     * Handles the stop-music broadcast. It currently only logs that it was received.
     */
    private class StopMusicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ARNLog.e(TAG, "K onReceive: StopMusicBroadcastReceiver : ");
            } catch (Exception ex) {
                ex.printStackTrace();
                ARNLog.e(TAG, "K exception at stopMusicBroadcastReceiver : " + ex);
            }
        }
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

}
