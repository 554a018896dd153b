/*
 * Runs the app's media browser service, built around a media session whose callback keeps a queue
 * and a queue position, plays items through a MediaPlayerAdapter and saves the position and
 * last-played media id. Player events come back through MediaPlayerListener, which pushes state to
 * the session, broadcasts seek and UI updates, and uses NotificationUpdater to build the playback
 * notification and move the service into and out of the foreground. Artwork is loaded with Glide
 * on a background task. Song-change events from EventBus rewrite the notification text. onCreate
 * must succeed first, because every other callback uses the fields it sets.
 */
package uae.arn.radio.mvp.audiostream.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.audiostream.notifications.MediaNotificationManager;
import uae.arn.radio.mvp.audiostream.players.MediaPlayerAdapter;
import uae.arn.radio.mvp.audiostream.players.PlaybackInfoListener;
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class MediaService extends MediaBrowserServiceCompat {
    public static final String EXTRA_MEDIA_SEARCH_SUPPORTED = "android.media.browse.SEARCH_SUPPORTED";
    public static final String CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED";
    public static final String CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT";
    public static final String CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT";
    public static final int CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1;
    public static final int CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2;
    /**
     * Static and created in onCreate, so it stays null until the service has been created; the
     * song-change handler and NotificationUpdater both post through it.
     */
    public static MediaNotificationManager mMediaNotificationManager;
    private MediaSessionCompat mediaSession;
    private MediaPlayerAdapter playbackAdapter;
    private MyApplication application;
    private MyPreferenceManager preferenceManager;
    /**
     * Set after the first playing notification starts the service with startForegroundService.
     * stopService clears it, so the next playback starts the service again.
     */
    private boolean foregroundStarted;

    /**
     * Every item built here is flagged browsable and never playable, and gets an empty extras
     * bundle. onLoadChildren turns each application media item into one of these.
     */
    private MediaBrowserCompat.MediaItem buildMediaItem(String id, String title, Uri iconUrl) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
        builder.setMediaId(id);
        builder.setTitle(title);
        builder.setIconUri(iconUrl);
        builder.setExtras(new Bundle());
        return new MediaBrowserCompat.MediaItem(builder.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        application = MyApplication.getInstance();
        preferenceManager = new MyPreferenceManager(this);
        // All setup shares one try block. If any step throws, the fields after it stay null and
        // the error is only logged, so later callbacks that use them will throw.
        try {


            // The immutable pending intent with request code 88 points at
            // CustomMediaButtonReceiver. The session uses it as its media button receiver, so
            // button presses routed to it go through that class.
            Intent intent = new Intent(this, CustomMediaButtonReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 88,
                    intent, PendingIntent.FLAG_IMMUTABLE);
            mediaSession = new MediaSessionCompat(this, "MediaService", null, pendingIntent);
            // The session declares that it handles media buttons, transport controls and queue
            // commands, so controllers can send it play, skip and add/remove-queue calls.
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                    | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
            mediaSession.setCallback(new MediaSessionCallback());
            // Browser clients that connect through onGetRoot receive this token to build their
            // controllers.
            setSessionToken(mediaSession.getSessionToken());
            // The listener is an inner class, so it works directly on this service's mediaSession
            // and playbackAdapter.
            playbackAdapter = new MediaPlayerAdapter(this, new MediaPlayerListener());
            mMediaNotificationManager = new MediaNotificationManager(this);
            // Registration comes last, because onSongChangeEvent needs playbackAdapter and the
            // notification manager already in place.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.e("DonMediaServiceLog" , e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops song-change events from reaching a session that is about to be
        // released.
        EventBus.getDefault().unregister(this);
        mediaSession.release();
        ARNLog.e("MediaService", "onDestroy: MediaPlayerAdapter stopped, and MediaSession released");
    }

    @Override
    public @Nullable
    BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {

        ARNLog.e("MediaService", "onGetRoot: called. ");

        Bundle rootHint = new Bundle();
        rootHint.putBoolean(EXTRA_MEDIA_SEARCH_SUPPORTED, true);
        // Only the app's own package gets the "some_real_playlist" root; any other caller gets
        // "empty_media". Both roots carry null extras.
        if (clientPackageName.equals(getApplicationContext().getPackageName())) {
            return new BrowserRoot("some_real_playlist", null);

        } else {
            return new BrowserRoot("empty_media", null);

        }

    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        try {

            ARNLog.e("MediaService", "onLoadChildren: called: " + parentId + ", " + result);
            ARNLog.e("MediaService", "onLoadChildren: called: " + parentId + ", " + application.getMediaItems());


            // The children are the application's media items whatever parentId is asked for.
            List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
            // Each item reuses its metadata description's id, title and icon. String.valueOf turns
            // a null title into the text "null".
            for (MediaMetadataCompat item : application.getMediaItems())
                mediaItems.add(buildMediaItem(item.getDescription().getMediaId(), String.valueOf(item.getDescription().getTitle()), item.getDescription().getIconUri()));
            result.sendResult(mediaItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player's new song replaces "Streaming..." in the notification, under the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongDisplayableInfo songInfo) {
        try {
            // The notification title is the current media's title and the text is "artist - song".
            // For example, artist "A" and song "B" give "A - B". If there is no current media, the
            // exception is only printed and the notification stays as it was.
            mMediaNotificationManager.getNotificationManager().notify(MediaNotificationManager.NOTIFICATION_ID,
                    mMediaNotificationManager.updateMetadata(String.valueOf(playbackAdapter.getCurrentMedia().getDescription().getTitle()),
                            songInfo.getArtistName() + " - " + songInfo.getSongTitle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ARNLog.e("MediaService", "onTaskRemoved: stopped");
        super.onTaskRemoved(rootIntent);
        // The player is stopped before stopSelf. AppConst.isTaskRemoved is then set so code
        // elsewhere can see that the task was swiped away.
        playbackAdapter.stop();
        stopSelf();
        AppConst.isTaskRemoved = true;
    }

    /**
     * Waits on a Glide FutureTarget off the main thread and hands the result to an ICallback on
     * the main thread.
     */
    static class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
        private FutureTarget<Bitmap> bitmapTarget;
        private ICallback callback;

        public BitmapLoadTask(FutureTarget<Bitmap> bitmapTarget, ICallback callback) {
            this.bitmapTarget = bitmapTarget;
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(Void... arg0) {

            try {
                // get() blocks the background thread until Glide finishes. An interrupt or a
                // failed load is printed and turned into a null result.
                return bitmapTarget.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread, and the callback receives null whenever the load failed.
            callback.done(bitmap);
        }
    }


    /**
     * Receives player events, mirrors them into the media session and broadcasts, and drives the
     * notification and foreground state.
     */
    public class MediaPlayerListener implements PlaybackInfoListener {
        /**
         * One updater per listener, so the last icon URL and bitmap carry over from one state
         * change to the next.
         */
        public final NotificationUpdater mServiceManager = new NotificationUpdater();

        MediaPlayerListener() {
        }

        @Override
        public void onPlaybackStateChange(PlaybackStateCompat state) {
            // The session gets the new state before the notification is touched, so controllers
            // see it even if the notification work throws.
            mediaSession.setPlaybackState(state);

            ARNLog.e("MediaService", "onPlaybackStateChange: " + state.getState());
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PAUSED:
                case PlaybackStateCompat.STATE_PLAYING:
                    // Paused and playing both go through updateNotificationWithIcon with the
                    // metadata's display icon URI string. Any other state changes only the
                    // session's playback state.
                    mServiceManager.updateNotificationWithIcon(state, playbackAdapter.getCurrentMedia().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    ARNLog.e("MediaService", "onPlaybackStateChange: STOPPED.");
                    // Stopped playback drops the notification, foreground status and the service
                    // itself.
                    mServiceManager.stopService();
                    break;

            }
        }

        @Override
        public void onPlaybackComplete() {
            try {
                // Going through the session's own transport controls lands in
                // MediaSessionCallback.onSkipToNext, which advances the queue with wrap-around and
                // plays.
                mediaSession.getController().getTransportControls().skipToNext();
            }catch (Exception e){
                ARNLog.e("MediaService", "onPlaybackComplete: - "+ e.getMessage());
            }
        }

        @Override
        public void onSeekTo(long progress, long max) {
            // The action name comes from a string resource. Progress and max travel as long extras
            // under "SEEK_BAR_PROGRESS" and "SEEK_BAR_MAX".
            Intent intent = new Intent();
            intent.setAction(getString(R.string.broadcast_seekbar_update));
            intent.putExtra("SEEK_BAR_PROGRESS", progress);
            intent.putExtra("SEEK_BAR_MAX", max);
            sendBroadcast(intent);
        }

        @Override
        public void updateUI(String mediaId) {
            ARNLog.e("MediaService", "K updateUI: CALLED: " + mediaId);
            Intent intent = new Intent();
            // Receivers get the new media id under a key that is also read from a string resource.
            intent.setAction(getString(R.string.broadcast_update_ui));
            intent.putExtra(getString(R.string.broadcast_new_media_id), mediaId);
            sendBroadcast(intent);
        }

        /**
         * Keeps the latest playback state, the last icon URL and the last loaded bitmap, so a
         * notification can be rebuilt without fetching the artwork again.
         */
        class NotificationUpdater implements ICallback {
            private BitmapLoadTask loader;
            /**
             * Set only by updateNotificationWithIcon, which must therefore run before
             * updateNotification or done.
             */
            private PlaybackStateCompat state;
            private String lastIconUrl;
            private Bitmap currentBitmap;

            public NotificationUpdater() {
            }

            @Override
            public void done(Bitmap bm) {
                ARNLog.e("MediaService", "done(Bitmap bm)");
                try {
                    // The bitmap is stored so that later calls with the same icon URL can rebuild
                    // the notification without reloading it.
                    currentBitmap = bm;
                    updateNotification(currentBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void updateNotification(Bitmap bm) {
                // Reads state, so state must already be set by updateNotificationWithIcon.
                ARNLog.e("MediaService", " goest here "+state.getState());
                try {
                    switch (state.getState()) {
                        case PlaybackStateCompat.STATE_STOPPED:
                            // don't need to update anything
                            break;
                        case PlaybackStateCompat.STATE_PLAYING:
                            try {

                                ARNLog.e("MediaService", " mPlayback.getCurrentMedia().getDescription()" + playbackAdapter.getCurrentMedia().getDescription());

                                // The notification is built from the current state, the session
                                // token, the current media's description and the bitmap, which may
                                // be null.
                                Notification notification = mMediaNotificationManager.buildNotification(state,
                                        getSessionToken(), playbackAdapter.getCurrentMedia().getDescription(), bm);

                                // Only the first playing update after creation or stopService
                                // starts the service. startForeground follows in the same call, as
                                // Android requires soon after startForegroundService.
                                if (!foregroundStarted) {
                                    ContextCompat.startForegroundService(MediaService.this, new Intent(MediaService.this, MediaService.class));
                                    foregroundStarted = true;
                                }
                                if (notification != null) {
                                    ARNLog.e("MediaService", " goest here notification starting foreground" );
                                }
                                // The id is shared with the paused-state notify call, so the
                                // paused notification replaces this one.
                                startForeground(MediaNotificationManager.NOTIFICATION_ID, notification);

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        case PlaybackStateCompat.STATE_PAUSED:
                            try {
                        /*
                          When Paused, the service needs to be able to be dismissed so the foreground
                          status needs to be removed as well as updating the notification. This
                          means the user will be able to swipe the notification away.
                        */
                                stopForeground(false);

                                // The pause notification reuses the same builder and bitmap as the
                                // playing one, so only the state differs.
                                Notification notification1 = mMediaNotificationManager.buildNotification(state,
                                        getSessionToken(), playbackAdapter.getCurrentMedia().getDescription(), bm);

                                // Posting under NOTIFICATION_ID replaces the playing notification
                                // in place. A null build posts nothing.
                                if (notification1 != null) {
                                    mMediaNotificationManager.getNotificationManager().notify(MediaNotificationManager.NOTIFICATION_ID, notification1);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void stopService() {
                // Passing true removes the notification. Clearing the flag makes the next playing
                // state start the service again.
                stopForeground(true);
                stopSelf();
                foregroundStarted = false;
            }

            public void updateNotificationWithIcon(PlaybackStateCompat state, String iconUrl) {
                try {
                    this.state = state;
                    // On the first call lastIconUrl is null, so any non-null URL counts as new. A
                    // null iconUrl throws here; the exception is only printed and nothing is
                    // updated.
                    if (!iconUrl.equals(lastIconUrl)) {


                        // Offline, no load starts and the notification is not updated in this
                        // call. lastIconUrl is still recorded, so later calls with the same URL
                        // rebuild using currentBitmap.
                        if (NetworkHelper.isOnline(MediaService.this)) {

                            // Glide loads the current media description's icon URI, not the
                            // iconUrl argument, into a FutureTarget via submit(). The notification
                            // update waits until BitmapLoadTask calls done.
                            loader = new BitmapLoadTask(Glide.with(MediaService.this)
                                    .asBitmap()
                                    .load(playbackAdapter.getCurrentMedia().getDescription().getIconUri())
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e,
                                                                    Object model,
                                                                    Target<Bitmap> target,
                                                                    boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource,
                                                                       Object model,
                                                                       Target<Bitmap> target,
                                                                       DataSource dataSource,
                                                                       boolean isFirstResource) {
                                            return true;
                                        }
                                    })
                                    .submit(), this);
                            // execute() runs the task on AsyncTask's default serial executor.
                            loader.execute();
                        }
                        lastIconUrl = iconUrl;
                    } else {
                        // No need to fetch the same image from Glide, just build the notification.

                        try {
                            // Rebuilds the notification with the stored bitmap, which is null if
                            // no load has finished yet.
                            updateNotification(currentBitmap);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Owns the play queue. queuePosition is -1 when there is no position, and a null
     * currentMetadata means onPlay must first prepare the item at queuePosition.
     */
    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        private final List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        private int queuePosition = -1;
        private MediaMetadataCompat currentMetadata;

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            try {
                // Queue the new track and update the MediaSession's queue.
                ARNLog.e("MediaService", "onAddQueueItem: CALLED: position in list: " + queue.size());
                // The item id is the description's hash code; removal matches items by media id.
                queue.add(new MediaSessionCompat.QueueItem(description, description.hashCode()));

                // If this is the first track, reset the position.
                queuePosition = (queuePosition == -1) ? 0 : queuePosition;
                // Publishing the whole list lets connected controllers see the new queue.
                mediaSession.setQueue(queue);
            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onAddQueueItem", e.getMessage());
            }
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
            try {
                // Remove the track from the queue if it is there and update the MediaSession's queue.
                for (int i = 0; i < queue.size(); i++) {
                    // Items are matched by media id, and only the first match is removed.
                    // queuePosition is left unchanged unless the queue becomes empty.
                    if (TextUtils.equals(queue.get(i).getDescription().getMediaId(), description.getMediaId())) {
                        queue.remove(i);
                        break;
                    }
                }

                // Reset the position if the queue is empty (i.e. start fresh next time you play).
                queuePosition = queue.isEmpty() ? -1 : queuePosition;
                mediaSession.setQueue(queue);
            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onRemoveQueueItem" , e.getMessage());
            }
        }

        @Override
        public void onPlay() {
            try {
                // With an empty queue onPlay does nothing, even if onPlayFromMediaId has already
                // set currentMetadata.
                if (!hasQueueItems()) {
                    return;
                }

                // Set the session's metadata and track being played to the current one from the queue.
                if (currentMetadata == null) {
                    // onPrepare looks up the item at queuePosition, sets it as the session
                    // metadata and activates the session.
                    onPrepare();
                }

                playbackAdapter.playFromMedia(currentMetadata);


                // The position and media id are saved only after playback has been started.
                preferenceManager.saveQueuePosition(queuePosition);
                preferenceManager.saveLastPlayedMedia(currentMetadata.getDescription().getMediaId());

            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onPlay" , e.getMessage());
            }
        }

        private boolean hasQueueItems() {
            return !queue.isEmpty();
        }

        @Override
        public void onPause() {
            // The session stays active while paused; only onStop deactivates it.
            playbackAdapter.pause();

        }

        @Override
        public void onStop() {
            playbackAdapter.stop();
            // The session is deactivated after the player stops. onPrepare and onPlayFromMediaId
            // activate it again.
            mediaSession.setActive(false);
        }

        @Override
        public void onSkipToNext() {
            try {
                ARNLog.e("MediaService", "onSkipToNext: SKIP TO NEXT");

                // An empty queue returns early, so the modulo below never divides by zero.
                if (queue.size()==0){
                    ARNLog.e("MediaService", "K playlist size == 0");
                    return;
                }
                // The position advances with wrap-around. With a size of 3, position 2 becomes 0
                // and position -1 becomes 0.
                queuePosition = ++queuePosition % queue.size();
                // Clearing the metadata makes onPlay call onPrepare, which loads the item at the
                // new position.
                currentMetadata = null;
                onPlay();
            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onPrepare" , e.getMessage());
            }
        }

        @Override
        public void onSkipToPrevious() {
            try {
                ARNLog.e("MediaService", "onSkipToPrevious: SKIP TO PREVIOUS");

                // Stepping back from 0 wraps to the last index. With a size of 3, position 0
                // becomes 2. On an empty queue this gives -1, but onPlay then returns at its empty
                // check.
                queuePosition = queuePosition > 0 ? queuePosition - 1 : queue.size() - 1;
                currentMetadata = null;
                onPlay();
            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onSkipToPrevious" , e.getMessage());
            }
        }

        @Override
        public void onSeekTo(long position) {
            try {

                playbackAdapter.seekTo(position);

            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onSeekTo" , e.getMessage());
            }

        }

        private void resetPlaylist() {
            ARNLog.e("MediaService", "K Reset Playlist called: ");

            // After the reset, onPlayFromMediaId's default increment takes the position from -1 to
            // 0.
            queue.clear();
            queuePosition = -1;
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            try {

                // extras must not be null. A null bundle throws here, the exception is logged and
                // nothing plays.
                if (extras.getBoolean("QUEUE_NEW_PLAYLIST", false)) {
                    resetPlaylist();
                }
                // The metadata comes straight from the application's tree map by id, so this path
                // plays without needing the queue.
                currentMetadata = application.getTreeMap().get(mediaId);
                mediaSession.setMetadata(currentMetadata);
                // Set the session active  (and update metadata and state)
                if (!mediaSession.isActive()) {
                    mediaSession.setActive(true);
                }
                // start the player (custom call)
                playbackAdapter.playFromMedia(currentMetadata);


                int newQueuePosition = extras.getInt("MEDIA_QUEUE_POSITION", -1);

                // Without "MEDIA_QUEUE_POSITION" the position just increments: -1 becomes 0 and 4
                // becomes 5. A supplied value such as 2 is used as given.
                queuePosition = (newQueuePosition == -1) ? queuePosition + 1 : extras.getInt("MEDIA_QUEUE_POSITION");


                preferenceManager.saveQueuePosition(queuePosition);
                preferenceManager.saveLastPlayedMedia(currentMetadata.getDescription().getMediaId());

            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onPlayFromMediaId" , e.getMessage());
            }
        }

        @Override
        public void onPrepare() {

            try {
                // Returns only when the position is negative and the queue is empty at the same
                // time. An out-of-range position makes get() throw; the exception is logged and
                // currentMetadata keeps its old value.
                if (queuePosition < 0 && queue.isEmpty()) {
                    return;
                }
                String mediaId = queue.get(queuePosition).getDescription().getMediaId();
                // The queue item supplies only the media id; the full metadata is looked up again
                // in the application's tree map.
                currentMetadata = application.getTreeMap().get(mediaId);

                mediaSession.setMetadata(currentMetadata);

                // Set the session active  (and update metadata and state)
                if (!mediaSession.isActive()) {
                    // The session is activated after its metadata is set, so clients that see it
                    // go active also see the item.
                    mediaSession.setActive(true);
                }
            }catch (Exception e){
                ARNLog.e("MediaSessionCallback - onPrepare" , e.getMessage());
            }
        }
    }
}
