/*
 * Holds the radio catalog in memory and turns it into media-browser items. retrieveMediaAsync
 * loads every track from a MusicProviderSource on a background thread into musicById, keyed by
 * media id. It then builds musicByGenre, an index keyed by each track's genre string, which the
 * browse code treats as a station id. Read and search methods check loadState and return empty
 * results until loading has finished, so callers must wait for the Callback before browsing or
 * searching. getChildren maps a browse id either to the root list of stations or to the playable
 * tracks of one station.
 */
package uae.arn.radio.mvp.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.data.Station;
import uae.arn.radio.mvp.utils.AppDataFactory;
import uae.arn.radio.mvp.utils.LogHelper;
import uae.arn.radio.mvp.utils.MediaIDHelper;
import uae.arn.radio.mvp.utils.StationFactory;

/**
 * Simple data provider for music tracks. The actual metadata source is delegated to a
 * MusicProviderSource defined by a constructor argument of this class.
 */
public class MusicProvider {

    private static final String LOG_TAG = LogHelper.makeLogTag(MusicProvider.class);
    /**
     * Primary store from media id to a holder whose metadata updateMusicArt can swap. loadCatalog
     * fills it, and readers use it without locking, which is why it is a concurrent map.
     */
    private final ConcurrentMap<String, MutableMediaMetadata> musicById;
    /**
     * Favorite media ids, backed by a concurrent map so setFavorite and isFavorite can run on any
     * thread. The ids are not checked against the catalog.
     */
    private final Set<String> favoriteIds;
    /**
     * Volatile because the background loader writes it while getters read it without the lock.
     * Only INITIALIZED makes the read methods return data.
     */
    private volatile LoadState loadState = LoadState.NON_INITIALIZED;
    private MusicProviderSource source;
    /**
     * Station-keyed index derived from musicById. buildGenreIndex replaces the whole map rather
     * than editing it, so the field is not final.
     */
    private ConcurrentMap<String, List<MediaMetadataCompat>> musicByGenre;

    public MusicProvider() {
        this(new RemoteJSONSourceArn());
    }

    /**
     * Only sets up empty containers. Nothing is loaded until retrieveMediaAsync runs, so loadState
     * stays NON_INITIALIZED until then.
     */
    public MusicProvider(MusicProviderSource source) {
        this.source = source;
        musicByGenre = new ConcurrentHashMap<>();
        musicById = new ConcurrentHashMap<>();
        favoriteIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    }

    /**
     * Get an iterator over the list of genres
     *
     * @return genres
     */
    public Iterable<String> getGenres() {
        // Before loading finishes the result is empty even if musicById already holds some tracks.
        if (loadState != LoadState.INITIALIZED) {
            return Collections.emptyList();
        }
        // The key-set view belongs to the index map in place at call time, so a later swap of
        // musicByGenre is not reflected in it.
        return musicByGenre.keySet();
    }

    /**
     * Get the list of songs of a specified genre.
     *
     * @param genre genre
     * @return songs
     */
    public List<MediaMetadataCompat> getMusicsByGenre(String genre) {
        // The containsKey check turns an unknown station id into an empty list instead of null.
        // The returned list is the index's own list, not a copy, so callers should not modify it.
        if (loadState != LoadState.INITIALIZED || !musicByGenre.containsKey(genre)) {
            return Collections.emptyList();
        }
        return musicByGenre.get(genre);
    }

    /**
     * Get an iterator over a shuffled collection of all songs
     */
    public Iterable<MediaMetadataCompat> getShuffledMusic() {
        if (loadState != LoadState.INITIALIZED) {
            return Collections.emptyList();
        }
        // Builds a fresh list on each call, so shuffling never disturbs the stored catalog or an
        // earlier result.
        List<MediaMetadataCompat> shuffled = new ArrayList<>(musicById.size());
        for (MutableMediaMetadata mutableMetadata : musicById.values()) {
            shuffled.add(mutableMetadata.metadata);
        }
        // The order changes from call to call. For example, three tracks may come back as [B, C,
        // A] once and [A, C, B] the next time.
        Collections.shuffle(shuffled);
        return shuffled;
    }

