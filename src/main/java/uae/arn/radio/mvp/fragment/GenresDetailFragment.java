/*
 * Inflates the genres detail layout with no data or listeners; its behaviour is back handling and
 * keeping the instance across configuration changes. A back press asks MainActivity to show the
 * genre screen and reports the press as handled.
 */
package uae.arn.radio.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class GenresDetailFragment extends Fragment implements BackFragment
{

    public static final String TAG = GenresDetailFragment.class.getSimpleName();
    public GenresDetailFragment()
    {
        setRetainInstance(true);
    }

    public static GenresDetailFragment newInstance()
    {
        Bundle args = new Bundle();
        GenresDetailFragment fragment = new GenresDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true after asking the activity for the genre screen, or false if that throws, such
     * as when the host is not MainActivity.
     */
    @Override
    public boolean onBackPressed()
    {
        try
        {

            ARNLog.e(TAG, "KBC on back called ");
            ((MainActivity) getActivity()).addGenreFragment();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onBackPressed : " + e);
            return false;
        }
    }

    @Override
    public int getBackPriority()
    {
        // Priority 0 is the value this fragment reports to the back-handling library.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_genres_detail, container, false);
    }
}
