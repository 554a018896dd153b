/*
 * Shows a two-column grid of podcast stations fetched through a presenter, and opens a station's
 * shows when a cell is tapped. onAttach keeps the host BaseActivity for the adapter, the layout
 * manager and the preference reads. onCreateView inflates the layout and builds the grid, which
 * creates the presenter, and then requests the list with the stored device id and the type
 * viewall. isRefreshing is raised for each request and lowered by onGetAllPodcastSuccess or
 * onGetAllPodcastFailure, which also stop the spinner and the pull-to-refresh indicator. Back
 * swaps this screen for the home fragment on MainActivity.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentAllPodcastStationsBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_podcasts.AllPodcastsResp;
import uae.arn.radio.mvp.arnplay.model.all_podcasts.Radio;
import uae.arn.radio.mvp.arnplay.ui.adapter.AllPodcastsStationAdapter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllPodcastPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllPodcastMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class AllPodcastsFragment extends Fragment implements GetAllPodcastMvpView, BackFragment {


    public static final String TAG = AllPodcastsFragment.class.getSimpleName();
    private GridLayoutManager layoutManager;
    /**
     * Host activity captured in onAttach; it stays null if the host is not a BaseActivity.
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
     * Set when the user starts dragging, and cleared when the end of the list is reached while no
     * load is in progress.
     */
    private boolean isScrolling = false;
    /**
     * True from the start of loadPodcasts until a response callback runs; while it is set, the
     * scroll listener ignores the end of the list.
     */
    private boolean isRefreshing = false;
    private GetAllPodcastPresenter presenter;
    private FragmentAllPodcastStationsBindingImpl binding;
    private AllPodcastsStationAdapter adapter;
    /**
     * Empty until loadPodcasts sets it to viewall before each request.
     */
    private String stationType = "";
    /**
     * Station list from the latest response, also the list given to the adapter.
     */
    private List<Radio> radios = new ArrayList<>();

    public AllPodcastsFragment() {
        // Required empty public constructor

        // this will retain data on orientation changes
        setRetainInstance(true);

    }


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
     * Asks MainActivity for the home fragment and reports the press as handled by returning true.
     */
    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");
        ((MainActivity) getActivity()).addHomeFragment();
        return true;
    }

    /**
     * Inflation sits outside the try, so binding is set for the final getRoot even when a later
     * step fails. setupRecyclerView must come before loadPodcasts because it creates the
     * presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_podcast_stations, container, false);

        try {

            // The settings icon opens MainActivity's top menu.
            binding.layPlay.ivSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).addMenuTop();
                }
            });

            setupRecyclerView();
            setupSwipeRefresh();
            binding.progressPodcast.setVisibility(View.VISIBLE);
            loadPodcasts();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }

        return binding.getRoot();
    }

    /**
     * Raises isRefreshing before the request so that scroll checks wait for the response; if the
     * call throws, the flag stays raised until a later callback clears it.
     */
    private void loadPodcasts() {
        try {

            isRefreshing = true;
            stationType = "viewall";
            
            presenter.getAllRadioStations(getDeviceId(), stationType);


        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }
    }

    /**
     * Reads the stored device id, or an empty string when none has been saved.
     */
    private String getDeviceId() {
        return (String) PrefUtils.getFromPrefs(activity, "device_id", "");
    }

    private void refreshPodcasts() {
        loadPodcasts();
    }

    /**
     * A pull-to-refresh repeats the same request; the response callbacks stop the indicator.
     */
    private void setupSwipeRefresh() {
        try {

            binding.swipelayoutAllPodcast.setOnRefreshListener(() -> {
                refreshPodcasts();
            });

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }
    }

    private void setupRecyclerView() {
        try {
            SwipeRefreshLayout swipeLayout = binding.swipelayoutAllPodcast;
            if (swipeLayout != null)
                swipeLayout.isRefreshing();

            // The presenter receives this fragment as its view, so its results reach the callbacks
            // below.
            presenter = new GetAllPodcastPresenter(this);
            adapter = new AllPodcastsStationAdapter(activity);

            // Two columns per row.
            layoutManager = new GridLayoutManager(activity, 2);

            binding.recyclerViewPodcast.setLayoutManager(layoutManager);
            binding.recyclerViewPodcast.setAdapter(adapter);

            StartSnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(binding.recyclerViewPodcast);

            // Taps are routed with the adapter position and the tapped Radio.
            adapter.setOnItemClickListener((position, item) -> onPodcastClicked(position, item));
            setupScrollListener();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }
    }

    /**
     * Opens the tapped station's podcast shows by its station id; no region check is made before
     * opening.
     */
    private void onPodcastClicked(int position, Radio item) {
        ((MainActivity) getActivity()).openPodcastShowsByStationId(item.getStationId());
    }


    /**
     * Only logs; the spinner is handled by onCreateView and the result callbacks.
     */
    @Override
    public void showWait() {
        ARNLog.e(TAG,"K show podcast  wait");
    }

    @Override
    public void removeWait() {
        ARNLog.e("K","K remove podcast  wait");

    }

    /**
     * Clears both indicators and the loading flag; the stations already on screen stay.
     */
    @Override
    public void onGetAllPodcastFailure(String failure) {
        try {
            ARNLog.e("K","K get all podcast fail");
            if (binding.swipelayoutAllPodcast.isRefreshing())
                binding.swipelayoutAllPodcast.setRefreshing(false);

            isRefreshing = false;
            binding.progressPodcast.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }
    }

    /**
     * Indicators and the flag are cleared before the response is applied, so they stop even when
     * resp is null.
     */
    @Override
    public void onGetAllPodcastSuccess(AllPodcastsResp resp) {
        try {
            ARNLog.e("K","K get  all podcast success: " + JsonUtil.toJson(resp));

            if (binding.swipelayoutAllPodcast.isRefreshing()) {

                binding.swipelayoutAllPodcast.setRefreshing(false);
            }

            isRefreshing = false;
            binding.progressPodcast.setVisibility(View.GONE);

            if (resp != null) {

                applyPodcasts(resp);

            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }
    }

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static AllPodcastsFragment newInstance() {

        Bundle args = new Bundle();

        AllPodcastsFragment fragment = new AllPodcastsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces radios with the response's list and passes it to the adapter only when it is
     * non-empty, so an empty list leaves the grid's existing items on screen.
     */
    private void applyPodcasts(AllPodcastsResp resp) {

        try {
            if (radios != null) {

                radios = resp.getRadio();
                if (radios != null && radios.size() != 0)
                    adapter.addAllFirstTime(radios);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);

        }

    }

    /**
     * Watches the grid to detect when its last row comes into view during a user drag.
     */
    private void setupScrollListener() {

        try {
            binding.recyclerViewPodcast.addOnScrollListener(new RecyclerView.OnScrollListener() {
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


                    // Worked case: 6 visible children, first visible position 14 and 20 items give
                    // 6 + 14 == 20, so the last item is showing.
                    currentItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
                    ARNLog.e(TAG, "K currentItems: " + currentItems + " totalItems: " + totalItems + " scrolledOutItems: " + scrolledOutItems + " ");

                    ARNLog.e(TAG, "K isScrolling: " + isScrolling);

                    ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);

                    // Reaching the end while no load is in progress only resets isScrolling and
                    // logs; no more stations are requested here.
                    if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {

                        if (!isRefreshing) {
                            isScrolling = false;
                            ARNLog.e("K", "K onScrolled ");

                        }

                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }


}
