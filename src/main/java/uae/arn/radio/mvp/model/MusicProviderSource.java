/*
 * Describes a catalog source: an iterator over track metadata, which MusicProvider consumes while
 * loading, plus a map of track lists keyed by station.
 */
package uae.arn.radio.mvp.model;

import android.support.v4.media.MediaMetadataCompat;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public interface MusicProviderSource {

    String CUSTOM_METADATA_TRACK_SOURCE_HD = "__SOURCE__HD";
    String CUSTOM_METADATA_TRACK_SOURCE_DATA_SAVER = "__SOURCE__DATA_SAVER";
    String CUSTOM_METADATA_TRACK_SOURCE = "__SOURCE__";

    Iterator<MediaMetadataCompat> iterator();

    ConcurrentMap<String, List<MediaMetadataCompat>> musicListByStation();
}
