/*
 * Shows a paged, pull-to-refresh news list and opens a detail screen for a tapped item.
 * onCreateView builds the binding, presenters, adapter and listeners, then requests the first
 * page; the presenters call back into the MvpView methods, which hide the progress, clear
 * isRefreshing and pass the response to handleFirstPage or appendNews. Further pages are requested
 * when a user drag reaches the end of the list, with the publish date of the last loaded item as
 * the cursor. newsList mirrors the loaded items and is saved as JSON to preferences after each
 * load.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentNewsBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_news.GetAllNewsResp;
import uae.arn.radio.mvp.arnplay.model.all_news.News;
import uae.arn.radio.mvp.arnplay.ui.adapter.NewsAdapter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllNewsIndexingPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllNewsPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllNewsIndexingMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllNewsMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class NewsFragment extends Fragment implements GetAllNewsMvpView, GetAllNewsIndexingMvpView, BackFragment {

    public static final String TAG = NewsFragment.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Loaded items in display order; its last element supplies the date cursor for the next page.
     */
    private List<News> newsList;

    private NewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FragmentNewsBinding binding;


    /**
     * Refreshed from the layout manager on every scroll callback to test whether the list end is
     * visible.
     */
    private int currentItems, totalItems, scrolledOutItems;
    /**
     * Set by a user drag and cleared when a page load is triggered, so each drag triggers at most
     * one load.
     */
    private boolean isScrolling = false;

    private GetAllNewsPresenter allNewsPresenter;

    /**
     * True from the moment a request is issued until its success or failure callback, and blocks
     * scroll paging meanwhile.
     */
    private boolean isRefreshing = false;

    private GetAllNewsIndexingPresenter indexingPresenter;
    /**
     * Sent with every request; fetchNews chooses it and paging reuses whatever it last chose.
     */
    private String eventSource = "viewall";
    private List<News> allNews = new ArrayList<>();

    /**
     * Keeps this instance across activity recreation, so lists, presenters and flags survive.
     */
    public NewsFragment() {
        setRetainInstance(true);
    }

    private void fetchNews() {
        try {
            isRefreshing = true;
            // The flag is consumed, so only the fetch right after a bottom-navigation entry
            // reports botnav and later refreshes report viewall.
            if (AppConst.isNewsFromBottom) {
                eventSource = "botnav";
                AppConst.isNewsFromBottom = false;
            } else {
                eventSource = "viewall";
            }
            allNewsPresenter.getAllNews(getDeviceId(), eventSource, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNextPage() {
        try {
            isRefreshing = true;
            if (newsList != null && newsList.size() != 0) {
                // Example: if the last loaded item carries publish date D, the next request asks
                // for news after D.
                News lastNews = newsList.get(newsList.size() - 1);
                if (!TextUtils.isEmpty(lastNews.getDatePublishedStr())) {
                    ARNLog.e(TAG, "K news indexing : getDeviceIdFromSP(): " + getDeviceId() + " date: " + lastNews.getDatePublishedStr() + " eventSource: " + eventSource);
                    indexingPresenter.getAllNewsPageWise(getDeviceId(), lastNews.getDatePublishedStr(), eventSource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDeviceId() {
        // Falls back to an empty string when no device id has been stored.
        return (String) PrefUtils.getFromPrefs(activity, "device_id", "");
    }

    private void refreshNews() {
        fetchNews();
    }

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openNewsDetail(int position, News news) {
        Fragment fragment = NewsDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        // Without an id the detail screen gets an empty bundle.
        if (news.getId() != null) {
            bundle.putInt("id", news.getId());
        }
        fragment.setArguments(bundle);
        AppConst.isNewsFromHome = false;
        ((MainActivity) getActivity()).triggerFirebaseEventForNewsDetail("" + news.getId(), "News");
        activity.addFragment(fragment, NewsDetailFragment.TAG, true);

        // Logging failures are caught so they cannot disturb the navigation already done.
        try {
            ((MainActivity) getActivity()).callLoggingAPIforNewsPost("" + news.getId(), "" + news.getCatId(), news.getDatePublished(), "" + news.getSourceId(), news.getSectionId(),news.getSubSectionId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleFirstPage(GetAllNewsResp response) {
        if (response != null) {
            // newsList is then set to this same list object, so later appends through newsList
            // also change allNews.
            allNews = response.getNews();
            if (allNews != null && allNews.size() != 0) {
                adapter.addAllFirstTime(allNews);
                if (newsList != null) {
                    newsList.clear();
                }
                newsList = allNews;
                saveNewsToPrefs();
            } else {
                // No news returned: fill the list with empty placeholder items
                for (int i = 1; i <= 20; i++) {
                    adapter.addItem(new News());
                }
            }
        }
    }

    private void appendNews(GetAllNewsResp response) {

        // A null or empty page is ignored and the list stays as it was.
        if (response != null && response.getNews() != null && response.getNews().size() != 0) {
            adapter.addAll(response.getNews());
            // newsList is non-null here because paging only starts from a non-empty newsList.
            newsList.addAll(response.getNews());
            saveNewsToPrefs();
        }
    }

    private void saveNewsToPrefs() {
        try {
            Gson gson = new Gson();
            // The whole accumulated list is serialized each time, so the stored value grows with
            // every page.
            String allNewsString = gson.toJson(newsList);
            PrefUtils.saveToPrefs(activity, "all_news", allNewsString);
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception while adding all news to SP : " + ex);
        }
    }

    private void setupScrollListener() {
        try {
            binding.recyclerViewNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                    currentItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    scrolledOutItems = layoutManager.findFirstVisibleItemPosition();

                    ARNLog.e(TAG, "K currentItems: " + currentItems + " totalItems: " + totalItems + " scrolledOutItems: " + scrolledOutItems + " ");
                    ARNLog.e(TAG, "K isScrolling: " + isScrolling);
                    ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);
                    // Example: 5 children laid out, first visible position 15, 20 items in total
                    // gives 5 + 15 = 20, so the next page loads.
                    if (isScrolling && (currentItems + scrolledOutItems == totalItems) && !isRefreshing) {
                        // Cleared before loading so further scroll callbacks during the same drag
                        // do not request again.
                        isScrolling = false;
                        ARNLog.e(TAG, "K onScrolled ");
                        binding.progressNews.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRefresh() {
        try {
            // A pull-to-refresh reloads the first page, replacing the list instead of appending.
            binding.swipelayoutAllNews.setOnRefreshListener(() -> refreshNews());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        if (binding.swipelayoutAllNews != null) {
            binding.swipelayoutAllNews.isRefreshing();
        }
        // This fragment serves as the view for both presenters, which report back through the
        // MvpView callbacks.
        allNewsPresenter = new GetAllNewsPresenter(this);
        indexingPresenter = new GetAllNewsIndexingPresenter(this);

        adapter = new NewsAdapter(activity);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.recyclerViewNews.setLayoutManager(layoutManager);

        binding.recyclerViewNews.setAdapter(adapter);
        StartSnapHelper helper = new StartSnapHelper();
        helper.attachToRecyclerView(binding.recyclerViewNews);
        adapter.setOnItemClickListener((position, result) -> openNewsDetail(position, result));

        setupScrollListener();
    }

    /**
     * Clears the loaded lists and detaches the adapter, so the list shows nothing until an adapter
     * is set again.
     */
    public void clearAdapter() {
        try {
            if (allNews != null) {
                allNews.clear();
            }
            if (newsList != null) {
                newsList.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (binding.recyclerViewNews != null) {
                binding.recyclerViewNews.setAdapter(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null if the host is not a BaseActivity, and the device id, adapter and
        // navigation calls then receive null.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");

        ((MainActivity) getActivity()).addHomeFragment();
        return true;
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        setupViews();
        setupRefresh();
        // The progress stays visible until the first-page success or failure callback hides it.
        binding.progressNews.setVisibility(View.VISIBLE);
        fetchNews();
        ARNLog.e(TAG, "newsfragment binding.layPlay" + binding.layPlay.toString());
        try {
            binding.layPlay.ivSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).addMenuTop();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception : " + ex);
        }


        return binding.getRoot();
    }

    @Override
    public void onGetAllNewsFailure(String arg) {
        ARNLog.e("K", "K get all news failure");
        // Stops the swipe indicator if a pull-to-refresh started this request.
        if (binding.swipelayoutAllNews.isRefreshing()) {
            binding.swipelayoutAllNews.setRefreshing(false);
        }
        isRefreshing = false;
        binding.progressNews.setVisibility(View.GONE);

    }

    @Override
    public void onGetAllNewsIndexingFailure(String arg) {
        ARNLog.e("K", "K get all news indexing  fail");
        isRefreshing = false;
        binding.progressNews.setVisibility(View.GONE);
    }

    @Override
    public void onGetAllNewsIndexingSuccess(GetAllNewsResp response) {
        ARNLog.e("K", "K get all news indexing  success " + JsonUtil.toJson(response));
        isRefreshing = false;
        binding.progressNews.setVisibility(View.GONE);
        // A null response is ignored after the loading state has been reset.
        if (response != null) {
            appendNews(response);
        }
    }

    @Override
    public void onGetAllNewsSuccess(GetAllNewsResp response) {
        ARNLog.e(TAG, "K get all news success: " + JsonUtil.toJson(response));
        if (binding.swipelayoutAllNews.isRefreshing()) {
            binding.swipelayoutAllNews.setRefreshing(false);
        }
        isRefreshing = false;
        binding.progressNews.setVisibility(View.GONE);
        // A null response leaves the current list unchanged.
        if (response != null) {
            handleFirstPage(response);
        }
    }

    @Override
    public void removeWait() {
        ARNLog.e("K", "K get all news remove wait");
        // Only the swipe-refresh indicator is affected here; the progress view is handled by the
        // success and failure callbacks.
        if (binding.swipelayoutAllNews.isRefreshing()) {
            binding.swipelayoutAllNews.setRefreshing(false);
        }
    }

    @Override
    public void showWait() {
        ARNLog.e("K", "K get all news show wait");
        if (binding.swipelayoutAllNews.isRefreshing()) {
            binding.swipelayoutAllNews.setRefreshing(false);
        }

    }
}
