package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.SplashActivity;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestHost.server();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    static void waitUntil(BooleanSupplier c, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timeout");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(10); } catch (InterruptedException e) { }
        }
    }

    static MainActivity startMain() {
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "IS_SETTINGS_UPDATED_FIRS_TIME", true);
        long t0 = System.currentTimeMillis();
        ActivityController<SplashActivity> s = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(s.get()).peekNextStartedActivity() != null, 20000);
        Intent i = shadowOf(s.get()).getNextStartedActivity();
        System.out.println("splash took " + (System.currentTimeMillis() - t0) + " -> " + i);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("main took " + (System.currentTimeMillis() - t0));
        return m;
    }

    @Test
    public void homeShowsServerRows() {
        MainActivity m = startMain();
        BottomNavigationView nav = m.findViewById(R.id.navigationView);
        nav.setSelectedItemId(R.id.navigation_fav);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = m.getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("fragment " + f);
        View root = f.getView();
        for (int id : new int[]{R.id.recycler_view_radio, R.id.recycler_view_podcasts, R.id.recycler_view_trending, R.id.recycler_view_generes, R.id.recycler_view_news, R.id.recycler_view_recommended}) {
            RecyclerView rv = root.findViewById(id);
            System.out.println(m.getResources().getResourceEntryName(id) + " count " + rv.getAdapter().getItemCount());
        }
        ViewGroup card = root.findViewById(R.id.ad_card_view);
        System.out.println("ad card children " + card.getChildCount() + " container vis " + root.findViewById(R.id.ll_add_card_container).getVisibility());
    }
}
