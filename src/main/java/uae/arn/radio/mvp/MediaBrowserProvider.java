package uae.arn.radio.mvp;

import android.support.v4.media.MediaBrowserCompat;

/**
 * Gives fragments the activity's connection to the media browser service.
 */
public interface MediaBrowserProvider {
    /**
     * Fragments reach the browser through this instead of a concrete activity type.
     */
    MediaBrowserCompat getMediaBrowser();
}
