/*
 * Plain holder for the three text values shown for a playing song: album-art URI, artist name and
 * title.
 */
package uae.arn.radio.mvp.model;

public class SongDisplayableInfo {
    /**
     * All three start null, and the no-argument constructor leaves them that way until their
     * setters are called.
     */
    private String albumArtUri, artistName, songTitle;


    public SongDisplayableInfo() {
    }

    public String getAlbumArtUri() {
        return albumArtUri;
    }

    public void setAlbumArtUri(String albumArtUri) {
        this.albumArtUri = albumArtUri;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }
}
