package uae.arn.radio.mvp;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import uae.arn.radio.R;
import uae.arn.radio.mvp.audiostream.util.MainActivityFragmentManager;

/**
 * Base for the activities that host screens in R.id.container. addFragment replaces the shown
 * screen; switchFragment shows one of the fragments kept in MainActivityFragmentManager and
 * hides the others.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Called by subclasses right after setContentView. The base has no views of its own to set up.
     */
    protected void initViews() {
    }

    public void addFragment(Fragment fragment, String tag) {
        addFragment(fragment, tag, false);
    }

    public void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removes whatever is in R.id.container before adding this fragment. The tag lets it be
        // found again.
        transaction.replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            // A back press then reverses the replace and restores the previous screen.
            transaction.addToBackStack(tag);
        }
        // commit runs later, not at once, and throws if the activity state is already saved.
        transaction.commit();
    }

    public void switchFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment added : MainActivityFragmentManager.getInstance().getFragments()) {
            // isAdded comes first because getParentFragmentManager throws for a fragment not
            // attached to a manager. Fragments of other managers are skipped.
            if (added != fragment && added.isAdded() && added.getParentFragmentManager() == getSupportFragmentManager()) {
                transaction.hide(added);
            }
        }
        // The identity check above means this fragment is never hidden in the same transaction.
        transaction.show(fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getTag());
        }
        transaction.commit();
    }
}
