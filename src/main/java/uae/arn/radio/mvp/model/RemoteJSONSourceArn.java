/*
 * Builds the playable station list from the radio-station response cached in preferences under
 * ALL_RADIO_DATA, not from the network. iterator() calls addNewTracks, which parses that cache
 * with Gson and turns each Radio into a Channel holding a single Station with stream URLs,
 * colours, icon and social links. It saves the resulting AppData through AppPrefs, then walks the
 * saved channels to make one MediaMetadataCompat per station via buildStationMetadata. The saved
 * AppData is a side effect that other code can read, and the parsed response stays in a field
 * between calls.
 */
package uae.arn.radio.mvp.model;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.SocialMedia;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.data.AppData;
import uae.arn.radio.mvp.data.Channel;
import uae.arn.radio.mvp.data.Dfp;
import uae.arn.radio.mvp.data.Station;
import uae.arn.radio.mvp.utils.AppPrefs;
import uae.arn.radio.mvp.utils.LogHelper;
import uae.arn.radio.mvp.utils.StationFactory;

public class RemoteJSONSourceArn implements MusicProviderSource {

    private static final String LOG_TAG = LogHelper.makeLogTag(RemoteJSONSource.class);

    /**
     * Last parsed cache. It is only replaced when the preference exists and is non-empty, so
     * otherwise a later call reuses the previous value, or null on a fresh instance.
     */
    private AllRadioStationsResp radioStations;

    @Override
    public Iterator<MediaMetadataCompat> iterator() {
        ArrayList<MediaMetadataCompat> tracks = new ArrayList<>();
        try {
            addNewTracks(tracks);
            return tracks.iterator();
        } catch (IOException e) {
            ARNLog.e(LOG_TAG, e + "Could not retrieve music list");
            return tracks.iterator();
        }
    }


