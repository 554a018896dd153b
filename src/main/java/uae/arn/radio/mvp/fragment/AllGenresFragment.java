/*
 * Shows a two-column grid of radio genres fetched through a presenter, and plays a genre's first
 * station when a cell is tapped. onAttach keeps the host BaseActivity, which the preference reads,
 * adapter and layout manager need. onCreateView then builds the grid, which creates the presenter,
 * and only afterwards requests the genres with the stored device id. The presenter answers through
 * onGetAllGenresSuccess or onGetAllGenresFailure, and both stop the spinner and the
 * pull-to-refresh indicator. A success also stores the response as JSON in preferences and hands a
 * non-empty genre list to the adapter, while back and the back icon swap this screen for the home
 * fragment on MainActivity.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentAllGeneresBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.Genre;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.Radio;
import uae.arn.radio.mvp.arnplay.ui.adapter.AllGeneresAdapter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllGenresPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllGenresMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class AllGenresFragment extends Fragment implements GetAllGenresMvpView, BackFragment {


    public static final String TAG = AllGenresFragment.class.getSimpleName();
    private GridLayoutManager layoutManager;
    /**
     * Host activity captured in onAttach; it stays null if the host is not a BaseActivity, and the
     * adapter, the layout manager and the preference reads all receive it.
     */
    private BaseActivity activity;

    /**
     * Scroll metrics written only by the scroll listener: the visible child count, the total
     * adapter items and the first visible position.
     */
    private int totalItems;
    private int scrolledOutItems;
    private int currentItems;
    /**
     * Set when the user starts dragging the grid, and cleared once the end of the list is reached
     * while no load is flagged.
     */
    private boolean isScrolling = false;
    /**
     * Checked by the scroll listener; the response callbacks reset it to false.
     */
    private boolean isRefreshing = false;
    private GetAllGenresPresenter presenter;
    private FragmentAllGeneresBindingImpl binding;
    private AllGeneresAdapter adapter;
    /**
     * Station type sent with every genre request.
     */
    private String stationType = "viewall";
    /**
     * Latest non-empty genre list from a response; onGenreClicked indexes it with the adapter
     * position, so it must be the same list the adapter was given.
     */
    List<Genre> genres = new ArrayList<>();

    public AllGenresFragment() {
        // Required empty public constructor

        // this will retain data on orientation changes
        setRetainInstance(true);

    }

    /**
     * Runs before onCreateView, so activity is set by the time the grid and the preference reads
     * use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * Returns true once the home fragment is shown; if the host is not a MainActivity the cast
     * throws, and false is returned instead.
     */
    @Override
    public boolean onBackPressed() {
        try {
            ARNLog.e(TAG, "KBC on back called ");
            ((MainActivity) getActivity()).addHomeFragment();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onBackPressed : " + e);
            return false;
        }
    }

    /**
     * Order matters here: setupRecyclerView creates the presenter that loadGenres calls, so
     * loading first would hit a null presenter and the failure would only be logged. The spinner
     * is shown before the request and hidden by either callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_generes, container, false);
            binding.layPlay.ivBack.setVisibility(View.VISIBLE);
            binding.layPlay.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            setupRecyclerView();
            setupSwipeRefresh();
            if (binding.progressGenre != null)
                binding.progressGenre.setVisibility(View.VISIBLE);
            loadGenres();

            // Wrapped on its own so that a failure while wiring the settings icon still returns
            // the built view.
            try {
                binding.layPlay.ivSettings.setOnClickListener(v -> openMenu(v));
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at onCreateView 1 : " + e);

            }

            return binding.getRoot();
        } catch (Exception e) {
            // Any earlier failure still returns the inflated root, so the fragment has a view.
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onCreateView 2 : " + e);
            return binding.getRoot();

        }
    }

    /**
     * Asks the presenter for genres of stationType for this device; the result arrives later
     * through the view callbacks, not as a return value.
     */
    private void loadGenres() {
        try {

            presenter.getAllRadioStations(getDeviceId(), stationType);


        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at getAllGenreFirstTime : " + e);

        }
    }

    /**
     * Reads the stored device id, or an empty string when none has been saved.
     */
    private String getDeviceId() {
        return (String) PrefUtils.getFromPrefs(activity, "device_id", "");
    }

    /**
     * Hands the settings tap to MainActivity, which opens its top menu.
     */
    private void openMenu(View v) {
        ((MainActivity) getActivity()).addMenuTop();
    }

    private void refreshGenres() {
        loadGenres();
    }

    /**
     * A pull-to-refresh repeats the same request; the indicator is turned off in the success or
     * failure callback.
     */
    private void setupSwipeRefresh() {
        try {

            binding.swipelayoutAllGeneres.setOnRefreshListener(() -> {
                refreshGenres();
            });

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setUpSwipreRefresh : " + e);
        }
    }

    private void setupRecyclerView() {
        try {

            SwipeRefreshLayout swipeLayout = binding.swipelayoutAllGeneres;
            if (swipeLayout != null)
                swipeLayout.isRefreshing();

            // The presenter receives this fragment as its view, so responses come back to the
            // callbacks below.
            presenter = new GetAllGenresPresenter(this);
            adapter = new AllGeneresAdapter(activity);

            // Two columns per row.
            layoutManager = new GridLayoutManager(activity, 2);

            binding.recyclerViewGeneres.setLayoutManager(layoutManager);
            binding.recyclerViewGeneres.setAdapter(adapter);

            StartSnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(binding.recyclerViewGeneres);

            // Taps are routed with the adapter position and the tapped Genre.
            adapter.setOnItemClickListener((position, item) -> onGenreClicked(position, item));

            setupScrollListener();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setupGenreRecyclerView : " + e);

        }
    }

    /**
     * Plays the first radio of the genre at the tapped position if that radio has a uuid and its
     * station attributes allow listening in the current country; otherwise a toast reports the
     * region block. A radio without a uuid leaves radio null, so the tap does nothing.
     */
    private void onGenreClicked(int position, Genre item) {
        // The lines below read the genre's first radio outside any try block, so a genre without
        // radios is ignored.
        if (item.getRadio().isEmpty())
            return;
        ARNLog.e(TAG, "K gen  clicked item name  = " + item.getGenName() + " 0th radio  = " + item.getRadio().get(0).getName());

        List<Genre> radios = genres;

        String uuid = "";
        String id = "";
        String sectionId = "";
        String subsectionId = "";

        Radio radio = null;

        // The position looks up the same list that applyGenres handed to the adapter.
        Genre time_bound_station = radios.get(position);

        if (time_bound_station.getRadio().get(0).getUuid() != null) {
            radio = time_bound_station.getRadio().get(0);
            uuid = time_bound_station.getRadio().get(0).getUuid();
            ARNLog.e(TAG, "K genera 0th radio name " + time_bound_station.getRadio().get(0).getName());
            // Numeric ids are concatenated with an empty string to fill the String locals passed
            // to the logging calls.
            id = time_bound_station.getRadio().get(0).getId() + "";
            sectionId = time_bound_station.getRadio().get(0).getSectionId() + "";
            subsectionId = time_bound_station.getRadio().get(0).getSubSectionId() + "";

        }

        if (null != radio) {

            if (radio.getStationAttributes().getAllowOpenCountry()) {
                ((MainActivity) getActivity()).onMediaSelected(null, uuid);

                // Each logging call has its own try, so a failure in the genre log does not skip
                // the station-selection log.
                try {
                    ((MainActivity) getActivity()).callLoggingAPIforGenre(item.getGenId() + "", item.getSectionId(), item.getSubSectionId());
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at setupGenreRecyclerView log 1 : " + e);

                }
                try {
                    ((MainActivity) getActivity()).callLoggingAPIforGenreStationSelection(id, sectionId, subsectionId);
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at setupGenreRecyclerView log 2: " + e);

                }

            } else {
                Toast.makeText(activity, "Dear listener, you are not allowed to listen this channel in this region. ", Toast.LENGTH_SHORT).show();

            }

        }


    }

    /**
     * Only logs; the spinner is driven by onCreateView and the result callbacks.
     */
    @Override
    public void showWait() {
        ARNLog.e("K", "K show wait");
    }

    @Override
    public void removeWait() {
        ARNLog.e("K", "K remove wait");

    }

    /**
     * Clears both loading indicators and the refresh flag; the grid keeps whatever genres it
     * already shows.
     */
    @Override
    public void onGetAllGenresFailure(String failure) {
        try {
            ARNLog.e("K", "K all  genre fail");
            if (binding.swipelayoutAllGeneres.isRefreshing()) {

                binding.swipelayoutAllGeneres.setRefreshing(false);
            }

            isRefreshing = false;
            binding.progressGenre.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onGetAllGenresFailure : " + e);
        }
    }


    /**
     * Both loading indicators are stopped first, so they clear even when the response is null and
     * nothing is applied.
     */
    @Override
    public void onGetAllGenresSuccess(AllGenresResp resp) {
        ARNLog.e("K", "K all  genre success: " + JsonUtil.toJson(resp));

        if (binding.swipelayoutAllGeneres.isRefreshing()) {

            binding.swipelayoutAllGeneres.setRefreshing(false);
        }

        isRefreshing = false;
        binding.progressGenre.setVisibility(View.GONE);

        if (resp != null) {

            applyGenres(resp);

        }

    }

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static AllGenresFragment newInstance() {

        Bundle args = new Bundle();

        AllGenresFragment fragment = new AllGenresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The whole response is saved before the list is checked, so an empty response still
     * overwrites the stored JSON, while genres and the grid keep the previous non-empty list.
     */
    private void applyGenres(AllGenresResp resp) {

        if (resp != null) {

            saveGenresToPrefs(resp);

            List<Genre> newGenres = resp.getGenres();
            if (newGenres != null && newGenres.size() != 0) {
                genres = newGenres;
                adapter.addAllFirstTime(genres);
            }
        }

    }

    /**
     * Watches the grid to detect when its last row comes into view during a user drag.
     */
    private void setupScrollListener() {

        try {
            binding.recyclerViewGeneres.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isScrolling = true;

                    }

                }


                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // Worked case: 4 visible children, first visible position 6 and 10 items give
                    // 4 + 6 == 10, so the end of the list is showing.
                    currentItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
                    ARNLog.e(TAG, "K currentItems: " + currentItems + " totalItems: " + totalItems + " scrolledOutItems: " + scrolledOutItems + " ");

                    ARNLog.e(TAG, "K isScrolling: " + isScrolling);

                    ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);

                    // Reaching the end only resets isScrolling and logs while no load is flagged;
                    // no further page is requested here.
                    if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {

                        if (!isRefreshing) {
                            isScrolling = false;
                            ARNLog.e(TAG, "K onScrolled ");

                        }

                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setScroll : " + e);
        }
    }

    /**
     * Serializes the full response with Gson under the key all_genre_radios; a failure is logged
     * and does not stop the adapter update in applyGenres.
     */
    private void saveGenresToPrefs(AllGenresResp resp) {
        try {
            Gson gson = new Gson();
            String json_genres = gson.toJson(resp);
            PrefUtils.saveToPrefs(activity, "all_genre_radios", json_genres);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at storeAllGenereRadios : " + e);
        }
    }


}
