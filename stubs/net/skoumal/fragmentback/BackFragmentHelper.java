// Stand-in for the unavailable skoumal fragmentback library: hands the activity's back press to
// its visible fragments that implement BackFragment, highest priority first.
package net.skoumal.fragmentback;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackFragmentHelper {

    /**
     * Asks the activity's visible fragments that implement BackFragment in order of falling
     * priority; returns true as soon as one consumes the press, false when none does.
     */
    public static boolean fireOnBackPressedEvent(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        List<BackFragment> candidates = new ArrayList<>();
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BackFragment && fragment.isVisible()) {
                // Later-added fragments sit on top, so they go first among equal priorities.
                candidates.add(0, (BackFragment) fragment);
            }
        }
        // Stable sort, so fragments of equal priority keep the top-first order.
        Collections.sort(candidates, (a, b) -> Integer.compare(b.getBackPriority(), a.getBackPriority()));
        for (BackFragment fragment : candidates) {
            if (fragment.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