    /**
     * Build a genre index keyed by genre.
     */
    private synchronized void buildGenreIndex() {

        // Fills a new map first and publishes it with one reference swap at the end. Readers of
        // musicByGenre therefore see either the old index or the complete new one, never a
        // half-built one.
        ConcurrentMap<String,List<MediaMetadataCompat>> newMusicListByGenre = new ConcurrentHashMap<>();

        for (MutableMediaMetadata m : musicById.values()) {
            String genre = m.metadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE);
            // Tracks with no genre are left out of the index. They can still be found by id or by
            // search, but they never appear under a station in getChildren.
            if (genre != null) {
                // The first track of a genre creates its list and later ones append to it. Each
                // list follows the iteration order of musicById, which for a ConcurrentHashMap is
                // not the order the source produced.
                List<MediaMetadataCompat> list = newMusicListByGenre.get(genre);
                if (list == null) {
                    list = new ArrayList<>();
                    newMusicListByGenre.put(genre, list);
                }
                list.add(m.metadata);
            }
        }
        musicByGenre = newMusicListByGenre;
    }

    /**
     * Return the MediaMetadataCompat for the given media id, or null if unknown.
     */
    public MediaMetadataCompat getMusic(String mediaId) {
        // An id that is not in the catalog gives null rather than throwing.
        return musicById.containsKey(mediaId) ? musicById.get(mediaId).metadata : null;
    }

    /**
     * Title search. Like the three wrappers below it, it returns an empty list before loading and
     * a new list otherwise.
     */
    public List<MediaMetadataCompat> searchMusicBySongTitle(String query) {
        return searchMusicByField(MediaMetadataCompat.METADATA_KEY_TITLE, query);
    }

    public List<MediaMetadataCompat> searchMusicByAlbum(String query) {
        return searchMusicByField(MediaMetadataCompat.METADATA_KEY_ALBUM, query);
    }

    public List<MediaMetadataCompat> searchMusicByArtist(String query) {
        return searchMusicByField(MediaMetadataCompat.METADATA_KEY_ARTIST, query);
    }

    public  List<MediaMetadataCompat> searchMusicByGenre(String query) {
        return searchMusicByField(MediaMetadataCompat.METADATA_KEY_GENRE, query);
    }

    /**
     * Shared by the four public search methods: a case-insensitive substring match of the query
     * against one metadata key. Tracks lacking the key never match, and an empty query matches
     * every track that has a value for the key.
     */
    private List<MediaMetadataCompat> searchMusicByField(String key, String query) {
        if (loadState != LoadState.INITIALIZED) {
            return Collections.emptyList();
        }
        ArrayList<MediaMetadataCompat> result = new ArrayList<>();
        // Both sides are lowercased with Locale.US so results do not depend on the device locale.
        // For example, the query "Love" becomes "love" and matches a title "Lovely Day". The query
        // must not be null, because toLowerCase is called on it directly.
        query = query.toLowerCase(Locale.US);
        for (MutableMediaMetadata mutableMetadata : musicById.values()) {
            String value = mutableMetadata.metadata.getString(key);
            if (value != null && value.toLowerCase(Locale.US).contains(query)) {
                result.add(mutableMetadata.metadata);
            }
        }
        return result;
    }

    /**
     * Replace the album art and display icon of the track with the given musicId.
     */
    public synchronized void updateMusicArt(String musicId, Bitmap albumArt, Bitmap icon) {
        // Starts from the current metadata so every other key carries over into the copy. Only the
        // two bitmap keys change. The method is synchronized with loadCatalog, so art cannot be
        // swapped while the catalog is being filled.
        MediaMetadataCompat metadata = getMusic(musicId);
        metadata = new MediaMetadataCompat.Builder(metadata)

                // high resolution bitmap
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)

                // small version of the album art
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, icon)

                .build();

        // The lookup is repeated here so a missing holder fails loudly with an
        // IllegalStateException.
        MutableMediaMetadata mutableMetadata = musicById.get(musicId);
        if (mutableMetadata == null) {
            throw new IllegalStateException("Unexpected error: Inconsistent data structures in " +
                    "MusicProvider");
        }

        // The holder is updated in place instead of the map entry being replaced, so musicById
        // keeps the same holder object.
        mutableMetadata.metadata = metadata;
    }

    /**
     * Adding an id that is already present, or removing one that is absent, changes nothing,
     * because the set ignores duplicates.
     */
    public void setFavorite(String musicId, boolean favorite) {
        if (favorite) {
            favoriteIds.add(musicId);
        } else {
            favoriteIds.remove(musicId);
        }
    }

    public boolean isFavorite(String musicId) {
        return favoriteIds.contains(musicId);
    }

    public boolean isInitialized() {
        // True only after a complete load. A failed load leaves this false, so retrieveMediaAsync
        // can try again.
        return loadState == LoadState.INITIALIZED;
    }

    /**
     * Get the child items of the given browsable media id.
     * @param resources Resources object used to resolve station titles
     */
    public List<MediaBrowserCompat.MediaItem> getChildren(String mediaId, Resources resources) {

        ARNLog.e("MusicProvider", "K getChildren: ");
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        // Ids that MediaIDHelper does not treat as browsable, such as playable track ids, have no
        // children and get an empty list.
        if (!MediaIDHelper.isBrowseable(mediaId)) {
            return mediaItems;
        }

        // At the root level the fixed station list comes first, followed by one entry per channel
        // root id from StationFactory.
        if ("__ROOT__".equals(mediaId)) {

            // These entries take their icons from the app's own drawable resources.
            // createStationItem instead looks icons up through station data.
            mediaItems.addAll(buildRootStationItems(resources));

            for (String channel : StationFactory.getAllChannelsRootMediaIds()) {
                List<MediaMetadataCompat> tracks = getMusicsByGenre(channel);

                // A channel with two or more tracks becomes a browsable folder. A channel with one
                // track offers that track directly as a playable item.
                if (hasMultipleItems(tracks)) {
                    MediaBrowserCompat.MediaItem item = createStationItem(channel, resources);
                    mediaItems.add(item);
                } else {

                    // When a channel has no tracks, get(0) throws and the catch logs it. That
                    // channel adds nothing, and the rest of the root list is still built.
                    try {
                        MediaMetadataCompat track = tracks.get(0);
                        MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                        mediaItems.add(item);
                    } catch (Exception e) {
                        ARNLog.e("K", "K music provider crash : " + e);
                        e.printStackTrace();
                    }

                }
            }
        } else if ("virgin_radio_dubai".equals(mediaId)) {

            // In each station branch, every track indexed under the station id becomes a playable
            // item, and then the list is reversed. For example, tracks [A, B, C] from the index
            // come back as [C, B, A]. The branches below repeat this pattern for each known
            // station id.
            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("radio_city".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("al_arabiya".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("al_khaleejiya".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("dubai_92".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("dubai_eye".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("city_dil_se".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("radio_shoma".equals(mediaId)) {

            // This branch does not call reverseIfMultiple, so its tracks keep the index order.
            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
        } else if ("tag_91_1".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("hit_96_7".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("virgin_radio_chill".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("city_dance".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("hit_dance".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("dubai_92_smooth".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("dubai_92_rock".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("khalijiya_classic".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("arabiya_cassatte".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("virgin_radio_beat".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else if ("dubai_dragon".equals(mediaId)) {

            List<MediaMetadataCompat> tracks = getMusicsByGenre(mediaId);
            for (MediaMetadataCompat track : tracks) {
                MediaBrowserCompat.MediaItem item = createBrowsableItem(track);
                mediaItems.add(item);
            }
            reverseIfMultiple(mediaItems);
        } else {
            // Any other browsable id yields an empty list after the log entry.
            ARNLog.e(LOG_TAG, "Skipping unmatched mediaId: " + mediaId);
        }
        return mediaItems;
    }

    private List<MediaBrowserCompat.MediaItem> buildRootStationItems(Resources resources) {

        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        // The media id set here must match a branch in getChildren, or opening this entry returns
        // an empty list.
        MediaDescriptionCompat metadataVirgin = new MediaDescriptionCompat.Builder()
                .setMediaId("virgin_radio_dubai")
                .setTitle(resources.getString(R.string.virgin_radio_dubai))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_virgin_radio_104_4"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataVirgin, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataTag = new MediaDescriptionCompat.Builder()
                .setMediaId("tag_91_1")
                .setTitle(resources.getString(R.string.radio_tag_91_1))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_tag_91_1"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataTag, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataEye = new MediaDescriptionCompat.Builder()
                .setMediaId("dubai_eye")
                .setTitle(resources.getString(R.string.radio_dubai_eye))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_dubai_eye_103_8"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataEye, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataHit96 = new MediaDescriptionCompat.Builder()
                .setMediaId("hit_96_7")
                .setTitle(resources.getString(R.string.radio_hit))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_hit_96_7"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataHit96, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataDubai92 = new MediaDescriptionCompat.Builder()
                .setMediaId("dubai_92")
                .setTitle(resources.getString(R.string.radio_dubai_92))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_dubai_92"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataDubai92, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataRadioCity = new MediaDescriptionCompat.Builder()
                .setMediaId("radio_city")
                .setTitle(resources.getString(R.string.radio_city))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_city_1016"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataRadioCity, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataRadioShoma = new MediaDescriptionCompat.Builder()
                .setMediaId("radio_shoma")
                .setTitle(resources.getString(R.string.radio_shoma))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_radio_shoma_93_4"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataRadioShoma, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataAlArabia99 = new MediaDescriptionCompat.Builder()
                .setMediaId("al_arabiya")
                .setTitle(resources.getString(R.string.radio_al_arabiya))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_al_arabia_99"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataAlArabia99, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        MediaDescriptionCompat metadataAlKhaleejiya = new MediaDescriptionCompat.Builder()
                .setMediaId("al_khaleejiya")
                .setTitle(resources.getString(R.string.radio_al_khaleejiya))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_al_khaleejiya_1009"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataAlKhaleejiya, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        // This is the last fixed entry. A station added to this list also needs its own branch in
        // getChildren to list its tracks.
        MediaDescriptionCompat metadataDubaiDragon = new MediaDescriptionCompat.Builder()
                .setMediaId("dubai_dragon")
                .setTitle(resources.getString(R.string.radio_al_dubai_dragon))
                .setIconUri(Uri.parse("android.resource://" +
                        "uae.arn.radio" +
                        "/drawable/" +
                        "logo_dubai_dragon"))
                .build();

        mediaItems.add(new MediaBrowserCompat.
                MediaItem(metadataDubaiDragon, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        // Ten entries in total, always in this order, whether or not the catalog has loaded.
        return mediaItems;
    }

    /**
     * Null counts as not multiple. Sizes 0 and 1 both return false, which getChildren treats as
     * the single-track path.
     */
    private boolean hasMultipleItems(List<MediaMetadataCompat> tracks) {
        if (tracks == null) {
            return false;
        }

        return tracks.size() > 1 ? true : false;
    }

    private MediaBrowserCompat.MediaItem createBrowsableItem(MediaMetadataCompat track) {
        // The genre string doubles as the station id, so it becomes the category part of the new
        // media id.
        String trackGenre = track.getString(MediaMetadataCompat.METADATA_KEY_GENRE);

        String trackId = track.getDescription().getMediaId();
        // Builds the id the browser sees from the track id, the __BY_STATIONS_ category and the
        // station id. MediaIDHelper defines the exact format.
        String hierarchyAwareMediaID = MediaIDHelper.createMediaID(
                trackId, "__BY_STATIONS_", trackGenre);
        // Works on a copy so the stored catalog keeps the plain track id. The display title is set
        // from the track title so the description carries it.
        MediaMetadataCompat trackCopy = new MediaMetadataCompat.Builder(track)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, hierarchyAwareMediaID)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                        track.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .build();

        // The description is taken from the copy, so it picks up the new media id and display
        // title.
        MediaDescriptionCompat descriptionCompat = trackCopy.getDescription();

        // Flagged playable only, because each item stands for one track.
        MediaBrowserCompat.MediaItem bItem = new MediaBrowserCompat.
                MediaItem(descriptionCompat, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);

        return bItem;
    }

    /**
     * Reverses in place. Null and lists of zero or one item are left alone.
     */
    private void reverseIfMultiple(List<MediaBrowserCompat.MediaItem> mediaItems) {
        if (mediaItems != null && mediaItems.size() > 1) {
            Collections.reverse(mediaItems);
        }
    }

    private MediaBrowserCompat.MediaItem createStationItem(String stationMediaId,
                                                           Resources resources) {
        // Maps a channel root id to its browsable folder entry. Titles come from string resources,
        // and icons come from station data through getStationIconUri.
        switch (stationMediaId) {

            case "virgin_radio_dubai":

                MediaDescriptionCompat descriptionVirgin = new MediaDescriptionCompat.Builder()
                        .setMediaId("virgin_radio_dubai")
                        .setTitle(resources.getString(R.string.virgin_radio_dubai))
                        .setIconUri(getStationIconUri("virgin_radio_dubai"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionVirgin, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "radio_city":

                MediaDescriptionCompat mediaDescriptionRadioCity = new MediaDescriptionCompat.Builder()
                        .setMediaId("radio_city")
                        .setTitle(resources.getString(R.string.radio_city))
                        .setIconUri(getStationIconUri("radio_city"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(mediaDescriptionRadioCity, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "tag_91_1":

                MediaDescriptionCompat descriptionTag = new MediaDescriptionCompat.Builder()
                        .setMediaId("tag_91_1")
                        .setTitle(resources.getString(R.string.radio_tag_91_1))
                        .setIconUri(getStationIconUri("tag_91_1"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionTag, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "dubai_eye":

                MediaDescriptionCompat descriptionEye = new MediaDescriptionCompat.Builder()
                        .setMediaId("dubai_eye")
                        .setTitle(resources.getString(R.string.radio_dubai_eye))
                        .setIconUri(getStationIconUri("dubai_eye"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionEye, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "hit_96_7":

                MediaDescriptionCompat descriptionHit = new MediaDescriptionCompat.Builder()
                        .setMediaId("hit_96_7")
                        .setTitle(resources.getString(R.string.radio_hit))
                        .setIconUri(getStationIconUri("hit_96_7"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionHit, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "dubai_92":

                MediaDescriptionCompat descriptionDubai92 = new MediaDescriptionCompat.Builder()
                        .setMediaId("dubai_92")
                        .setTitle(resources.getString(R.string.radio_dubai_92))
                        .setIconUri(getStationIconUri("dubai_92"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionDubai92, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "city_dil_se":

                MediaDescriptionCompat descriptionCityDil = new MediaDescriptionCompat.Builder()
                        .setMediaId("city_dil_se")
                        .setTitle(resources.getString(R.string.radio_city_dil_se))
                        .setIconUri(getStationIconUri("city_dil_se"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionCityDil, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "radio_shoma":

                MediaDescriptionCompat descriptionRadioShoma = new MediaDescriptionCompat.Builder()
                        .setMediaId("radio_shoma")
                        .setTitle(resources.getString(R.string.radio_shoma))
                        .setIconUri(getStationIconUri("radio_shoma"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionRadioShoma, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "al_arabiya":

                MediaDescriptionCompat descriptionAlArabia = new MediaDescriptionCompat.Builder()
                        .setMediaId("al_arabiya")
                        .setTitle(resources.getString(R.string.radio_al_arabiya))
                        .setIconUri(getStationIconUri("al_arabiya"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptionAlArabia, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "al_khaleejiya":

                MediaDescriptionCompat descriptioAlKhaleej = new MediaDescriptionCompat.Builder()
                        .setMediaId("al_khaleejiya")
                        .setTitle(resources.getString(R.string.radio_al_khaleejiya))
                        .setIconUri(getStationIconUri("al_khaleejiya"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioAlKhaleej, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "virgin_radio_chill":

                MediaDescriptionCompat descriptioVirChill = new MediaDescriptionCompat.Builder()
                        .setMediaId("virgin_radio_chill")
                        .setTitle(resources.getString(R.string.radio_virgin_radio_chill))
                        .setIconUri(getStationIconUri("virgin_radio_chill"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioVirChill, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "city_dance":

                MediaDescriptionCompat descriptioCityDance = new MediaDescriptionCompat.Builder()
                        .setMediaId("city_dance")
                        .setTitle(resources.getString(R.string.radio_city_dance))
                        .setIconUri(getStationIconUri("city_dance"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioCityDance, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "hit_dance":

                MediaDescriptionCompat descriptioHitDance = new MediaDescriptionCompat.Builder()
                        .setMediaId("hit_dance")
                        .setTitle(resources.getString(R.string.radio_hit_classic))
                        .setIconUri(getStationIconUri("hit_dance"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioHitDance, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "dubai_92_smooth":

                MediaDescriptionCompat descriptioDub92Smooth = new MediaDescriptionCompat.Builder()
                        .setMediaId("dubai_92_smooth")
                        .setTitle(resources.getString(R.string.radio_dubai_92_smooth))
                        .setIconUri(getStationIconUri("dubai_92_smooth"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioDub92Smooth, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "dubai_92_rock":

                MediaDescriptionCompat descriptioDub92Rock = new MediaDescriptionCompat.Builder()
                        .setMediaId("dubai_92_rock")
                        .setTitle(resources.getString(R.string.radio_dubai_92_rock))
                        .setIconUri(getStationIconUri("dubai_92_rock"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioDub92Rock, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "khalijiya_classic":

                MediaDescriptionCompat descriptioKClassic = new MediaDescriptionCompat.Builder()
                        .setMediaId("khalijiya_classic")
                        .setTitle(resources.getString(R.string.radio_dubai_al_khalijiya_classic))
                        .setIconUri(getStationIconUri("khalijiya_classic"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioKClassic, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "arabiya_cassatte":

                MediaDescriptionCompat descriptioArbKass = new MediaDescriptionCompat.Builder()
                        .setMediaId("arabiya_cassatte")
                        .setTitle(resources.getString(R.string.radio_dubai_al_arabiya_cassatte))
                        .setIconUri(getStationIconUri("arabiya_cassatte"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioArbKass, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "virgin_radio_beat":

                MediaDescriptionCompat descriptioVirBeat = new MediaDescriptionCompat.Builder()
                        .setMediaId("virgin_radio_beat")
                        .setTitle(resources.getString(R.string.radio_virgin_radio_beat))
                        .setIconUri(getStationIconUri("virgin_radio_beat"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioVirBeat, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            case "dubai_dragon":

                MediaDescriptionCompat descriptioDubDragon = new MediaDescriptionCompat.Builder()
                        .setMediaId("dubai_dragon")
                        .setTitle(resources.getString(R.string.radio_al_dubai_dragon))
                        .setIconUri(getStationIconUri("dubai_dragon"))
                        .build();

                return new MediaBrowserCompat.
                        MediaItem(descriptioDubDragon, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);

            // Any id not matched above returns null, so a new channel id from StationFactory needs
            // its own case here.
            default:
                // not a station media id
                return null;
        }
    }

    private Uri getStationIconUri(String stationMediaId) {
        // Translates the root media id to a station id through StationFactory and looks that
        // station up in the app data. A new AppDataFactory is built on every call, using the
        // application context.
        Station station = new AppDataFactory(MyApplication.
                getContext()).findStationById(StationFactory.
                getStationIdFromRootId(stationMediaId));
        // If no station matches, the description carries no icon URI.
        return station!=null ? Uri.parse(station.getStationIcon()): null;
    }

    /**
     * Loads the catalog once and reports the result through the listener. A null listener is
     * allowed, and the load still runs.
     */
    public void retrieveMediaAsync(final Callback listener) {
        ARNLog.e(LOG_TAG, "retrieveMediaAsync called");
        // When the catalog is already loaded, the callback runs synchronously on the caller's
        // thread and no background work starts.
        if (loadState == LoadState.INITIALIZED) {
            // Nothing to do, execute callback immediately
            if (listener != null)
            listener.onMusicCatalogReady(true);
            return;
        }

        // Asynchronously load the music catalog in a separate thread
        new AsyncTask<Void, Void, LoadState>() {
            @Override
            protected LoadState doInBackground(Void... params) {
                loadCatalog();
                // The state read after loadCatalog returns decides whether the load counts as a
                // success.
                return loadState;
            }

            @Override
            protected void onPostExecute(LoadState state) {
                // onPostExecute runs on the main thread, so the listener is notified there.
                if (listener != null) {
                    listener.onMusicCatalogReady(state == LoadState.INITIALIZED);
                }
            }
        }.execute();
    }

    /**
     * Synchronized so only one load runs at a time. It does nothing unless the state is
     * NON_INITIALIZED, so repeated calls after a success return at once.
     */
    private synchronized void loadCatalog() {
        try {
            if (loadState == LoadState.NON_INITIALIZED) {
                // While the state is INITIALIZING, getters keep returning empty results until the
                // index is ready.
                loadState = LoadState.INITIALIZING;

                Iterator<MediaMetadataCompat> tracks = source.iterator();
                while (tracks.hasNext()) {
                    MediaMetadataCompat item = tracks.next();
                    // Tracks are keyed by their media id. A later track with the same id replaces
                    // an earlier one, and a null id makes the ConcurrentHashMap throw.
                    String musicId = item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                    musicById.put(musicId, new MutableMediaMetadata(musicId, item));
                }
                // The index must be built before INITIALIZED is set, or a reader could see the
                // flag while musicByGenre is still empty.
                buildGenreIndex();
                loadState = LoadState.INITIALIZED;
            }
        } finally {
            // Any failure, including an exception from the source iterator, returns the state to
            // NON_INITIALIZED so a later call can load again. The exception itself still
            // propagates.
            if (loadState != LoadState.INITIALIZED) {
                loadState = LoadState.NON_INITIALIZED;
            }
        }

    }

    /**
     * Load lifecycle: NON_INITIALIZED to INITIALIZING to INITIALIZED, or back to NON_INITIALIZED
     * if loading fails.
     */
    enum LoadState {
        NON_INITIALIZED, INITIALIZING, INITIALIZED
    }

    /**
     * Receives the load result. success is true only when the catalog has reached INITIALIZED.
     */
    public interface Callback {
        void onMusicCatalogReady(boolean success);
    }

}
