// Stand-in for the unavailable skoumal fragmentback library: a fragment that wants a say in the
// activity's back press implements this and is asked by BackFragmentHelper.
package net.skoumal.fragmentback;

public interface BackFragment {

    /**
     * Returns true when the fragment consumed the back press.
     */
    boolean onBackPressed();

    /**
     * Fragments with a higher priority are asked first.
     */
    int getBackPriority();
}
