package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PodcastFlowTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestHost.server();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier c, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timeout");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list(int id) {
        return top().getView().findViewById(id);
    }

    @Test
    public void stationShowsClips() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_trending);
        idle();
        System.out.println("TOP1 " + top());
        waitUntil(() -> top() instanceof AllPodcastsFragment && list(R.id.recyclerViewPodcast).getAdapter().getItemCount() == 2, 10000);
        RecyclerView rv = list(R.id.recyclerViewPodcast);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        System.out.println("children " + rv.getChildCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        System.out.println("TOP2 " + top());
        waitUntil(() -> top() instanceof AllPodcastsShowsFragment && list(R.id.recyclerViewPodcastShows).getAdapter().getItemCount() == 2, 10000);
        rv = list(R.id.recyclerViewPodcastShows);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> top() instanceof PodcastFragment, 10000);
        rv = list(R.id.recyclerViewAllRadio);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        System.out.println("CLIPS " + rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            System.out.println(" clip " + ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_podcast_title)).getText());
        }
        activity.onBackPressed(); idle();
        System.out.println("BACK1 " + top());
        activity.onBackPressed(); idle();
        System.out.println("BACK2 " + top());
        activity.onBackPressed(); idle();
        System.out.println("BACK3 " + top());
    }
}
