/*
 * Mutable value holding a song title, an artist name and an album art URI. It can be built empty
 * and filled field by field, or filled at once through the three-argument constructor.
 */
package uae.arn.radio.mvp.events;

public class SongChangeForAppPlayerEvent {
    private String songTitle;
    private String artistName;
    private String albumArtUri;

    public SongChangeForAppPlayerEvent() {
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
     * Order is title, artist, art URI. All three are strings, so swapped arguments still compile.
     */
    public SongChangeForAppPlayerEvent(String songTitle, String artistName, String albumArtUri) {
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.albumArtUri = albumArtUri;
    }
}
