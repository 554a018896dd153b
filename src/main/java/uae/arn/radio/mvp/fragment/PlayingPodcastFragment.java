/*
 * Drives podcast playback through the host activity's media session. A play/pause button reads the
 * current PlaybackStateCompat from the activity's MediaControllerCompat and sends play or pause
 * through its transport controls. On start the fragment subscribes to a media id on the
 * MediaBrowserCompat supplied by the host, which must implement
 * MediaBrowserFragment.MediaFragmentListener, and registers a controller callback. On stop it
 * unsubscribes, unregisters the callback and disconnects the seek bar from the controller. State
 * changes flow from that callback into updatePlaybackState, and most methods catch and log any
 * exception instead of letting it propagate.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentPlayingPodcastClipBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class PlayingPodcastFragment extends Fragment {

    /**
     * Serves as the log tag for most log calls here and is public, so other code can use it to
     * find this fragment.
     */
    public static final String TAG = PlayingPodcastFragment.class.getSimpleName();
    /**
     * Set in onAttach by casting the host context and cleared in onDetach. onStart, onStop and
     * onConnected dereference it without a null check, so a missing listener ends in an exception
     * that their catch blocks log.
     */
    private MediaBrowserFragment.MediaFragmentListener mediaListener;

    /**
     * The browser subscription id: onConnected subscribes to it and onStop unsubscribes from the
     * same value, so the two calls stay paired.
     */
    private String mediaId;

    private FragmentPlayingPodcastClipBindingImpl binding;

    private boolean playPending;

    /**
     * Because the instance is retained, its fields, including mediaId, survive configuration
     * changes instead of being rebuilt from the constructor.
     */
    public PlayingPodcastFragment() {
        super();
        // Default subscription id; with this value onConnected never falls back to the browser
        // root.
        mediaId = "100";
        // retain this fragment
        setRetainInstance(true);
    }

    /**
     * Maps the current session state to an action, and only for the btn_play_podcast view. A null
     * playback state counts as STATE_NONE, so a first press with no state plays. PAUSED, STOPPED
     * or NONE leads to playMedia. PLAYING, BUFFERING or CONNECTING leads to pauseMedia. Any other
     * state, such as STATE_ERROR, matches no case and does nothing. If the activity has no
     * controller, getPlaybackState is called on null, and the catch block logs the exception.
     */
    private void handlePlayPause(View v) {
        try {
            PlaybackStateCompat playbackState = MediaControllerCompat.getMediaController(getActivity())
                    .getPlaybackState();
            int state;
            if (playbackState == null) {
                state = PlaybackStateCompat.STATE_NONE;
            } else {
                state = playbackState.getState();
            }
            ARNLog.e(TAG, "K PPF Button pressed, in state " + state);
            if (v.getId() == R.id.btn_play_podcast) {
                switch (state) {
                    case PlaybackStateCompat.STATE_PAUSED:
                    case PlaybackStateCompat.STATE_STOPPED:
                    case PlaybackStateCompat.STATE_NONE:
                        playMedia();
                        break;
                    case PlaybackStateCompat.STATE_PLAYING:
                    case PlaybackStateCompat.STATE_BUFFERING:
                    case PlaybackStateCompat.STATE_CONNECTING:
                        pauseMedia();
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at handlePlayPause : " + ex);
        }
    }

    /**
     * Adapter between the click lambda in setupEvents and the state logic in handlePlayPause.
     */
    private void onPlayPauseClicked(View view) {
        handlePlayPause(view);
    }

    /**
     * Used to update playback state
     * @param state
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        // Returns early when the fragment has no activity or the state is null. The switch only
        // logs each known state; states it does not list, such as STATE_NONE, are ignored without
        // any output.
        try {
            ARNLog.e(TAG, "K PPF onPlaybackStateChanged state : " + state);
            if (getActivity() == null) {
                return;
            }
            if (state == null) {
                return;
            }
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    ARNLog.e(TAG, "K podcast show playing ");
                    break;
                case PlaybackStateCompat.STATE_BUFFERING:
                    ARNLog.e(TAG, "K podcast show buffering ");
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    ARNLog.e(TAG, "K podcast show paused ");
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    ARNLog.e(TAG, "K podcast show stopped ");
                    break;
                case PlaybackStateCompat.STATE_ERROR:
                    ARNLog.e(TAG, "K podcast error playback state: " + state.getErrorMessage());
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onPlaybackStateChanged 2 : " + ex);
        }
    }

    /**
     * Does nothing when the activity has no controller, so a press before the session is ready has
     * no effect.
     */
    private void pauseMedia() {
        try {
            ARNLog.e(TAG, "K PPF pauseMedia");
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            if (controller != null) {
                controller.getTransportControls().pause();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at pauseMedia : " + ex);
        }
    }

    /**
     * Mirrors pauseMedia: play is sent only when a controller exists, otherwise the call is a
     * no-op.
     */
    private void playMedia() {
        try {
            ARNLog.e(TAG, "K PPF playMedia");
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            if (controller != null) {
                controller.getTransportControls().play();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at playMedia : " + ex);
        }
    }

    /**
     * A single final instance is kept so the object registered in onConnectedMediaController is
     * the same one that onStop unregisters. A fresh instance would not match and could not be
     * removed.
     */
    private final MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    try {
                        ARNLog.e("K", "K MC PPF onMetadataChanged: " + metadata.getDescription().getMediaId());
                        super.onMetadataChanged(metadata);
                        if (metadata == null) {
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K exception at onMetadataChanged : " + ex);
                    }
                }

                @Override
                public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
                    // After letting the base class handle the state, it is passed to
                    // updatePlaybackState, whose early returns cover the detached-fragment case.
                    super.onPlaybackStateChanged(state);
                    try {
                        ARNLog.e("K", "K MC PPF onPlaybackStateChanged: " + state);
                        updatePlaybackState(state);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K exception at onPlaybackStateChanged 1 : " + ex);
                    }
                }
            };

    /**
     * Needs binding to be inflated already, which is why onCreateView calls it after
     * DataBindingUtil.inflate.
     */
    private void setupEvents() {
        try {
            binding.btnPlayPodcast.setOnClickListener((View view) -> {
                onPlayPauseClicked(view);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at setupEvents : " + ex);
        }
    }

    /**
     * Passed to subscribe in onConnected. It only logs the parent id and the number of children
     * loaded, or the id on error.
     */
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(@NonNull String parentId,
                                             @NonNull List<MediaBrowserCompat.MediaItem> children) {
                    try {
                        ARNLog.e("PlayingStationFragment", "K MC MBC PPF parentId=" + parentId
                                + "  count=" + children.size());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K exception at onChildrenLoaded : " + ex);
                    }
                }

                @Override
                public void onError(@NonNull String id) {
                    ARNLog.e(TAG, "K PPF browse fragment subscription onError, id=" + id);
                }
            };

    /**
     * Only channelId is used, and only for logging. The bundle is attached empty, so every
     * instance starts with the default mediaId.
     */
    public static PlayingPodcastFragment newInstance(int clipId, int channelId) {
        ARNLog.e(TAG, "K PPF PlayingStationFragment channelId=" + channelId);
        Bundle args = new Bundle();
        PlayingPodcastFragment fragment = new PlayingPodcastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attached to the next, play and previous buttons, but its handler only checks for the
     * button_play id.
     */
    private class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.button_play) {
                boolean pending = playPending;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast below throws ClassCastException if the host does not implement the listener.
        // The catch block logs it, and mediaListener stays null.
        try {
            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
            }
            mediaListener = (MediaBrowserFragment.MediaFragmentListener) context;
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onAttach : " + ex);
        }
    }

    /**
     * Called when the {@link MediaBrowserCompat} is connected; subscribes to the media id,
     * falling back to the browser root when none is set.
     */
    public void onConnected() {
        try {
            ARNLog.e(TAG, "K PPF onConnected");
            // isDetached is true only after the fragment has been explicitly detached from its
            // activity; in that case no subscription is made.
            if (isDetached()) {
                return;
            }
            // mediaId starts as "100" in the constructor, so this root fallback applies only if it
            // has been set to null.
            if (mediaId == null) {
                mediaId = mediaListener.getMediaBrowser().getRoot();
            }

            // Unsubscribe before subscribing again to the same media id
            mediaListener.getMediaBrowser().unsubscribe(mediaId);
            // onStart runs this on every restart while the browser is connected. Unsubscribing
            // first keeps each restart from adding another subscription for the same id.
            mediaListener.getMediaBrowser().subscribe(mediaId, subscriptionCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onConnected : " + ex);
        }
    }

    /**
     * Pushes the controller's current state through updatePlaybackState before registering the
     * callback, so the fragment starts in sync and later changes arrive through
     * controllerCallback. onStop unregisters it, so start/stop cycles stay balanced.
     */
    public void onConnectedMediaController() {
        try {
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            ARNLog.e(TAG, "K PPF onConnected, mediaController==null? " + controller);
            if (controller != null) {
                updatePlaybackState(controller.getPlaybackState());
                controller.registerCallback(controllerCallback);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onConnectedMediaController : " + ex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARNLog.e(TAG, "K PPF onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation sits outside the try so binding is set and getRoot can be returned even if
        // wiring the listeners fails.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playing_podcast_clip, container, false);
        try {
            TextView titleView = this.binding.songTitle;
            TextView artistView = this.binding.songArtist;
            ImageView albumArt = this.binding.albumArt;
            ImageView mediaControls = this.binding.mediaControls;
            PlayClickListener clickListener = new PlayClickListener();
            this.binding.buttonNext.setOnClickListener(clickListener);
            this.binding.buttonPlay.setOnClickListener(clickListener);
            this.binding.buttonPrevious.setOnClickListener(clickListener);
            setupEvents();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onCreateView : " + e);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ARNLog.e("K", "K PPF destroyed");
    }

    @Override
    public void onDetach() {
        try {
            ARNLog.e(TAG, "K PPF onDetach");
            // The listener is cleared after the base detach. Lifecycle calls after this point that
            // reach mediaListener throw, and their catch blocks log the exception.
            super.onDetach();
            mediaListener = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onDetach : " + ex);
        }
    }

    @Override
    public void onPause() {
        ARNLog.e(TAG, "K PPF onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        ARNLog.e(TAG, "K PPF onResume");
        super.onResume();
    }

    /**
     * Each step runs only if its connection is already up: the browser subscription when the
     * browser is connected, and the state sync and callback registration when the activity has a
     * controller. Both methods are public, so they can also be called outside onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            ARNLog.e(TAG, "K PPF onStart");
            MediaBrowserCompat mediaBrowser = mediaListener.getMediaBrowser();
            ARNLog.e(TAG, "K PPF fragment.onStart, mediaId=" + mediaId
                    + "  onConnected=" + mediaBrowser.isConnected());
            if (mediaBrowser.isConnected()) {
                onConnected();
            }
            if (MediaControllerCompat.getMediaController(getActivity()) != null) {
                onConnectedMediaController();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onStart : " + ex);
        }
    }

    /**
     * Undoes onStart in order: it unsubscribes only when the browser is connected and mediaId is
     * set, unregisters the controller callback, then detaches the seek bar. If mediaListener is
     * null, the first dereference throws, and the remaining steps are skipped.
     */
    @Override
    public void onStop() {
        ARNLog.e(TAG, "K PPF onStop");
        super.onStop();
        try {
            MediaBrowserCompat mediaBrowser = mediaListener.getMediaBrowser();
            if (mediaBrowser != null && mediaBrowser.isConnected() && mediaId != null) {
                mediaBrowser.unsubscribe(mediaId);
            }
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            if (controller != null) {
                controller.unregisterCallback(controllerCallback);
            }
            this.binding.seekbarAudio.disconnectController();
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onStop : " + ex);
        }
    }
}
