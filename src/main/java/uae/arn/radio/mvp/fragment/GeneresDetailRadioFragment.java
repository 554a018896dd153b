/*
 * Shows the stations of one genre in a vertical list. onCreateView builds the adapter and swipe
 * refresh, then loadRadiosList reads the all-genres JSON and the saved genre value from
 * preferences, picks the genre whose id matches and gives its radios to the adapter;
 * setupRecyclerView must run first because it creates that adapter. Clicking a station starts
 * playback through MainActivity and logs the choice, or shows a toast when the station is not
 * allowed. A swipe reloads nothing; the spinner just stops after one second.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentGenresDetailBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.Genre;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.Radio;
import uae.arn.radio.mvp.arnplay.ui.adapter.GenereRadioAdapter;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class GeneresDetailRadioFragment extends Fragment
{

    public static final String TAG = GeneresDetailRadioFragment.class.getSimpleName();
    private FragmentGenresDetailBindingImpl binding;
    private BaseActivity activity;
    private GenereRadioAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last parsed response; set to null when no JSON is stored.
     */
    AllGenresResp genresResponse;
    /**
     * Starts empty; loadGenresFromPrefs replaces it only when JSON is found, so otherwise the
     * earlier list stays.
     */
    List<Genre> genres = new ArrayList<>();

    /**
     * Holds the value saved under "genre_selected_pos", which loadRadiosList compares with each
     * genre's id rather than using as a list index.
     */
    private int selectedGenrePos = 0;


    public GeneresDetailRadioFragment()
    {
        // Keeps this instance across configuration changes, so fields such as genres survive a
        // rotation.
        setRetainInstance(true);
    }

    private void loadSelectedGenrePos()
    {
        try
        {
            // Falls back to 0 when nothing is saved; the stored value is cast to int.
            selectedGenrePos = (int) PrefUtils.getFromPrefs(activity, "genre_selected_pos", 0);


        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at getGenrePosFromSP : " + e);
        }
    }

    private void loadGenresFromPrefs()
    {
        try
        {
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(activity, "all_genre_radios", "");
            if (!TextUtils.isEmpty(json))
            {
                genresResponse = gson.fromJson(json, AllGenresResp.class);
                genres = genresResponse.getGenres();
                ARNLog.e("K", "K get all genre to sp : " + json);

            }
            else
            {
                genresResponse = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at getNewsFromSP : " + e);
        }
    }

    private void onSettingsClicked(View view)
    {
        ARNLog.e(TAG, "K  settings clicked from detail radio fragment");
        ((MainActivity) getActivity()).addMenuTop();
    }

    private void stopRefreshing()
    {
        if (binding.swipelayoutAllGeneresRadios.isRefreshing())
        {
            binding.swipelayoutAllGeneresRadios.setRefreshing(false);
        }
    }

    private void onRefreshRequested()
    {
        Handler handler = new Handler();
        // Stops the spinner 1000 ms after the swipe without reloading any data.
        handler.postDelayed(() -> stopRefreshing(), 1000);
    }

    private void onRadioClicked(int position, Radio data)
    {
        ARNLog.e("K", "K item clicked");
        // Only stations whose attributes allow opening are played, by uuid; others just get the
        // region toast.
        if (data.getStationAttributes().getAllowOpenCountry())
        {
            ((MainActivity) getActivity()).onMediaSelected(null, data.getUuid());
            // The logging call has its own try, so a failure there does not undo the playback
            // already started.
            try
            {

                ((MainActivity) getActivity()).callLoggingAPIforGenreStationSelection("" + data.getId(), data.getSectionId(), data.getSubSectionId());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at setupNewsRecyclerView logging : " + e);
            }
        }
        else
        {
            Toast.makeText(activity, "Dear listener, you are not allowed to listen this channel in this region. ", Toast.LENGTH_SHORT).show();
        }
    }


    private void loadRadiosList()
    {
        try
        {
            loadGenresFromPrefs();
            loadSelectedGenrePos();

            // With no genres the adapter is left unchanged.
            if (genres == null || (genres != null && genres.size() == 0))
            {
                return;
            }

            List<Radio> radios = new ArrayList<>();
            // The loop does not stop at a match, so if two genres share the id the last one wins;
            // with no match the adapter gets an empty list. With ids 1, 3, 5 and a saved value of
            // 3, the radios of the genre with id 3 are shown.
            for (int i = 0; i < genres.size(); i++)
            {
                if (genres.get(i).getGenId() == selectedGenrePos)
                {
                    radios = genres.get(i).getRadio();
                }
            }

            ARNLog.e("K", "K radios : " + radios);
            adapter.addAllFirstTime(radios);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at loadGenereRadiosList : " + e);
        }
    }

    private void setupSwipeRefresh()
    {
        try
        {
            binding.swipelayoutAllGeneresRadios.setOnRefreshListener(() -> onRefreshRequested());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setUpSwipreRefresh : " + e);
        }
    }

    private void setupRecyclerView()
    {
        try
        {
            boolean swipeRefreshing = (binding.swipelayoutAllGeneresRadios != null) && binding.swipelayoutAllGeneresRadios.isRefreshing();

            adapter = new GenereRadioAdapter(activity);
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            binding.recyclerViewGenresRadio.setLayoutManager(layoutManager);
            binding.recyclerViewGenresRadio.setAdapter(adapter);
            new StartSnapHelper().attachToRecyclerView(binding.recyclerViewGenresRadio);
            adapter.setOnItemClickListener((position, data) -> onRadioClicked(position, data));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setupNewsRecyclerView : " + e);
        }
    }

    public static GeneresDetailRadioFragment newInstance()
    {
        Bundle args = new Bundle();
        GeneresDetailRadioFragment fragment = new GeneresDetailRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof BaseActivity)
        {
            this.activity = (BaseActivity) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        binding = (FragmentGenresDetailBindingImpl) DataBindingUtil.inflate(inflater, R.layout.fragment_genres_detail, container, false);
        // Order matters: the adapter must exist before loadRadiosList fills it.
        setupRecyclerView();
        setupSwipeRefresh();
        loadRadiosList();

        try
        {
            binding.layPlay.ivSettings.setOnClickListener(v -> onSettingsClicked(v));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at on create view  : " + e);
        }
        return binding.getRoot();
    }


}
