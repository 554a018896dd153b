/*
 * Checks, under Robolectric, that the manifest's application class is the one running and has set
 * its static instance. It also checks that exactly one activity in the app's package answers the
 * launcher intent, and that this activity is the splash screen.
 */
package uae.arn.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestWithSplashAsLauncher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(MyApplication.getInstance());

        // Limiting the query to the app's own package means only its launcher entries count, so
        // the size check of one catches a second LAUNCHER filter.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("uae.arn.radio");
        List<ResolveInfo> found = MyApplication.getAppContext().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("uae.arn.radio.mvp.SplashActivity", found.get(0).activityInfo.name);
    }
}
