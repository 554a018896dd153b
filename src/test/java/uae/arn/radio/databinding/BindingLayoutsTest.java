/*
 * Checks that the app's generated binding classes still match their layouts, inflating them in a
 * minimal activity that implements IMainActivity. The binding classes are found by listing the
 * compiled directory beside ActivityMainBinding and are split into data-binding and plain
 * view-binding sets; each layout name is derived from its class name. Data bindings are inflated
 * through DataBindingUtil and must come back as the generated Impl with every public view field
 * filled. View bindings are inflated through their static inflate and must have a root. The fixed
 * counts make a test fail when a layout gains or loses a binding.
 */
package uae.arn.radio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.media.MediaMetadataCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.MyApplication;
import uae.arn.radio.mvp.audiostream.models.Artist;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.audiostream.util.MyPreferenceManager;

/**
 * Every layout that has a binding class inflates through that binding with each bound view found:
 * the data-binding layouts through DataBindingUtil (giving their Impl), the view-binding ones
 * through their own inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** activity_main's &lt;fragment&gt; (MediaControllerFragment) needs an IMainActivity host; the activity is only created. */
    public static class Host extends AppCompatActivity implements IMainActivity {
        /**
         * These members return null or false or do nothing. The test only creates the activity, so
         * they exist just to meet the interface the fragment's host must implement.
         */
        public MyPreferenceManager getMyPreferenceManager() { return null; }
        public MyApplication getMyApplicationInstance() { return null; }
        public void onMediaSelected(String playlistId, MediaMetadataCompat mediaItem, int position) { }
        public void playPause() { }
        public void callActivityMethodFromLifecycleObserver() { }
        public void callBackPressFromFrag() { }
        public void callGetAllClipsForSelectedPodcastShowOfRadioStation(int showId, String showTitle, String showImageUrl, String stationId) { }
        public void callGetAllClipsForSelectedPodcastShowOfRadioStationIndexing(String showId, String showTitle, String showImageUrl, String stationId) { }
        public void callLoggingAPIforBottomNavORAllSelection(String eventSection) { }
        public void callLoggingAPIforGenre(String id, String section, String sub) { }
        public void callLoggingAPIforGenreStationSelection(String id, String section, String sub) { }
        public void callLoggingAPIforNewsPost(String id, String catId, String publishedAt, String sourcesId, String section, String sub) { }
        public void callLoggingAPIforPodcastClipSelection(String id, String stationId, String showId, String section, String sub) { }
        public void callLoggingAPIforPodcastShowSelection(String id, String stationId, String section, String sub) { }
        public void callLoggingAPIforPodcastStationSelection(String id, String section, String sub) { }
        public void callLoggingAPIforStations(String id, String section, String eventSubSection) { }
        public void callLoggingAPIforTrending(String id, String publishedAt, String sourcesId, String section, String eventSubSection) { }
        public void cancelPopUp() { }
        public void checkFragInstance() { }
        public boolean checkIfChatOpenForRadio(String mediaId) { return false; }
        public void setActionBarTitle(String title) { }
        public void showPrgressBar() { }
        public void hideProgressBar() { }
        public void onArtistSelected(String genre, Artist artist) { }
        public void onCategorySelected(String category) { }
        public void swipeToLeftOccurred() { }
        public void swipeToRightOccurred() { }
        public void swipeToUp() { }
        public void swipeToDown() { }
    }

    private Host host;

    @Before
    public void setUp() {
        // Only create runs: inflating needs the activity's inflater, resources and package name,
        // not a resumed window.
        host = Robolectric.buildActivity(Host.class).create().get();
    }

    /** The binding classes of this package (not the Impls) that are subclasses of type and not of but. */
    private static List<Class<?>> bindingClasses(Class<?> type, Class<?> but) throws Exception {
        // Finds the compiled package directory from a known class's resource URL. This needs
        // classes loaded from a directory: a jar: URL is not hierarchical, and new File rejects
        // it.
        File dir = new File(BindingLayoutsTest.class.getClassLoader().getResource("uae/arn/radio/databinding/ActivityMainBinding.class").toURI()).getParentFile();
        List<Class<?>> found = new ArrayList<>();
        for (String name : dir.list()) {
            // The "Binding.class" suffix leaves out the "BindingImpl.class" files, so only the
            // binding types themselves are listed.
            if (name.endsWith("Binding.class")) {
                Class<?> c = Class.forName("uae.arn.radio.databinding." + name.replace(".class", ""));
                // Passing Void.class as but excludes nothing, since no binding extends Void.
                // Passing ViewDataBinding.class leaves just the plain view bindings, because
                // ViewDataBinding itself implements ViewBinding.
                if (type.isAssignableFrom(c) && !but.isAssignableFrom(c)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    /** FragmentAllGeneresBinding -> fragment_all_generes */
    private static String layoutOf(Class<?> binding) {
        // Example: FragmentAllGeneresBinding loses "Binding" to become FragmentAllGeneres. The
        // regex puts an underscore between each lower-case letter or digit and the capital that
        // follows it, giving Fragment_All_Generes, and lower-casing gives fragment_all_generes.
        return binding.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    @Test
    public void everyDataBindingLayoutInflatesToItsImplWithEachBoundView() throws Exception {
        List<Class<?>> bindings = bindingClasses(ViewDataBinding.class, Void.class);
        assertEquals(37, bindings.size());
        for (Class<?> binding : bindings) {
            String layout = layoutOf(binding);
            // Looks up the derived name as a layout resource of the app's package.
            int id = host.getResources().getIdentifier(layout, "layout", host.getPackageName());
            // The FrameLayout only supplies layout params; with attachToParent false, the root is
            // not added to it.
            ViewDataBinding bound = DataBindingUtil.inflate(host.getLayoutInflater(), id, new FrameLayout(host), false);
            // The layout name is the failure message, so a mismatch names the layout whose Impl
            // differs.
            assertEquals(layout, binding.getName() + "Impl", bound.getClass().getName());
            for (Field field : binding.getDeclaredFields()) {
                // Only public fields typed as a View or one of its subclasses are checked; the
                // binding's other fields are skipped.
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout + " " + field.getName(), field.get(bound));
                }
            }
        }
    }

    @Test
    public void everyViewBindingBindsToItsLayout() throws Exception {
        List<Class<?>> bindings = bindingClasses(ViewBinding.class, ViewDataBinding.class);
        assertEquals(48, bindings.size());
        for (Class<?> binding : bindings) {
            ViewBinding bound;
            try {
                // A layout whose root is a merge tag gets only the two-argument inflate, which
                // needs a parent, so when the one-argument form is missing the catch tries that
                // form with a fresh FrameLayout.
                Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                bound = (ViewBinding) inflate.invoke(null, host.getLayoutInflater());
            } catch (NoSuchMethodException mergeRoot) {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                bound = (ViewBinding) inflate.invoke(null, host.getLayoutInflater(), new FrameLayout(host));
            }
            // The simple class name is the failure message.
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
