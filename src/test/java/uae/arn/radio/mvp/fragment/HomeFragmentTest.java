/*
 * Checks the home tab of MainActivity, reached through ContentScreens as a returning user tapping
 * the home tab. The tests check the item count of each section list, the ad card, a
 * pull-to-refresh that must leave those counts unchanged, and a tap on a recommended card opening
 * its detail. setUp builds a fresh activity and home view for each test, and tearDown closes what
 * TestHost opened.
 */
package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uae.arn.radio.mvp.fragment.ContentScreens.top;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;

/** The home tab against the stand-in server's home sections (api-data.json). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;
    private View home;

    @Before
    public void setUp() {
        activity = ContentScreens.startMain().get();
        home = ContentScreens.openHome(activity);
        // If another fragment were on the container, home would be its view and every list lookup
        // below would be wrong.
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        TestHost.closeAll();
    }

    private int rowCount(int id) {
        // Counts the adapter's items rather than laid-out views, so rows off the screen still
        // count.
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsServerRowsAndAdCard() {
        // Each count is the number of entries the test server returns for that section.
        assertEquals(3, rowCount(R.id.recyclerViewRadio));
        assertEquals(2, rowCount(R.id.recyclerViewPodcasts));
        assertEquals(4, rowCount(R.id.recyclerViewTrending));
        assertEquals(3, rowCount(R.id.recyclerViewGeneres));
        assertEquals(4, rowCount(R.id.recyclerViewNews));
        assertEquals(3, rowCount(R.id.recyclerViewRecommended));

        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_add_card_container).getVisibility());
        AdView ad = (AdView) ((ViewGroup) home.findViewById(R.id.ad_card_view)).getChildAt(0);
        // The AdView is the first child of the card container, and its unit id and 300 by 250 size
        // are those the home screen gives it.
        assertEquals("ad-unit/home", ad.getAdUnitId());
        assertEquals(300, ad.getAdSize().getWidth());
        assertEquals(250, ad.getAdSize().getHeight());
    }

    @Test
    public void refreshShowsEachRowOnce() throws Exception {
        RecyclerView.Adapter<?> radios = ((RecyclerView) home.findViewById(R.id.recyclerViewRadio)).getAdapter();
        AtomicInteger changes = new AtomicInteger();
        // Only whole-list notifications reach onChanged here, and the refresh counts as done once
        // at least one arrives.
        radios.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        // What a pull on the list does once the spinner is let go.
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipelayoutNews);
        // mListener is private, so the refresh callback is fetched by reflection and called
        // directly instead of through a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestHost.waitUntil(() -> changes.get() > 0, 30000);

        // The counts match those before the refresh, so new data replaces the old rather than
        // being appended; the radio row stays at 3, not 6.
        assertEquals(3, rowCount(R.id.recyclerViewRadio));
        assertEquals(4, rowCount(R.id.recyclerViewNews));
        assertEquals(3, rowCount(R.id.recyclerViewGeneres));
        assertEquals(3, rowCount(R.id.recyclerViewRecommended));
    }

    @Test
    public void recommendedCardOpensItsDetail() {
        // Position 1 is the second recommended card; tap lays the list out first so its view
        // holder exists.
        ContentScreens.tap(home.findViewById(R.id.recyclerViewRecommended), 1);

        assertTrue(top(activity) instanceof RecommendedDetailFragment);
        RecommendedDetailFragment detail = (RecommendedDetailFragment) top(activity);
        assertEquals("Family day out", ((TextView) detail.getView().findViewById(R.id.news_title)).getText().toString());
        // The check on tvNewsTitle confirms the detail screen bound that field, not just the
        // layout's view.
        assertNotNull(detail.tvNewsTitle);
    }
}
