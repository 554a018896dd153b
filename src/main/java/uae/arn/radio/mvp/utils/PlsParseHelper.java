package uae.arn.radio.mvp.utils;

import java.util.List;

import saschpe.android.parser.pls.Playlist;
import saschpe.android.parser.pls.PlaylistParser;

public class PlsParseHelper {

    /**
     * This helper method get stream URL from pls file.
     * Currently it returns only first URL in the list
     */
    public static String getStreamUrl(String pls) {
        // The pls text is parsed in full, but only the first track's file entry is used.
        Playlist playlist = PlaylistParser.parse(pls);
        List<Playlist.Track> tracks = playlist.getTracks();
        String streamUrl = null;
        // An empty or absent track list yields null, so callers must handle a missing stream URL.
        if (tracks != null && tracks.size() != 0) {
            Playlist.Track track = tracks.get(0);
            streamUrl = track.getFile();
        }
        return streamUrl;
    }
}
