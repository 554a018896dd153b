package uae.arn.radio.mvp.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.settings.Label;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;

/** Starts the app as a returning user would and reaches the content screens of MainActivity. */
final class ContentScreens {

    private ContentScreens() {
    }

    /**
     * A returning user (interests 1, 2 and 3 chosen on an earlier run, which also saved the
     * device id) opens the app: the splash loads home, radios and genres, then MainActivity
     * starts with the intent the splash sent.
     */
    static ActivityController<MainActivity> startMain() {
        TestHost.server();
        TestHost.device();
        TestHost.bindMediaService();
        Application app = RuntimeEnvironment.getApplication();
        List<Label> chosen = new ArrayList<>();
        // Ids 1, 2 and 3, all selected, are saved as a JSON list under "interests_selected".
        for (int id = 1; id <= 3; id++) {
            Label label = new Label();
            label.setId(id);
            label.setSelected(true);
            chosen.add(label);
        }
        PrefUtils.saveToPrefs(app, "interests_selected", new Gson().toJson(chosen));
        // The saved device id equals this device's ANDROID_ID, as the earlier run would have
        // stored it.
        PrefUtils.saveToPrefs(app, "device_id", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        return TestHost.startReturningUser();
    }

    /** Taps the home tab of the bottom navigation and gives the home screen's view. */
    static View openHome(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_fav);
        idle();
        return top(activity).getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment top(MainActivity activity) {
        // The fragment most recently added to the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lays the list out on a phone-sized screen and taps its item at the position. */
    static void tap(RecyclerView list, int position) {
        // Scrolls, then lays out, because findViewHolderForAdapterPosition gives null for a
        // position with no laid-out holder, and the click would then throw.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        idle();
    }

    /** A finger drags the list up by most of its height, as when reading on to its end. */
    static void dragUp(RecyclerView list) {
        // Ten moves, 16 ms apart, each move 8% of the start height further up. For a height of
        // 1920, from = 1728, each step is 138.24 and the last move reaches 345.6, which is from *
        // 0.2, where the UP event lands at 176 ms.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, from - i * from * 0.08f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, from * 0.2f, 0));
        idle();
    }

    static void layout(View view) {
        // Exactly 1080 by 1920 pixels, the phone-sized screen that tap() lays lists out on.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
