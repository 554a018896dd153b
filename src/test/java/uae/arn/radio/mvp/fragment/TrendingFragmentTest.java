/*
 * Opens the trending list from home's "view all" link, waits for its first four cards, drags the
 * list up so a second page of four is appended, then taps the fifth card and checks that its
 * detail screen shows that card's title.
 */
package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uae.arn.radio.mvp.fragment.ContentScreens.idle;
import static uae.arn.radio.mvp.fragment.ContentScreens.top;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;

/** The trending list, opened from home's "view all", paged by page number. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {

    @Test
    public void cardFromSecondPageOpensItsDetail() {
        MainActivity activity = ContentScreens.startMain().get();
        ContentScreens.openHome(activity).findViewById(R.id.tv_view_all_trending).performClick();
        idle();
        assertTrue(top(activity) instanceof TrendingFragment);
        RecyclerView list = top(activity).getView().findViewById(R.id.recyclerViewTrending);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 4, 30000);

        // Dragging to the list's end asks for the next page; the count going from 4 to 8, not back
        // to 4, shows the page was added below the first.
        ContentScreens.dragUp(list);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 8, 30000);
        // Position 4 is the first card of the second page, since positions 0 to 3 came from page
        // one.
        ContentScreens.tap(list, 4);

        assertTrue(top(activity) instanceof TrendingDetailFragment);
        assertEquals("Phone tips you missed",
                ((TextView) top(activity).getView().findViewById(R.id.news_title)).getText().toString());
    }
}
