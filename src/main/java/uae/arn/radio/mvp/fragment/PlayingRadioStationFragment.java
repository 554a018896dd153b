/*
 * Shows the full-screen player for a radio station inside MainActivity. It takes the station's
 * MediaMetadataCompat from AppConst and paints colors, text, social buttons, station icon and
 * album art from that metadata's custom string keys. It also swaps between a play bar and a
 * floating play button as playback starts and stops. The lifecycle sets the order: onCreate loads
 * the metadata, onCreateView binds views and the HD switch, onViewCreated paints with case 0 and
 * wires listeners, onStart registers for EventBus and repaints with case 2, and onStop
 * unregisters. Song changes arrive as EventBus SongDisplayableInfo events and go to
 * MainActivity.getAlbumInfo, whose answer comes back through setAlbumMetadata. Static AppConst
 * fields such as whoCalledFrom_1, isHDenabled, isURLTypeChanged and mySelectedMetadata carry state
 * between this fragment and the activity.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.suke.widget.SwitchButton;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.album_art.Result;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.DetectSwipeGestureListener;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.utils.NetworkHelper;

/**
 * Every call into the host casts getActivity() to MainActivity, so the fragment assumes that host.
 * Many of those calls sit inside try blocks that print the stack trace and carry on, so a failure
 * usually leaves the screen partly updated rather than crashing.
 */
public class PlayingRadioStationFragment extends Fragment {
    public static final String TAG = PlayingRadioStationFragment.class.getSimpleName();

    /**
     * Holds the last state passed to setIsPlaying. The delayed runnable in animateViewRight reads
     * it 500 ms later, and onSaveInstanceState saves it under "is_playing".
     */
    private boolean isPlaying;
    /**
     * setIsPlaying compares this case-insensitively with "false", and only that value lets the
     * no-background-streaming notice appear. Any other value, including the initial one, keeps the
     * notice invisible.
     */
    private String playOnBg = "";
    /**
     * The station being shown. onCreate sets it from AppConst.getSelectedMedia(), updateUI
     * replaces it for RADIO items, and saved state restores it. The social and message-studio
     * click handlers read it when tapped, so they always use the latest station.
     */
    private MediaMetadataCompat mediaMetadata;
    View rootView;
    ImageButton btnPlayPause;
    ImageButton btnFloatingPlay;
    ImageView btnFb;
    ImageView btnIg;
    ImageView btnTw;
    ImageView btnYt;
    ImageView btnBack;
    ImageView imgAlbumArt;
    ImageView imgAlbumArtBg;
    RelativeLayout rlViewPlay;
    RelativeLayout root;
    TextView tvSongTitle;
    TextView tvArtistName;
    GeometricProgressView progressView;
    SwitchButton switchButton;
    TextView tvOnOffSwitch;
    TextView tvNoBgStreaming;
    ImageView imgStationIconOne;

    /**
     * Set only when the attaching context is a MainActivity. Network checks, the no-internet
     * dialog and the gesture listener use it.
     */
    private MainActivity mainActivity;
    /**
     * Cast from getActivity() in onAttach. The play/pause buttons and savePlaybackPreferences go
     * through it.
     */
    private IMainActivity mainActivityInterface;


    //it will have the title of the station
    private TextView titleView;

    /**
     * Gets a touch listener in setupListeners that consumes every touch on this frame.
     */
    private FrameLayout fmPlaying;

    LinearLayout llMessageStudio;
    TextView tvMessageStudio;
    ImageView ivMessageStudio;

    /**
     * Both animations are reloaded on every animateViewLeft or animateViewRight call, so each run
     * starts from a fresh Animation object.
     */
    private Animation slideOutRightAnimation;
    private Animation slideInLeftAnimation;