    private void addNewTracks(ArrayList<MediaMetadataCompat> tracks) throws IOException {
        ARNLog.e("K", "K Lib addNewTracks");
        AppData appData = new AppData();
        List<Radio> radio = new ArrayList<>();
        if (PrefUtils.hasKey(MyApplication.getContext(), "ALL_RADIO_DATA")) {
            Gson gson = new Gson();
            String input = (String) PrefUtils.getFromPrefs(MyApplication.getContext(), "ALL_RADIO_DATA", "");
            if (!TextUtils.isEmpty(input)) {
                radioStations = gson.fromJson(input, AllRadioStationsResp.class);
            }
        }
        // A response whose station list is null makes addAll throw; the exception is printed and
        // the loop below runs over an empty list.
        try {
            if (radioStations != null)
                radio.addAll(radioStations.getRadio());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<Channel> channels = new ArrayList<>();

        // One Dfp object, and one list holding it, are shared by every station and also set as the
        // home Dfp, so changing either affects all of them.
        Dfp d = new Dfp();   // for home page banner
        d.setCode("/9878858/dubai92_iPhone_Leaderboard");
        d.setType("messaging_mpu");

        List<Dfp> topDfpList = new ArrayList<>();
        topDfpList.add(d);

        for (int i = 0; i < radio.size(); i++) {

            Channel c = new Channel();

            List<Station> stations = new ArrayList<>();
            Station s = new Station();


            s.setDfpList(topDfpList);
            // Both the default stream URL and the HD URL take the HD MP3 address, so playback
            // starts on HD; the data-saver URL is kept separately.
            s.setStreamUrl(radio.get(i).getStationAttributes().getHdMp3Url());
            s.setHdURL(radio.get(i).getStationAttributes().getHdMp3Url());
            s.setDataSaverURL(radio.get(i).getStationAttributes().getDataSaverMp3Url());
            ARNLog.e("K", "K hd url : station name : " + radio.get(i).getName() + "    " + radio.get(i).getStationAttributes().getHdMp3Url());
            s.setStationName(radio.get(i).getName());
            s.setIsDefault(true);
            s.setStationId(radio.get(i).getId());
            s.setShowCode("");
            s.setPlaylistCode("");
            s.setStationIcon(radio.get(i).getStationAttributes().getLogoPng());
            stations.add(s);


            // The channel id equals the radio id, matching the station id set above; later it
            // selects the genre through StationFactory.
            c.setId(radio.get(i).getId());


            // Each colour arrives as a comma-separated "r,g,b" string; fewer than three parts or a
            // non-numeric part throws an unchecked exception that leaves this method.
            String[] bgDarkRGB = radio.get(i).getStationAttributes().getDarkBgColor().split(",");
            String[] bgLightRGB = radio.get(i).getStationAttributes().getLightBgColor().split(",");
            String[] textColorRGB = radio.get(i).getStationAttributes().getSmallPlayerTxtColor().split(",");

            // Each part is printed as two lowercase hex digits; for example, with parts in 0 to
            // 255, "255,128,0" becomes "#ff8000".
            String darkColor = String.format("#%02x%02x%02x",
                    Integer.parseInt(bgDarkRGB[0]),
                    Integer.parseInt(bgDarkRGB[1]), Integer.parseInt(bgDarkRGB[2]));
            String lightColor = String.format("#%02x%02x%02x",
                    Integer.parseInt(bgLightRGB[0]),
                    Integer.parseInt(bgLightRGB[1]), Integer.parseInt(bgLightRGB[2]));
            String playerColor = String.format("#%02x%02x%02x",
                    Integer.parseInt(textColorRGB[0]),
                    Integer.parseInt(textColorRGB[1]), Integer.parseInt(textColorRGB[2]));

            // The light colour serves as both background and faint colour, and the dark colour as
            // both foreground and dark colour.
            c.setBackgroundColor(lightColor);
            c.setForegroundColor(darkColor);
            c.setTextColor(playerColor);
            c.setDarkColor(darkColor);
            c.setFaintColor(lightColor);
            c.setSelectorColor("#e10a0a");

            c.setName(radio.get(i).getName());
            c.setIcon(radio.get(i).getStationAttributes().getLogoPng());


            c.setStations(stations);
            c.setHD(true);
            c.setHdURL(radio.get(i).getStationAttributes().getHdMp3Url());
            c.setDataSaverURL(radio.get(i).getStationAttributes().getDataSaverMp3Url());

            // Each link is copied only when non-empty, so empty strings from the cache become
            // null; getSocialMedia() must return a non-null object here.
            SocialMedia socialMedia = new SocialMedia();
            if (!TextUtils.isEmpty(radio.get(i).getStationAttributes().getSocialMedia().getFbUrl()))
                socialMedia.setFbUrl(radio.get(i).getStationAttributes().getSocialMedia().getFbUrl());
            else
                socialMedia.setFbUrl(null);

            if (!TextUtils.isEmpty(radio.get(i).getStationAttributes().getSocialMedia().getIgUrl()))
                socialMedia.setIgUrl(radio.get(i).getStationAttributes().getSocialMedia().getIgUrl());
            else
                socialMedia.setIgUrl(null);

            if (!TextUtils.isEmpty(radio.get(i).getStationAttributes().getSocialMedia().getTwUrl()))
                socialMedia.setTwUrl(radio.get(i).getStationAttributes().getSocialMedia().getTwUrl());
            else
                socialMedia.setTwUrl(null);

            if (!TextUtils.isEmpty(radio.get(i).getStationAttributes().getSocialMedia().getYtUrl()))
                socialMedia.setYtUrl(radio.get(i).getStationAttributes().getSocialMedia().getYtUrl());
            else
                socialMedia.setYtUrl(null);


            c.setAlbumArtUrl(radio.get(i).getStationAttributes().getDefaultAlbumArt());
            c.setSocialMedia(socialMedia);

            channels.add(c);
        }

        appData.setChannels(channels);
        appData.setHomeDfp(d);


        // AppData is saved before metadata is built, so the stored channels are the same ones
        // turned into tracks below.
        AppPrefs.saveAppData(MyApplication.getContext(), appData);

        // With one station per channel this gives one metadata item per radio, in the order of the
        // cached list.
        for (Channel channel : appData.getChannels()) {
            for (Station station : channel.getStations()) {

                String source = station.getStreamUrl();
                ARNLog.e("K", "K loaded url from here");
                ARNLog.e("K", "K streamUrlHD: " + station.getHdURL());
                ARNLog.e("K", "K streamUrlDataSaver: " + station.getDataSaverURL());

                MediaMetadataCompat metadata = buildStationMetadata(StationFactory.getStationGenre(channel.getId()), source, station);
                tracks.add(metadata);
            }
        }

    }


    /**
     * Maps a station onto track-style metadata: the station name as both album and title, an empty
     * artist, zero duration and track counts, the station icon as art and the station id as media
     * id.
     */
    private MediaMetadataCompat buildStationMetadata(String genre,
                                                     String source, Station station) {

        String streamUrlHD = station.getHdURL();
        ARNLog.e("K", "K HD url " + streamUrlHD);
        String streamUrlDataSaver = station.getDataSaverURL();
        ARNLog.e("K", "K DataSaver url : " + streamUrlDataSaver);

        String album = station.getStationName();   // Set Station Name here
        String artist = "";
        int duration = 0;
        String iconUrl = station.getStationIcon();  // Set station icon here
        int trackNumber = 0;
        int totalTrackCount = 0;

        String title = station.getStationName();
        String id = String.valueOf(station.getStationId());  // Set station ID

        // Besides "__SOURCE__", both quality variants are stored under "__SOURCE__HD" and
        // "__SOURCE__DATA_SAVER", so each item carries all of its stream URLs.
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString("__SOURCE__", source)
                .putString("__SOURCE__HD", streamUrlHD)
                .putString("__SOURCE__DATA_SAVER", streamUrlDataSaver)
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


    /**
     * Returns null rather than a map, so callers need a null check.
     */
    @Override
    public ConcurrentMap<String, List<MediaMetadataCompat>> musicListByStation() {
        return null;
    }
}
