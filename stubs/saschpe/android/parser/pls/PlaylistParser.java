package saschpe.android.parser.pls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the saschpe PLS parser (the library is not available). Reads PLS text
 * ("[playlist]", "File1=...", "Title1=...", "NumberOfEntries=..."): every FileN entry becomes a
 * track, ordered by N. Other keys are not needed by the app and are skipped.
 */
public final class PlaylistParser {

    private PlaylistParser() {
    }

    public static Playlist parse(String pls) {
        Map<Integer, String> files = new TreeMap<>();
        if (pls != null) {
            for (String line : pls.split("\\r?\\n|\\r")) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (eq <= 4 || !line.regionMatches(true, 0, "File", 0, 4)) {
                    continue;
                }
                try {
                    int number = Integer.parseInt(line.substring(4, eq).trim());
                    files.put(number, line.substring(eq + 1).trim());
                } catch (NumberFormatException e) {
                    // not a FileN key
                }
            }
        }
        List<Playlist.Track> tracks = new ArrayList<>();
        for (String file : files.values()) {
            tracks.add(new Playlist.Track(file));
        }
        return new Playlist(tracks);
    }
}
