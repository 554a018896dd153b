/*
 * Shows the now-playing screen for one radio channel and drives its playback through the media
 * session. The channel id comes from the fragment arguments, and onCreate uses it to load the
 * channel, its stations and its default station. onStart subscribes to the MediaBrowser, registers
 * a controller callback and joins the EventBus. Each children load refills mediaItems, picks
 * currentStation (the station already playing, else the default) and asks the session to play it.
 * Playback-state callbacks switch between a play panel, a floating play button and a progress
 * view, and song events fill in the title, artist and album art. onStop undoes each registration
 * and saves the channel, with the song on screen, to preferences as JSON.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentPlayingStationBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MediaBrowserProvider;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IPlayerCaller;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.data.Channel;
import uae.arn.radio.mvp.data.ProgramScheduleResponse;
import uae.arn.radio.mvp.data.Station;
import uae.arn.radio.mvp.events.SongChangeForAppPlayerEvent;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.utils.AppDataFactory;
import uae.arn.radio.mvp.utils.MediaIDHelper;
import uae.arn.radio.mvp.utils.NetworkHelper;
import uae.arn.radio.mvp.utils.StationFactory;
import uae.arn.radio.mvp.utils.TransparentProgressDialog;

/**
 * Retained across configuration changes, so fields such as mediaItems and currentStation outlive
 * the view while onCreateView rebuilds the binding. onAttach runs before onCreate, so activity is
 * already set when onCreate builds AppDataFactory.
 */
public class PlayingStationFragment extends Fragment {
    public static final String CHANNEL_NAME_AL_ARABIYA = "Al Arabiya";
    public static final String TAG = PlayingStationFragment.class.getSimpleName();
    AppConst appConst;
    //region variables
    // Member Variables
    private String artistName;
    private String songTitle;
    private BaseActivity activity;
    private IPlayerCaller playerCaller;
    /**
     * Read from the "channel_id" argument and 0 when that key is missing. getMediaId returns null
     * for 0, and the browser root is subscribed instead.
     */
    private int channelId;
    private FragmentPlayingStationBinding binding;
    /**
     * Dismissed by hideLoading and onStop only when non-null.
     */
    private TransparentProgressDialog progressDialog;
    private Channel channel;
    /**
     * The channel's stations. Searched by findStationById and copied by findOtherStations.
     */
    private List<Station> stations;
    /**
     * Chosen by AppDataFactory from stations. Used when nothing is playing, and compared against
     * AppConst.currentPlayingStation in animateViewLeft.
     */
    private Station defaultStation;
    /**
     * Station whose media item the session reports as playing, or null when none of mediaItems is
     * playing.
     */
    private Station playingStation;
    /**
     * Station this screen plays and takes album art from. It is set to playingStation when one is
     * found, else to defaultStation.
     */
    private Station currentStation;
    /**
     * Browse parent id that was subscribed. It is kept so onStop can unsubscribe the same id.
     */
    private String mediaId;
    private MediaBrowserFragment.MediaFragmentListener fragmentListener;
    /**
     * Set by onPause and never cleared here, so every resume after the first pause refreshes the
     * station and the art.
     */
    private boolean paused = false;
    /**
     * Both calls are cancelled in onStop when they are non-null.
     */
    private Call<ResponseBody> albumArtCall;
    private Call<ProgramScheduleResponse> scheduleCall;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    /**
     * Starts at 1 and is replaced by the size of stations when the channel has a list.
     * showAvailableStationsUi switches on it.
     */
    private int stationCount = 1;
    /**
     * Children from the latest subscription load. Cleared and refilled on each load, then scanned
     * by findPlayingMediaItem and findSelectedMediaItem.
     */
    private List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
    /**
     * Time in milliseconds of the last album-art update that got past the checks.
     * updateCurrentSongAlbumArt skips calls that come within 2000 ms of it.
     */
    private long lastUpdateTime = 0;
    //endregion
    private AppDataFactory appDataFactory;

    // Required zero argument constructor
    public PlayingStationFragment() {
        // Keeping the instance means onCreate does not run again on recreation, so the channel and
        // station choice stay in place.
        setRetainInstance(true);
    }

