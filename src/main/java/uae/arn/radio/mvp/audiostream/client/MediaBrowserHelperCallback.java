/*
 * Receives MediaBrowserHelper's events: the connected controller, then playback state (null when
 * the session is destroyed) and metadata changes.
 */
package uae.arn.radio.mvp.audiostream.client;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public interface MediaBrowserHelperCallback {
    public void onMediaControllerConnected(MediaControllerCompat mediaController);
    public void onPlaybackStateChanged(PlaybackStateCompat state);
    public void onMetadataChanged(MediaMetadataCompat metadata);

}
