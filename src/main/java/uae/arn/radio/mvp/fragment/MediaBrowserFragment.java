/*
 * Subscribes to the children of one media id through a media browser and listens to the media
 * controller for metadata and playback changes, logging each event and whether it would count as a
 * user-visible error. The host activity supplies the MediaBrowserCompat through
 * MediaFragmentListener, captured in onAttach and dropped in onDetach. onStart calls onConnected
 * when the browser is already connected; onConnected resolves the id, resubscribes and registers
 * the controller callback, and onStop undoes both. Both callbacks feed checkForUserVisibleErrors,
 * which weighs network state, the controller's playback state and a force flag.
 */
package uae.arn.radio.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import uae.arn.radio.mvp.MediaBrowserProvider;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.utils.LogHelper;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MediaBrowserFragment extends Fragment {

    private static final String logTag = LogHelper.makeLogTag(MediaBrowserFragment.class);

    /**
     * Key under which setMediaId stores the id in the fragment arguments and getMediaId reads it
     * back.
     */
    private static final String MEDIA_ID_ARGUMENT = "media_id";
    private MediaFragmentListener listener;
    /**
     * Id last subscribed by onConnected; it stays null until onConnected runs, and onStop skips
     * unsubscribing while it is null.
     */
    private String mediaId;

    /**
     * Registered on the activity's controller in onConnected and removed in onStop; a playback
     * state change re-runs the error check without forcing it.
     */
    private final MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {

                    super.onMetadataChanged(metadata);
                    // Metadata can arrive as null, so return before getDescription is
                    // dereferenced.
                    if (metadata == null)
                        return;

                    ARNLog.e(logTag, "K MC Received metadata change to media "
                            + metadata.getDescription().getMediaId());
                }

                @Override
                public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);

                    ARNLog.e(logTag, "K MC Received state change: " + state);
                    checkForUserVisibleErrors(false);
                }
            };

    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(@NonNull String parentId,
                                             @NonNull List<MediaBrowserCompat.MediaItem> children) {

                    // Catches anything thrown by logging or the error check so it does not escape
                    // into the browser's callback.
                    try {
                        ARNLog.e(logTag, "K MC MBC fragment onChildrenLoaded, parentId=" + parentId +
                                "  count=" + children.size());
                        // An empty child list is treated as a forced error.
                        checkForUserVisibleErrors(children.isEmpty());
                    } catch (Throwable t) {
                        ARNLog.e(logTag, "K MC MBC Error on childrenloaded" + t);
                    }
                }

                @Override
                public void onError(@NonNull String id) {
                    ARNLog.e(logTag, "K MC MBC browse fragment subscription onError, id=" + id);
                    // A failed subscription always forces the error.
                    checkForUserVisibleErrors(true);
                }
            };

    private void checkForUserVisibleErrors(boolean forceError) {
        // Offline always counts as an error; online only a playback error or a forced one does.
        boolean showError = true;

        if (NetworkHelper.isOnline(getActivity())) {
            MediaControllerCompat mediaController =
                    MediaControllerCompat.getMediaController(getActivity());
            // True when there is no reportable playback error (no controller, no metadata, no
            // state, a state other than STATE_ERROR, or no message) and the error is not forced.
            // Example: online, state playing, forceError false, so showError becomes false.
            if ((mediaController == null
                    || mediaController.getMetadata() == null
                    || mediaController.getPlaybackState() == null
                    || (mediaController.getPlaybackState().getState()
                    != PlaybackStateCompat.STATE_ERROR)
                    || mediaController.getPlaybackState().getErrorMessage() == null)
                    && !forceError) {
                // This branch is only reached when forceError is false, so this always sets
                // showError to false.
                showError = forceError;
            }
        }

        ARNLog.e(logTag, "checkForUserVisibleErrors. forceError=" + forceError
                + " showError=" + showError + " isOnline=" + NetworkHelper.isOnline(getActivity()));
    }

    /**
     * Returns null when no arguments were set or they lack the key.
     */
    public String getMediaId() {

        Bundle args = getArguments();
        if (args != null) {
            return args.getString(MEDIA_ID_ARGUMENT);
        }
        return null;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement MediaFragmentListener, otherwise this cast throws
        // ClassCastException.
        if (context instanceof Activity) {
            listener = (MediaFragmentListener) context;
        }
    }

    /**
     * Returns early when detached because listener is null after onDetach. Unsubscribing first
     * replaces any earlier subscription for the same id, so repeated calls do not stack callbacks.
     */
    public void onConnected() {
        if (isDetached()) {
            return;
        }

        mediaId = getMediaId();
        if (mediaId == null) {
            // With no id argument, the browser's root is browsed.
            mediaId = listener.getMediaBrowser().getRoot();
        }

        listener.getMediaBrowser().unsubscribe(mediaId);
        listener.getMediaBrowser().subscribe(mediaId, subscriptionCallback);

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
        // The activity may have no controller set, in which case only the subscription is made.
        if (mediaController != null) mediaController.registerCallback(controllerCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the activity after detach.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requires the fragment to be attached, since listener is used without a null check.
        MediaBrowserCompat mediaBrowser = listener.getMediaBrowser();
        ARNLog.e(logTag, "fragment.onStart, mediaId=" + mediaId
                + "  onConnected=" + mediaBrowser.isConnected());

        // If the browser is not connected yet, nothing is subscribed until onConnected is called
        // from outside.
        if (mediaBrowser.isConnected()) {
            onConnected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaBrowserCompat mediaBrowser = listener.getMediaBrowser();
        // Unsubscribes only when connected and an id was actually subscribed.
        if (mediaBrowser != null
                && mediaBrowser.isConnected()
                && mediaId != null) {
            mediaBrowser.unsubscribe(mediaId);
        }
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }
    }

    /**
     * Replaces the fragment arguments with a one-entry bundle read later by getMediaId.
     */
    public void setMediaId(String mediaId) {
        Bundle args = new Bundle(1);
        args.putString(MEDIA_ID_ARGUMENT, mediaId);
        setArguments(args);
    }

    /**
     * Contract the host activity must fulfil: it provides the media browser and receives item
     * selections.
     */
    public interface MediaFragmentListener extends MediaBrowserProvider {
        void onMediaItemSelected(MediaBrowserCompat.MediaItem item);
    }
}
