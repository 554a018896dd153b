/*
 * Checks the home, radio, genre, podcast-station, podcast-show and clip presenters against the API
 * server's fixed data. Each presenter gets a ViewRecorder proxy of its MvpView, and the test
 * asserts the recorded call order and the callback arguments. The last test closes the server to
 * reach the failure path and reopens it in finally, so later tests find it up.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.arnplay.model.all_podcasts.AllPodcastsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.Clip;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.home_updated.Body;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.Show;
import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.ShowPerPodcastStationResp;
import uae.arn.radio.mvp.arnplay.ui.view.ClipsPerPodcastShowMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllGenresMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllPodcastMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllRadioMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.HomeMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ShowsPerPodcastStationMvpView;
import uae.arn.radio.server.ApiServer;

/** Home, radio, genres and podcast presenters through NetworkService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StationListPresentersTest {

    /**
     * Kept from setUp so the failure test can close and reopen it.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestHost.server();
    }

    @Test
    public void homeRadioGenresAndPodcastStationsReachTheirViews() {
        ViewRecorder home = new ViewRecorder();
        new HomePresenter(home.as(HomeMvpView.class)).getHome("device-1");
        UpdatedHomeResult result = (UpdatedHomeResult) home.await("onGetHomeSuccess")[0];
        // showWait and removeWait bracket the request before the success callback.
        assertEquals(Arrays.asList("showWait", "removeWait", "onGetHomeSuccess"), home.calls);
        List<String> sections = new ArrayList<>();
        for (Body body : result.getBody()) {
            sections.add(body.getSectionCode());
        }
        // One Body per home section, in the order the server sends them.
        assertEquals(Arrays.asList("radio", "podcasts", "trending", "genres", "news", "recommended", "ads"), sections);
        // The first section is radio, and its first station has the slug city-fm.
        assertEquals("city-fm", result.getBody().get(0).getSectionContent().getRadio().get(0).getSlug());

        ViewRecorder radio = new ViewRecorder();
        new GetAllRadioPresenter(radio.as(GetAllRadioMvpView.class)).getAllRadioStations("device-1", "home");
        AllRadioStationsResp stations = (AllRadioStationsResp) radio.await("onGetAllRadioSuccess")[0];
        // Three stations; only the first is checked for station attributes.
        assertEquals(3, stations.getRadio().size());
        assertNotNull(stations.getRadio().get(0).getStationAttributes());

        ViewRecorder genres = new ViewRecorder();
        new GetAllGenresPresenter(genres.as(GetAllGenresMvpView.class)).getAllRadioStations("device-1", "home");
        AllGenresResp allGenres = (AllGenresResp) genres.await("onGetAllGenresSuccess")[0];
        assertEquals("Pop", allGenres.getGenres().get(0).getGenName());
        // The first genre is Pop, with two stations.
        assertEquals(2, allGenres.getGenres().get(0).getRadio().size());

        ViewRecorder podcasts = new ViewRecorder();
        new GetAllPodcastPresenter(podcasts.as(GetAllPodcastMvpView.class)).getAllRadioStations("device-1", "podcast");
        AllPodcastsResp podcastStations = (AllPodcastsResp) podcasts.await("onGetAllPodcastSuccess")[0];
        // The first podcast station has id 11.
        assertEquals(Integer.valueOf(11), podcastStations.getRadio().get(0).getStationId());
    }

    @Test
    public void showsAreFilteredByStationAndClipsByShow() {
        ViewRecorder shows = new ViewRecorder();
        // Station 12's shows only.
        new ShowsPerPodcastStationPresenter(shows.as(ShowsPerPodcastStationMvpView.class)).getPodcastShowsPerStaion("12");
        List<Integer> showIds = new ArrayList<>();
        for (Show show : ((ShowPerPodcastStationResp) shows.await("onGetPodcastShowSuccess")[0]).getShows()) {
            showIds.add(show.getShowId());
        }
        // Only shows 201 and 202 belong to station 12.
        assertEquals(Arrays.asList(201, 202), showIds);
        // This view has its own wait calls, showPodcastWait and removePodcastWait, around the
        // success callback.
        assertEquals(Arrays.asList("showPodcastWait", "removePodcastWait", "onGetPodcastShowSuccess"), shows.calls);

        ViewRecorder clips = new ViewRecorder();
        // MainActivity passes the station id (null from the shows list) as the second argument.
        new ClipsPerPodcastShowPresenter(clips.as(ClipsPerPodcastShowMvpView.class)).getClipOfPodcastShowPerStaion("102", null);
        List<String> clipIds = new ArrayList<>();
        for (Clip clip : ((ClipsPerShowPodcastStationResp) clips.await("onGetPodcastShowClipsSuccess")[0]).getClips()) {
            clipIds.add(clip.getId());
        }
        // Only show 102's clips, c102-2 before c102-1.
        assertEquals(Arrays.asList("c102-2", "c102-1"), clipIds);
    }

    @Test
    public void unreachableServerReachesTheFailureCallback() throws Exception {
        ViewRecorder home = new ViewRecorder();
        // Closed before the call, so the home request cannot connect.
        server.close();
        try {
            new HomePresenter(home.as(HomeMvpView.class)).getHome("device-1");
            // The failure callback's first argument is not null.
            assertNotNull(home.await("onGetHomeFailure")[0]);
            // The wait indicator is removed on failure as well.
            assertEquals(Arrays.asList("showWait", "removeWait", "onGetHomeFailure"), home.calls);
        } finally {
            // Reopened in finally, so a failed assertion does not leave later tests without a
            // server.
            server.reopen();
        }
    }
}
