package uae.arn.radio.mvp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import uae.arn.radio.R;
import uae.arn.radio.databinding.ActivityMainBinding;
import uae.arn.radio.mvp.arnplay.model.Label;
import uae.arn.radio.mvp.arnplay.model.album_art.Result;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatLoginPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.DeepLinkGetNewsOrTrendingDetailPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.HomePresenter;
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
import uae.arn.radio.mvp.audiostream.client.MediaBrowserHelperCallback;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.receiver.CustomPushHandler;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.chat.ui.ServiceCallbacks;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fragment.StationsFragment;

public class MainActivity extends BaseActivity implements IMainActivity,
        MediaBrowserHelperCallback,
        IFragmentCallbackListener,
        StationsFragment.OnChannelSelectedListener,
        ClipsPerPodcastShowMvpView, HomeMvpView, GetAllRadioMvpView, GetAllGenresMvpView,
        UpdateInterestsMvpView, UpdateLogsMvpView, ChatImageUploadMvpView, ChatAutoReplyOrSyncMessageMvpView,
        ServiceCallbacks, PushReceiveCallback, AlbumArtMvpView,
        ChatLoginMvpView, ChatLogoutMvpView, IsChatUserRegisteredMvpView, DeepLinkGetTrendingOrNewsDetailMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();
    private MyPreferenceManager preferenceManager;
    private ConnectivityReceiver mainReceiver;
    private ChatBroadcastReceiver receiver;
    private StopMusicReceiver stopMusicReceiver;
    private MediaMetadataCompat mediaMetadata;
    private boolean isPlayerReady, isPlayerVisible;
    private FirebaseFirestore firestore;
    private CustomPushHandler pushHandler;
    private ActivityMainBinding binding;
    private HomePresenter homePresenter;
    private IsChatUserRegisteredPresenter chatUserRegisteredPresenter;
    private ChatLoginPresenter chatLoginPresenter;
    private DeepLinkGetNewsOrTrendingDetailPresenter deepLinkPresenter;
    private List<Label> labels;
    private boolean settingUpdated;
    private DocumentSnapshot lastDocumentSnapshot;
    private Query messagesQuery;
    private Query baseMessagesQuery;
    String deepLinkFrom;

    private class StopMusicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            try {
                ARNLog.e(TAG, "K onReceive: StopMusicBroadcastReceiver : ");
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at stopMusicBroadcastReceiver : " + e);
            }
        }
    }

    /**
     * Unlike the stop-music receiver, this creates and registers a new receiver on each call,
     * replacing the field reference.
     */
    private void registerSeekbarUpdateReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getString(R.string.broadcast_seekbar_update));
            mainReceiver = new ConnectivityReceiver();
            registerReceiver(mainReceiver, filter);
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
                registerReceiver(stopMusicReceiver, filter);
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
            registerReceiver(receiver, filter);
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
            registerReceiver(pushHandler, intentFilter);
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
                    case 1:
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
                    case 2:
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
                    case 11:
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
                    case 111:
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
                        content.setViewType(1);
                    } else if (msgType.trim().equalsIgnoreCase("IMAGE")) {
                        content.setViewType(11);
                    } else if (msgType.trim().equalsIgnoreCase("VIDEO")) {
                        content.setViewType(111);
                    }
                } else {
                    content.setViewType(2);
                }
                if (map.get("buttonBlocks") != null) {
                    content.setButtonBlocks(JsonUtil.toJson(map.get("buttonBlocks")));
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
}