    /**
     * Runs when playback stops, via setIsPlaying(false). It slides the play bar out to the right
     * and the floating play button in from the left, then swaps their visibility after the delay.
     */
    private void animateViewRight() {
        try {
            slideOutRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
            slideInLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
            rlViewPlay.startAnimation(slideOutRightAnimation);
            btnFloatingPlay.startAnimation(slideInLeftAnimation);
            // Visibility changes only after 500ms, so the slide animations can run before the bar
            // is set to GONE, and not at all if playing has begun by then.
            new Handler().postDelayed(() -> { if (!isPlaying) showFloatingPlayButton(); }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paints the whole screen from mediaMetadata and does nothing when it is null. callFrom picks
     * how the song text and album art are set: 0 is the first paint from onViewCreated, 1 is an
     * update after a play/pause tap, and 2 is the repaint from onStart. Colors come from hex
     * strings in the metadata, such as "#1A2B3C". A missing or malformed value makes
     * Color.parseColor throw, and the catch at the end then skips every later step.
     */
    private void updateViewsFromMetadata(boolean eType, int callFrom) {
        try {
            if (mediaMetadata != null) {
                int darkColor = Color.parseColor(mediaMetadata.getString("__DARK_COLOR__"));
                int faintColor = Color.parseColor(mediaMetadata.getString("__FAINT_COLOR__"));
                // Background gradient runs from the faint color at the top to the dark color at
                // the bottom, with square corners.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{faintColor, darkColor});
                gd.setCornerRadius(0f);
                root.setBackground(gd);
                // The notice gets a solid faint-color background with rounded corners (radius 20)
                // so it reads as a pill over the gradient.
                GradientDrawable gdNoBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{faintColor, faintColor});
                gdNoBg.setCornerRadius(20f);
                tvNoBgStreaming.setBackground(gdNoBg);
                btnPlayPause.setColorFilter(Color.parseColor(mediaMetadata.getString("__FAINT_COLOR__")));
                tvSongTitle.setTextColor(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                tvArtistName.setTextColor(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                tvSongTitle.setText(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                tvNoBgStreaming.setText(mediaMetadata.getString("__NO_BG_STREAMING_MESSAGE__"));
                // Text alignment follows the track language. "en" aligns left, "ar" aligns right,
                // and any other value leaves the gravity unchanged. A missing language key throws
                // here and aborts the rest of the paint.
                if (mediaMetadata.getString("___CUSTOM_PLAYER_TRACK_LANGUAGE___").equalsIgnoreCase("en")) {
                    tvSongTitle.setGravity(Gravity.LEFT);
                    tvArtistName.setGravity(Gravity.LEFT);
                } else if (mediaMetadata.getString("___CUSTOM_PLAYER_TRACK_LANGUAGE___").equalsIgnoreCase("ar")) {
                    tvSongTitle.setGravity(Gravity.RIGHT);
                    tvArtistName.setGravity(Gravity.RIGHT);
                }
                // callFrom values other than 0, 1 and 2 skip this switch, leaving song text and
                // album art as they were.
                switch (callFrom) {
                    case 0:
                        ARNLog.e(TAG, "K inside case 0");
                        tvArtistName.setText("Streaming.. ");
                        if (!TextUtils.isEmpty(mediaMetadata
                                .getString("__DEFAULT_ALBUM_ART__"))) {
                            // Default art is circle-cropped and scaled to 100x100, the same
                            // treatment every album-art load in this class uses except the result
                            // path in setAlbumMetadata.
                            Glide.with(getActivity()).load(mediaMetadata
                                    .getString("__DEFAULT_ALBUM_ART__"))
                                    .apply(RequestOptions.circleCropTransform())
                                    .apply(RequestOptions.skipMemoryCacheOf(false))
                                    .apply(new RequestOptions().override(100, 100))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                        }
                        break;
                    case 1:
                        ARNLog.e(TAG, "K inside case 1");
                        // A play/pause tap sets whoCalledFrom_1 to 1 just before toggling
                        // playback. In that case the current artist text is kept and the flag
                        // reset to 0, so only the first update after a tap skips the "Streaming..
                        // " placeholder.
                        if (AppConst.whoCalledFrom_1 == 1) {
                            AppConst.whoCalledFrom_1 = 0;
                        } else {
                            tvArtistName.setText("Streaming.. ");
                        }
                        if (!TextUtils.isEmpty(mediaMetadata
                                .getString("__DEFAULT_ALBUM_ART__"))) {
                            Glide.with(getActivity()).load(mediaMetadata
                                    .getString("__DEFAULT_ALBUM_ART__"))
                                    .apply(RequestOptions.circleCropTransform())
                                    .apply(RequestOptions.skipMemoryCacheOf(false))
                                    .apply(new RequestOptions().override(100, 100))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                        }
                        break;
                    case 2:
                        // onStart sets whoCalledFrom_1 to 3 right before calling updateUI with 2,
                        // so this branch runs on each start. It shows the saved song and artist
                        // from AppConst.mySelectedMetadata, using that song's art URL if present
                        // and the station's default art otherwise. The flag is not reset here.
                        if (AppConst.whoCalledFrom_1 == 3) {
                            tvArtistName.setText(AppConst.mySelectedMetadata.getArtistName());
                            tvSongTitle.setText(AppConst.mySelectedMetadata.getSongName());
                            ARNLog.e(TAG, "K inside case 2 setting data ..."
                                    + AppConst.mySelectedMetadata.getArtistName() + " : "
                                    + AppConst.mySelectedMetadata.getSongName() + " : "
                                    + AppConst.mySelectedMetadata.getAlbumArtUrl());

                            if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                                Glide.with(getActivity()).load(AppConst.mySelectedMetadata.getAlbumArtUrl())
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                            } else {
                                if (!TextUtils.isEmpty(mediaMetadata
                                        .getString("__DEFAULT_ALBUM_ART__"))) {
                                    Glide.with(getActivity()).load(mediaMetadata
                                            .getString("__DEFAULT_ALBUM_ART__"))
                                            .apply(RequestOptions.circleCropTransform())
                                            .apply(RequestOptions.skipMemoryCacheOf(false))
                                            .apply(new RequestOptions().override(100, 100))
                                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                            .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                                }
                            }
                        }
                        break;
                }

                // From here on the steps run for every callFrom value: themed tints, HD switch
                // state, social buttons, station icon, message-studio button.
                btnBack.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                progressView.setColor(Color.parseColor(mediaMetadata.getString("__FAINT_COLOR__")));

                // The switch and its label mirror the global AppConst.isHDenabled, so the HD
                // setting survives this fragment being recreated.
                if (AppConst.isHDenabled) {
                    switchButton.setChecked(true);
                    tvOnOffSwitch.setText("HD ON");
                } else {
                    switchButton.setChecked(false);
                    tvOnOffSwitch.setText("DATA SAVER ON");
                }
                tvOnOffSwitch.setHighlightColor(Color.parseColor(mediaMetadata.getString("__FAINT_COLOR__")));
                tvOnOffSwitch.setTextColor(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));

                tvMessageStudio.setTextColor(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                btnFb.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                btnTw.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                btnIg.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                btnYt.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));
                ivMessageStudio.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));

                // A social button is shown whenever its key exists, even with an empty value.
                // openUrl then ignores the empty URL, so the tap does nothing.
                if (mediaMetadata.getString("__fb__") != null) {
                    btnFb.setVisibility(View.VISIBLE);
                } else {
                    btnFb.setVisibility(View.GONE);
                }
                if (mediaMetadata.getString("__tw__") != null) {
                    btnTw.setVisibility(View.VISIBLE);
                } else {
                    btnTw.setVisibility(View.GONE);
                }
                if (mediaMetadata.getString("__ig__") != null) {
                    btnIg.setVisibility(View.VISIBLE);
                } else {
                    btnIg.setVisibility(View.GONE);
                }
                if (mediaMetadata.getString("__yt__") != null) {
                    btnYt.setVisibility(View.VISIBLE);
                } else {
                    btnYt.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mediaMetadata
                        .getString("__RADIO_STATION_ICON_URL__"))) {
                    // The station icon loads at 350x350 and without a circle crop, unlike the
                    // album art.
                    Glide.with(getActivity()).load(mediaMetadata
                            .getString("__RADIO_STATION_ICON_URL__"))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(new RequestOptions().override(350, 350))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(imgStationIconOne);
                }

                // The backdrop behind the album art is the faint color drawn as a circle. Loading
                // a ColorDrawable through Glide gives it the same 100x100 circle crop as the art
                // above it.
                Glide.with(this).load(new ColorDrawable(Color.parseColor(mediaMetadata.getString("__FAINT_COLOR__"))))
                        .apply(new RequestOptions().override(100, 100))
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.skipMemoryCacheOf(false))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArtBg);

