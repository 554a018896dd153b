/*
 * Callback reporting a new track's artist, title and artwork URL.
 */
package uae.arn.radio.mvp.listener;

public interface OnSongChangeListener {
    void onSongChanged(String artistName, String trackName, String artworkUrl10);
}
