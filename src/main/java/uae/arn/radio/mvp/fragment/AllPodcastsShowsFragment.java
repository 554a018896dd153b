/*
 * Shows the podcast shows of the station in AppConst.stationId in a two-column grid with
 * pull-to-refresh. onCreateView builds the presenter, adapter and grid, shows a progress bar and
 * asks the presenter for the shows. The presenter answers through the
 * ShowsPerPodcastStationMvpView callbacks, which stop the spinners, clear isRefreshing and pass a
 * non-empty show list to the adapter. Tapping a show asks the host MainActivity to open that
 * show's clips and to log the selection. onAttach runs before onCreateView in the fragment
 * lifecycle, so the stored activity is ready when the adapter and layout manager are built.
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

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentAllPodcastsShowsBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.Show;
import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.ShowPerPodcastStationResp;
import uae.arn.radio.mvp.arnplay.ui.adapter.AllPodcastShowsAdapter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ShowsPerPodcastStationPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.ShowsPerPodcastStationMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class AllPodcastsShowsFragment extends Fragment implements ShowsPerPodcastStationMvpView {
    public static final String TAG = AllPodcastsShowsFragment.class.getSimpleName();
    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity activity;
    private FragmentAllPodcastsShowsBinding binding;
    private ShowsPerPodcastStationPresenter presenter;
    private AllPodcastShowsAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * isScrolling becomes true when the user starts a drag and false once the last item is
     * reached. isRefreshing is true from a load request until its success or failure callback.
     */
    private boolean isScrolling = false;
    private boolean isRefreshing = false;
    /**
     * These three hold the grid's visible child count, total item count and first visible
     * position, and are rewritten on every scroll event.
     */
    private int currentItems;
    private int totalItems;
    private int scrolledOutItems;
    /**
     * Replaced by the list from each successful response, even when that list is empty or null.
     */
    private List<Show> shows = new ArrayList<>();

    public AllPodcastsShowsFragment() {
        // A retained instance keeps these fields across configuration changes, but onCreateView
        // still rebuilds the presenter, adapter and grid and requests the shows again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_podcasts_shows, container, false);
        setupRecyclerView();
        setupSwipeRefresh();
        // The progress bar stays visible until either presenter callback hides it.
        binding.progressPodcastShows.setVisibility(View.VISIBLE);
        // loadShows uses the presenter created in setupRecyclerView, so the setup has to run
        // first.
        loadShows();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    /**
     * Creates the presenter with this fragment as its view, attaches the two-column grid and a
     * snap helper, and sends item taps to onShowClicked. If any step throws, the exception is
     * logged and the remaining steps are skipped.
     */
    private void setupRecyclerView() {
        try {
            SwipeRefreshLayout swipe = binding.swipelayoutAllPodcastShows;
            if (swipe != null) {
                swipe.isRefreshing();
            }
            presenter = new ShowsPerPodcastStationPresenter(this);
            adapter = new AllPodcastShowsAdapter(activity);
            layoutManager = new GridLayoutManager(activity, 2);
            binding.recyclerViewPodcastShows.setLayoutManager(layoutManager);
            binding.recyclerViewPodcastShows.setAdapter(adapter);
            new StartSnapHelper().attachToRecyclerView(binding.recyclerViewPodcastShows);
            adapter.setOnItemClickListener((position, show) -> onShowClicked(position, show));
            setupScrollListener();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void setupScrollListener() {
        try {
            binding.recyclerViewPodcastShows.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    currentItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
                    ARNLog.e(TAG, "K currentItems: " + currentItems + " totalItems: " + totalItems + " scrolledOutItems: " + scrolledOutItems + " ");
                    ARNLog.e(TAG, "K isScrolling: " + isScrolling);
                    ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);
                    // The end is reached when the visible children plus the first visible position
                    // equal the item count. With 20 shows, 6 visible children and first visible
                    // position 14, 6 + 14 = 20, so isScrolling is reset unless a load is in
                    // flight.
                    if (isScrolling && (currentItems + scrolledOutItems) == totalItems && !isRefreshing) {
                        isScrolling = false;
                        ARNLog.e("K", "K onScrolled ");
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the dragging state sets isScrolling; no other scroll state changes it
                    // here.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isScrolling = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a load as in flight, then requests the shows of AppConst.stationId, which is turned
     * into a string by concatenation. Only onGetPodcastShowSuccess or onGetPodcastShowFailure
     * clears isRefreshing.
     */
    private void loadShows() {
        try {
            isRefreshing = true;
            ARNLog.e("K", "K station id clicked 1 : " + AppConst.stationId);
            presenter.getPodcastShowsPerStaion(AppConst.stationId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh repeats the initial load for the same station.
     */
    private void refreshShows() {
        loadShows();
    }

    /**
     * Does nothing for a show with no id. The casts need the host to be MainActivity. A
     * ClassCastException, or a failure while opening the clips, goes to the outer handler, and
     * then the selection is not logged.
     */
    private void onShowClicked(int position, Show show) {
        try {
            if (show.getShowId() != null) {
                show.getShowId();
                ((MainActivity) getActivity()).callGetAllClipsForSelectedPodcastShowOfRadioStation(show.getShowId(), show.getShowTitle(), show.getShowImageUrl(), null);
                // The selection log has its own handler, so a failure there is reported apart from
                // a failure to open the clips.
                try {
                    ((MainActivity) getActivity()).callLoggingAPIforPodcastShowSelection("" + show.getShowId(), AppConst.stationId + "", show.getSectionId(), show.getSubSectionId());
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * The shows field always takes the response's list, but only a non-null, non-empty list
     * reaches the adapter. An empty result leaves the grid showing what it already had.
     */
    private void applyShows(ShowPerPodcastStationResp showPerPodcastStationResp) {
        try {
            if (showPerPodcastStationResp != null) {
                shows = showPerPodcastStationResp.getShows();
                if (shows != null && shows.size() != 0) {
                    adapter.addAllFirstTime(shows);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSwipeRefresh() {
        try {
            // A swipe calls refreshShows; the presenter callbacks stop the spinner again.
            binding.swipelayoutAllPodcastShows.setOnRefreshListener(() -> refreshShows());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPodcastShowSuccess(ShowPerPodcastStationResp showPerPodcastStationResp) {
        try {
            ARNLog.e("K", "K get shows of podcast success: " + JsonUtil.toJson(showPerPodcastStationResp));
            // The swipe spinner is stopped only if a swipe started it. The first load uses
            // progressPodcastShows instead, which is hidden next.
            if (binding.swipelayoutAllPodcastShows.isRefreshing()) {
                binding.swipelayoutAllPodcastShows.setRefreshing(false);
            }
            isRefreshing = false;
            binding.progressPodcastShows.setVisibility(View.GONE);
            if (showPerPodcastStationResp != null) {
                applyShows(showPerPodcastStationResp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPodcastShowFailure(String msg) {
        try {
            ARNLog.e("K", "K get shows of podcast fail");
            if (binding.swipelayoutAllPodcastShows.isRefreshing()) {
                binding.swipelayoutAllPodcastShows.setRefreshing(false);
            }
            isRefreshing = false;
            binding.progressPodcastShows.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both wait callbacks only log. The waiting state the user sees comes from
     * progressPodcastShows and the swipe spinner.
     */
    @Override
    public void showPodcastWait() {
        ARNLog.e("K", "K show podcast shows wait");
    }

    @Override
    public void removePodcastWait() {
        ARNLog.e("K", "K remove podcast shows wait");
    }

    /**
     * Supplies an empty argument bundle. The station comes from AppConst.stationId when the load
     * runs, not from arguments.
     */
    public static AllPodcastsShowsFragment newInstance() {
        Bundle args = new Bundle();
        AllPodcastsShowsFragment fragment = new AllPodcastsShowsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
