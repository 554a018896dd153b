/*
 * Checks paging on the news tab of MainActivity. setUp opens the tab and waits for the first page,
 * and readToTheEnd drags the list up and waits until the progress view is hidden, which marks a
 * page request as finished. The tests count items after each drag and open a card from the second
 * page.
 */
package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uae.arn.radio.mvp.fragment.ContentScreens.idle;
import static uae.arn.radio.mvp.fragment.ContentScreens.top;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;

/** The news tab: 10 news on the stand-in server, served 4 a page by the last item's date. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = ContentScreens.startMain().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_podcast);
        idle();
        assertTrue(top(activity) instanceof NewsFragment);
        list = top(activity).getView().findViewById(R.id.recyclerViewNews);
        // The first page arrives after setup returns, so the count of 4 is awaited rather than
        // read at once.
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 4, 30000);
    }

    @After
    public void tearDown() {
        TestHost.closeAll();
    }

    private void readToTheEnd() {
        View progress = top(activity).getView().findViewById(R.id.progressNews);
        ContentScreens.dragUp(list);
        TestHost.waitUntil(() -> progress.getVisibility() == View.GONE, 30000);
    }

    @Test
    public void pagesLoadAfterTheFirstAndStopAtTheEnd() {
        readToTheEnd();
        // Pages add up as 4 + 4 = 8, then 8 + 2 = 10 with two left, and the third drag adds
        // nothing and stays at 10.
        assertEquals(8, list.getAdapter().getItemCount());
        readToTheEnd();
        assertEquals(10, list.getAdapter().getItemCount());
        readToTheEnd();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void cardOpensItsDetail() {
        readToTheEnd();
        // Position 5 lies on the second page, so the tap checks that loaded items open their
        // detail too.
        ContentScreens.tap(list, 5);

        assertTrue(top(activity) instanceof NewsDetailFragment);
        NewsDetailFragment detail = (NewsDetailFragment) top(activity);
        assertEquals("Night market returns", ((TextView) detail.getView().findViewById(R.id.news_title)).getText().toString());
        assertNotNull(detail.tvNewsTitle);
    }
}
