package uae.arn.radio.mvp.audiostream.players;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import org.greenrobot.eventbus.EventBus;

import saschpe.exoplayer2.ext.icy.IcyHttpDataSource;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.SongMetadataHelper;

/**
 * Plays one item at a time with ExoPlayer for MediaService and reports to its
 * PlaybackInfoListener. Radio items carry an HD url under "__SOURCE__HD" and the data saver url
 * under METADATA_KEY_MEDIA_URI; AppConst.isHDenabled picks one, and items without an HD url
 * (podcast clips) always play METADATA_KEY_MEDIA_URI. The stream's ICY title is posted on the
 * EventBus as a SongDisplayableInfo. All calls are made on the main thread; states are reported
 * from the player's events, which ExoPlayer delivers on the main looper after each change, except
 * stop, which releases the player and reports STATE_STOPPED at once.
 */
public class MediaPlayerAdapter {
    /**
     * Tag for every log line from this adapter.
     */
    private static final String TAG = "MediaPlayerAdapter";
    /**
     * This key must match the one the radio items are built with. An empty value counts as having
     * no HD url.
     */
    private static final String CUSTOM_METADATA_TRACK_SOURCE_HD = "__SOURCE__HD";
    /**
     * While playing, the position is reported once a second.
     */
    private static final long PROGRESS_UPDATE_INTERVAL_MS = 1000;

    /**
     * Previous and next are included so the notification always has the three actions its
     * compact view shows.
     */
    private static final long AVAILABLE_ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    private final Context context;
    private final PlaybackInfoListener playbackInfoListener;
    /**
     * The main looper, so progressUpdater runs on the thread that makes every player call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerEventListener playerEventListener = new PlayerEventListener();
    /**
     * Null before the first item and after stop.
     */
    private ExoPlayer exoPlayer;
    private MediaMetadataCompat currentMedia;
    /**
     * The url actually playing. It is compared on the next play, so toggling HD restarts the
     * stream even for the same item.
     */
    private String currentUri;
    /**
     * Reset for each new stream so that its first ICY title is posted even when it equals the
     * previous stream's last title.
     */
    private String lastStreamTitle;

    /**
     * The runnable reschedules itself only while playing, so it stops on its own after a pause or
     * an end. setNewState also removes it on every state change.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && exoPlayer.isPlaying()) {
                long duration = exoPlayer.getDuration();
                playbackInfoListener.onSeekTo(exoPlayer.getCurrentPosition(),
                        duration == C.TIME_UNSET ? 0 : duration);
                handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL_MS);
            }
        }
    };

    public MediaPlayerAdapter(Context context, PlaybackInfoListener playbackInfoListener) {
        // The application context, so that the adapter, which lives as long as the service, holds
        // no activity.
        this.context = context.getApplicationContext();
        this.playbackInfoListener = playbackInfoListener;
    }

    public MediaMetadataCompat getCurrentMedia() {
        return currentMedia;
    }

    /**
     * Starts the item's stream. The same item on the same url while its player is still loaded
     * (paused or playing) only resumes; anything else starts afresh and reports updateUI.
     */
    public void playFromMedia(MediaMetadataCompat metadata) {
        String uri = getStreamUri(metadata);
        ARNLog.e(TAG, "playFromMedia: " + metadata.getDescription().getMediaId() + " " + uri);
        // Resume applies only to the same media id, the same url and a loaded player. After an
        // error or the end, the player is idle or ended, so it is rebuilt.
        if (exoPlayer != null && isSameMedia(metadata) && uri.equals(currentUri)
                && (exoPlayer.getPlaybackState() == Player.STATE_READY
                || exoPlayer.getPlaybackState() == Player.STATE_BUFFERING)) {
            // The metadata is replaced even on resume, since the same id may come with updated
            // fields. updateUI is not called on this path.
            currentMedia = metadata;
            exoPlayer.play();
            return;
        }

        // The old player is released first, with its listener removed, so its late events cannot
        // report over the new item.
        releasePlayer();
        currentMedia = metadata;
        currentUri = uri;
        lastStreamTitle = null;

        exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.addListener(playerEventListener);
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
        // Play-when-ready is set before prepare, so playback starts as soon as enough is buffered.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
        playbackInfoListener.updateUI(metadata.getDescription().getMediaId());
    }

