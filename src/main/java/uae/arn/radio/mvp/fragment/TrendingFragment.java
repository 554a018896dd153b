/*
 * Shows trending items in a vertical list that loads the first page when the view is created or
 * refreshed, and further pages as the user scrolls to the end. First pages come from
 * GetAllTrendingPresenter and later pages from GetAllTrendingIndexingPresenter, both calling back
 * through the MVP view methods below. Each response, with later pages merged into the full list,
 * is stored as JSON in prefs. The isRefreshing, isScrolling and page fields together decide when a
 * next page may be requested, and which one. Tapping an item opens TrendingDetailFragment with the
 * item's id; the back button returns to the home fragment.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentTrendingBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_trending.GetAllTrendingResp;
import uae.arn.radio.mvp.arnplay.model.all_trending.Trending;
import uae.arn.radio.mvp.arnplay.ui.adapter.TrendingAdapter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllTrendingIndexingPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllTrendingPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllTrendingIndexingMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllTrendingMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class TrendingFragment extends Fragment implements GetAllTrendingMvpView, GetAllTrendingIndexingMvpView, BackFragment {

    public static final String TAG = TrendingFragment.class.getSimpleName();
    private BaseActivity activity;
    private FragmentTrendingBinding binding;
    private TrendingAdapter adapter;
    private GetAllTrendingPresenter presenter;
    private GetAllTrendingIndexingPresenter indexingPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * Mirrors what the adapter shows: replaced by each first page and grown by each later page;
     * loadNextTrendingPage reads its last element.
     */
    private List<Trending> trendingList = new ArrayList<>();
    /**
     * True from the start of a first-page load until its success or failure callback; while true,
     * scrolling to the end requests nothing.
     */
    private boolean isRefreshing = false;
    /**
     * Sent with each request: "botnav" or "viewall".
     */
    private String source = "";
    private int totalItems;
    private int scrolledOutItems;
    private int currentItems;
    /**
     * Set when a drag starts and cleared once a next page is requested, so one drag triggers at
     * most one request.
     */
    private boolean isScrolling = false;

    public TrendingFragment() {
        setRetainInstance(true);
    }

    /**
     * Page index for paging: 0 is the first page, and each next-page request increments it before
     * sending, so the first later page asked for is 1.
     */
    private int page = 0;

    public static TrendingFragment newInstance() {
        Bundle args = new Bundle();
        TrendingFragment fragment = new TrendingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity)
            this.activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            ARNLog.e("K", "K savedInstanceState not null");

        } else {
            ARNLog.e("K", "K savedInstanceState is null");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trending, container, false);
        // Must run before onRefreshTrending, because it creates the presenters that the load uses.
        setupRecyclerView();
        setupSwipeRefresh();
        binding.progressTrending.setVisibility(View.VISIBLE);
        onRefreshTrending();
        try {
            // The settings icon sits in the included layPlay layout; any exception while wiring it
            // is logged, and the view is still returned.
            binding.layPlay.ivSettings.setOnClickListener(v -> {
                onSettingsClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : " + e);
        }
        return binding.getRoot();
    }

    private void loadAllTrending() {
        try {
            isRefreshing = true;
            // The flag is consumed once: the first load after it is set reports "botnav" and
            // resets it, so later refreshes report "viewall".
            if (AppConst.isTrendingFromBottom) {
                source = "botnav";
                AppConst.isTrendingFromBottom = false;
            } else {
                source = "viewall";
            }

            presenter.getAllTrending(getDeviceId(), source);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadNextTrendingPage() {
        try {
            source = "viewall";
            // If trendingList is empty or null, this throws before page is incremented; the catch
            // swallows it, so no request is sent and the counter stays put.
            Trending lastItem = trendingList.get(trendingList.size() - 1);
            page = page + 1;
            // The page goes as a string; for example, after a refresh page goes from 0 to 1 and
            // "1" is requested.
            indexingPresenter.getAllTrendingIndexing(getDeviceId(), page + "", source);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getDeviceId() {
        // Returns the stored device id, or an empty string when none is saved.
        return (String) PrefUtils.getFromPrefs(activity, "device_id", "");
    }

    private void onSettingsClick(View v) {
        ARNLog.e(TAG, "K  settings clicked from trendign");
        ((MainActivity) getActivity()).addMenuTop();
    }

    private void onRefreshTrending() {
        // Resetting to 0 makes paging after a refresh start again at page 1.
        page = 0;
        loadAllTrending();
    }

    private void openTrendingDetail(int position, Trending item) {
        Fragment fragment = TrendingDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        // The id is put only when present; with a null id the detail fragment gets an empty
        // bundle.
        if (item.getId() != null) {
            bundle.putInt("id", item.getId());

        }

        fragment.setArguments(bundle);

        AppConst.isTrendingFromHome = false;
        ((MainActivity) getActivity()).triggerFirebaseEventForTrendingDetail(item.getId() + "", "Trending");
        activity.addFragment(fragment, TrendingDetailFragment.TAG, true);
        try {
            ((MainActivity) getActivity()).callLoggingAPIforTrending(item.getId() + "",
                    item.getDatePublished(),
                    item.getSourceId() + "",
                    item.getSectionId(),
                    item.getSubSectionId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveTrendingData(GetAllTrendingResp data) {

        try {
            // Serializes the whole response with Gson and overwrites the previous value under the
            // same key.
            String json = new Gson().toJson(data);

            PrefUtils.saveToPrefs(activity, "ALL_TRENDING_DATA", json);

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K : " + e);
        }

    }

    private void setFirstTrendingItems(GetAllTrendingResp data) {
        if (data == null) {
            return;

        }

        // Replaces the list reference with the response's list; a refresh therefore resets what
        // loadNextTrendingPage treats as the last item.
        trendingList = data.getTrending();

        // An empty or missing list returns before the adapter is touched, so the old rows stay on
        // screen even though trendingList has been replaced.
        if (trendingList == null || trendingList.size() == 0) {
            return;
        }


        adapter.addAllFirstTime(trendingList);

    }

    private void appendTrendingItems(GetAllTrendingResp data) {

        if (data == null) {
            return;
        }

        if (data.getTrending() == null) {
            return;
        }

        if (data.getTrending().size() == 0) {
            return;
        }


        adapter.addAll(data.getTrending());
        // The detail screen looks items up in the saved list, so the page is saved with the rest.
        trendingList.addAll(data.getTrending());
        // The response's own list is swapped for the accumulated one before saving; for example, a
        // first page of 10 and a next page of 10 are saved as 20 items.
        data.setTrending(trendingList);
        saveTrendingData(data);

    }

    private void setupScrollListener() {

        try {
            binding.recyclerViewTrending.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // End detection: visible count plus first visible position equals the item
                    // count when the last item is on screen, e.g. 3 visible from position 17 out
                    // of 20.
                    currentItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    scrolledOutItems = layoutManager.findFirstVisibleItemPosition();

                    ARNLog.e(TAG, "K currentItems: " + currentItems + " totalItems: " + totalItems + " scrolledOutItems: " + scrolledOutItems + " ");
                    ARNLog.e(TAG, "K isScrolling: " + isScrolling);
                    ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);
                    // Without a drag started since the last request, scroll events such as those
                    // from layout do not load a page.
                    if (!isScrolling) {
                        return;
                    }

                    if (currentItems + scrolledOutItems != totalItems) {
                        return;
                    }

                    if (isRefreshing) {
                        return;
                    }

                    // Cleared before the request so further onScrolled calls in the same gesture
                    // do not send it again.
                    isScrolling = false;

                    ARNLog.e(TAG, "K onScrolled ");
                    loadNextTrendingPage();


                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // 1 = touch scroll started
                    if (newState == 1) {
                        isScrolling = true;
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupSwipeRefresh() {

        try {
            binding.swipelayoutAllTrending.setOnRefreshListener(() -> {
                // A swipe reuses the same path as the initial load: page reset and first page
                // fetched.
                onRefreshTrending();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setupRecyclerView() {

        if (binding.swipelayoutAllTrending != null) {
            binding.swipelayoutAllTrending.isRefreshing();
        }


        // Both presenters get this fragment as their view, so results arrive through the
        // on...Success and on...Failure methods below.
        presenter = new GetAllTrendingPresenter(this);
        indexingPresenter = new GetAllTrendingIndexingPresenter(this);
        adapter = new TrendingAdapter(activity);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewTrending.setLayoutManager(layoutManager);
        binding.recyclerViewTrending.setAdapter(adapter);

        StartSnapHelper snapHelper = new StartSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerViewTrending);

        // Item taps pass both position and item, but only the item is used by openTrendingDetail.
        adapter.setOnItemClickListener((position, item) -> {
            openTrendingDetail(position, item);
        });
        setupScrollListener();
    }

    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");
        ((MainActivity) getActivity()).addHomeFragment();
        // Returning true marks the back press as handled after the home fragment is shown.
        return true;
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    @Override
    public void showWait() {
        ARNLog.e("K", "K get all trending show wait");
    }

    @Override
    public void removeWait() {
        ARNLog.e("K", "K get all trending remove wait");
    }

    @Override
    public void onGetAllTrendingSuccess(GetAllTrendingResp data) {
        ARNLog.e("K", "K get all trending  success");
        if (binding.swipelayoutAllTrending.isRefreshing()) {
            // Stops the swipe spinner if this load came from a pull to refresh.
            binding.swipelayoutAllTrending.setRefreshing(false);

        }

        // Clearing the flag allows scroll-driven paging again.
        isRefreshing = false;
        binding.progressTrending.setVisibility(View.GONE);
        if (data != null) {
            // Saves the first page before showing it, replacing any earlier pages stored under the
            // same key.
            saveTrendingData(data);
            setFirstTrendingItems(data);
        }
    }

    @Override
    public void onGetAllTrendingFailure(String err) {
        ARNLog.e("K", "K get all trending  fail");
        if (binding.swipelayoutAllTrending.isRefreshing()) {
            binding.swipelayoutAllTrending.setRefreshing(false);
        }
        // Failure also clears the flag and hides progress, so a failed first load does not block
        // paging for good.
        isRefreshing = false;
        binding.progressTrending.setVisibility(View.GONE);

    }

    @Override
    public void onGetAllTrendingIndexingSuccess(GetAllTrendingResp data) {
        ARNLog.e("K", "K get all trending indexing  success");

        // Next-page results only append; isRefreshing is not changed here.
        if (data != null) {
            appendTrendingItems(data);
        }
    }

    @Override
    public void onGetAllTrendingIndexingFailure(String err) {
        ARNLog.e("K", "K get all trending indexing  fail");
        // Rolls back the page counter, so the failed page is asked for again on the next scroll.
        if (page != 0) {
            page = page - 1;
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written into outState; this override only logs.
        ARNLog.e("K", "K onSaveInstance");
    }
}