                // Message-studio shows only when the user is registered for chat and the station's
                // flag is "Y". Otherwise it is INVISIBLE rather than GONE, so it keeps its layout
                // space.
                if (((MainActivity) getActivity()).getIsUserRegisteredForChatFromSP()) {
                    if (mediaMetadata.getString("__CUSTOM_RADIO_MESSAGE_ENABLED___").equalsIgnoreCase("Y")) {
                        llMessageStudio.setVisibility(View.VISIBLE);
                    } else {
                        llMessageStudio.setVisibility(View.INVISIBLE);
                    }
                } else {
                    llMessageStudio.setVisibility(View.INVISIBLE);
                }

                // The station slug is read when the button is tapped, not when the listener is
                // set. isFromMessageStudio is raised before MainActivity adds the chat fragment.
                llMessageStudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARNLog.e(TAG, "K message studio clicked ");
                        String slug__ = mediaMetadata.getString("__CUSTOM_RADIO_SLUG___");
                        AppConst.isFromMessageStudio = true;
                        ((MainActivity) getActivity()).addChatRadioFragmentFromMessageStudio(slug__);
                    }
                });

                placeholder();

                // This second tint overrides the faint-color tint set earlier, so the play/pause
                // icon ends up in the text color.
                btnPlayPause.setColorFilter(Color.parseColor(mediaMetadata.getString("__TEXT_COLOR__")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideFloatingPlayButton() {
        btnFloatingPlay.setVisibility(View.GONE);
    }

    /**
     * Shows the floating button and removes the play bar from layout; it is called only after the
     * slide animations have had time to run.
     */
    private void showFloatingPlayButton() {
        btnFloatingPlay.setVisibility(View.VISIBLE);
        rlViewPlay.setVisibility(View.GONE);
    }

    private void placeholder() {
    }

    /**
     * Each social handler fetches its URL at tap time from the current mediaMetadata and hands it
     * to openUrl.
     */
    private void onFbClicked(View view) {
        openUrl(mediaMetadata.getString("__fb__"));
    }

    private void onIgClicked(View view) {
        openUrl(mediaMetadata.getString("__ig__"));

    }

    private void onTwClicked(View view) {
        openUrl(mediaMetadata.getString("__tw__"));

    }

    private void onYtClicked(View view) {
        openUrl(mediaMetadata.getString("__yt__"));
    }

    /**
     * Stores the media id in the arguments under "radio_station_media_id"; the displayed station
     * itself comes from AppConst, not from these arguments.
     */
    public static PlayingRadioStationFragment newInstance(String mediaId) {
        Bundle args = new Bundle();
        args.putString("radio_station_media_id", mediaId);
        PlayingRadioStationFragment fragment = new PlayingRadioStationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so arguments must go
     * through newInstance rather than constructor parameters.
     */
    public PlayingRadioStationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof MainActivity) {
                mainActivity = (MainActivity) context;
            }
            // If the host does not implement IMainActivity, the cast throws, the exception is
            // printed, and mainActivityInterface stays null.
            mainActivityInterface = (IMainActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // mediaMetadata is assigned before the title is logged, so a null title only skips the
            // log line.
            mediaMetadata = AppConst.getSelectedMedia();
            if (mediaMetadata != null) {
                ARNLog.e(TAG, "K song name: " + mediaMetadata.getDescription().getTitle().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_playing_radio_station, container, false);
        try {
            btnPlayPause = rootView.findViewById(R.id.btn_play_pause);
            btnFloatingPlay = rootView.findViewById(R.id.btn_floating_play);
            btnFb = rootView.findViewById(R.id.btn_fb);
            btnTw = rootView.findViewById(R.id.btn_tw);
            btnIg = rootView.findViewById(R.id.btn_ig);
            btnYt = rootView.findViewById(R.id.btn_yt);
            btnBack = rootView.findViewById(R.id.btn_back);
            rlViewPlay = rootView.findViewById(R.id.rl_view_play);
            root = rootView.findViewById(R.id.root);
            tvSongTitle = rootView.findViewById(R.id.tv_song_title);
            tvArtistName = rootView.findViewById(R.id.tv_artist_name);
            progressView = rootView.findViewById(R.id.progressView);
            tvOnOffSwitch = rootView.findViewById(R.id.tv_on_off_switch);
            tvNoBgStreaming = rootView.findViewById(R.id.tv_no_bg_streaming);
            imgAlbumArt = rootView.findViewById(R.id.img_album_art);
            imgAlbumArtBg = rootView.findViewById(R.id.img_album_art_bg);
            imgStationIconOne = rootView.findViewById(R.id.img_station_icon_one);
            fmPlaying = rootView.findViewById(R.id.fm_playing);
            llMessageStudio = rootView.findViewById(R.id.ll_message_studio);
            tvMessageStudio = rootView.findViewById(R.id.tv_message_studio);
            ivMessageStudio = rootView.findViewById(R.id.iv_message_studio);
            switchButton = rootView.findViewById(R.id.switch_button);
            // The switch is set and toggled before its listener exists, so these state changes
            // cannot call playSameItemWithHDorDataSaver. Its final checked state is later set from
            // AppConst.isHDenabled in updateViewsFromMetadata.
            switchButton.setChecked(true);
            boolean isChecked = switchButton.isChecked();
            switchButton.toggle();     //switch state
            switchButton.toggle(false);//switch without animation
            switchButton.setShadowEffect(true);//enable shadow effect
            switchButton.setEnabled(true);//enable button
            switchButton.setEnableEffect(false);//disable the switch animation

            // Flipping the switch updates the label and AppConst.isHDenabled, raises
            // isURLTypeChanged, and asks MainActivity to replay the same station with the HD or
            // data-saver stream.
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    ARNLog.e(TAG, "K PSF Switch State=" + isChecked);
                    if (isChecked) {
                        tvOnOffSwitch.setText("HD ON");
                        AppConst.isHDenabled = true;
                        AppConst.isURLTypeChanged = true;
                        ((MainActivity) getActivity()).playSameItemWithHDorDataSaver();
                    } else {
                        tvOnOffSwitch.setText("DATA SAVER ON");
                        AppConst.isHDenabled = false;
                        AppConst.isURLTypeChanged = true;
                        ((MainActivity) getActivity()).playSameItemWithHDorDataSaver();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        ARNLog.e(TAG, "K PRSF paused");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // These keys are read back in onViewCreated to restore the station and the play bar
            // state after recreation.
            outState.putParcelable("selected_media", mediaMetadata);
            outState.putBoolean("is_playing", isPlaying);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the activity's mini player while this full player is visible; onStop shows it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ARNLog.e(TAG, "K PRSF resumed");
            // Hide fragment MiniPlayer
            ((MainActivity) getActivity()).hideBottomPlayer();

            try {
                // Compares the media ids of the current and the last selected station. For the
                // same station, the saved song and artist are restored. For a different one, the
                // artist becomes "Streaming.." and the empty title leaves the current title text
                // unchanged, because setAlbumMetadata skips empty strings.
                if (AppConst.getSelectedMedia() != null && AppConst.getLastSelectedMedia() != null) {
                    if (AppConst.getSelectedMedia().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                            .equalsIgnoreCase(AppConst.getLastSelectedMedia()
                                    .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
                        setAlbumMetadata(AppConst.mySelectedMetadata.getSongName(),
                                AppConst.mySelectedMetadata.getArtistName(), null);
                        ARNLog.e(TAG, "K same channel");
                    } else {
                        setAlbumMetadata("", "Streaming..", null);
                        ARNLog.e(TAG, "K different channel");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Register EventBus
            EventBus.getDefault().register(this);

            ARNLog.e(TAG, "K onStart");
            // Any state other than STATE_PLAYING, such as paused, buffering or stopped, counts as
            // not playing. Both branches set whoCalledFrom_1 to 3 and repaint with case 2,
            // differing only in the playing flag passed to the activity, to setIsPlaying and to
            // updateUI.
            if (AppConst.playerState != PlaybackStateCompat.STATE_PLAYING) {
                try {
                    ((MainActivity) getActivity()).setIsPlaying(false);
                    AppConst.whoCalledFrom_1 = 3;
                    setIsPlaying(false);
                    updateUI(AppConst.getSelectedMedia(), false, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    ((MainActivity) getActivity()).setIsPlaying(true);
                    AppConst.whoCalledFrom_1 = 3;
                    setIsPlaying(true);
                    updateUI(AppConst.getSelectedMedia(), true, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            ARNLog.e(TAG, "K PRSF stopped");
            // Show fragment MiniPlayer
            ((MainActivity) getActivity()).showBottomPlayer();
            // Unregister Eventbus
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Null or empty fields become
     * "" and others are trimmed, e.g. " Song A " becomes "Song A".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongDisplayableInfo songDisplayableInfo) {
        try {
            ARNLog.e(TAG, "SongDisplayableInfo - 2 " + songDisplayableInfo.getSongTitle());
            String artist = "";
            if (!TextUtils.isEmpty(songDisplayableInfo.getArtistName())) {
                artist = songDisplayableInfo.getArtistName().trim();
            }
            String title = "";
            if (!TextUtils.isEmpty(songDisplayableInfo.getSongTitle())) {
                title = songDisplayableInfo.getSongTitle().trim();
            }
            // With a null result, setAlbumMetadata picks the art by comparing this title with the
            // saved song name, until the album lookup answers.
            setAlbumMetadata(title, artist, null);
            ARNLog.e(TAG, "K PSF Lib onSongChangeEvent metadata : " + title + " by artist " + artist);
            // The title and artist sent for lookup are kept in AppConst so the response can be
            // matched against them.
            AppConst.songnameSentToAPI = title;
            AppConst.artistnameSentToAPI = artist;
            /**
             * Pass control to Main Activity to get album info
             * Call `getAlbumInfo` from `MainActivity`
             */
            ((MainActivity) getActivity()).getAlbumInfo(title, "song");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // The first paint uses case 0, showing the "Streaming.. " placeholder and default art
            // before any song info arrives. Listeners are attached after views are painted.
            updateViewsFromMetadata(true, 0);
            setupListeners();
            /**
             * Restore State if there is any
             */
            if (savedInstanceState != null) {
                // Saved state replaces mediaMetadata after the first paint, so the painted views
                // still come from AppConst's selection. Only the title view and the play bar state
                // are refreshed from the restored values.
                mediaMetadata = savedInstanceState.getParcelable("selected_media");
                if (mediaMetadata != null) {
                    setMediaTitle(mediaMetadata);
                    setIsPlaying(savedInstanceState.getBoolean("is_playing"));
                }
            }

            DetectSwipeGestureListener gestureListener = new DetectSwipeGestureListener();
            // The swipe listener receives the host activity captured in onAttach.
            gestureListener.setActivity(mainActivity);
            GestureDetectorCompat gestureDetector = new GestureDetectorCompat(
                    mainActivity, gestureListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on views bound in onCreateView. If binding failed, the first null view throws and
     * later listeners are not attached.
     */
    private void setupListeners() {
        try {
            // Returning true consumes every touch on this frame, so touches do not fall through to
            // views underneath it.
            fmPlaying.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, final MotionEvent event) {
                    ARNLog.e(TAG, "K root touch detected ");
                    return true;
                }
            });
            // When offline, the retry dialog opens instead of toggling. When online,
            // whoCalledFrom_1 is set to 1 first, so the next case-1 repaint keeps the artist text.
            btnPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkHelper.isOnline(mainActivity)) {
                        showNoInternetErrorOnBigPlayerPlayPause();
                    } else {
                        AppConst.whoCalledFrom_1 = 1;
                        mainActivityInterface.playPause();
                    }
                }
            });

            // The floating button follows the same path as the main play/pause button, so either
            // one toggles playback.
            btnFloatingPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkHelper.isOnline(mainActivity)) {
                        showNoInternetErrorOnBigPlayerPlayPause();
                    } else {
                        AppConst.whoCalledFrom_1 = 1;
                        mainActivityInterface.playPause();
                    }
                }
            });

            btnFb.setOnClickListener(this::onFbClicked);
            btnIg.setOnClickListener(this::onIgClicked);
            btnTw.setOnClickListener(this::onTwClicked);
            btnYt.setOnClickListener(this::onYtClicked);


            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).callBackPressFromFrag();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick
     * Cancel, which finishes the activity, or Retry.
     */
    public void showNoInternetErrorOnBigPlayerPlayPause() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog1, which) -> {
                onNoInternetCancel(dialog1, which);
            });
            builder.setPositiveButton(R.string.retry, (dialog, which) -> {
                onNoInternetRetry(dialog, which);
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onNoInternetCancel(DialogInterface dialog1, int which) {
        mainActivity.finish();
    }

    /**
     * Retry checks the network again and reopens the dialog if still offline. When online it
     * raises isURLTypeChanged and replays the same item, the same path the HD switch uses.
     */
    private void onNoInternetRetry(DialogInterface dialog, int which) {
        if (!NetworkHelper.isOnline(mainActivity)) {
            showNoInternetErrorOnBigPlayerPlayPause();
        } else {
            AppConst.isURLTypeChanged = true;
            ((MainActivity) getActivity()).playSameItemWithHDorDataSaver();
        }
    }

    /**
     * Null or empty URLs are ignored. A URL no app can open makes startActivity throw
     * ActivityNotFoundException, which the inner catch prints.
     */
    private void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves AppConst.RADIO_PLAYLIST_ID as both the playlist id and the last played artist. It runs
     * after every RADIO repaint in updateUI.
     */
    private void savePlaybackPreferences() {
        try {
            mainActivityInterface.getMyPreferenceManager().savePlaylistId(AppConst.RADIO_PLAYLIST_ID);
            mainActivityInterface.getMyPreferenceManager().saveLastPlayedArtist(AppConst.RADIO_PLAYLIST_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Playing slides the play bar in. It shows the no-background notice only when playOnBg is
     * "false" and the notice text, set from metadata, is non-empty. Not playing slides the bar out
     * and hides the notice.
     */
    public void setIsPlaying(boolean isPlaying) {
        try {
            if (isPlaying) {
                animateViewLeft();
                if (tvNoBgStreaming != null && playOnBg != null) {
                    ARNLog.e(TAG, "K isPlayOnBg : " + playOnBg);
                    if (playOnBg.equalsIgnoreCase("false")) {
                        if (!TextUtils.isEmpty(tvNoBgStreaming.getText().toString())) {
                            tvNoBgStreaming.setVisibility(View.VISIBLE);
                            // The notice is hidden after 10000 ms. The 1000 ms ticks do nothing;
                            // only onFinish matters, and it checks the view still exists.
                            new CountDownTimer(10000, 1000) {
                                public void onTick(long millisUntilFinished) {

                                }

                                public void onFinish() {
                                    if (tvNoBgStreaming != null) {
                                        tvNoBgStreaming.setVisibility(View.INVISIBLE);
                                    }

                                }
                            }.start();
                        } else {
                            tvNoBgStreaming.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        tvNoBgStreaming.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                animateViewRight();
                if (tvNoBgStreaming != null) {
                    tvNoBgStreaming.setVisibility(View.INVISIBLE);
                }

            }

            // The field is stored after animateViewRight posts its 500 ms check, which still sees
            // this new value. An exception earlier in the method leaves the old value.
            this.isPlaying = isPlaying;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches from the floating button back to the play bar. It runs only when the bar is GONE
     * and the button VISIBLE, meaning a previous switch to the floating state finished; otherwise
     * nothing changes.
     */
    public void animateViewLeft() {
        try {
            slideInLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
            slideOutRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
            if (rlViewPlay.getVisibility() == View.GONE && btnFloatingPlay.getVisibility() == View.VISIBLE) {
                rlViewPlay.startAnimation(slideInLeftAnimation);
                rlViewPlay.setVisibility(View.VISIBLE);
                btnFloatingPlay.startAnimation(slideOutRightAnimation);
                // The bar becomes visible at once while the button is hidden only after 500 ms,
                // giving its slide-out time to play. Unlike animateViewRight, this delayed step
                // does not recheck isPlaying.
                new Handler().postDelayed(() -> hideFloatingPlayButton(), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * access is the song title and accessArtist the artist. Empty values leave the current text,
     * and a null one throws and returns before any art is loaded. With a non-null result, the art
     * from mySelectedMetadata loads without a size override. Otherwise the saved song's art is
     * used only when its name matches access, e.g. title "Song A" against saved "Song B" falls
     * back to the station's default art.
     */
    public void setAlbumMetadata(String access, String accessArtist, Result result) {
        try {
            ARNLog.e(TAG, "setAlbum data from itunes : for radio : set album data ");
            if (!access.isEmpty() && tvSongTitle != null) {
                tvSongTitle.setText(access);
            }
            if (!accessArtist.isEmpty() && tvArtistName != null) {
                tvArtistName.setText(accessArtist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (result != null) {
                ARNLog.e(TAG, "setAlbum data from itunes : for radio : set album data : title matches");
                if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                    ARNLog.e(TAG, "setAlbum data from itunes : for radio : set album data : title matches: 100*100");
                    Glide.with(getActivity()).load(AppConst.mySelectedMetadata.getAlbumArtUrl())
                            .apply(RequestOptions.circleCropTransform())
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                }
                return;
            } else {
                // A null mySelectedMetadata or song name throws here, and the catch below loads
                // the default art instead.
                if (AppConst.mySelectedMetadata.getSongName().equalsIgnoreCase(access)) {
                    if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                        Glide.with(getActivity()).load(AppConst.mySelectedMetadata.getAlbumArtUrl())
                                .apply(RequestOptions.circleCropTransform())
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(new RequestOptions().override(100, 100))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                    } else {
                        if (!TextUtils.isEmpty(mediaMetadata
                                .getString("__DEFAULT_ALBUM_ART__"))) {
                            Glide.with(getActivity()).load(mediaMetadata
                                    .getString("__DEFAULT_ALBUM_ART__"))
                                    .apply(RequestOptions.circleCropTransform())
                                    .apply(RequestOptions.skipMemoryCacheOf(false))
                                    .apply(new RequestOptions().override(100, 100))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(mediaMetadata
                            .getString("__DEFAULT_ALBUM_ART__"))) {
                        Glide.with(getActivity()).load(mediaMetadata
                                .getString("__DEFAULT_ALBUM_ART__"))
                                .apply(RequestOptions.circleCropTransform())
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(new RequestOptions().override(100, 100))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                    }
                }


            }

        } catch (Exception e) {
            // The fallback art load has its own try because mediaMetadata itself may be null.
            try {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                if (!TextUtils.isEmpty(mediaMetadata
                        .getString("__DEFAULT_ALBUM_ART__"))) {
                    Glide.with(getActivity()).load(mediaMetadata
                            .getString("__DEFAULT_ALBUM_ART__"))
                            .apply(RequestOptions.circleCropTransform())
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(new RequestOptions().override(100, 100))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(imgAlbumArt);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Replaces mediaMetadata even when titleView is null, so later click handlers use the new
     * station.
     */
    public void setMediaTitle(MediaMetadataCompat metadata) {
        try {
            mediaMetadata = metadata;
            if (titleView != null) {
                titleView.setText(metadata.getDescription().getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only items whose player type is "RADIO" are shown. They become mediaMetadata, repaint the
     * screen with calledFrom as the case and save playback preferences. Other types are logged and
     * ignored, and items without a type are dropped silently.
     */
    public void updateUI(MediaMetadataCompat metadata, boolean isPlaying, int calledFrom) {
        try {
            ARNLog.e(TAG, "K inside use case 2  --> called from : " + calledFrom);
            if (metadata != null) {
                if (!TextUtils.isEmpty(metadata.getString("___PLAYER_TYPE___"))) {
                    if (metadata.getString("___PLAYER_TYPE___")
                            .equalsIgnoreCase("RADIO")) {
                        mediaMetadata = metadata;
                        updateViewsFromMetadata(false, calledFrom);
                        savePlaybackPreferences();
                    } else {
                        ARNLog.e(TAG, "K podcast playing now ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