    /**
     * Registered in onConnectedMediaController and unregistered in onStop, so it only fires while
     * the fragment is started.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    ARNLog.e(TAG, "K MC PSF onMetadataChanged: " + metadata);
                    super.onMetadataChanged(metadata);
                    if (metadata == null) {
                        return;
                    }
                    ARNLog.e(TAG, "K MC PSF Received metadata change to media " + metadata.getDescription().getMediaId());
                    // Runs before currentStation is reassigned below, so it uses the station left
                    // by the previous event or load.
                    updateCurrentSongAlbumArt(true);
                    playingStation = findPlayingStation();
                    // The metadata id is parsed whole as a station number, unlike browse ids,
                    // which are split on '|'. findStationById returns null when no station of this
                    // channel has that id.
                    currentStation = findStationById(Integer.valueOf(metadata.getDescription().getMediaId()));
                }

                @Override
                public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);
                    ARNLog.e("K", "K MC PSF onPlaybackStateChanged: " + state);
                    // Passing false means only the live controller state and the connection decide
                    // the error check.
                    updateErrorVisibility(false);
                    handlePlaybackState(state);
                }
            };

    // Receive callbacks from the MediaBrowser when the list of media items have changed.
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(
                        @NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
                    // Throwable is caught so a failed load is only logged. For example, when both
                    // playingStation and defaultStation are null, currentStation.getStationId()
                    // throws and the play and hideLoading steps are skipped.
                    try {

                        ARNLog.e("PlayingStationFragment", "K MC MBC PSF parentId=" + parentId + "  count=" + children.size());
                        updateErrorVisibility(children.isEmpty());

                        // Cleared first so a station from an earlier load cannot be matched
                        // against the new list.
                        mediaItems.clear();
                        if (children != null && children.size() > 0) {
                            mediaItems.addAll(children);
                        }
                        // Prefers the station the session already plays, so opening the screen
                        // during playback keeps that station rather than switching to the default.
                        playingStation = findPlayingStation();
                        if (playingStation == null) {

                            currentStation = defaultStation;
                        } else {
                            currentStation = playingStation;
                        }
                        // Published in a static field that animateViewLeft compares with the
                        // default station's id.
                        AppConst.currentPlayingStation = currentStation.getStationId();
                        // Issues playFromMediaId for currentStation even when that station is
                        // already playing. It does nothing if no loaded item matches its id.
                        playSelectedStation();

                        // false clears the title and artist to single spaces before the station
                        // icon is shown.
                        updateCurrentSongAlbumArt(false);
                        hideLoading();
                    } catch (Throwable e) {

                        ARNLog.e(TAG, "K MC MBC PSF Error on childrenloaded" + e);
                    }
                }

                @Override
                public void onError(@NonNull String id) {
                    ARNLog.e(TAG, "K PSF browse fragment subscription onError, id=" + id);
                    updateErrorVisibility(true);
                }
            };

    /**
     * Create a new instance of the fragment, taking the channel id as an input argument
     */
    public static PlayingStationFragment newInstance(int channelId) {
        ARNLog.e(TAG, "K PSF PlayingStationFragment channelId=" + channelId);
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        PlayingStationFragment fragment = new PlayingStationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //region Utilities
    // Stop playback of a media source
    private void stopMedia() {
        ARNLog.e(TAG, "K PSF pauseMedia");
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().stop();
        }
    }

    private void hideRlViewPlay() {

        binding.rlViewPlay.setVisibility(View.GONE);

    }

    /***
     * Refresh the album art of the current station
     */
    private void refreshAlbumArt() {
        updateCurrentSongAlbumArt(true);
    }

