/*
 * Keeps one lazily created, process-wide list of fragments in insertion order, and every caller
 * that goes through getInstance shares it.
 */
package uae.arn.radio.mvp.audiostream.util;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class MainActivityFragmentManager {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private static MainActivityFragmentManager instance;

    public static MainActivityFragmentManager getInstance() {
        if (instance == null) {
            instance = new MainActivityFragmentManager();
        }
        return instance;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Returns the live list, so a caller's edits change the shared state.
     */
    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void removeAllFragments() {
        fragments.clear();
    }

    public void removeFragment(Fragment fragment) {
        fragments.remove(fragment);
    }

    /**
     * Removes by index and throws IndexOutOfBoundsException when the index is out of range, while
     * the Fragment overload removes the first equal element and does nothing if none matches.
     */
    public void removeFragment(int i) {
        fragments.remove(i);
    }
}
