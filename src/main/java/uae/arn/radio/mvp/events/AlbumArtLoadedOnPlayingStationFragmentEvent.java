/*
 * Mutable value holding a song title, an artist name and an album art URI. It can be built empty
 * and filled through the setters, or filled at once by the three-argument constructor; all fields
 * are null until set.
 */
package uae.arn.radio.mvp.events;

public class AlbumArtLoadedOnPlayingStationFragmentEvent {
    private String songTitle;
    private String artistName;
    private String albumArtUri;

    public AlbumArtLoadedOnPlayingStationFragmentEvent() {
    }

    public String getAlbumArtUri() {
        return albumArtUri;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setAlbumArtUri(String albumArtUri) {
        this.albumArtUri = albumArtUri;
     }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    /**
     * Arguments are stored in the order title, artist, art URI. All three are strings, so swapping
     * two of them at a call site still compiles.
     */
    public AlbumArtLoadedOnPlayingStationFragmentEvent(String songTitle, String artistName, String albumArtUri) {
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.albumArtUri = albumArtUri;
    }
}
