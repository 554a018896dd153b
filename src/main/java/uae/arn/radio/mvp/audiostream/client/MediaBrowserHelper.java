/*
 * Connects a client to a MediaBrowserServiceCompat named by class, turns the connection into a
 * MediaControllerCompat, and relays that controller's metadata and playback-state changes to one
 * MediaBrowserHelperCallback. After connecting, it subscribes to the browser root, and each loaded
 * child list is appended to the controller's queue. Call in this order: construct,
 * setMediaBrowserHelperCallback, onStart to connect, then onStop to release. Both browser and
 * mediaController are null outside a connection, and getTransportControls works only after
 * onConnected has run and before onStop.
 */
package uae.arn.radio.mvp.audiostream.client;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class MediaBrowserHelper {

    private final Class<? extends MediaBrowserServiceCompat> serviceClass;
    /**
     * Non-null from onStart until onStop, including while the connection is still pending.
     */
    private MediaBrowserCompat browser;
    /**
     * Set only in onConnected and cleared in onStop, so it is null before the connection
     * completes.
     */
    private MediaControllerCompat mediaController;
    private final Context context;
    private final MediaBrowserSubscriptionCallback subscriptionCallback;
    private MediaBrowserHelperCallback callback;
    private MediaBrowserConnectionCallback connectionCallback;
    private ControllerCallback controllerCallback;

    public MediaBrowserHelper(Context context, Class<? extends MediaBrowserServiceCompat> serviceClass) {
        ARNLog.e("MediaBrowserHelper","Don initiate MediaBrowserHelper "+ serviceClass);
        this.context = context;
        this.serviceClass = serviceClass;
        connectionCallback = new MediaBrowserConnectionCallback();
        subscriptionCallback = new MediaBrowserSubscriptionCallback();
        controllerCallback = new ControllerCallback();
    }

    // Gives the Activity access to the MediaController's transport controls
    public MediaControllerCompat.TransportControls getTransportControls() {
        ARNLog.e("MediaBrowserHelper","getTransportControls MediaBrowserHelper "+ mediaController);
        // Calling this before onConnected or after onStop fails fast with IllegalStateException
        // instead of returning null.
        if (mediaController == null) {
            ARNLog.e("MediaBrowserHelper", "getTransportControls: MediaController is null!");
            throw new IllegalStateException("MediaController is null!");
        }
        return mediaController.getTransportControls();
    }

    public void onStart(final boolean userStopped) {
        ARNLog.e("MediaBrowserHelper","Don onStart mMediaBrowser "+ browser);
        // A browser is created only when none exists, so repeated onStart calls without an onStop
        // between them do not reconnect. The null argument passes no root hints.
        if (browser == null) {

            ARNLog.e("MediaBrowserHelper","Don initiating MediaBrowserCompat");
            browser = new MediaBrowserCompat(context,
                    new ComponentName(context, serviceClass),
                    connectionCallback,
                    null);
            browser.connect();
        }
        ARNLog.e("MediaBrowserHelper", "onStart: CALLED: " +
                "Creating MediaBrowser, and connecting");
    }

    public void onStop() {

        if (mediaController != null) {
            // Unregistering before dropping the reference stops ControllerCallback from forwarding
            // more events to the helper callback.
            mediaController.unregisterCallback(controllerCallback);
            mediaController = null;
        }
        // The browser is disconnected and cleared even when the connection is still pending, so
        // the next onStart creates a new one.
        if (browser != null) {

            browser.disconnect();
            browser = null;
        }
        ARNLog.e("MediaBrowserHelper", "onStop: CALLED: Releasing " +
                "MediaController, Disconnecting from MediaBrowser");
    }

    public MediaBrowserCompat getMediaBrowser() {
        // Returns null before onStart and after onStop.
        return browser;
    }

    public void setMediaBrowserHelperCallback(MediaBrowserHelperCallback callback) {
        this.callback = callback;
    }

    // This is the subscription callback that will receive all the data from our MediaBrowserService
    public class MediaBrowserSubscriptionCallback extends MediaBrowserCompat.SubscriptionCallback {

        @Override
        public void onChildrenLoaded(@NonNull String parentId,
                                     @NonNull List<MediaBrowserCompat.MediaItem> children) {
            try {
                ARNLog.e("MediaBrowserHelper", "onChildrenLoaded: CALLED: " +
                        parentId + ", " + children.toString());
                // Each child's description is appended to the queue with no duplicate check, so
                // loading the same parent again adds its items again. Items are skipped when no
                // controller exists, and an exception stops the rest of the list.
                for (MediaBrowserCompat.MediaItem mediaItem : children) {
                    ARNLog.e("MediaBrowserHelper","onChildrenLoaded: CALLED: queue item: "+mediaItem.getMediaId());
                    if(mediaController!=null){
                        mediaController.addQueueItem(mediaItem.getDescription());
                    }
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    private class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        /**
         * Invoked after {@link MediaBrowserCompat#connect()} when the request has successfully
         * completed.
         */
        @Override
        public void onConnected() {
            ARNLog.e("MediaBrowserHelper","Don onConnected: CALLED");
            try {
                // Get a MediaController for the MediaSession.
                mediaController = new MediaControllerCompat(context, browser.getSessionToken());
                mediaController.registerCallback(controllerCallback);
            }catch (Exception e){
                ARNLog.e("MediaBrowserHelper","onConnected: Problem: " + e.toString());
                throw new RuntimeException(e);
            }
            // The subscription is made only after the controller exists, because onChildrenLoaded
            // needs it to fill the queue.
            browser.subscribe(browser.getRoot(), subscriptionCallback);
            ARNLog.e("MediaBrowserHelper","onConnected: CALLED: subscribing to: " + browser.getRoot());
            // The helper callback is called here without a null check, so
            // setMediaBrowserHelperCallback has to run before the connection completes.
            callback.onMediaControllerConnected(mediaController);


        }
    }


    // Receiving Playback State Changes
    private class ControllerCallback extends MediaControllerCompat.Callback {

        // something happened to our media, so update the user interface
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {

            ARNLog.e("MediaBrowserHelper", "onMetadataChanged: CALLED ");
            if (callback != null) {

                callback.onMetadataChanged(metadata);
            }
        }

        @Override
        public void onPlaybackStateChanged(@Nullable PlaybackStateCompat state) {
            ARNLog.e("MediaBrowserHelper", "onPlaybackStateChanged: CALLED");
            if (callback != null) {
                callback.onPlaybackStateChanged(state);
            }
        }

        @Override
        public void onSessionDestroyed() {
            // A destroyed session is passed on as a null playback state, so onPlaybackStateChanged
            // implementations must accept null.
            onPlaybackStateChanged(null);
        }


    }

    public void subscribeToNewPlaylist(String oldCategoryType, String newCategoryType){
        try{

            // An empty old id means nothing to unsubscribe. For example, ("", "X") only subscribes
            // to "X", while a null old id throws here and is swallowed, leaving "X" unsubscribed.
            // Both steps do nothing while browser is null.
            if(!oldCategoryType.equals("") && browser!=null) {
                browser.unsubscribe(oldCategoryType);
            }
            if(browser!=null) {
                browser.subscribe(newCategoryType, subscriptionCallback);
            }
        }catch (Exception e ){e.printStackTrace();}
    }
}
