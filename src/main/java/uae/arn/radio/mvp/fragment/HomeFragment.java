/*
 * Shows the home screen as six horizontal rows (radio stations, genres, podcasts, trending,
 * recommended, news) plus a banner ad, filled from a JSON home payload cached in preferences under
 * "HOME_DATA". onCreateView builds each row's adapter and click handlers first. loadHomeData then
 * parses the cache and routes each section by its code to the matching adapter. Only after that
 * does loadAdvertisement build the ad view, so it can use the ad unit id read from the cache.
 * Swipe-to-refresh, and a settings-changed flag checked in onResume, both rerun loadHomeData. Taps
 * are handed to MainActivity or the IFragmentCallbackListener host for playback, navigation and
 * logging.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.skoumal.fragmentback.BackFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentHomeBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.home_updated.Body;
import uae.arn.radio.mvp.arnplay.model.home_updated.Genre;
import uae.arn.radio.mvp.arnplay.model.home_updated.News;
import uae.arn.radio.mvp.arnplay.model.home_updated.Radio;
import uae.arn.radio.mvp.arnplay.model.home_updated.Recommended;
import uae.arn.radio.mvp.arnplay.model.home_updated.Trending;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.ui.adapter.GeneresListAdapter;
import uae.arn.radio.mvp.arnplay.ui.adapter.NewsListAdapter;
import uae.arn.radio.mvp.arnplay.ui.adapter.PodcastsListAdapter;
import uae.arn.radio.mvp.arnplay.ui.adapter.RadioListAdapter;
import uae.arn.radio.mvp.arnplay.ui.adapter.RecommendedListAdapter;
import uae.arn.radio.mvp.arnplay.ui.adapter.TrendingListAdapter;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.model.SongDisplayableInfo;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class HomeFragment extends Fragment implements BackFragment {

    /**
     * Tag used in log calls and by the host when adding or finding this fragment by tag.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Host activity, set in onAttach only when the context is a BaseActivity; every adapter, the
     * ad view and the detail-screen navigation use it.
     */
    private BaseActivity activity;
    /**
     * View binding inflated in onCreateView; every setup method and loadHomeData read views
     * through it, so they must run after inflation.
     */
    private FragmentHomeBinding binding;
    /**
     * Row adapters, each created by its setup method in onCreateView before loadHomeData fills
     * them.
     */
    private RadioListAdapter radioAdapter;
    private GeneresListAdapter genresAdapter;
    private PodcastsListAdapter podcastsAdapter;
    private TrendingListAdapter trendingAdapter;
    private RecommendedListAdapter recommendedAdapter;
    private NewsListAdapter newsAdapter;
    /**
     * Host as IFragmentCallbackListener, set in onActivityCreated only when the activity
     * implements it; while null, the radio, trending, recommended and news "view all" taps do
     * nothing.
     */
    private IFragmentCallbackListener callbackListener;

    /**
     * Set in onAttach; a host that does not implement this interface makes attaching fail with a
     * ClassCastException.
     */
    StationsFragment.OnChannelSelectedListener channelSelectedListener;
    /**
     * Ad unit id taken from an "ads" section of the cached payload; myAddView falls back to a
     * fixed id string while it is empty or null.
     */
    private String adUnitId;

    /**
     * Keeps the same fragment instance across configuration changes, so these fields survive while
     * onCreateView still rebuilds the adapters for the new view.
     */
    public HomeFragment() {
        //Required default constructor
        setRetainInstance(true);
    }

    /**
     * Back on the home screen closes the whole activity and reports the press as handled by
     * returning true.
     */
    @Override
    public boolean onBackPressed() {
        try {
            ((MainActivity) getActivity()).finish();

        } catch (Exception e) {
            e.printStackTrace();
            // Reached if the host is not a MainActivity or is gone; returning false leaves the
            // back press unhandled.
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return false;
        }
        return true;
    }

    /**
     * Back priority of 0 for the back-handling library this fragment implements.
     */
    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Caches the host in two roles: as BaseActivity for navigation and adapters, and as the
     * channel-selection listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ARNLog.e(TAG, "K onAttach");
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

        try {
            // Fails fast at attach time rather than later at first use, with a message naming the
            // host that lacks the interface.
            channelSelectedListener = (StationsFragment.OnChannelSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnChannelSelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ARNLog.e(TAG, "K onCreateView");
        // The order below matters: the adapters must exist before loadHomeData adds to them, and
        // loadHomeData must run before loadAdvertisement so adUnitId from the cache is already set
        // when the ad view is built.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        setupRadioList();
        setupGenresList();
        setupPodcastsList();
        setupTrendingList();
        setupRecommendedList();
        setupNewsList();
        setupSwipeRefresh();
        loadHomeData();
        loadAdvertisement();
        // The settings icon sits inside the included play layout; a failure wiring it is only
        // logged so the rest of the screen still shows.
        try {
            //set listener to settings icon
            binding.layPlay.ivSettings.setOnClickListener(this::onSettingsClicked);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return binding.getRoot();
    }

    /**
     * Builds a fresh ad view and places it in the ad card with wrap-content size.
     */
    private void loadAdvertisement() {
        ARNLog.e("DONTEST", "loadAdvertisement");
        View myAddView = myAddView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        binding.adCardView.setLayoutParams(params);
        // A view can have only one parent and addView throws if it already has one, so any
        // existing parent is detached first.
        ViewGroup vg = (ViewGroup) myAddView.getParent();
        if (vg != null) {
            vg.removeView(myAddView);
        }
        binding.adCardView.addView(myAddView);
    }

    /**
     * Reads the cached payload and feeds each section into its adapter, or shows placeholders when
     * nothing is cached. Everything is inside one try: an exception from any section, such as null
     * section content or a null streaming flag, stops the remaining sections, keeps what was
     * already added and is only printed.
     */
    private void loadHomeData() {
        try {
            Gson gson = new Gson();
            // An empty string default means "nothing cached", which leads to the placeholder
            // branch below.
            String jsonHomeData = (String) PrefUtils.getFromPrefs(getContext(), "HOME_DATA", "");
            UpdatedHomeResult updatedHomeResult = null;
            if (!TextUtils.isEmpty(jsonHomeData)) {
                updatedHomeResult = gson.fromJson(jsonHomeData, UpdatedHomeResult.class);
            }


            ARNLog.e("DONTEST", JsonUtil.toJson(updatedHomeResult));
            if (updatedHomeResult != null) {

                // First pass only decides the ad card's visibility: it starts hidden and the last
                // matching section wins. For sections [genres, ads] the card ends visible; for
                // [ads, genres] it ends hidden again. This pass compares codes case-sensitively,
                // unlike the dispatch loop below, and a null section code throws here.
                List<Body> bodyList = updatedHomeResult.getBody();
                binding.llAddCardContainer.setVisibility(View.GONE);
                myAddView().setVisibility(View.GONE);
                for (Body body : bodyList) {
                    String code = body.getSectionCode();
                    ARNLog.e(TAG, "code - " + code);
                    if (code.contentEquals("genres")) {
                        binding.llAddCardContainer.setVisibility(View.GONE);
                    }
                    Log.d(TAG, "loadAllList: " + code);

                    if (code.contentEquals("ads")) {
                        binding.llAddCardContainer.setVisibility(View.VISIBLE);
                    }
                }

                // Second pass routes each section by code, ignoring case, through an else-if
                // chain. A content section is used only when its list is non-null and non-empty,
                // so an empty section leaves its adapter as it was.
                for (int i = 0; i < updatedHomeResult.getBody().size(); i++) {

                    if (!(
                            (updatedHomeResult.getBody().get(i).getSectionContent().getRadio()) == null ||
                                    (updatedHomeResult.getBody().get(i).getSectionContent().getRadio().size()) == 0) && updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("radio")) {

                        // Only stations whose attributes enable streaming are shown. For example,
                        // a radio section of 4 stations with 3 streaming-enabled adds 3 rows.
                        List<Radio> radioWithStreaming = new ArrayList<>();

                        for (int x = 0; x < updatedHomeResult.getBody().get(i).getSectionContent().getRadio().size(); x++) {

                            if (updatedHomeResult.getBody().get(i).getSectionContent().getRadio().get(x).getStationAttributes().getEnableStreaming()) {
                                radioWithStreaming.add(updatedHomeResult.getBody().get(i).getSectionContent().getRadio().get(x));
                            }
                        }

                        radioAdapter.addAll(radioWithStreaming);

                    } else if (!(
                            (updatedHomeResult.getBody().get(i).getSectionContent().getRadio()) == null ||
                                    (updatedHomeResult.getBody().get(i).getSectionContent().getRadio().size()) == 0) && updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("podcasts")) {

                        // Podcast sections carry their items in the radio list, so the podcasts
                        // row receives Radio objects.
                        podcastsAdapter.addAll(updatedHomeResult.getBody().get(i).getSectionContent().getRadio());

                    } else if (!(
                            (updatedHomeResult.getBody().get(i).getSectionContent().getTrending()) == null ||
                                    (updatedHomeResult.getBody().get(i).getSectionContent().getTrending().size()) == 0) && updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("trending")) {

                        trendingAdapter.addAll(updatedHomeResult.getBody().get(i).getSectionContent().getTrending());

                    } else if (!(
                            (updatedHomeResult.getBody().get(i).getSectionContent().getNews()) == null ||
                                    (updatedHomeResult.getBody().get(i).getSectionContent().getNews().size()) == 0) && updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("news")) {

                        newsAdapter.addAll(updatedHomeResult.getBody().get(i).getSectionContent().getNews());

                    } else if (!(
                            (updatedHomeResult.getBody().get(i).getSectionContent().getGenres()) == null ||
                                    (updatedHomeResult.getBody().get(i).getSectionContent().getGenres().size()) == 0) && updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("genres")) {

                        genresAdapter.addAll(updatedHomeResult.getBody().get(i).getSectionContent().getGenres());

                    } else if (!(
                            (updatedHomeResult.getBody().get(i).getSectionContent().getRecommended()) == null ||
                                    (updatedHomeResult.getBody().get(i).getSectionContent().getRecommended().size()) == 0) && updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("recommended")) {

                        recommendedAdapter.addAll(updatedHomeResult.getBody().get(i).getSectionContent().getRecommended());

                    } else if (
                            (updatedHomeResult.getBody().get(i).getSectionContent().getAds()) != null &&
                                    updatedHomeResult.getBody().get(i).getSectionCode().equalsIgnoreCase("ads")) {
                        // Stored for myAddView, which only reads it when loadAdvertisement runs
                        // after this method.
                        adUnitId = updatedHomeResult.getBody().get(i).getSectionContent().getAds();
                        ARNLog.e("DONTEST", adUnitId);
                    }
                }

            } else {
                // With no cached home data, each row gets five empty items so the lists have
                // something to lay out. Real data loaded later replaces them.
                for (int x = 0; x < 5; x++) {
                    // Empty model objects; the recommended row gets none of these placeholders.
                    radioAdapter.addItem(new Radio());
                }
                for (int x = 0; x < 5; x++) {
                    genresAdapter.addItem(new Genre());
                }
                for (int x = 0; x < 5; x++) {
                    podcastsAdapter.addItem(new Radio());
                }
                for (int x = 0; x < 5; x++) {
                    trendingAdapter.addItem(new Trending());
                }
                for (int x = 0; x < 5; x++) {
                    newsAdapter.addItem(new News());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Besides the settings reload, resume only logs the push flag kept on MyApplication.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            ARNLog.e(TAG, "K onResume");
            // Data is reloaded on resume only when MainActivity reports changed settings, and the
            // flag is then cleared. Without the reset, every resume would load the sections
            // again.
            if (((MainActivity) getActivity()).isSettingUpdated()) {

                loadHomeData();
                ((MainActivity) getActivity()).resetSettingUpdated(false);
            }
            ARNLog.e(TAG, "K FCM MyApplication.isFromPush " + MyApplication.isFromPush);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * The callback host is looked up here rather than in onAttach, so it is null until the
     * activity has been created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof IFragmentCallbackListener) {
            callbackListener = (IFragmentCallbackListener) getActivity();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs on the main thread for each SongDisplayableInfo posted to an EventBus this fragment is
     * registered with, and only logs the song title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongChangeEvent(SongDisplayableInfo model) {
        ARNLog.e(TAG, "SongDisplayableInfo - " + model.getSongTitle());
    }

    /**
     * Opens the trending detail screen for the tapped item. The firebase event gets the id as
     * text, so id 42 gives "42" and a null id gives "null".
     */
    private void onTrendingClicked(int position, Trending trending) {
        ARNLog.e("K", "K trending clicked");
        ((MainActivity) getActivity()).triggerFirebaseEventForTrendingDetail("" + trending.getId(), "Home");
        Fragment toFragment = TrendingDetailFragment.newInstance();
        Bundle dataBundle = new Bundle();
        // With a null id the bundle has no "id" key at all, rather than a zero.
        if (trending.getId() != null) {
            dataBundle.putInt("id", trending.getId());
        }
        toFragment.setArguments(dataBundle);
        // Static flag set before navigation so the detail screen can tell it was opened from home.
        AppConst.isTrendingFromHome = true;
        activity.addFragment(toFragment, TrendingDetailFragment.TAG, true);

        // Logging sits in its own try so a failure there cannot undo the navigation already done
        // above.
        try {
            //Log for Selection of Post in Trending section
            ((MainActivity) getActivity()).callLoggingAPIforTrending(trending.getId() + "", trending.getDatePublished(), trending.getSourceId() + "", trending.getSectionId(), trending.getSubSectionId());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }


    /**
     * Opens the top menu through MainActivity; assumes the host is a MainActivity.
     */
    private void onSettingsClicked(View view) {
        ARNLog.e(TAG, "K settings clicked from home");
        ((MainActivity) getActivity()).addMenuTop();

    }

    private void setupSwipeRefresh() {
        try {
            // Pulling down the list starts refreshHome.
            binding.swipelayoutNews.setOnRefreshListener(this::refreshHome);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Stops the spinner only if it is still running, then rebuilds the lists from the stored data.
     * Each adapter's rows are replaced.
     */
    private void finishRefresh() {
        // The spinner is stopped only if it is still shown, then the rows are rebuilt from
        // whatever HOME_DATA holds at this moment.
        if (binding.swipelayoutNews.isRefreshing())
            binding.swipelayoutNews.setRefreshing(false);

        loadHomeData();
    }

    /**
     * Asks MainActivity to update the home data, then waits a fixed 1000 ms before finishRefresh
     * reloads the cache. Any data stored after that delay is not picked up until the next reload.
     */
    private void refreshHome() {
        ((MainActivity) getActivity()).updateHome();

        // A Handler made with no argument uses the current thread's looper; the refresh listener
        // runs on the main thread, so finishRefresh runs there too.
        new Handler().postDelayed(this::finishRefresh, 1000);
        ARNLog.e("HomeFragment", "K onRefresh");

    }

    //Setup List for genres and its data
    private void setupGenresList() {
        // Each row uses the same pattern: a horizontal LinearLayoutManager, a StartSnapHelper so
        // scrolling settles on an item edge, an item click handler and a "view all" handler.
        genresAdapter = new GeneresListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewGeneres.setLayoutManager(layoutManager);
        binding.recyclerViewGeneres.setAdapter(genresAdapter);
        new StartSnapHelper().attachToRecyclerView(binding.recyclerViewGeneres);

        genresAdapter.setOnItemClickListener(this::onGenreClicked);
        binding.tvViewAllGenres.setOnClickListener(this::onViewAllGenresClicked);
    }

    /**
     * Plays the genre's first station. Expects genre.getRadio() to hold at least one station,
     * since the log line and the checks below read element 0 directly.
     */
    private void onGenreClicked(int position, Genre genre) {
        ARNLog.e(TAG, "K gen  clicked item name  = " + genre.getGenName() + " 0th radio  = " + genre.getRadio().get(0).getName());
        Radio radio = null;
        String streamingURL = "";
        String radioStationID = "";
        String radioSectionID = "";
        String radioSubSectionID = "";

        // The station's uuid is passed on as the streaming URL; when it is null, radio stays null
        // and the tap does nothing.
        if (genre.getRadio().get(0).getUuid() != null) {
            streamingURL = genre.getRadio().get(0).getUuid();
            radio = genre.getRadio().get(0);
            ARNLog.e(TAG, "K genera 0th radio name " + genre.getRadio().get(0).getName());
            // Ids are turned into text by concatenation, so id 7 becomes "7".
            radioStationID = genre.getRadio().get(0).getId() + "";
            radioSectionID = genre.getRadio().get(0).getSectionId() + "";
            radioSubSectionID = genre.getRadio().get(0).getSubSectionId() + "";
        }


        if (radio != null) {
            // Region check: playback starts only when the station allows open country; otherwise a
            // toast explains that it cannot be played.
            if (radio.getStationAttributes().getAllowOpenCountry()) {
                ((MainActivity) getActivity()).onMediaSelected(null, streamingURL);
                try {
                    //Firebase Event
                    ((MainActivity) getActivity()).triggerFirebaseEventForRadio("SmallPlayer", radio.getName(), "Streaming");
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                }

                // Each logging call has its own try, so a failure in one still lets the next run.
                try {
                    //Log for Selection of Genre Stations, With Genre Name

                    ((MainActivity) getActivity()).callLoggingAPIforGenre(genre.getGenId() + "", genre.getSectionId(), genre.getSubSectionId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    //Log for Selection of Genre Stations, Without Genre Name
                    ((MainActivity) getActivity()).callLoggingAPIforGenreStationSelection(radioStationID, radioSectionID, radioSubSectionID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "Dear listener, you are not allowed to listen this channel in this region. ", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Pushes the all-genres screen through the host and logs the "genres_viewall" selection.
     */
    private void onViewAllGenresClicked(View view) {
        ARNLog.e(TAG, "K view  all generes");
        activity.addFragment(AllGenresFragment.newInstance(), AllGenresFragment.TAG, true);

        try {
            //Log for Selection of View All Option in Genres section
            ((MainActivity) getActivity()).callLoggingAPIforBottomNavORAllSelection("genres_viewall");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }


    //Setup List for News and its data
    private void setupNewsList() {
        newsAdapter = new NewsListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewNews.setLayoutManager(layoutManager);
        binding.recyclerViewNews.setAdapter(newsAdapter);
        new StartSnapHelper().attachToRecyclerView(binding.recyclerViewNews);

        newsAdapter.setOnItemClickListener(this::onNewsClicked);
        binding.tvViewAllNews.setOnClickListener(this::onViewAllNewsClicked);
    }

    /**
     * Same flow as onTrendingClicked, and it also tells the callback host a single news item was
     * chosen by passing false.
     */
    private void onNewsClicked(int position, News news) {
        ARNLog.e("K", "K news clicked");
        ((MainActivity) getActivity()).triggerFirebaseEventForNewsDetail("" + news.getId(), "Home");
        Fragment toFragment = NewsDetailFragment.newInstance();
        Bundle dataBundle = new Bundle();
        if (news.getId() != null) {
            dataBundle.putInt("id", news.getId());
        }
        toFragment.setArguments(dataBundle);
        // Static flag set before navigation so the news detail screen knows it came from home.
        AppConst.isNewsFromHome = true;
        activity.addFragment(toFragment, NewsDetailFragment.TAG, true);

        if (callbackListener != null) {
            callbackListener.onCallBackNewsSelected(false);
        }

        try {
            //Log for Selection of Post in News section for LatestNews API
            ((MainActivity) getActivity()).callLoggingAPIforNewsPost(news.getId() + "", news.getCatId() + "", news.getDatePublished(), news.getSourceId() + "", news.getSectionId(), news.getSubSectionId());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Unlike the other view-all handlers for genres and podcasts, no fragment is added here. It
     * sets the view-all flag and tells the host with true, and the host is left to show the list.
     */
    private void onViewAllNewsClicked(View view) {
        ARNLog.e("K", "K view  all news");

        AppConst.isNewsFromViewAll = true;

        if (callbackListener != null) {
            callbackListener.onCallBackNewsSelected(true);
        }

    }


    //Setup List for Podcasts and its data
    private void setupPodcastsList() {
        podcastsAdapter = new PodcastsListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewPodcasts.setLayoutManager(layoutManager);
        binding.recyclerViewPodcasts.setAdapter(podcastsAdapter);
        new StartSnapHelper().attachToRecyclerView(binding.recyclerViewPodcasts);

        podcastsAdapter.setOnItemClickListener(this::onPodcastClicked);
        binding.tvViewAllPodcasts.setOnClickListener(this::onViewAllPodcastsClicked);

    }

    /**
     * Opens the podcast shows of the tapped item's station through MainActivity, then logs the
     * station selection by its station id.
     */
    private void onPodcastClicked(int position, Radio podcast) {
        ((MainActivity) getActivity()).openPodcastShowsByStationId(podcast.getStationId());
        try {
            //Log for Selection of Podcast Station, Without Episode Name
            ((MainActivity) getActivity()).callLoggingAPIforPodcastStationSelection(podcast.getStationId() + "", podcast.getSectionId(), podcast.getSubSectionId());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    /**
     * The full podcast list is added by MainActivity, not by this fragment.
     */
    private void onViewAllPodcastsClicked(View view) {
        ARNLog.e("K", "K view all  podcasts");
        ((MainActivity) getActivity()).addPodcastFragment();
    }


    //Setup List for radios and its data
    private void setupRadioList() {
        radioAdapter = new RadioListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewRadio.setLayoutManager(layoutManager);
        binding.recyclerViewRadio.setAdapter(radioAdapter);
        new StartSnapHelper().attachToRecyclerView(binding.recyclerViewRadio);

        radioAdapter.setOnItemClickListener(this::onRadioClicked);
        binding.tvViewAllRadio.setOnClickListener(this::onViewAllRadioClicked);

    }


    /**
     * Region check as in onGenreClicked, but here the Radio object itself is passed to
     * onMediaSelected with a null URL.
     */
    private void onRadioClicked(int position, Radio radio) {
        ARNLog.e("HomeFragment", "K radio clicked");

        if (radio.getStationAttributes().getAllowOpenCountry()) {
            ((MainActivity) getActivity()).onMediaSelected(radio, null);
            // Both logging calls share one try, so if station logging throws, the firebase event
            // is skipped.
            try {
                ((MainActivity) getActivity()).callLoggingAPIforStations(radio.getId() + "", radio.getSectionId(), radio.getSubSectionId());
                ((MainActivity) getActivity()).triggerFirebaseEventForRadio("Radio", radio.getStationName(), "Streaming");
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception here : " + e);
            }
        } else {
            Toast.makeText(activity, "Dear listener, you are not allowed to listen this channel in this region. ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The callback host decides what to show; while it is null the tap only logs.
     */
    private void onViewAllRadioClicked(View view) {
        ARNLog.e("HomeFragment", "K view all  radio");
        //Communication with MainActivity happening here
        if (callbackListener != null) {
            callbackListener.onCallBackRadioSelected(true);
        }
    }

    //Setup List for recommendeds and its data
    private void setupRecommendedList() {
        recommendedAdapter = new RecommendedListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewRecommended.setLayoutManager(layoutManager);
        binding.recyclerViewRecommended.setAdapter(recommendedAdapter);
        new StartSnapHelper().attachToRecyclerView(binding.recyclerViewRecommended);

        recommendedAdapter.setOnItemClickListener(this::onRecommendedClicked);
        binding.tvViewAllRecommended.setOnClickListener(this::onViewAllRecommendedClicked);

    }

    /**
     * Opens the recommended detail screen the same way as trending, with no logging call.
     */
    private void onRecommendedClicked(int position, Recommended recommended) {
        ARNLog.e("K", "K recommended clicked");
        Fragment toFragment = RecommendedDetailFragment.newInstance();
        Bundle dataBundle = new Bundle();
        if (recommended.getId() != null) {
            dataBundle.putInt("id", recommended.getId());
        }
        toFragment.setArguments(dataBundle);
        // Static flag set before navigation so the recommended detail screen knows it came from
        // home.
        AppConst.isRecommendedFromHome = true;
        activity.addFragment(toFragment, RecommendedDetailFragment.TAG, true);

    }

    private void onViewAllRecommendedClicked(View view) {
        ARNLog.e("K", "K view  all recommended");
        //Communication with MainActivity happening here
        if (callbackListener != null) {
            callbackListener.onCallBackRecommendedSelected(true);
        }
    }

    //Setup List for trendings and its data
    private void setupTrendingList() {
        trendingAdapter = new TrendingListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewTrending.setLayoutManager(layoutManager);
        binding.recyclerViewTrending.setAdapter(trendingAdapter);
        new StartSnapHelper().attachToRecyclerView(binding.recyclerViewTrending);

        trendingAdapter.setOnItemClickListener(this::onTrendingClicked);
        binding.tvViewAllTrending.setOnClickListener(this::onViewAllTrendingClicked);

    }

    /**
     * Delegates the full trending list to the callback host with true.
     */
    private void onViewAllTrendingClicked(View view) {
        ARNLog.e("K", "K view  all trending");
        //Communication with MainActivity happening here
        if (callbackListener != null) {
            callbackListener.onCallBackTrendingSelected(true);
        }
    }

    /**
     * Builds a new 300x250 AdView on every call and schedules its first load; returns null if any
     * step throws.
     */
    public AdView myAddView() {
        try {
            AdView adView = new AdView(activity);
            AdSize adSize = new AdSize(300, 250);
            adView.setAdSize(adSize);

            // Uses the ad unit id from the cached payload when one was read, else a fixed id
            // string.
            if (!TextUtils.isEmpty(adUnitId)) {
                adView.setAdUnitId(adUnitId);
            } else {
                adView.setAdUnitId("YOUR_AD_UNIT_ID");
            }
            // The listener only logs ad closed, loaded and opened events.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Code to be executed when the ad is closed.
                    ARNLog.e("K", "K onAdClosed:  ");
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    ARNLog.e(TAG, "K onAdLoaded: ) ");
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is opened.
                    ARNLog.e("K", "K onAdOpened:  ");
                }
            });


            // A one-shot timer task fires once after 1000 ms on the Timer's own background thread.
            // runOnUiThread moves the load request back to the UI thread, where the view lives.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(() -> {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    });
                }
            }, 1000);


            return adView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
