package uae.arn.radio.mvp.audiostream.players;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Receives what MediaPlayerAdapter reports about playback: state changes, the end of a clip, the
 * position while playing (both values in ms) and the media id of each newly started item.
 */
public interface PlaybackInfoListener {

    void onPlaybackStateChange(PlaybackStateCompat state);

    /**
     * Called once when an item reaches its end, not after stop.
     */
    void onPlaybackComplete();

    /**
     * max is 0 when the duration is unknown, as with live radio.
     */
    void onSeekTo(long progress, long max);

    void updateUI(String mediaId);
}
