package uae.arn.radio.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.util.MainActivityFragmentManager;
import uae.arn.radio.mvp.fragment.AllPodcastsFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterFragment;
import uae.arn.radio.mvp.fragment.HomeFragment;
import uae.arn.radio.mvp.fragment.NewsFragment;
import uae.arn.radio.mvp.fragment.RadioFragment;
import uae.arn.radio.mvp.fragment.SettingFragment;
import uae.arn.radio.mvp.fragment.TrendingFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server must exist before the app builds its first request, since the API URL
        // property is read only once.
        TestHost.server();
        // Bound before the activity starts, so the app's media browser finds the service's binder
        // when it connects.
        TestHost.bindMediaService();
        // What SplashActivity leaves for MainActivity: the home data, as the server sent it.
        try (InputStream in = new URL(TestHost.server().baseUrl() + "app/home?device_id=test").openStream()) {
            PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "HOME_DATA",
                    new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // getInstance returns one shared manager, so fragments kept from an earlier test are
        // removed before this activity adds its own.
        MainActivityFragmentManager.getInstance().removeAllFragments();
        controller = TestHost.start(MainActivity.class, null);
        main = controller.get();
        // Runs posted work, so fragment transactions have been committed before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        TestHost.closeAll();
    }

    @Test
    public void bottomNavigationTabsShowTheirFragments() {
        BottomNavigationView navigation = main.findViewById(R.id.navigationView);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // The stations tab is selected at launch and shows RadioFragment.
        assertEquals(R.id.navigation_stations, navigation.getSelectedItemId());
        assertTrue(StartFlowTest.shown(main) instanceof RadioFragment);

        // Tab ids and fragment classes do not share names: the podcast tab shows NewsFragment, the
        // fav tab HomeFragment, and the trending tab AllPodcastsFragment. Ending on the stations
        // tab checks the return to the first screen.
        tap(R.id.navigation_podcast, NewsFragment.class);
        tap(R.id.navigation_fav, HomeFragment.class);
        tap(R.id.navigation_trending, AllPodcastsFragment.class);
        tap(R.id.navigation_chat, ChatRegisterFragment.class);
        tap(R.id.navigation_stations, RadioFragment.class);
    }

    @Test
    public void newIntentActionsOpenTrendingAndSettings() {
        // newIntent hands the intent to the running activity instead of starting another one; the
        // "action" extra picks the screen.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("action", "openTrending"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartFlowTest.shown(main) instanceof TrendingFragment);

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("action", "openSettings"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartFlowTest.shown(main) instanceof SettingFragment);
    }

    private void tap(int tab, Class<? extends Fragment> screen) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, ((BottomNavigationView) main.findViewById(R.id.navigationView)).getSelectedItemId());
        // The tab's resource entry name is the failure message.
        assertTrue(main.getResources().getResourceEntryName(tab), screen.isInstance(StartFlowTest.shown(main)));
    }
}
