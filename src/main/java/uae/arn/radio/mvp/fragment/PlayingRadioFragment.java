/*
 * Shows the now-playing screen for one radio channel, chosen by id, and drives its playback
 * through the activity's media session. newInstance puts the channel id into the arguments,
 * onCreate turns it into a Radio, and onCreateView inflates the layout, opens a loading dialog and
 * fills in the station views. From onStart (or later, when the host calls onConnected), the
 * fragment subscribes to the browser's children under the station genre or the root.
 * onChildrenLoaded caches those items, plays the one whose id matches the selected radio and
 * dismisses the dialog. Controller callbacks keep the play/stop button in step, and onStop undoes
 * the subscription, callback and EventBus registration.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentPlayingRadioBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MediaBrowserProvider;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.data.ProgramScheduleResponse;
import uae.arn.radio.mvp.events.SongChangeForAppPlayerEvent;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.utils.MediaIDHelper;
import uae.arn.radio.mvp.utils.RadioDataFactory;
import uae.arn.radio.mvp.utils.ShareAppUtil;
import uae.arn.radio.mvp.utils.StationFactory;
import uae.arn.radio.mvp.utils.TransparentProgressDialog;

public class PlayingRadioFragment extends Fragment {


    public static final String CHANNEL_NAME_AL_ARABIYA = "Al Arabiya";
    public static final String TAG = PlayingStationFragment.class.getSimpleName();
    /**
     * Registered in onConnectedMediaController and unregistered in onStop, so it only receives
     * session changes while the fragment is started.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback =
            new MediaControllerCompat.Callback() {

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    super.onMetadataChanged(metadata);
                    ARNLog.e(TAG, "K MC on onMetadataChanged");
                    if (metadata == null) {
                        return;
                    }

                    ARNLog.e(TAG, "K MC Received metadata change to media " +
                            metadata.getDescription().getMediaId());
                    // On any non-null metadata the selection is reset to the channel from the
                    // arguments; both branches below leave selectedRadio equal to defaultRadio, so
                    // the single station highlight is redrawn.
                    playingRadio = defaultRadio;

                    if (playingRadio == null) {
                        selectedRadio = defaultRadio;
                    } else {
                        selectedRadio = playingRadio;
                    }


                    updateSelectedStationUi(1);

                }

                @Override
                public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);
                    ARNLog.e(TAG, "K MC on onPlaybackStateChanged");
                    ARNLog.e(TAG, "K MC Received state change: " + state);
                    PlayingRadioFragment.this.handlePlaybackState(state);
                }
            };
    /**
     * Passed to subscribe in onConnected; the children it receives become the list that
     * findSelectedMediaItem and findPlayingMediaItem search.
     */
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(@NonNull String parentId,
                                             @NonNull List<MediaBrowserCompat.MediaItem> children) {
                    try {
                        ARNLog.e(TAG, "K MC MBC fragment onChildrenLoaded, parentId=" + parentId +
                                "  count=" + children.size());
                        // Clearing first means a repeated delivery for the same parent replaces
                        // the cached items instead of appending duplicates.
                        mediaItems.clear();
                        if (children != null && children.size() > 0) {
                            mediaItems.addAll(children);
                        }


                        playingRadio = defaultRadio;

                        if (playingRadio == null) {
                            selectedRadio = defaultRadio;
                        } else {
                            selectedRadio = playingRadio;
                        }


                        // playSelectedStation searches mediaItems, so it must run after the refill
                        // above. If anything here throws, the error is only logged and the loading
                        // dialog stays up until onStop dismisses it.
                        playSelectedStation();
                        updateSelectedStationUi(1);
                        hideLoading();

                    }catch (Throwable e){
                        ARNLog.e(TAG, "K MC MBC Error on childrenloaded"+e);
                    }
                }

                @Override
                public void onError(@NonNull String id) {
                    ARNLog.e(TAG, "K MC MBC on onError");
                    ARNLog.e(TAG, "browse fragment subscription onError, id=" + id);
                }
            };
    private FragmentPlayingRadioBindingImpl binding;
    private RadioDataFactory radioDataFactory;
    private BaseActivity activity;
    private Call<ProgramScheduleResponse> scheduleCall;
    private TransparentProgressDialog loadingDialog;
    /**
     * Empty until the first onChildrenLoaded; when empty, both item lookups return null.
     */
    private List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
    private MediaBrowserFragment.MediaFragmentListener mediaFragmentListener;
    /**
     * Kept so that onStop unsubscribes the same parent id that onConnected subscribed to.
     */
    private String currentMediaId;
    private Radio defaultRadio;
    private Radio selectedRadio;
    private Radio playingRadio;
    /**
     * Only the value 1 is ever assigned; showAvailableStationsUi shows the station view only in
     * that state.
     */
    private int selectedStationUiState = 1;
    private int channelId;
    private Call<ResponseBody> responseCall;
    private Radio channel;
    private String shareUrl;
    private String shareTitle;
    /**
     * Set in onPause and never cleared, so every onResume after the first pause resets the
     * selection to the default channel.
     */
    private boolean wasPaused = false;

    /**
     * Retaining the instance keeps fields such as mediaItems and the chosen radios across
     * configuration changes, while the view and binding are re-created.
     */
    public PlayingRadioFragment() {
        // Required empty public constructor
        setRetainInstance(true);
    }

    /**
     * The id is stored under "channel_id" and read back in onCreate; arguments survive recreation
     * of the fragment.
     */
    public static PlayingRadioFragment newInstance(int channelId) {

        ARNLog.e(TAG, "K on onError");
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        PlayingRadioFragment fragment = new PlayingRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setNowPlayingText() {
        ARNLog.e("K ", "K on setNowPlayingText");

        binding.tvNowPlaying.setText(getString(R.string.now_playing_arabic));
    }

    private void setupEvents() {
        ARNLog.e("K ", "K on setupEvents");

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.btnPlayPause.setOnClickListener(this::onPlayPauseClick);
        binding.stationOne.setOnClickListener(this::onStationOneClick);
    }

    private void showAvailableStationsUi() {
        ARNLog.e("K ", "K on showAvailableStationsUi");

        // The tag carries the default radio on the view. The logo is resized to 300x200 with
        // memory and automatic disk caching and a cross-fade. This relies on channel having been
        // resolved in onCreate.
        binding.stationOne.setTag(defaultRadio);
        Glide.with(activity).load(channel.getStationAttributes().getLogoPng()).apply(new RequestOptions().override(300, 200)).apply(RequestOptions.skipMemoryCacheOf(false)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imgStationIconOne);
        if (selectedStationUiState == 1)
            binding.stationOne.setVisibility(View.VISIBLE);
    }


    private void showLoading() {
        ARNLog.e(TAG, "K on showLoading");
        // Show a transparent progress dialog
        loadingDialog = TransparentProgressDialog.newInstance();
        loadingDialog.show(getChildFragmentManager(), "Transparent dialog");
    }

    private void togglePlayPauseButton(boolean isStopped) {
        ARNLog.e("K ", "K on togglePlayPauseButton");

        // The play icon means a press will start playback; every state other than stopped or
        // paused, including buffering and error, shows the stop icon.
        if (isStopped) {
            binding.btnPlayPause.setImageResource(R.drawable.ic_play_circular);
        } else {
            binding.btnPlayPause.setImageResource(R.drawable.ic_stop_circular);
        }
    }

    private void clearMetadata() {
        ARNLog.e("K ", "K on clearMetadata");

        ARNLog.e(TAG, "metadata cleared");
        binding.tvSongTitle.setText("");
        binding.tvArtistName.setText("");
        binding.imgAlbumArt.setImageDrawable(null);
    }

    /**
     * Each media id is split on '|' and its last segment parsed as an integer, then compared with
     * the selected radio's id. For example "genre|12" yields 12. The loop resets item after each
     * miss, so a failed scan returns null rather than the last item. A non-numeric last segment
     * throws NumberFormatException, and selectedRadio must be set.
     */
    private MediaBrowserCompat.MediaItem findSelectedMediaItem() {
        ARNLog.e("K ", "K on findSelectedMediaItem");

        MediaBrowserCompat.MediaItem item = null;
        for (Iterator<MediaBrowserCompat.MediaItem> it = mediaItems.iterator(); it.hasNext(); ) {
            item = it.next();
            String[] channelId = item.getMediaId().split("\\|");
            if (channelId != null && Integer.valueOf(channelId[channelId.length - 1]) == selectedRadio.getId()) {
                break;
            }
            item = null;
        }
        return item;
    }

    private void handlePlayPause(View view) {
        ARNLog.e("K ", "K on handlePlayPause");

        // The controller is dereferenced directly, so this must only run once the activity has a
        // media controller. A null playback state counts as STATE_NONE, so the first press plays.
        // None, paused and stopped map to play; playing, buffering and connecting map to pause.
        // Any other state, such as error, does nothing.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        PlaybackStateCompat stateObj = controller.getPlaybackState();
        final int state = stateObj == null ? PlaybackStateCompat.STATE_NONE : stateObj.getState();
        ARNLog.e(TAG, "Button pressed, in state " + state);
        if (view.getId() == R.id.btn_play_pause) {
            ARNLog.e(TAG, "Play button pressed, in state " + state);
            if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED || state == PlaybackStateCompat.STATE_NONE) {
                playMedia();
            } else if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_CONNECTING) {
                pauseMedia();
            }
        }
    }

    private void hideLoading() {
        ARNLog.e(TAG, "K on hideLoading");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void initAlbumArtVisibility() {
        ARNLog.e(TAG, "K on initAlbumArtVisibility");

        // The name match ignores case. No branch makes the art visible again, so the view's layout
        // default applies to other channels.
        if (channel.getName().equalsIgnoreCase("Dubai Dragon"))
            binding.imgAlbumArt.setVisibility(View.GONE);
    }

    private void initSongNameAndArtistVisibility() {
        ARNLog.e(TAG, "K on initSongNameAndArtistVisibility");

        // INVISIBLE keeps the artist line's space in the layout, unlike GONE above.
        if (channel.getName().equalsIgnoreCase("Dubai Eye 103.8"))
            binding.tvArtistName.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs from onCreateView, after onAttach and onCreate have set activity and channel, which
     * these steps read.
     */
    private void initUi() {
        ARNLog.e(TAG, "K on initUi");
        showAvailableStationsUi();
        setNowPlayingText();
        initAlbumArtVisibility();
        initSongNameAndArtistVisibility();
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * Falls back to a plain app share when the title or URL is empty or no radio is selected;
     * otherwise the station name goes along with them.
     */
    private void onShareClick(View view) {
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareUrl) || selectedRadio == null)
            ShareAppUtil.shareApp(activity);

        else ShareAppUtil.shareAppWithStationInfo(activity,
                shareTitle,
                shareUrl,
                selectedRadio.getName());

    }

    private void onPlayPauseClick(View view) {
        handlePlayPause(view);
    }

    /**
     * Clears the old song text and art before asking for playback again, so stale metadata isn't
     * shown while the new stream starts.
     */
    private void onStationOneClick(View view) {
        clearMetadata();
        playSelectedStation();
        updateSelectedStationUi(1);
    }

    private void handlePlaybackState(PlaybackStateCompat state) {
        ARNLog.e("K ", "K on onPlaybackStateChanged");

        ARNLog.e(TAG, "onPlaybackStateChanged " + state);

        // The callback can arrive after detachment; the guard stops the button from being updated
        // without a host.
        if (getActivity() == null) {
            ARNLog.e(TAG, "onPlaybackStateChanged called when getActivity null," +
                    "this should not happen if the callback was properly unregistered. Ignoring.");
            return;
        }
        if (state == null) {
            return;
        }
        boolean isStopped = false;

        // Only stopped and paused count as stopped. Error is logged and leaves isStopped false, so
        // the stop icon is shown.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_PAUSED:
                isStopped = true;
                break;
            case PlaybackStateCompat.STATE_ERROR:
                ARNLog.e(TAG, "error playbackstate: " + state.getErrorMessage());
                break;
        }
        togglePlayPauseButton(isStopped);
    }

    private void pauseMedia() {
        ARNLog.e("K ", "K on pauseMedia");

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().pause();
        }
    }

    private void playMedia() {
        ARNLog.e("K ", "K on playMedia");

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().play();
        }
    }

    /**
     * Does nothing when the items are not loaded yet or none matches; otherwise it plays by media
     * id with no extras.
     */
    private void playSelectedStation() {
        ARNLog.e("K ", "K on playSelectedStation");

        MediaBrowserCompat.MediaItem item = findSelectedMediaItem();
        if (item != null) {
            MediaControllerCompat.getMediaController(activity).getTransportControls().playFromMediaId(item.getMediaId(), null);
        }
    }

    /**
     * The selected station gets weight 2 against 1 for the rest, and its playing indicator is
     * shown. Every call in this class passes 1.
     */
    private void updateSelectedStationUi(int selected) {
        ARNLog.e("K ", "K on selectedStationUi");

        LinearLayout.LayoutParams layoutParamsTwo = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
        LinearLayout.LayoutParams layoutParamsOne = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        binding.stationOne.setLayoutParams(selected == 1 ? layoutParamsTwo : layoutParamsOne);
        binding.imgPlayingOne.setVisibility(selected == 1 ? View.VISIBLE : View.INVISIBLE);

        ARNLog.e("CHANGE_UI", "selectedStationUi = " + selected);
    }

    /**
     * Returns the first playable item that MediaIDHelper reports as playing, or null if there is
     * none.
     */
    public MediaBrowserCompat.MediaItem findPlayingMediaItem() {
        ARNLog.e(TAG, "K on findPlayingMediaItem");

        MediaBrowserCompat.MediaItem item = null;
        for (Iterator<MediaBrowserCompat.MediaItem> it = mediaItems.iterator(); it.hasNext(); ) {
            item = it.next();
            if (item.isPlayable() && MediaIDHelper.isMediaItemPlaying(activity, item)) {
                break;
            }
            item = null;
        }
        return item;
    }

    /**
     * A positive channelId maps to its station genre as the subscription parent. Otherwise it
     * returns null, and onConnected falls back to the browser root. channelId stays 0 when no
     * arguments were given.
     */
    public String getMediaId() {
        ARNLog.e(TAG, "K on getMediaId");

        if (channelId > 0) {
            return StationFactory.getStationGenre(channelId);
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ARNLog.e("K ", "K on onAttach");

        // activity is set only for a BaseActivity host, but the listener cast is unconditional, so
        // a host that does not implement MediaBrowserFragment.MediaFragmentListener fails here
        // with ClassCastException.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

        mediaFragmentListener = (MediaBrowserFragment.MediaFragmentListener) context;
    }

    /**
     * Public so the host can call it when the browser connects after onStart. Unsubscribing first
     * keeps the callback from being registered twice for the same parent. It returns early once
     * detached, because the listener is null then.
     */
    public void onConnected() {
        ARNLog.e(TAG, "K on onConnected");

        if (isDetached()) {
            return;
        }
        currentMediaId = getMediaId();
        if (currentMediaId == null) {
            currentMediaId = mediaFragmentListener.getMediaBrowser().getRoot();
        }

        mediaFragmentListener.getMediaBrowser().unsubscribe(currentMediaId);
        mediaFragmentListener.getMediaBrowser().subscribe(currentMediaId, subscriptionCallback);
    }

    /**
     * The current state is applied at once so the button is right before the first callback
     * arrives; then the callback is registered.
     */
    public void onConnectedMediaController() {
        ARNLog.e(TAG, "K on onConnectedMediaController");

        MediaControllerCompat mediaController =
                MediaControllerCompat.getMediaController(getActivity());
        ARNLog.e(TAG, "onConnected, mediaController==null? " + mediaController + "== null");
        if (mediaController != null) {
            handlePlaybackState(mediaController.getPlaybackState());
            mediaController.registerCallback(mediaControllerCallback);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARNLog.e(TAG, "K on onError");

        // activity comes from onAttach, which runs before onCreate.
        radioDataFactory = new RadioDataFactory(activity);

        Bundle extras = getArguments();
        if (extras != null) {
            // getInt returns 0 when the key is absent, which getMediaId treats as no channel.
            channelId = extras.getInt("channel_id");
            channel = radioDataFactory.findChannelById(channelId);
            selectedStationUiState = 1;

            defaultRadio = radioDataFactory.findChannelById(channelId);
            playingRadio = defaultRadio;
            if (playingRadio == null) {
                selectedRadio = defaultRadio;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARNLog.e(TAG, "K on onCreateView");

        // The loading dialog opens before the UI is filled and stays up until onChildrenLoaded or
        // onStop dismisses it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playing_radio, container, false);
        showLoading();
        initUi();
        setupEvents();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        ARNLog.e(TAG, "K on onDetach");

        // Cleared on detach; onStart and onStop dereference it, so they must not run after this.
        mediaFragmentListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        ARNLog.e(TAG, "K on onPause");

        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ARNLog.e(TAG, "K on onResume");

        if (wasPaused) {
            playingRadio = defaultRadio;
            selectedRadio = playingRadio;
        }

    }

    /**
     * Subscribers run on the main thread; this one only logs the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongDisplayableInfo songDisplayableInfo) {
        ARNLog.e(TAG, "SongDisplayableInfo - " + songDisplayableInfo.getSongTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        ARNLog.e(TAG, "K on onStart");

        // Covers connections that are already up when the fragment starts; later connections go
        // through the public onConnected and onConnectedMediaController.
        MediaBrowserCompat mediaBrowser = mediaFragmentListener.getMediaBrowser();
        ARNLog.e(TAG, "fragment.onStart, mediaId=" + currentMediaId + "  onConnected=" + mediaBrowser.isConnected());

        if (mediaBrowser.isConnected()) {
            onConnected();
        }

        if (MediaControllerCompat.getMediaController(getActivity()) != null) {
            onConnectedMediaController();
        }

        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice, so the start/stop pairing must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ARNLog.e(TAG, "K on onStop");

        // Teardown mirrors onStart: unsubscribe only while connected and with a known parent, then
        // drop the controller callback, dismiss the dialog, leave EventBus and cancel any pending
        // network calls.
        MediaBrowserCompat mediaBrowser = mediaFragmentListener.getMediaBrowser();
        if (mediaBrowser != null && mediaBrowser.isConnected()) {
            if (currentMediaId != null) {
                mediaBrowser.unsubscribe(currentMediaId);
            }
        }
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) controller.unregisterCallback(mediaControllerCallback);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);

        if (responseCall != null) {
            responseCall.cancel();
        }
        if (scheduleCall != null) {
            scheduleCall.cancel();
        }
    }

    /**
     * A second overload; EventBus routes each posted event by its parameter type, so this receives
     * SongChangeForAppPlayerEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongChangeForAppPlayerEvent songDisplayableInfo) {
        ARNLog.e(TAG, "SongDisplayableInfo - " + songDisplayableInfo.getSongTitle());
    }

    /**
     * Not the type that onAttach casts to; the host is required to implement
     * MediaBrowserFragment.MediaFragmentListener instead.
     */
    public interface MediaFragmentListener extends MediaBrowserProvider {
        void onMediaItemSelected(MediaBrowserCompat.MediaItem item);
    }
}
