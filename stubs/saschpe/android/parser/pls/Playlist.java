package saschpe.android.parser.pls;

import java.util.List;

/**
 * Stand-in for the saschpe PLS parser's playlist (the library is not available): the tracks of a
 * parsed PLS file, in entry-number order.
 */
public class Playlist {
    private final List<Track> tracks;

    Playlist(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * One PLS entry; file is the FileN value (a stream URL or path).
     */
    public static class Track {
        private final String file;

        Track(String file) {
            this.file = file;
        }

        public String getFile() {
            return file;
        }
    }
}
