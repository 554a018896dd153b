package uae.arn.radio.mvp.model;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Holder of a track's metadata that can be replaced in place, since MediaMetadataCompat itself is
 * immutable.
 */
public class MutableMediaMetadata {

    public MediaMetadataCompat metadata;
    /**
     * Final, so a holder always stands for one track while its metadata is swapped.
     */
    public final String trackId;

    public MutableMediaMetadata(String trackId, MediaMetadataCompat metadata) {
        this.metadata = metadata;
        this.trackId = trackId;
    }
}
