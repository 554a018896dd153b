/*
 * Calls AlbumArtPresenter.getAlbumArt with a track and artist against the API server and reads the
 * result through a ViewRecorder proxy of AlbumArtMvpView. The success callback carries the
 * response first and the searched term second.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.arnplay.model.album_art.AlbumArtResp;
import uae.arn.radio.mvp.arnplay.ui.view.AlbumArtMvpView;

/** The album art search (sent without x-api-key) through NetworkService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AlbumArtPresenterTest {

    @Before
    public void setUp() {
        TestHost.server();
    }

    @Test
    public void artworkOfThePlayingSongComesBackWithItsTerm() {
        ViewRecorder view = new ViewRecorder();
        // As MainActivity.getAlbumInfo calls it: the track, then the artist.
        new AlbumArtPresenter(view.as(AlbumArtMvpView.class)).getAlbumArt("Sunrise Drive", "The Dunes");
        // await blocks until an on-prefixed callback arrives, checks that it was
        // onGetAlbumArtSuccess and returns its arguments.
        Object[] args = view.await("onGetAlbumArtSuccess");
        AlbumArtResp art = (AlbumArtResp) args[0];
        assertEquals(1, art.getResults().size());
        assertTrue(art.getResults().get(0).getArtworkUrl100().endsWith("/images/art-1-100.png"));
        // The second callback argument is the track passed in, not the artist.
        assertEquals("Sunrise Drive", args[1]);
    }
}
