package uae.arn.radio.mvp.audiostream.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Remembers what was played last, so playback can be resumed: the playlist, the item, its
 * position in the queue and which kind of playlist (radio or podcast show) it was.
 */
public class MyPreferenceManager {

    private static final String PLAYLIST_ID = "PLAYLIST_ID";
    private static final String LAST_PLAYED_MEDIA = "LAST_PLAYED_MEDIA";
    private static final String QUEUE_POSITION = "QUEUE_POSITION";
    private static final String LAST_PLAYED_ARTIST = "LAST_PLAYED_ARTIST";

    private final SharedPreferences preferences;

    public MyPreferenceManager(Context context) {
        // This is the default file, shared with AppPrefs and PrefUtils, so key names must stay
        // distinct across all three.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void savePlaylistId(String playlistId) {
        // apply updates memory at once and writes to disk later, so a get right after sees the new
        // value.
        preferences.edit().putString(PLAYLIST_ID, playlistId).apply();
    }

    /**
     * "" until a playlist was played.
     */
    public String getPlaylistId() {
        return preferences.getString(PLAYLIST_ID, "");
    }

    public void saveLastPlayedMedia(String mediaId) {
        preferences.edit().putString(LAST_PLAYED_MEDIA, mediaId).apply();
    }

    public String getLastPlayedMedia() {
        // "" means nothing has been played yet.
        return preferences.getString(LAST_PLAYED_MEDIA, "");
    }

    public void saveQueuePosition(int position) {
        preferences.edit().putInt(QUEUE_POSITION, position).apply();
    }

    /**
     * -1 until something was played, the same as the service's empty queue.
     */
    public int getQueuePosition() {
        return preferences.getInt(QUEUE_POSITION, -1);
    }

    public void saveLastPlayedArtist(String artist) {
        preferences.edit().putString(LAST_PLAYED_ARTIST, artist).apply();
    }

    public String getLastPlayedArtist() {
        // "" until saveLastPlayedArtist was called.
        return preferences.getString(LAST_PLAYED_ARTIST, "");
    }
}
