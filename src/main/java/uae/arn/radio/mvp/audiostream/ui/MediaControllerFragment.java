/*
 * Drives a mini player panel: a slide-in controller with title, artist, circular album art, a
 * play/pause icon and floating buttons, all bound from one inflated layout. onAttach captures the
 * host as IMainActivity (for playPause) and as MainActivity (for network checks and the swipe
 * detector), and onViewCreated binds the views, restores saved media and builds the gesture
 * detector, so both must run before any other method touches a view. onStart syncs the panel with
 * the global AppConst.playerState, setIsPlaying swaps the icon and slides the panel in or out, and
 * setMediaTitle and setAlbumMetadata paint colors, text and artwork. Besides its own playing and
 * selectedMedia fields, the fragment reads and writes shared static state in AppConst
 * (playerState, whoCalledFrom_1, mySelectedMetadata, shouldSmallPlayerOpenOnTap).
 */
package uae.arn.radio.mvp.audiostream.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.album_art.Result;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.DetectSwipeGestureListener;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.NetworkHelper;

/**
 * Fragment with the media controller widget (play/pause button, seek bar, track info and album art).
 */
public class MediaControllerFragment extends Fragment implements View.OnClickListener {

    private TextView playerTypeView;
    private ImageView playPauseIcon;
    private MediaSeekBar seekBar;
    private TextView songTitleView;
    private TextView artistNameView;
    /**
     * Host activity cast in onAttach; every play or stop click that passes the network check ends
     * in its playPause().
     */
    private IMainActivity activityCallbacks;
    private ImageButton floatingPlayButton;
    private ImageButton floatingPlayAloneButton;
    /**
     * The "big view" panel. Its visibility is the state that isBigViewVisible reports and that the
     * slide methods test before animating.
     */
    private RelativeLayout mediaControllerLayout;
    /**
     * This container and the next two have GradientDrawable backgrounds that setMediaTitle
     * recolors per station or podcast.
     */
    private FrameLayout playContainer;
    private FrameLayout playAloneContainer;
    private FrameLayout playPauseContainer;
    private ImageView albumArtView;
    private ImageView albumArtBackground;
    /**
     * Both animations are reloaded on every slide call, so these fields only hold the most
     * recently loaded instances.
     */
    private Animation slideOutAnimation;
    private Animation slideInAnimation;
    /**
     * Last metadata passed to setMediaTitle, null included; written to saved state under
     * "selected_media" and restored in onViewCreated.
     */
    private MediaMetadataCompat selectedMedia;
    /**
     * Assigned at the end of setIsPlaying and read by the delayed hide in animateBigViewRight when
     * it fires.
     */
    private boolean playing;
    /**
     * Stays null when the host is not a MainActivity; used for the network checks and the gesture
     * detector.
     */
    private MainActivity mainActivity;
    /**
     * Created in onViewCreated; the root view's touch listener forwards every touch to it.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * Slides the panel in only when it is GONE; if it is already VISIBLE nothing happens, so
     * repeated setIsPlaying(true) calls don't restart the animation.
     */
    public void animateBigViewLeft()
    {

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        if(mediaControllerLayout.getVisibility() == View.GONE)
        {
            mediaControllerLayout.startAnimation(slideInAnimation);
            // Visibility is set right after the animation starts so the panel is drawn during the
            // slide rather than after it.
            mediaControllerLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() ->
            {
            },500);
        }


    }

    /**
     * Unlike animateBigViewLeft this runs without a visibility check. It raises the global
     * shouldSmallPlayerOpenOnTap flag, hides the play-alone button at once, slides the panel in
     * and slides the floating play button out.
     */
    public void animateViewLeft()
    {
        AppConst.shouldSmallPlayerOpenOnTap = true;
        floatingPlayAloneButton.setVisibility(View.GONE);
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        mediaControllerLayout.startAnimation(slideInAnimation);
        mediaControllerLayout.setVisibility(View.VISIBLE);
        floatingPlayButton.startAnimation(slideOutAnimation);
        // The button stays VISIBLE while its slide-out animation plays and is set GONE 500 ms
        // later, so the animation is seen before the view disappears.
        new Handler().postDelayed(this::hideFloatingPlayButton,500);
    }

    private void hideFloatingPlayButton()
    {
        floatingPlayButton.setVisibility(View.GONE);
    }

    /**
     * Returns null until onViewCreated has bound the views.
     */
    public MediaSeekBar getMediaSeekBar() {

        return seekBar;
    }

    /**
     * Called only from the delayed runnable in animateBigViewRight.
     */
    private void hideBigView()
    {
        mediaControllerLayout.setVisibility(View.GONE);
    }
    /**
     * Slides the big controller out, then sets it GONE after 500 ms unless playing has begun by
     * then. Until then isBigViewVisible still reports true.
     */
    private void animateBigViewRight()
    {
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        // When the panel is already GONE no slide-out is started and no hide is scheduled.
        if(mediaControllerLayout.getVisibility() == View.VISIBLE)
        {
            mediaControllerLayout.startAnimation(slideOutAnimation);
            // The check reads playing when the runnable fires, not when it is posted, so a
            // setIsPlaying(true) within the 500 ms keeps the panel VISIBLE.
            new Handler().postDelayed(() -> { if (!playing) hideBigView(); },500);
        }

    }
    /**
     * Public entry for a right swipe; collapses the panel only while it shows. It leaves playing
     * unchanged, so while playing is true the delayed hide is skipped and the panel stays VISIBLE
     * after the slide-out.
     */
    public void handleSwipeRight()
    {
        if(mediaControllerLayout.getVisibility() == View.VISIBLE)
        {
            animateBigViewRight();
        }

    }

    public boolean isBigViewVisible()
    {
        return mediaControllerLayout.getVisibility() == View.VISIBLE;
    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must implement IMainActivity, or this cast throws ClassCastException when the
        // fragment attaches.
        activityCallbacks = (IMainActivity) getActivity();
        if (activity instanceof MainActivity)
            mainActivity = (MainActivity) activity;
    }

    /**
     * Both floating buttons and the play_pause icon run the same rule: with no connection the host
     * shows its no-internet error, otherwise playback toggles through the host. The play-alone
     * button skips the network check and only opens the panel.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_floating_play)
        {
            if (!NetworkHelper.isOnline(mainActivity)) {
                ((MainActivity) getActivity()).showNoInternetErrorOnCreate();
            } else
            {
                activityCallbacks.playPause();
            }
        }
        else if(v.getId() == R.id.btn_floating_stop)
        {
            if (!NetworkHelper.isOnline(mainActivity)) {
                ((MainActivity) getActivity()).showNoInternetErrorOnCreate();
            } else
            {
                activityCallbacks.playPause();
            }
        }
        else if(v.getId() == R.id.btn_floating_play_alone)
        {
            ARNLog.e("MediaControllerFragment", "K onclick the play alone , so expant view for play ");
            // Goes through animateBigViewLeft, so this tap opens the panel only when it is
            // currently GONE.
            openFullPlyingView();
        }
        else if(v.getId() == R.id.play_pause)
        {
            if (!NetworkHelper.isOnline(mainActivity)) {
                ((MainActivity) getActivity()).showNoInternetErrorOnCreate();
            } else
            {
                activityCallbacks.playPause();
            }
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so fields such as selectedMedia and playing
        // persist while the views are rebuilt through onCreateView and onViewCreated.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_media_controller, container, false);
        // Returning true consumes every touch on the root view, so all gestures reach the swipe
        // detector. The detector is created in onViewCreated, which runs after onCreateView
        // returns and before the view can receive touches.
        rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ARNLog.e("MediaControllerFragment" , "K Resume... ");
    }

    @Override
    public void onSaveInstanceState( @NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two keys are read back in onViewCreated to rebuild the title and play state.
        outState.putParcelable("selected_media", selectedMedia);
        outState.putBoolean("is_playing", playing);
    }

    /**
     * Runs each time the fragment becomes visible and aligns the host's flag and this panel with
     * the global player state.
     */
    @Override
    public void onStart() {
        super.onStart();
        ARNLog.e("MediaControllerFragment" , "K MCF started");


        switch (AppConst.playerState)
        {
            case PlaybackStateCompat.STATE_PLAYING:
                ((MainActivity)getActivity()).setIsPlaying(true);
                // Setting whoCalledFrom_1 to 2 makes the next setMediaTitle call for a radio item
                // leave title, artist and artwork untouched, since case 2 there is empty.
                AppConst.whoCalledFrom_1 = 2;
                // Swaps in the stop or pause icon and slides the panel in if it was GONE.
                setIsPlaying(true);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                ((MainActivity)getActivity()).setIsPlaying(false);
                AppConst.whoCalledFrom_1 = 2;
                // Shows the play icon and starts the slide-out of the panel.
                setIsPlaying(false);
                break;
            case PlaybackStateCompat.STATE_NONE:
            // With no active or paused stream the panel and play-pause container are hidden at
            // once, without animation.
            case PlaybackStateCompat.STATE_STOPPED:
                ((MainActivity)getActivity()).setIsPlaying(false);
                mediaControllerLayout.setVisibility(View.GONE);
                playPauseContainer.setVisibility(View.GONE);
                break;


            // Any other playback state, such as buffering, is handled like a stopped player.
            default:
                ((MainActivity)getActivity()).setIsPlaying(false);
                mediaControllerLayout.setVisibility(View.GONE);
                playPauseContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        playerTypeView = (TextView)view.findViewById(R.id.player_type);
        songTitleView = (TextView)view.findViewById(R.id.tv_song_title_floating);
        artistNameView = (TextView)view.findViewById(R.id.tv_artist_name_floating);
        playPauseIcon = (ImageView)view.findViewById(R.id.play_pause);
        seekBar = (MediaSeekBar)view.findViewById(R.id.seekbar_audio);
        floatingPlayButton = (ImageButton)view.findViewById(R.id.btn_floating_play);
        // Kept local because it only needs a click listener; its clicks toggle playback like the
        // floating play button.
        ImageButton floatingStopButton = (ImageButton) view.findViewById(R.id.btn_floating_stop);
        floatingPlayAloneButton = view.findViewById(R.id.btn_floating_play_alone);
        mediaControllerLayout = (RelativeLayout) view.findViewById(R.id.media_controller);
        playContainer = (FrameLayout) view.findViewById(R.id.fm_media_controller_play);
        playAloneContainer = (FrameLayout) view.findViewById(R.id.fm_media_controller_play_alone);
        playPauseContainer = (FrameLayout) view.findViewById(R.id.fm_media_controller_play_pause);

        albumArtView = (ImageView)view.findViewById(R.id.img_floating_album_art);
        albumArtBackground = (ImageView)view.findViewById(R.id.img_floating_album_art_bg);
        floatingPlayButton.setOnClickListener(this);
        floatingStopButton.setOnClickListener(this);
        floatingPlayAloneButton.setOnClickListener(this);
        playPauseIcon.setOnClickListener(this);

        // Restores only when saved state exists and holds media; with no saved media the views
        // keep their layout defaults until setMediaTitle is called.
        if (null != savedInstanceState) {
            selectedMedia = savedInstanceState.getParcelable("selected_media");
            if (null != selectedMedia) {
                // Title is applied before the play state. setIsPlaying picks its icon from
                // AppConst.getSelectedMedia, not from the restored selectedMedia.
                setMediaTitle(selectedMedia, true);
                setIsPlaying(savedInstanceState.getBoolean("is_playing"));
            }
        }
        // The swipe listener gets the host activity, and the detector is built with it as context;
        // both depend on onAttach having set mainActivity.
        DetectSwipeGestureListener detectSwipeGestureDetector = new DetectSwipeGestureListener();
        detectSwipeGestureDetector.setActivity(mainActivity);
        gestureDetector = new GestureDetectorCompat(mainActivity, detectSwipeGestureDetector);
    }

    /**
     * Opens the panel through animateBigViewLeft, so it has no effect while the panel already
     * shows.
     */
    public void openFullPlyingView()
    {
        animateBigViewLeft();

    }

    /**
     * Null or empty song and artist names keep the text already shown. With a non-null result,
     * artwork is loaded from the global AppConst.mySelectedMetadata URL rather than from the
     * result itself; with a null result, it loads only when the shown title equals the global song
     * name ignoring case, for example "Hello" against "HELLO".
     */
    public void setAlbumMetadata(String songName, String artistName, Result metadataResult)
    {
        ARNLog.e(
                "MediaControllerFragment",
                "setAlbum data from itunes : for radio : set album data : "+songName + " : " + artistName);
        if(!TextUtils.isEmpty(songName))
        {
            songTitleView.setText(songName);
        }
        if(!TextUtils.isEmpty(artistName))
        {
            artistNameView.setText(artistName);
        }
        if(metadataResult != null)
        {
            ARNLog.e(
                    "MediaControllerFragment",
                    "setAlbum data from itunes : for radio : set album data : title matches");
            if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                ARNLog.e(
                        "MediaControllerFragment",
                        "setAlbum data from itunes : for radio : set album data : title matches: 100*100");
                // Unlike the loads in setMediaTitle, this one has no 100×100 override, so the
                // image is sized to the view.
                Glide.with(this).load(
                        AppConst.mySelectedMetadata.getAlbumArtUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.skipMemoryCacheOf(false))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
            }
        }
        else
        {
            if (songTitleView.getText().toString().equalsIgnoreCase(AppConst.mySelectedMetadata.getSongName())) {
                if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                    ARNLog.e(
                            "MediaControllerFragment",
                            "setAlbum data from itunes : for radio : set album data : title matches: 100*100");
                    Glide.with(this).load(
                            AppConst.mySelectedMetadata.getAlbumArtUrl())
                            .apply(RequestOptions.circleCropTransform())
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                }

            }
        }
    }
    /**
     * Sets the icon, shows the play-pause container and slides the panel in or out. The pause or
     * stop icon depends on the global selected media's player type: "RADIO" gets the stop icon,
     * any other non-empty type the pause icon, and with no media or no type the icon is left as it
     * is. Paused always shows the play icon.
     */
    public void setIsPlaying(boolean isPlaying) {
        if (isPlaying) {
            MediaMetadataCompat media = AppConst.getSelectedMedia();
            if (media != null && !TextUtils.isEmpty(media.getString("___PLAYER_TYPE___")) ) {
                if (media.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO"))
                    Glide.with(getActivity()).load(R.drawable.ic_stop_radio_station).into(playPauseIcon);
                else
                    Glide.with(getActivity()).load(R.drawable.ic_pause_grey).into(playPauseIcon);
            }
            playPauseContainer.setVisibility(View.VISIBLE);
            animateBigViewLeft();
        } else {
            Glide.with(getActivity()).load(R.drawable.ic_play_radio_station).into(playPauseIcon);
            playPauseContainer.setVisibility(View.VISIBLE);
            animateBigViewRight();
        }
        // Assigned after the slide is started, but before the 500 ms hide scheduled by
        // animateBigViewRight fires, so that runnable sees this value.
        playing = isPlaying;
    }


    /**
     * Stores the metadata and, when it is not null, repaints the panel: player label, text
     * gravity, container and panel colors, text color, then title, artist and artwork, chosen by
     * player type and AppConst.whoCalledFrom_1. With null metadata only the stored field changes.
     */
    public void setMediaTitle(MediaMetadataCompat metadata, boolean setThisData) {
        selectedMedia = metadata;
        if(metadata != null)
        {
            // A radio item shows its description title as the label and any other non-empty type
            // shows "PODCAST"; with no type the label keeps its previous text.
            if (!TextUtils.isEmpty(metadata.getString("___PLAYER_TYPE___"))) {
                if (selectedMedia.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO"))
                    playerTypeView.setText("" + metadata.getDescription().getTitle());
                else
                {
                    playerTypeView.setText("PODCAST");
                }
            }
            // Backgrounds are read up front; each is recolored only if it is a GradientDrawable,
            // so other background types are left as they are.
            Drawable drawable = mediaControllerLayout.getBackground();
            Drawable playDrawable = playContainer.getBackground();
            Drawable pauseDrawable = playAloneContainer.getBackground();
            Drawable pauseAloneDrawable = playPauseContainer.getBackground();
            // "en" aligns the three labels left and "ar" aligns them right, both ignoring case;
            // any other value or a missing key leaves gravity unchanged.
            if(selectedMedia.getString("___CUSTOM_PLAYER_TRACK_LANGUAGE___") != null)
            {
                if(selectedMedia.getString("___CUSTOM_PLAYER_TRACK_LANGUAGE___").equalsIgnoreCase("en"))
                {
                    songTitleView.setGravity(Gravity.LEFT);
                    artistNameView.setGravity(Gravity.LEFT);
                    playerTypeView.setGravity(Gravity.LEFT);
                }

                else if(selectedMedia.getString("___CUSTOM_PLAYER_TRACK_LANGUAGE___").equalsIgnoreCase("ar"))
                {
                    songTitleView.setGravity(Gravity.RIGHT);
                    artistNameView.setGravity(Gravity.RIGHT);
                    playerTypeView.setGravity(Gravity.RIGHT);
                }

            }
            // Radio items take "__DARK_COLOR__", which must be a string that Color.parseColor
            // accepts, such as "#1A2B3C"; other types use the podcast_blue1 color resource.
            if (playDrawable instanceof GradientDrawable)
            {
                if(selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getString("___PLAYER_TYPE___")) ) {
                    if (selectedMedia.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {

                        String darkColor = selectedMedia.getString("__DARK_COLOR__");
                        ((GradientDrawable)playDrawable).setColor(Color.parseColor(darkColor));
                    } else {

                        int myColor = getResources().getColor(R.color.podcast_blue1);
                        ((GradientDrawable)playDrawable).setColor(myColor);
                    }
                }

            }

            // Same coloring rule, applied to the play-alone container's background.
            if (pauseDrawable instanceof GradientDrawable)
            {
                if(selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getString("___PLAYER_TYPE___")) ) {
                    if (selectedMedia.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {

                        String darkColor = selectedMedia.getString("__DARK_COLOR__");
                        ((GradientDrawable)pauseDrawable).setColor(Color.parseColor(darkColor));
                    } else {

                        int myColor = getResources().getColor(R.color.podcast_blue1);
                        ((GradientDrawable)pauseDrawable).setColor(myColor);
                    }
                }

            }

            // Same coloring rule again, applied to the play-pause container's background.
            if (pauseAloneDrawable instanceof GradientDrawable)
            {
                if(selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getString("___PLAYER_TYPE___")) ) {
                    if (selectedMedia.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {

                        String darkColor = selectedMedia.getString("__DARK_COLOR__");
                        ((GradientDrawable)pauseAloneDrawable).setColor(Color.parseColor(darkColor));
                    } else {

                        int myColor = getResources().getColor(R.color.podcast_blue1);
                        ((GradientDrawable)pauseAloneDrawable).setColor(myColor);
                    }
                }

            }


            // One text color is applied to the player label, title and artist when
            // "__TEXT_COLOR__" is present.
            if (!TextUtils.isEmpty(selectedMedia.getString("__TEXT_COLOR__")))
            {
                playerTypeView.setTextColor(Color.parseColor(selectedMedia.getString("__TEXT_COLOR__")));
                songTitleView.setTextColor(Color.parseColor(selectedMedia.getString("__TEXT_COLOR__")));
                artistNameView.setTextColor(Color.parseColor(selectedMedia.getString("__TEXT_COLOR__")));
            }
            if(selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getString("___PLAYER_TYPE___")) )
            {    if (selectedMedia.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO"))
                {
                    ARNLog.e(
                            "MediaControllerFragment",
                            "K inside use case 1:  whoCalledFrom:  " +  AppConst.whoCalledFrom_1);

                    // Switch matching is by value, so case 3 is still reached although it sits
                    // after default. Case 0 shows the global song and artist with artwork; case 2
                    // changes nothing; case 3 does what case 0 does and resets the flag to 0; any
                    // other value shows the "Streaming... " placeholder with only the background
                    // tint.
                    switch (AppConst.whoCalledFrom_1)
                    {
                        case 0:
                            songTitleView.setText(AppConst.mySelectedMetadata.getSongName());
                            artistNameView.setText(AppConst.mySelectedMetadata.getArtistName());
                            // The global album art URL wins; otherwise the item's
                            // "__DEFAULT_ALBUM_ART__" is used; with neither, the art view keeps
                            // its previous image. override(100, 100) decodes the image at 100×100
                            // pixels before the circle crop.
                            if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                                Glide.with(this).load(
                                        AppConst.mySelectedMetadata.getAlbumArtUrl())
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }
                            else if (!TextUtils.isEmpty(selectedMedia.getString("__DEFAULT_ALBUM_ART__"))) {
                                Glide.with(this).load(
                                        selectedMedia.getString("__DEFAULT_ALBUM_ART__"))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }
                            // The faint station color is drawn as a circle-cropped ColorDrawable
                            // into the background view behind the album art.
                            if (!TextUtils.isEmpty(selectedMedia.getString("__FAINT_COLOR__"))) {
                                Glide.with(this).load(new ColorDrawable(Color.parseColor(selectedMedia.getString("__FAINT_COLOR__"))))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtBackground);
                            }

                            break;
                        case 2:

                            break;
                        default:

                            // Placeholder text replaces any previous song, and the artist line is
                            // cleared; albumArtView is not changed in this case.
                            songTitleView.setText("Streaming... ");
                            artistNameView.setText("");

                            //Get radio station bg for artwork
                            if (!TextUtils.isEmpty(selectedMedia.getString("__FAINT_COLOR__"))) {
                                Glide.with(this).load(new ColorDrawable(Color.parseColor(selectedMedia.getString("__FAINT_COLOR__"))))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtBackground);
                            }
                            break;
                        case 3:
                            songTitleView.setText(AppConst.mySelectedMetadata.getSongName());
                            artistNameView.setText(AppConst.mySelectedMetadata.getArtistName());
                            ARNLog.e(
                                    "MediaControllerFragment",
                                    "K inside use case 1:  date : " +
                                            AppConst.mySelectedMetadata.getSongName() +
                                            " : " +
                                            AppConst.mySelectedMetadata.getArtistName() +
                                            " : "+ AppConst.mySelectedMetadata.getAlbumArtUrl());
                            // The flag drops back to 0 here, so later calls take case 0 until
                            // something sets it again.
                            AppConst.whoCalledFrom_1 = 0;
                            if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                                Glide.with(this).load(
                                        AppConst.mySelectedMetadata.getAlbumArtUrl())
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }
                            else if (!TextUtils.isEmpty(selectedMedia.getString("__DEFAULT_ALBUM_ART__"))) {
                                Glide.with(this).load(
                                        selectedMedia.getString("__DEFAULT_ALBUM_ART__"))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }
                            if (!TextUtils.isEmpty(selectedMedia.getString("__FAINT_COLOR__"))) {
                                Glide.with(this).load(new ColorDrawable(Color.parseColor(selectedMedia.getString("__FAINT_COLOR__"))))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtBackground);
                            }
                            break;

                    }



                }
                else
                {
                    ARNLog.e(
                            "MediaControllerFragment",
                            "K inside podcast album bg ");
                    // Podcast items use their own title and display description rather than the
                    // global radio metadata, and only the background tint is set here.
                    songTitleView.setText(selectedMedia.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                    artistNameView.setText(selectedMedia.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION));
                    if (!TextUtils.isEmpty(selectedMedia.getString("__FAINT_COLOR__"))) {
                        Glide.with(this).load(new ColorDrawable(Color.parseColor(selectedMedia.getString("__FAINT_COLOR__"))))
                                .apply(new RequestOptions().override(100, 100))
                                .apply(RequestOptions.circleCropTransform())
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtBackground);
                    }
                }

            }

            //Get color for background
            if (drawable instanceof GradientDrawable)
            {
                // Runs after the switch and only when the panel background is a GradientDrawable,
                // so it can replace artwork chosen above. For radio, a shown title that equals the
                // global song name ignoring case loads the global URL, or else the default art;
                // any other title, such as the "Streaming... " placeholder, loads only the default
                // art.
                if(selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getString("___PLAYER_TYPE___")) ) {
                    if (selectedMedia.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {

                        String darkColor = selectedMedia.getString("__DARK_COLOR__");
                        ((GradientDrawable)drawable).setColor(Color.parseColor(darkColor));

                        if (songTitleView.getText().toString().equalsIgnoreCase(
                                AppConst.mySelectedMetadata.getSongName())) {
                            if (!TextUtils.isEmpty(AppConst.mySelectedMetadata.getAlbumArtUrl())) {
                                ARNLog.e(
                                        "MediaControllerFragment",
                                        "setAlbum data from itunes : for radio : set album data : title matches: 100*100");
                                // This load has no 100×100 override, unlike the default-art load
                                // beside it, so the image is sized to the view.
                                Glide.with(this).load(
                                        AppConst.mySelectedMetadata.getAlbumArtUrl())
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }
                            else if (!TextUtils.isEmpty(selectedMedia.getString("__DEFAULT_ALBUM_ART__"))) {
                                Glide.with(this).load(
                                        selectedMedia.getString("__DEFAULT_ALBUM_ART__"))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }

                        }
                        else
                        {
                            // Title mismatch: the station's default art is used, and nothing
                            // changes when that key is empty.
                            if (!TextUtils.isEmpty(selectedMedia.getString("__DEFAULT_ALBUM_ART__"))) {
                                Glide.with(this).load(
                                        selectedMedia.getString("__DEFAULT_ALBUM_ART__"))
                                        .apply(new RequestOptions().override(100, 100))
                                        .apply(RequestOptions.circleCropTransform())
                                        .apply(RequestOptions.skipMemoryCacheOf(false))
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                            }
                        }
                    } else {
                        ARNLog.e(
                                "MediaControllerFragment",
                                "K inside podcast album art ");

                        // Podcast panels get the fixed podcast_blue1 color instead of a per-item
                        // dark color.
                        int myColor = getResources().getColor(R.color.podcast_blue1);
                        ((GradientDrawable)drawable).setColor(myColor);

                        // This key string is the same one
                        // MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI names; podcast art is
                        // loaded only from it, and the art view keeps its old image when it is
                        // empty.
                        if(!TextUtils.isEmpty(selectedMedia.getString("android.media.metadata.DISPLAY_ICON_URI")))
                        {
                            Glide.with(this).load(selectedMedia.getString("android.media.metadata.DISPLAY_ICON_URI")).
                                    apply(new RequestOptions().override(100, 100)).
                                    apply(RequestOptions.circleCropTransform())
                                    .apply(RequestOptions.skipMemoryCacheOf(false))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                    .transition(DrawableTransitionOptions.withCrossFade()).into(albumArtView);
                        }

                    }
                }

            }
        }

    }
}
