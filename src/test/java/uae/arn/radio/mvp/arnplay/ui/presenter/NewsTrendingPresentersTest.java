/*
 * Checks the news and trending list presenters and the deep-link detail presenter against the API
 * server's fixed data. News pages by cursor: each request passes the date_published_str of the
 * last item on the previous page, and the loop ends on an empty page. Trending pages by number:
 * the first call takes no page, and the indexing calls ask for pages 1 and 2. Each presenter
 * reports through a ViewRecorder proxy, whose await returns the arguments of the callback it
 * expects.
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
import uae.arn.radio.mvp.arnplay.model.all_news.GetAllNewsResp;
import uae.arn.radio.mvp.arnplay.model.all_news.News;
import uae.arn.radio.mvp.arnplay.model.all_trending.GetAllTrendingResp;
import uae.arn.radio.mvp.arnplay.model.all_trending.Trending;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.ui.view.DeepLinkGetTrendingOrNewsDetailMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllNewsIndexingMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllNewsMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllTrendingIndexingMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllTrendingMvpView;

/** News, trending and deep-link presenters through NetworkService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTrendingPresentersTest {

    @Before
    public void setUp() {
        TestHost.server();
    }

    /**
     * Casts the response to GetAllNewsResp and lists its news ids in order.
     */
    private static List<Integer> newsIds(Object resp) {
        List<Integer> ids = new ArrayList<>();
        for (News news : ((GetAllNewsResp) resp).getNews()) {
            ids.add(news.getId());
        }
        return ids;
    }

    /**
     * Casts the response to GetAllTrendingResp and lists its item ids in order.
     */
    private static List<Integer> trendingIds(Object resp) {
        List<Integer> ids = new ArrayList<>();
        for (Trending trending : ((GetAllTrendingResp) resp).getTrending()) {
            ids.add(trending.getId());
        }
        return ids;
    }

    @Test
    public void newsPagesByTheLastPostDate() {
        ViewRecorder first = new ViewRecorder();
        new GetAllNewsPresenter(first.as(GetAllNewsMvpView.class)).getAllNews("device-1", "home", null);
        GetAllNewsResp page = (GetAllNewsResp) first.await("onGetAllNewsSuccess")[0];
        // The first page holds the four newest posts, 509 down to 506.
        assertEquals(Arrays.asList(509, 508, 507, 506), newsIds(page));
        assertEquals(Arrays.asList("showWait", "removeWait", "onGetAllNewsSuccess"), first.calls);

        // As NewsFragment does: the next page starts before the last item's date_published_str.
        ViewRecorder more = new ViewRecorder();
        GetAllNewsIndexingPresenter indexing = new GetAllNewsIndexingPresenter(more.as(GetAllNewsIndexingMvpView.class));
        List<List<Integer>> pages = new ArrayList<>();
        // Each pass asks for the posts before the last date on the page just read. With ten posts,
        // 509 to 500, in pages of four, the next pages are 505 to 502 and 501 and 500, then an
        // empty page that ends the loop.
        while (!page.getNews().isEmpty()) {
            indexing.getAllNewsPageWise("device-1", page.getNews().get(page.getNews().size() - 1).getDatePublishedStr(), "viewall");
            page = (GetAllNewsResp) more.await("onGetAllNewsIndexingSuccess")[0];
            pages.add(newsIds(page));
        }
        // The empty page is recorded too, since ids are added before the loop checks again.
        assertEquals(Arrays.asList(Arrays.asList(505, 504, 503, 502), Arrays.asList(501, 500), Arrays.<Integer>asList()), pages);
    }

    @Test
    public void trendingPagesByPageNumber() {
        ViewRecorder first = new ViewRecorder();
        new GetAllTrendingPresenter(first.as(GetAllTrendingMvpView.class)).getAllTrending("device-1", "home");
        // The first trending page holds the four newest items, 708 down to 705.
        assertEquals(Arrays.asList(708, 707, 706, 705), trendingIds(first.await("onGetAllTrendingSuccess")[0]));

        // As TrendingFragment does: page 1, 2, ... after the first page.
        ViewRecorder more = new ViewRecorder();
        GetAllTrendingIndexingPresenter indexing = new GetAllTrendingIndexingPresenter(more.as(GetAllTrendingIndexingMvpView.class));
        // Nine items in pages of four: page 1 gives 704 to 701.
        indexing.getAllTrendingIndexing("device-1", "1", "viewall");
        assertEquals(Arrays.asList(704, 703, 702, 701), trendingIds(more.await("onGetAllTrendingIndexingSuccess")[0]));
        // Page 2 holds only the last item, 700.
        indexing.getAllTrendingIndexing("device-1", "2", "viewall");
        assertEquals(Arrays.asList(700), trendingIds(more.await("onGetAllTrendingIndexingSuccess")[0]));
    }

    @Test
    public void deepLinkFindsThePostAndAnUnknownIdReachesTheFailureCallback() {
        ViewRecorder view = new ViewRecorder();
        DeepLinkGetNewsOrTrendingDetailPresenter presenter = new DeepLinkGetNewsOrTrendingDetailPresenter(view.as(DeepLinkGetTrendingOrNewsDetailMvpView.class));
        // The type comes first, then the post id as a string.
        presenter.getDeepLinkDataForTrendingOrNewsOrRecommended("news", "503");
        Object[] found = view.await("onGetTrendingOrNewsDetailSuccess");
        assertEquals("news", found[0]);
        // The success callback carries the type first and the response second; the response's
        // first item is post 503.
        assertEquals(Integer.valueOf(503), ((DeepLinkTrendingOrNewsFromResponse) found[1]).getResponse().get(0).getId());

        // An id the server does not have goes to the failure callback; await cleared the earlier
        // arguments, so it waits for this new call.
        presenter.getDeepLinkDataForTrendingOrNewsOrRecommended("trending", "99999");
        Object[] failed = view.await("onGetTrendingOrNewsDetailFailure");
        assertEquals("trending", failed[0]);
        // The failure callback carries the type first and a non-null second argument.
        assertNotNull(failed[1]);
    }
}
