package uae.arn.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * README's start command (the host's part only): Robolectric launches the manifest's launcher
 * activity against the stand-in API server on this machine, plays a first run (three interests,
 * Continue) into the main screen and visits each bottom tab. Each screen's visible texts are
 * printed and its window saved as target/screens/NN-name.png. Its name keeps it out of the unit
 * test run; run it with
 * mvn -B -ntp test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * Relative to the working directory, the module folder under Maven.
     */
    private final File screens = new File("target/screens");
    /**
     * Numbers the files in the order taken: 01, 02, and so on.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        TestHost.server();
        TestHost.device();
        TestHost.bindMediaService();
        screens.mkdirs();
        Context app = RuntimeEnvironment.getApplication();

        // Taken from the manifest, so the run follows any change of launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = TestHost.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).get();
        RecyclerView interests = splash.findViewById(R.id.rv_interests);
        // More than two items, because three are picked below. The wait is at most 30 seconds.
        TestHost.waitUntil(() -> interests.getAdapter() != null && interests.getAdapter().getItemCount() > 2, 30000);
        screen(splash, "start");

        splash.findViewById(R.id.btn_get_started).performClick();
        settle(1500);
        // Three item views must exist, since getChildAt returns null for positions not laid out.
        TestHost.waitUntil(() -> interests.getChildCount() > 2, 30000);
        for (int i = 0; i < 3; i++) {
            interests.getChildAt(i).findViewById(R.id.fm_interest).performClick();
        }
        settle(500);
        screen(splash, "interests");

        splash.findViewById(R.id.btn_get_continue).performClick();
        Activity main = TestHost.next(splash, uae.arn.radio.mvp.MainActivity.class).get();
        settle(3000);
        screen(main, "main");

        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.navigationView)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            // The tab is clicked through its item view, as a user tap would do.
            main.findViewById(tabs.getItem(i).getItemId()).performClick();
            settle(3000);
            // A "My Radio" tab is saved as "tab-my-radio".
            screen(main, "tab-" + tabs.getItem(i).getTitle().toString().toLowerCase().replace(' ', '-'));
        }
    }

    /** Lets the main looper and the app's network threads work for about ms of wall time. */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 50 ms but sleeps only 20 ms, so looper time runs up
            // to 2.5 times faster than wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real sleep gives the app's background threads time to deliver results.
            Thread.sleep(20);
        }
    }

    /**
     * Prints the screen's visible texts and saves its window as a PNG. Nothing draws the window
     * between steps here, and view animations start on their first frame: one frame is drawn and
     * a second let pass first, so the picture shows them ended. Each frame gets its time as the
     * system's frame drawing would set it.
     */
    private void screen(Activity activity, String name) throws Exception {
        View window = activity.getWindow().getDecorView();
        frame(window);
        // The second that passes here is the one the class comment describes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap bitmap = frame(window);
        // For example "03-main.png".
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        System.out.println("== " + activity.getClass().getSimpleName() + " / " + name + " -> " + file);
        printTexts(window);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The shown texts that lie on the screen (not scrolled or clipped out of it), in layout order. */
    private static void printTexts(View view) {
        // A hidden view or one wholly off screen is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Bitmap frame(View window) {
        // Only works on an attached view, since mAttachInfo is set on attach. Animations read this
        // drawing time.
        ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        // Throws unless the window has been laid out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        return bitmap;
    }
}
