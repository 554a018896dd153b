/*
 * Declares the calls a host activity serves for its fragments: choosing and toggling playback,
 * navigation and progress display, one logging call per kind of selection, and the four swipe
 * directions.
 */
package uae.arn.radio.mvp.audiostream.ui;

import android.support.v4.media.MediaMetadataCompat;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.audiostream.models.Artist;
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;

/**
 * What the player and station fragments ask of their host activity.
 */
public interface IMainActivity {

    /**
     * Gives access to what was played last (playlist id, media id, queue position, artist), which
     * is read back to resume playback; the queue position is -1 until something was played.
     */
    MyPreferenceManager getMyPreferenceManager();

    MyApplication getMyApplicationInstance();

    void onMediaSelected(String playlistId, MediaMetadataCompat mediaItem, int position);

    void playPause();

    void callActivityMethodFromLifecycleObserver();

    void callBackPressFromFrag();

    void callGetAllClipsForSelectedPodcastShowOfRadioStation(int showId, String showTitle, String showImageUrl, String stationId);

    /**
     * Takes the show id as a String, where the method above takes it as an int.
     */
    void callGetAllClipsForSelectedPodcastShowOfRadioStationIndexing(String showId, String showTitle, String showImageUrl, String stationId);

    void callLoggingAPIforBottomNavORAllSelection(String eventSection);

    void callLoggingAPIforGenre(String id, String section, String sub);

    void callLoggingAPIforGenreStationSelection(String id, String section, String sub);

    void callLoggingAPIforNewsPost(String id, String cat_id, String publishedAt, String sources_id, String section, String sub);

    void callLoggingAPIforPodcastClipSelection(String id, String staionId, String showId, String section, String sub);

    void callLoggingAPIforPodcastShowSelection(String id, String staionId, String section, String sub);

    void callLoggingAPIforPodcastStationSelection(String id, String section, String sub);

    void callLoggingAPIforStations(String id, String section, String eventSubSection);

    void callLoggingAPIforTrending(String id, String publishedAt, String sources_id, String section, String eventSubSection);

    void cancelPopUp();

    void checkFragInstance();

    boolean checkIfChatOpenForRadio(String mediaId);

    void setActionBarTitle(String title);

    void showPrgressBar();

    void hideProgressBar();

    /**
     * Artist carries no fields, so the genre string is the only selection data this passes.
     */
    void onArtistSelected(String genre, Artist artist);

    void onCategorySelected(String category);

    /**
     * Named like the calls DetectSwipeGestureListener makes on MainActivity, where a fling toward
     * smaller x counts as left and one toward smaller y counts as up.
     */
    void swipeToLeftOccurred();

    void swipeToRightOccurred();

    void swipeToUp();

    void swipeToDown();
}