    /**
     * The paused state is reported from the player's play-when-ready event, not here.
     */
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    public void stop() {
        // The player is released before the report, so no late player event can follow
        // STATE_STOPPED.
        releasePlayer();
        setNewState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, null);
    }

    /**
     * A seek raises a position discontinuity, and reportState then reports the new position.
     */
    public void seekTo(long position) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(position);
        }
    }

    private boolean isSameMedia(MediaMetadataCompat metadata) {
        return currentMedia != null && TextUtils.equals(currentMedia.getDescription().getMediaId(),
                metadata.getDescription().getMediaId());
    }

    private String getStreamUri(MediaMetadataCompat metadata) {
        String hdUri = metadata.getString(CUSTOM_METADATA_TRACK_SOURCE_HD);
        if (AppConst.isHDenabled && !TextUtils.isEmpty(hdUri)) {
            return hdUri;
        }
        return metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
    }

    private void releasePlayer() {
        // The updater is cancelled before the player goes; its run also checks for a null player.
        handler.removeCallbacks(progressUpdater);
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerEventListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Maps the player's state to the session state: playing, buffering while it waits for data,
     * paused when play-when-ready is off, stopped at the end, error on a playback error.
     */
    private void reportState() {
        // The error is checked first: a failed player is idle with play-when-ready still on, which
        // would otherwise read as buffering.
        PlaybackException error = exoPlayer.getPlayerError();
        int state;
        if (error != null) {
            state = PlaybackStateCompat.STATE_ERROR;
        } else if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            state = PlaybackStateCompat.STATE_STOPPED;
        } else if (exoPlayer.isPlaying()) {
            state = PlaybackStateCompat.STATE_PLAYING;
        } else if (exoPlayer.getPlayWhenReady()) {
            // Play-when-ready is on but the player is not playing, so it is waiting for data.
            state = PlaybackStateCompat.STATE_BUFFERING;
        } else {
            state = PlaybackStateCompat.STATE_PAUSED;
        }
        setNewState(state, exoPlayer.getCurrentPosition(), error);
    }

    private void setNewState(int state, long position, PlaybackException error) {
        // The global playerState always mirrors the last reported state, including the
        // STATE_STOPPED from stop.
        AppConst.playerState = state;
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setActions(AVAILABLE_ACTIONS)
                .setState(state, position, state == PlaybackStateCompat.STATE_PLAYING ? 1.0f : 0f);
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error.getMessage());
        }
        ARNLog.e(TAG, "setNewState: " + state);

        // Removing before posting keeps a single updater chain. Repeated PLAYING reports would
        // otherwise start parallel chains that tick more than once a second.
        handler.removeCallbacks(progressUpdater);
        playbackInfoListener.onPlaybackStateChange(builder.build());
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            // Posted rather than run, so the first tick follows this state change.
            handler.post(progressUpdater);
        }
    }

    /**
     * Posts the song from an ICY title ("Artist - Title"); a repeat of the same title is skipped.
     */
    private void onIcyInfo(IcyInfo icyInfo) {
        // Streams resend the same title often; a null title is ignored.
        if (icyInfo.title == null || icyInfo.title.equals(lastStreamTitle)) {
            return;
        }
        lastStreamTitle = icyInfo.title;
        ARNLog.e(TAG, "ICY title: " + icyInfo.title);
        // SongMetadataHelper takes the ICY data source's metadata type, so the IcyInfo is wrapped.
        EventBus.getDefault().post(SongMetadataHelper.extractSongDisplayableInfo(
                new IcyHttpDataSource.IcyMetadata(icyInfo)));
    }

    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onEvents(Player player, Player.Events events) {
            // Several events can arrive in one batch; the state is reported once per batch.
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED,
                    Player.EVENT_PLAYER_ERROR,
                    Player.EVENT_POSITION_DISCONTINUITY)) {
                reportState();
                // Completion fires only on the change into ENDED, not on every later event while
                // ended.
                if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
                        && player.getPlaybackState() == Player.STATE_ENDED) {
                    playbackInfoListener.onPlaybackComplete();
                }
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Only logged here. STATE_ERROR is reported through onEvents on EVENT_PLAYER_ERROR.
            ARNLog.e(TAG, "onPlayerError: " + error.getMessage());
        }

        @Override
        public void onMetadata(Metadata metadata) {
            // One metadata object can hold several entries; only IcyInfo is used.
            for (int i = 0; i < metadata.length(); i++) {
                if (metadata.get(i) instanceof IcyInfo) {
                    onIcyInfo((IcyInfo) metadata.get(i));
                }
            }
        }
    }
}
