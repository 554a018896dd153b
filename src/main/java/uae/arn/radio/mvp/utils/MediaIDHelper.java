package uae.arn.radio.mvp.utils;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

/**
 * Hierarchy-aware media ids: the categories joined by "/", then "|", then the item's own id, e.g.
 * "__BY_STATIONS_/Pop|12". An id without "|" is a browsable category, one with it a playable
 * item whose own id is the part after the last "|".
 */
public class MediaIDHelper {

    private static final char CATEGORY_SEPARATOR = '/';
    private static final char LEAF_SEPARATOR = '|';

    /**
     * createMediaID("12", "__BY_STATIONS_", "Pop") gives "__BY_STATIONS_/Pop|12"; a null musicID
     * gives the category id "__BY_STATIONS_/Pop". With no categories, "12" gives "|12". Parts must
     * not contain "/" or "|", or the id splits at the wrong place.
     */
    public static String createMediaID(String musicID, String... categories) {
        StringBuilder sb = new StringBuilder();
        if (categories != null) {
            for (int i = 0; i < categories.length; i++) {
                if (i > 0) {
                    sb.append(CATEGORY_SEPARATOR);
                }
                sb.append(categories[i]);
            }
        }
        if (musicID != null) {
            sb.append(LEAF_SEPARATOR).append(musicID);
        }
        return sb.toString();
    }

    public static boolean isBrowseable(String mediaID) {
        // Throws on a null id.
        return mediaID.indexOf(LEAF_SEPARATOR) < 0;
    }

    /**
     * The item's own id: the part after the last "|", or the whole id when there is none.
     */
    private static String extractMusicID(String mediaID) {
        // The last "|" is used, so an item's own id must not contain "|".
        int pos = mediaID.lastIndexOf(LEAF_SEPARATOR);
        return pos >= 0 ? mediaID.substring(pos + 1) : mediaID;
    }

    /**
     * True when the activity's media controller is playing this item, compared by the items' own
     * ids. False when the activity has no controller or nothing is loaded.
     */
    public static boolean isMediaItemPlaying(Activity context, MediaBrowserCompat.MediaItem mediaItem) {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(context);
        // A media item without an id can never match.
        if (controller == null || controller.getMetadata() == null || mediaItem.getMediaId() == null) {
            return false;
        }
        String currentPlayingMediaId = controller.getMetadata().getDescription().getMediaId();
        String itemMusicId = extractMusicID(mediaItem.getMediaId());
        // Only the own ids are compared, so "__BY_STATIONS_/Pop|12" matches a playing
        // "__BY_GENRE_/Rock|12".
        return currentPlayingMediaId != null && itemMusicId.equals(extractMusicID(currentPlayingMediaId));
    }
}
