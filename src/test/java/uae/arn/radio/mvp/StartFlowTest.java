package uae.arn.radio.mvp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        TestHost.server();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    static void waitUntil(java.util.function.BooleanSupplier c, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timeout");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(10); } catch (InterruptedException e) { }
        }
    }

    @Test
    public void firstRun() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.rv_interests);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 10000);
        a.findViewById(R.id.btn_get_started).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0,0,1080,1920);
        System.out.println("children " + rv.getChildCount());
        for (int i = 0; i < 3; i++) rv.getChildAt(i).findViewById(R.id.fm_interest).performClick();
        a.findViewById(R.id.btn_get_continue).performClick();
        waitUntil(() -> shadowOf(a).getNextStartedActivity() != null || a.isFinishing(), 10000);
        System.out.println("finishing " + a.isFinishing());
    }
}
