package uae.arn.radio.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uae.arn.radio.mvp.fragment.ContentScreens.idle;
import static uae.arn.radio.mvp.fragment.ContentScreens.top;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.chat.activities.TopMenuActivity;

/** Settings, reached from home's settings icon and the top menu, for a user not registered for chat and for a chat user. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private RecyclerView grid;

    @After
    public void tearDown() {
        TestHost.closeAll();
    }

    /** The interest ids the server last stored for this device, or null. */
    private static List<Integer> sentIds(MainActivity activity) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        JsonObject settings = TestHost.server().deviceSettings(deviceId);
        if (settings == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement label : JsonParser.parseString(settings.get("interests").getAsString()).getAsJsonArray()) {
            ids.add(label.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    private void toggle(int position) {
        ContentScreens.layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fm_interest).performClick();
        idle();
    }

    private boolean marked(int position) {
        ContentScreens.layout(grid);
        return grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.cv_interest_selected).getVisibility() == View.VISIBLE;
    }

    /** Home's settings icon, then Settings in the top menu: the settings screen's view. */
    private static View openSettings(ActivityController<MainActivity> main) {
        MainActivity activity = main.get();
        ContentScreens.openHome(activity).findViewById(R.id.iv_settings).performClick();
        TopMenuActivity menu = Robolectric.buildActivity(TopMenuActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        menu.findViewById(R.id.ll_settings).performClick();
        Intent back = shadowOf(menu).getNextStartedActivity();
        main.newIntent(back);
        idle();
        assertTrue(top(activity) instanceof SettingFragment);
        return top(activity).getView();
    }

    @Test
    public void savingSendsTheChosenInterestsAndKeepsTheMinimum() {
        ActivityController<MainActivity> main = ContentScreens.startMain();
        MainActivity activity = main.get();
        assertTrue(openSettings(main).findViewById(R.id.rl_interest_parent).isShown());

        // The grid of the server's six interests, with the user's earlier 1, 2 and 3 marked.
        grid = top(activity).getView().findViewById(R.id.recyclerViewAllInterests);
        TestHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6, 30000);
        assertTrue(marked(0) && marked(1) && marked(2) && !marked(3));

        toggle(3);
        TestHost.waitUntil(() -> List.of(1, 2, 3, 4).equals(sentIds(activity)), 30000);
        toggle(0);
        TestHost.waitUntil(() -> List.of(2, 3, 4).equals(sentIds(activity)), 30000);

        // Three is the minimum: a fourth deselection is refused and nothing is sent.
        toggle(1);
        assertTrue(marked(1));
        TestHost.waitUntil(() -> true, 300);
        assertEquals(List.of(2, 3, 4), sentIds(activity));

        // Back leaves settings for home, added once.
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof HomeFragment);
        assertEquals(entries + 1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** A chat user sees the settings page first; "Change interests" swaps it for the interest grid. */
    @Test
    public void chatUserChangesInterestsFromTheSettingsPage() {
        ActivityController<MainActivity> main = ContentScreens.startMain();
        PrefUtils.saveToPrefs(main.get(), "is user registered", true);
        View settings = openSettings(main);
        assertTrue(TestHost.visibleTexts(settings).containsAll(List.of("Change interests", "Logout")));

        settings.findViewById(R.id.btn_change).performClick();
        TestHost.waitUntil(() -> TestHost.visibleTexts(settings).contains("Music"), 30000);
    }
}