    // Play a given stream
    private void playMedia() {
        ARNLog.e(TAG, "K PSF playMedia");
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.getTransportControls().play();
        }
    }

    /**
     * Plays the loaded item whose id ends in currentStation's id. Unlike playMedia, it reads the
     * controller from activity and calls it without a null check.
     */
    private void playSelectedStation() {
        ARNLog.e(TAG, "K PSF playSelectedStation ");
        MediaBrowserCompat.MediaItem selectedMediaItem = findSelectedMediaItem();
        if (selectedMediaItem != null) {
            MediaControllerCompat.getMediaController(activity).getTransportControls()
                    .playFromMediaId(selectedMediaItem.getMediaId(), null);
        }
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    private void onPlayPauseClick(View view) {
        ARNLog.e(TAG, "K PSF btnPlayPause click");
        handlePlayPause(view);
    }

    private void onFloatingPlayClick(View view) {

        ARNLog.e(TAG, "K PSF btnFloatingPlay click");
        handlePlayPause(view);

    }

    /**
     * channel.getSocialMedia() is dereferenced directly. openUrl ignores an empty URL.
     */
    private void onFacebookClick(View view) {

        ARNLog.e(TAG, "K fb btnFloatingPlay click");
        openUrl(channel.getSocialMedia().getFbUrl());

    }

    private void onTwitterClick(View view) {

        ARNLog.e(TAG, "K tw btnFloatingPlay click");
        openUrl(channel.getSocialMedia().getTwUrl());

    }

    private void onInstagramClick(View view) {

        ARNLog.e(TAG, "K ig btnFloatingPlay click");
        openUrl(channel.getSocialMedia().getIgUrl());

    }

    private void onYoutubeClick(View view) {

        ARNLog.e(TAG, "K yt btnFloatingPlay click");
        openUrl(channel.getSocialMedia().getYtUrl());

    }

    /**
     * Maps session states to the three controls. ERROR is handled like STOPPED, and any other
     * state, such as NONE or CONNECTING, leaves the UI as it is.
     */
    private void handlePlaybackState(PlaybackStateCompat state) {
        ARNLog.e(TAG, "K PSF onPlaybackStateChanged state : " + state);
        if (getActivity() == null) {
            ARNLog.e(TAG, "K PSF onPlaybackStateChanged called when getActivity null," +
                    "this should not happen if the callback was properly unregistered. Ignoring.");
            return;
        }
        if (state == null) {
            return;
        }
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                showPlaying();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                ARNLog.e(TAG, "K show paused ");
                showPaused();
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                ARNLog.e(TAG, "K show stopped ");
                handleStopped();
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                showBuffering();
                break;
            case PlaybackStateCompat.STATE_ERROR:
                ARNLog.e(TAG, "K PSF error playbackstate: " + state.getErrorMessage());
                handleStopped();
                break;
        }
    }

    /**
     * Returns Color.TRANSPARENT (0) for a null or empty string. Otherwise Color.parseColor
     * applies, so "#FF0000" gives 0xFFFF0000 and an unrecognised string throws
     * IllegalArgumentException.
     */
    private int parseColorOrDefault(String color) {
        ARNLog.e(TAG, "K PSF parseColor");
        if (TextUtils.isEmpty(color)) {
            return (Color.TRANSPARENT);
        }
        return (Color.parseColor(color));
    }

    /**
     * Open a URL in a browser
     */
    private void openUrl(String url) {

        if (!TextUtils.isEmpty(url)) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at redirectToBrowser : " + e);
            }
        }

    }

    /***
     * Set the album art from a URL
     */
    private void setAlbumArt(String url) {
        ARNLog.e(TAG, "K PSF setAlbumArt");
        Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.imgAlbumArt);
    }

    /**
     * The lambdas capture this fragment. Each social button opens one of the channel's URLs, and
     * both play buttons go to handlePlayPause.
     */
    private void bindClickListeners() {
        try {
            ARNLog.e(TAG, "K PSF setupEvents");
            binding.btnBack.setOnClickListener(view -> onBackClick(view));
            binding.btnPlayPause.setOnClickListener(view -> onPlayPauseClick(view));
            binding.btnFloatingPlay.setOnClickListener(view -> onFloatingPlayClick(view));
            binding.btnFb.setOnClickListener(view -> onFacebookClick(view));
            binding.btnTw.setOnClickListener(view -> onTwitterClick(view));
            binding.btnIg.setOnClickListener(view -> onInstagramClick(view));
            binding.btnYt.setOnClickListener(view -> onYoutubeClick(view));

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setupEvents : " + e);
        }
    }

    /**
     * Blank values clear the text. Only the artist's first two characters are italic: "Adele"
     * italicises "Ad", and Math.min keeps a one-letter name to that single character.
     */
    private void showAlbumMetadata(String songTitle, String artistName) {
        ARNLog.e(TAG, "K PSF showAlbumMetadata");

        binding.tvSongTitle.setText(TextUtils.isEmpty(songTitle) ? "" : songTitle);
        if (TextUtils.isEmpty(artistName)) {
            binding.tvArtistName.setText("");
        } else {
            Spannable artistSpan = new SpannableString(artistName);
            artistSpan.setSpan(new StyleSpan(Typeface.ITALIC), 0, Math.min(2, artistSpan.length()),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvArtistName.setText(artistSpan);
        }
    }

    /**
     * Brings the play panel in when the floating button or the progress view is showing, or when
     * the published station is the default one.
     */
    private void animateViewLeft() {

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);

        if (binding.btnFloatingPlay.getVisibility() == View.VISIBLE || binding.progressView.getVisibility() == View.VISIBLE ||
                AppConst.currentPlayingStation == defaultStation.getStationId()) {
            if (binding.btnFloatingPlay.getVisibility() == View.VISIBLE) {
                binding.btnFloatingPlay.startAnimation(slideOutAnimation);
            }
            if (binding.progressView.getVisibility() == View.VISIBLE) {
                binding.progressView.setVisibility(View.GONE);
            }
            binding.rlViewPlay.startAnimation(slideInAnimation);
            binding.rlViewPlay.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            // The floating button is hidden 500 ms later so its slide-out animation can run first.
            handler.postDelayed(() -> hideFloatingPlayButton(), 500);
        }
    }

    /**
     * Tags the first slot with the default station and loads the channel icon into it at 300x300.
     * Each handled count (1, 2 or 3) only makes that slot visible, and any other count leaves it
     * as the layout set it.
     */
    private void showAvailableStationsUi() {
        ARNLog.e(TAG, "K PSF showAvailableStationsUi");
        if (defaultStation != null) {
            binding.stationOne.setTag(defaultStation);
            Glide.with(activity).load(channel.getIcon()).apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(new RequestOptions().override(300, 300))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgStationIconOne);
            List<Station> otherStations = findOtherStations();
            switch (stationCount) {
                case 3:
                    binding.stationOne.setVisibility(View.VISIBLE);
                    if (otherStations != null) {
                        otherStations.size();
                    }
                    break;
                case 2:
                    binding.stationOne.setVisibility(View.VISIBLE);
                    if (otherStations != null) {
                        otherStations.size();
                    }
                    break;
                case 1:
                    binding.stationOne.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Also clears the static isPlayingPlayerK flag that other screens can read.
     */
    private void showPaused() {
        binding.progressView.setVisibility(View.GONE);
        showFloatingPlay();
        AppConst.isPlayingPlayerK = false;
    }

    private void showPlaying() {
        animateViewLeft();

    }

    /**
     * Hides both play controls so that only the progress view shows while buffering.
     */
    private void showBuffering() {
        binding.progressView.setVisibility(View.VISIBLE);
        binding.rlViewPlay.setVisibility(View.GONE);
        binding.btnFloatingPlay.setVisibility(View.GONE);
    }

    /**
     * Clears the title, artist and art, then shows the same controls as a pause.
     */
    private void handleStopped() {
        clearMetadata();
        showPaused();
    }

    /**
     * Serialises the whole channel with Gson under "PLAYING_CHANNEL". onStop first copies the song
     * and artist on screen into it, so the saved JSON carries them. Errors are logged.
     */
    private void storePlayingChannel() {

        try {

            Gson gson = new Gson();
            String jsonChannel = gson.toJson(channel);

            PrefUtils.saveToPrefs(activity, "PLAYING_CHANNEL", jsonChannel);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at storePlayingChannelInfoToSP : " + e);
        }
    }

    /**
     * Acts only when the play panel is visible. It swaps the panel for the floating button and
     * removes the panel after its 500 ms slide-out. When the panel is already hidden, nothing
     * changes.
     */
    private void showFloatingPlay() {

        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);

        if (binding.rlViewPlay.getVisibility() == View.VISIBLE) {

            binding.rlViewPlay.startAnimation(slideOutAnimation);
            binding.btnFloatingPlay.startAnimation(slideInAnimation);
            binding.btnFloatingPlay.setVisibility(View.VISIBLE);

            Handler handler = new Handler();
            handler.postDelayed(() -> hideRlViewPlay(), 500);
        }
    }

    /**
     * Offline always counts as an error. Online, it counts only when forced or when the controller
     * reports STATE_ERROR with a message. The result is written only to the log.
     */
    private void updateErrorVisibility(boolean forceError) {
        ARNLog.e(TAG, "K PSF checkForUserVisibleErrors ");
        boolean showError = true;
        if (NetworkHelper.isOnline(getActivity())) {
            MediaControllerCompat mediaController =
                    MediaControllerCompat.getMediaController(getActivity());
            if ((mediaController == null
                    || mediaController.getMetadata() == null
                    || mediaController.getPlaybackState() == null
                    || mediaController.getPlaybackState().getState() != PlaybackStateCompat.STATE_ERROR
                    || mediaController.getPlaybackState().getErrorMessage() == null) && !forceError) {
                showError = false;
            }
        }
        ARNLog.e(TAG, "K PSF checkForUserVisibleErrors. forceError=" + forceError
                + " showError=" + showError
                + " isOnline=" + NetworkHelper.isOnline(getActivity()));

    }

    private void clearMetadata() {

        ARNLog.e(TAG, "K PSF metadata cleared");
        binding.tvSongTitle.setText("");
        binding.tvArtistName.setText("");
        binding.imgAlbumArt.setImageDrawable(null);
    }
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARNLog.e(TAG, "K PSF onCreate");
        appDataFactory = new AppDataFactory(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelId = arguments.getInt("channel_id");
            channel = appDataFactory.findChannelById(channelId);

            if (channel != null) {

                stations = channel.getStations();
                if (stations != null) {

                    stationCount = stations.size();
                }
                defaultStation = appDataFactory.findDefaultStation(stations);
            }

            playingStation = findPlayingStation();
            if (playingStation == null) {

                currentStation = defaultStation;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playing_station, container, false);
        ARNLog.e(TAG, "K PSF onCreateView");
        initUi();
        bindClickListeners();

        return binding.getRoot();
    }

    private void hideLoading() {
        ARNLog.e(TAG, "K PSF hideLoading");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each toggle sets the static HD flags, marks the URL setting as changed and replays
     * currentStation, so the session can pick up the stream for the new setting.
     */
    private void setupOnOffSwitch() {

        binding.onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSwitchToggled) {

                ARNLog.e(TAG, "K PSF Switch State=" + isSwitchToggled);

                if (isSwitchToggled) {
                    binding.onOffSwitch.setText("HD ON");

                    channel.setHD(true);
                    AppConst.isHD = true;
                    AppConst.isURLSettingChanged = true;

                    playSelectedStation();

                } else {

                    binding.onOffSwitch.setText("DATA SAVER ON");
                    channel.setHD(false);
                    AppConst.isHD = false;
                    AppConst.isURLSettingChanged = true;

                    playSelectedStation();

                }
            }
        });
    }

    /**
     * This method will initialize the UI with the channel parameters
     */
    private void initUi() {
        try {

            ARNLog.e(TAG, "K PSF initUi");

            if (channel != null) {

                // Shows the metadata last stored in AppConst until the first song event replaces
                // it.
                binding.tvSongTitle.setText(AppConst.mySelectedMetadata.getSongName());
                binding.tvArtistName.setText(AppConst.mySelectedMetadata.getArtistName());

                storePlayingChannel();

                // create the gradient drawable
                int darkColor = Color.parseColor(channel.getDarkColor());
                int lightColor = Color.parseColor(channel.getFaintColor());

                int[] colors = new int[2];
                colors[0] = lightColor;
                colors[1] = darkColor;

                // The faint colour sits at the top and the dark colour at the bottom of the
                // background.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gd.setCornerRadius(0f);
                binding.root.setBackground(gd);

                binding.tvSongTitle.setTextColor(parseColorOrDefault(channel.getTextColor()));
                binding.tvArtistName.setTextColor(parseColorOrDefault(channel.getTextColor()));
                binding.btnBack.setColorFilter(parseColorOrDefault(channel.getForegroundColor()));
                binding.progressView.setColor(parseColorOrDefault(channel.getFaintColor()));

                // toggle
                if (AppConst.isHD) {

                    binding.onOffSwitch.setChecked(true);
                    binding.onOffSwitch.setText("HD ON");
                } else {

                    binding.onOffSwitch.setChecked(false);
                    binding.onOffSwitch.setText("DATA SAVER ON");
                }

                binding.onOffSwitch.setHighlightColor(parseColorOrDefault(channel.getFaintColor()));
                binding.onOffSwitch.setTextColor(parseColorOrDefault(channel.getTextColor()));

                binding.btnFb.setColorFilter(parseColorOrDefault(channel.getForegroundColor()));
                binding.btnTw.setColorFilter(parseColorOrDefault(channel.getForegroundColor()));
                binding.btnIg.setColorFilter(parseColorOrDefault(channel.getForegroundColor()));
                binding.btnYt.setColorFilter(parseColorOrDefault(channel.getForegroundColor()));

                // A button appears only for a non-null URL. An empty string still shows its
                // button, but openUrl ignores it.
                if (channel.getSocialMedia().getFbUrl() != null) {
                    binding.btnFb.setVisibility(View.VISIBLE);
                }
                if (channel.getSocialMedia().getTwUrl() != null) {
                    binding.btnTw.setVisibility(View.VISIBLE);
                }
                if (channel.getSocialMedia().getIgUrl() != null) {
                    binding.btnIg.setVisibility(View.VISIBLE);
                }
                if (channel.getSocialMedia().getYtUrl() != null) {
                    binding.btnYt.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(channel.getAlbumArtUrl())) {

                    // Loaded at 200x200 with Glide. updateCurrentSongAlbumArt later replaces it
                    // with the station icon through Picasso.
                    Glide.with(activity).load(channel.getAlbumArtUrl()).apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(new RequestOptions().override(200, 200))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.imgAlbumArt);
                }

            }
            showAvailableStationsUi();
            setupOnOffSwitch();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at initUi : " + e);
        }
    }

    private void hideFloatingPlayButton() {

        binding.btnFloatingPlay.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Allow this fragment to call methods defined in the activity needing updating
        if (getActivity() instanceof IFragmentCallbackListener) {
            playerCaller = (IPlayerCaller) getActivity();
        }
    }

    @Override
    public void onAttach(Context context) {
        ARNLog.e(TAG, "K PSF onAttach ");
        super.onAttach(context);

        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        fragmentListener = (MediaBrowserFragment.MediaFragmentListener) context;
    }

    /**
     * This is called when the Media Browser is connected.
     */
    public void onConnected() {
        ARNLog.e(TAG, "K PSF onConnected");
        if (isDetached()) {
            return;
        }
        mediaId = getMediaId();
        if (mediaId == null) {
            mediaId = fragmentListener.getMediaBrowser().getRoot();
        }
        fragmentListener.getMediaBrowser().unsubscribe(mediaId);
        fragmentListener.getMediaBrowser().subscribe(mediaId, subscriptionCallback);
    }

    /**
     * Applies the current state at once so the controls match before the first callback arrives.
     * The registered callback is removed in onStop.
     */
    public void onConnectedMediaController() {
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
        ARNLog.e(TAG, "K PSF onConnected, mediaController==null? " + mediaController);
        if (mediaController != null) {
            handlePlaybackState(mediaController.getPlaybackState());

            mediaController.registerCallback(mediaControllerCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ARNLog.e("K", "K PSF destroyed");
    }

    @Override
    public void onDetach() {
        ARNLog.e(TAG, "K PSF onDetach");
        super.onDetach();
        fragmentListener = null;
    }

    @Override
    public void onPause() {
        ARNLog.e(TAG, "K PSF onPause");
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        ARNLog.e(TAG, "K PSF onResume");
        super.onResume();
        if (paused) {
            // This runs only after a prior onPause, so the first resume keeps the station chosen
            // in onCreate or onChildrenLoaded. A null result keeps the previous currentStation.
            playingStation = findPlayingStation();
            if (playingStation != null) {
                currentStation = playingStation;
            }
            updateCurrentSongAlbumArt(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongDisplayableInfo event) {

        artistName = event.getArtistName().trim();
        songTitle = event.getSongTitle().trim();

        showAlbumMetadata(songTitle, artistName);

        ARNLog.e(TAG, "SongDisplayableInfo - " + event.getSongTitle());

        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> refreshAlbumArt(), 5000);
    }

    @Override
    public void onStart() {
        super.onStart();
        MediaBrowserCompat mediaBrowser = fragmentListener.getMediaBrowser();
        ARNLog.e(TAG, "K PSF fragment.onStart, mediaId=" + mediaId
                + "  onConnected=" + mediaBrowser.isConnected());
        if (mediaBrowser.isConnected()) {
            onConnected();
        }
        if (MediaControllerCompat.getMediaController(getActivity()) != null) {
            onConnectedMediaController();
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        ARNLog.e(TAG, "K PSF onStop");
        super.onStop();
        MediaBrowserCompat mediaBrowser = fragmentListener.getMediaBrowser();
        if (mediaBrowser != null && mediaBrowser.isConnected() && mediaId != null) {
            mediaBrowser.unsubscribe(mediaId);
        }
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.unregisterCallback(mediaControllerCallback);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);

        if (albumArtCall != null) {

            albumArtCall.cancel();
        }

        if (scheduleCall != null) {
            scheduleCall.cancel();
        }

        channel.setArtist(binding.tvArtistName.getText().toString());
        channel.setSongName(binding.tvSongTitle.getText().toString());
        storePlayingChannel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongChangeForAppPlayerEvent event) {
        ARNLog.e(TAG, "SongDisplayableInfo - " + event.getSongTitle());
        artistName = event.getArtistName().trim();
        songTitle = event.getSongTitle().trim();
        ARNLog.e(TAG, "K PSF Lib onSongChangeEvent: " + songTitle + " by " + artistName);
        if (!TextUtils.isEmpty(event.getAlbumArtUri())) {
            showAlbumMetadata(songTitle, artistName);
            setAlbumArt(event.getAlbumArtUri());
        } else {
            showAlbumMetadata(songTitle, artistName);
        }
    }

    public void loadAd() {
    }

    /**
     * Returns the first playable item that MediaIDHelper reports as playing, or null when none
     * matches or the list is empty.
     */
    public MediaBrowserCompat.MediaItem findPlayingMediaItem() {
        ARNLog.e(TAG, "K PSF findPlayingMediaItem: ");
        MediaBrowserCompat.MediaItem playingItem = null;
        for (MediaBrowserCompat.MediaItem item : mediaItems) {
            if (item.isPlayable() && MediaIDHelper.isMediaItemPlaying(activity, item)) {
                playingItem = item;
                break;
            }
        }

        return playingItem;
    }

    /**
     * Find currently playing station
     */
    public Station findPlayingStation() {
        ARNLog.e(TAG, "K PSF findPlayingStation");
        MediaBrowserCompat.MediaItem item = findPlayingMediaItem();
        if (item == null) {
            return null;
        }
        return (findStationByMediaId(item.getMediaId()));
    }

    /**
     * A positive channel id maps to its genre through StationFactory. 0 or a negative id gives
     * null.
     */
    public String getMediaId() {
        ARNLog.e(TAG, "K PSF getMediaId ");
        if (channelId > 0) {
            return StationFactory.getStationGenre(channelId);
        }
        return null;
    }

    /**
     * Takes the last '|' segment as the station id: "a|b|7" gives 7 and "7" gives 7. An empty id
     * gives 0, and a non-numeric last segment throws NumberFormatException.
     */
    private int extractStationId(String mediaId) {
        ARNLog.e(TAG, "K PSF extractStationIdFromMediaId: " + mediaId);
        if (TextUtils.isEmpty(mediaId)) {
            return 0;
        }
        int stationId = 0;
        String[] split = mediaId.split("\\|");
        if (split != null) {
            stationId = Integer.valueOf(split[split.length - 1]);
        }
        return stationId;
    }

    /**
     * Find other stations of the channel other than the default one
     */
    private List<Station> findOtherStations() {
        ARNLog.e(TAG, "K PSF findOtherStations");
        List<Station> otherStations = new ArrayList<>(stations);
        otherStations.remove(defaultStation);
        return otherStations;
    }

    /**
     * Same last-segment rule as extractStationId. It returns the first item whose segment equals
     * currentStation's id, or null when none does.
     */
    private MediaBrowserCompat.MediaItem findSelectedMediaItem() {

        ARNLog.e(TAG, "K PSF findSelectedMediaItem ");
        MediaBrowserCompat.MediaItem itemToBeReturn = null;

        for (MediaBrowserCompat.MediaItem item : mediaItems) {

            String mediaIdString = item.getMediaId();
            String[] split = mediaIdString.split("\\|");
            if (split != null) {
                int stationId = Integer.valueOf(split[split.length - 1]);
                if (stationId == currentStation.getStationId()) {
                    itemToBeReturn = item;
                    break;
                }
            }
        }

        return itemToBeReturn;
    }

    /**
     * Linear scan that returns the first station with that id, or null.
     */
    private Station findStationById(int stationId) {
        ARNLog.e(TAG, "K PSF findStationById: " + stationId);
        Station found = null;
        for (Station station : stations) {
            if (station.getStationId() == stationId) {
                found = station;
                break;
            }
        }
        return found;
    }

    /**
     * Find station by MediaId
     */
    private Station findStationByMediaId(String mediaId) {
        ARNLog.e(TAG, "K PSF findStationByMediaId: " + mediaId);
        if (TextUtils.isEmpty(mediaId)) {
            return null;
        }
        int stationId = extractStationId(mediaId);
        return findStationById(stationId);
    }

    /**
     * Show the current station's icon as album art, optionally clearing the song info first
     */
    private void updateCurrentSongAlbumArt(boolean force) {
        ARNLog.e(TAG, "K PSF getCurrentSongAlbumArt");
        if (currentStation == null) {
            return;
        }
        int stationId = currentStation.getStationId();
        String showCode = currentStation.getShowCode();
        currentStation.getPlaylistCode();

        ARNLog.e(TAG, "K Lib getCurrentSongAlbumArt start");
        if (stationId == 0 || TextUtils.isEmpty(showCode)) {
            return;
        }

        // Prevent update within 2 seconds
        long now = System.currentTimeMillis();
        if (now - lastUpdateTime < 2000) {
            return;
        }

        ARNLog.e(TAG, "K Lib getCurrentSongAlbumArt continue...");
        // Set before the image load, so a failed load still blocks the next 2000 ms.
        lastUpdateTime = System.currentTimeMillis();

        try {

            String default_image = currentStation.getStationIcon();

            if (!force) {
                showAlbumMetadata(" ", " ");
                songTitle = " ";
                artistName = " ";
            }
            setAlbumArt(default_image);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at getCurrentSongAlbumArt : " + e);
        }
    }

    /**
     * Both buttons follow the same rule: paused, stopped or no state plays, and playing, buffering
     * or connecting stops. playerCaller gets the state from before the press, so pressing while
     * paused plays and reports STATE_PAUSED. The controller must exist, since its playback state
     * is read without a null check.
     */
    private void handlePlayPause(View view) {
        ARNLog.e(TAG, "K PSF handlePlayPause ");
        int state;
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        PlaybackStateCompat playbackState = controller.getPlaybackState();
        if (playbackState == null) {
            state = PlaybackStateCompat.STATE_NONE;
        } else {
            state = playbackState.getState();
        }
        ARNLog.e(TAG, "K PSF Button pressed, in state " + state);
        switch (view.getId()) {
            case R.id.btn_play_pause:
                ARNLog.e(TAG, " K PSF Play button pressed, in state " + state);
                if (state == PlaybackStateCompat.STATE_PAUSED
                        || state == PlaybackStateCompat.STATE_STOPPED
                        || state == PlaybackStateCompat.STATE_NONE) {
                    playMedia();
                } else if (state == PlaybackStateCompat.STATE_PLAYING
                        || state == PlaybackStateCompat.STATE_BUFFERING
                        || state == PlaybackStateCompat.STATE_CONNECTING) {
                    stopMedia();
                }
                if (playerCaller != null) {
                    playerCaller.playerStateChanged(state);
                }
                break;
            case R.id.btn_floating_play:

                if (state == PlaybackStateCompat.STATE_PAUSED
                        || state == PlaybackStateCompat.STATE_STOPPED
                        || state == PlaybackStateCompat.STATE_NONE) {
                    playMedia();
                } else if (state == PlaybackStateCompat.STATE_PLAYING
                        || state == PlaybackStateCompat.STATE_BUFFERING
                        || state == PlaybackStateCompat.STATE_CONNECTING) {
                    stopMedia();
                }
                if (playerCaller != null) {
                    playerCaller.playerStateChanged(state);
                }

                break;

        }
    }

    //region Inner Classes
    public interface MediaFragmentListener extends MediaBrowserProvider {
        void onMediaItemSelected(MediaBrowserCompat.MediaItem item);
    }
    //endregion

}
