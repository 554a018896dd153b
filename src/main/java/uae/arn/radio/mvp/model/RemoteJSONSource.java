/*
 * Downloads a music catalog as JSON from a fixed remote address and turns each entry of its
 * "music" array into a MediaMetadataCompat for the media provider. iterator() drives the work: it
 * fetches the document with fetchJSONFromUrl, hands each track object and the catalog's base path
 * to parseTrack, and returns an iterator over the built list. Each call repeats the download;
 * nothing is cached between calls.
 */
package uae.arn.radio.mvp.model;

import android.support.v4.media.MediaMetadataCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.utils.LogHelper;

public class RemoteJSONSource implements MusicProviderSource {

    private static final String LOG_TAG = LogHelper.makeLogTag(RemoteJSONSource.class);

    /**
     * Relative source and image paths in the catalog are resolved against the part of this address
     * up to and including its last slash.
     */
    protected static final String CATALOG_URL =
            "http://storage.googleapis.com/automotive-media/music.json";

    /**
     * Key names read from each track object; a missing key makes getString or getInt throw
     * JSONException.
     */
    private static final String JSON_MUSIC = "music";
    private static final String JSON_TITLE = "title";
    private static final String JSON_ALBUM = "album";
    private static final String JSON_ARTIST = "artist";
    private static final String JSON_GENRE = "genre";
    private static final String JSON_SOURCE = "source";
    private static final String JSON_IMAGE = "image";
    private static final String JSON_TRACK_NUMBER = "trackNumber";
    private static final String JSON_TOTAL_TRACK_COUNT = "totalTrackCount";
    private static final String JSON_DURATION = "duration";

    @Override
    public Iterator<MediaMetadataCompat> iterator() {
        try {
            // The base path keeps the trailing slash, so path plus a relative name such as
            // track.mp3 gives a full URL in the same folder.
            int slashPos = CATALOG_URL.lastIndexOf('/');
            String path = CATALOG_URL.substring(0, slashPos + 1);
            JSONObject jsonObj = fetchJSONFromUrl(CATALOG_URL);
            ArrayList<MediaMetadataCompat> tracks = new ArrayList<>();
            // A null object means the fetch failed for a non-JSON reason and was already logged,
            // so the result is an empty iterator.
            if (jsonObj != null) {
                JSONArray jsonTracks = jsonObj.getJSONArray(JSON_MUSIC);

                if (jsonTracks != null) {
                    for (int j = 0; j < jsonTracks.length(); j++) {
                        tracks.add(parseTrack(jsonTracks.getJSONObject(j), path));
                    }
                }
            }
            return tracks.iterator();
        } catch (JSONException e) {
            ARNLog.e(LOG_TAG, e + "Could not retrieve music list");
            throw new RuntimeException("Could not retrieve music list", e);
        }
    }


    private MediaMetadataCompat parseTrack(JSONObject item, String path) throws JSONException {
        String title = item.getString(JSON_TITLE);
        String album = item.getString(JSON_ALBUM);
        String artist = item.getString(JSON_ARTIST);
        String genre = item.getString(JSON_GENRE);
        String source = item.getString(JSON_SOURCE);
        String iconUrl = item.getString(JSON_IMAGE);
        int trackNumber = item.getInt(JSON_TRACK_NUMBER);
        int totalTrackCount = item.getInt(JSON_TOTAL_TRACK_COUNT);
        // The catalog gives seconds; for example 90 becomes 90000 ms for METADATA_KEY_DURATION.
        int duration = item.getInt(JSON_DURATION) * 1000; // ms

        ARNLog.e(LOG_TAG, "Found music track: " + item);

        // The prefix test also accepts https, so only values without an http scheme are joined
        // onto the base path.
        if (!source.startsWith("http")) {
            source = path + source;
        }
        if (!iconUrl.startsWith("http")) {
            iconUrl = path + iconUrl;
        }

        // Since we don't have a unique ID in the server, we fake one using the hashcode of
        // the music source.
        String id = String.valueOf(source.hashCode());

        // The playable URL is stored under the custom key "__SOURCE__" beside the standard
        // metadata keys.
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString("__SOURCE__", source)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, iconUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, trackNumber)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, totalTrackCount)
                .build();
    }


    private JSONObject fetchJSONFromUrl(String urlString) throws JSONException {
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            // The body is decoded as ISO-8859-1 and readLine drops line breaks, so lines are
            // joined directly; JSON does not need the whitespace between tokens.
            reader = new BufferedReader(
                    new InputStreamReader(urlConnection.getInputStream(), "iso-8859-1"));

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            return new JSONObject(sb.toString());
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            LogHelper.e(LOG_TAG, "Failed to parse the json for media list", e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns null rather than a map, so callers need a null check.
     */
    @Override
    public ConcurrentMap<String, List<MediaMetadataCompat>> musicListByStation() {
        return null;
    }
}
