/*
 * Shows one trending post in detail: a title, a relative publish time, a source logo, a cover
 * image with a blurred copy, and the post's HTML body in a WebView added to a container.
 * onCreateView picks the data source. If the deep-link flag is set, it uses the response held by
 * MainActivity; otherwise it uses a JSON cache in preferences (the home sections or the
 * all-trending list, chosen by AppConst.isTrendingFromHome) and finds the post by the postId read
 * in onCreate. The three render methods repeat the same steps, read views through rootView (so
 * they must run after inflation), and fill shareUrl, which shareTrending reads later.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.skoumal.fragmentback.BackFragment;

import ru.egslava.blurredview.BlurredImageView;

import uae.arn.radio.R;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_trending.GetAllTrendingResp;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.model.home_updated.Trending;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.helpers.HtmlChecker;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

/**
 * Implements BackFragment so that the hosting back-press handling calls onBackPressed and
 * getBackPriority on this fragment.
 */
public class TrendingDetailFragment extends Fragment implements BackFragment {

    public static final String TAG = TrendingDetailFragment.class.getSimpleName();

    /**
     * Assigned only in onAttach, and only when the host is a BaseActivity; it stays null
     * otherwise. It is the context for each new WebView, for several Glide loads and for saving
     * the app language.
     */
    private BaseActivity activity;
    private Unbinder unbinder;
    /**
     * Stays 0 when no "id" argument exists. It is used both to find the post in a cached list and
     * to build the share link, where 0 switches sharing to shareUrl.
     */
    private int postId = 0;
    /**
     * Set once the deep-link path has run. Because the instance is retained, the flag survives
     * view recreation, so a rebuilt view shows the deep-link post again even though the persisted
     * flag has been cleared.
     */
    private boolean openedFromDeepLink = false;
    /**
     * Two unrelated model classes are both named Trending, so each field uses its full package
     * name; each holds the item matched in its own source.
     */
    private uae.arn.radio.mvp.arnplay.model.all_trending.Trending allTrending = null;
    private uae.arn.radio.mvp.arnplay.model.home_updated.Trending homeTrending = null;
    /**
     * Empty until a render method finds a non-empty source URL; shareTrending only uses it when
     * postId is 0.
     */
    private String shareUrl = "";
    /**
     * Kept so the render methods can call findViewById after onCreateView returns; it must be
     * assigned before any of them runs.
     */
    View rootView = null;
    /**
     * Parsed copies of the preference caches, refilled each time a selection method runs, so they
     * follow the latest stored JSON.
     */
    GetAllTrendingResp allTrendingResp;
    List<uae.arn.radio.mvp.arnplay.model.home_updated.Trending> homeTrendingList;

    @BindView(R.id.news_detail_category)
    TextView tvNewsDetailCategory;

    @BindView(R.id.news_title)
    TextView tvNewsTitle;

    @BindView(R.id.fm_news_detail_image_view)
    FrameLayout fmNewsInDetailImageView;

    @BindView(R.id.imageview_placeholder)
    ImageView coverImage;
    @BindView(R.id.iv_blurr)
    BlurredImageView ivBlurr;

    @BindView(R.id.textview_title)
    TextView textviewTitle;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by hand. Each render call adds one newly
     * built WebView to it.
     */
    LinearLayout webContainer;

    public TrendingDetailFragment() {
        // Retaining the instance keeps postId, the matched item and openedFromDeepLink across
        // activity recreation, while onCreateView still runs again and rebuilds every view.
        setRetainInstance(true);
    }

    /**
     * The bundle is empty, so onCreate reads 0 for "id" unless the caller adds it. For example, a
     * caller that puts "id" = 42 makes the fragment look for post 42.
     */
    public static TrendingDetailFragment newInstance() {
        Bundle args = new Bundle();

        TrendingDetailFragment fragment = new TrendingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves activity null. Later calls that pass activity then get
        // null.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    /**
     * Casts the host to MainActivity and asks it to show the trending screen again. Returning true
     * marks the back press as handled, so the default back behaviour does not also run.
     */
    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");

        ((MainActivity) getActivity()).addTrendingFragment();
        return true;
    }

    @Override
    public int getBackPriority() {
        // Reports priority 0 to the back-handling library, which compares it with other fragments'
        // priorities when choosing who handles the press.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so a bundle without "id" gives the same
        // result as a null bundle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.postId = bundle.getInt("id");
            ARNLog.e(TAG, "K id: " + this.postId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trending_detail, container, false);
        // Fills the @BindView fields from this layout. The render methods still look views up
        // through rootView themselves.
        unbinder = ButterKnife.bind(this, rootView);
        // The share button is made visible and routed to onShareClicked on every view creation.
        rootView.findViewById(R.id.fab).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.fab).setOnClickListener(this::onShareClicked);
        webContainer = rootView.findViewById(R.id.ll_web_content);

        // The deep-link flag is cleared before the detail is shown. That way, only this fragment
        // (including views it recreates) uses the deep-link data, and later openings fall back to
        // the cached lists.
        if (!openedFromDeepLink && !((MainActivity) getActivity()).getIsFromDeepLinkFromSP()) {
            // The static flag decides which cache is searched for postId: the home sections when
            // true, the all-trending response otherwise. Whatever opened this screen must set it
            // before the view is created.
            if (AppConst.isTrendingFromHome) {
                selectHomeTrendingItem();
            } else {
                selectAllTrendingItem();
            }
        } else {
            ((MainActivity) getActivity()).saveIsFromDeepLinkToSP(false);
            openedFromDeepLink = true;
            showDeepLinkDetail();
        }
        return rootView;
    }


    /**
     * Parses the HOME_DATA JSON with Gson into UpdatedHomeResult and scans every body section. The
     * loop never breaks, so the last section with a non-empty trending list wins; for example, if
     * sections 0 and 2 both carry trending items, the list from section 2 is kept. Any exception
     * is logged and leaves homeTrendingList as it was.
     */
    private void loadHomeDataFromPrefs() {
        try {
            UpdatedHomeResult updatedHomeResult = null;
            Gson gson = new Gson();
            String contactsNewJsonList = (String) PrefUtils.getFromPrefs(getContext(), "HOME_DATA", "");
            // A missing or empty stored string leaves the result null, so no section is scanned
            // and the list keeps its earlier value.
            if (!TextUtils.isEmpty(contactsNewJsonList)) {
                updatedHomeResult = gson.fromJson(contactsNewJsonList, UpdatedHomeResult.class);
            }
            if (updatedHomeResult != null) {
                for (int k = 0; k < updatedHomeResult.getBody().size(); k++) {
                    if (updatedHomeResult.getBody().get(k).getSectionContent().getTrending() != null && updatedHomeResult.getBody().get(k).getSectionContent().getTrending().size() != 0) {
                        this.homeTrendingList = updatedHomeResult.getBody().get(k).getSectionContent().getTrending();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is getAllNewsFromSPforHomeData : " + e);
        }
    }

    /**
     * Reads ALL_TRENDING_DATA only when the key exists and the stored string is non-empty;
     * otherwise allTrendingResp keeps its earlier value, which may be null.
     */
    private void loadAllTrendingFromPrefs() {
        if (PrefUtils.hasKey(getContext(), "ALL_TRENDING_DATA")) {
            Gson gson = new Gson();
            String getAllTrendingJson = (String) PrefUtils.getFromPrefs(getContext(), "ALL_TRENDING_DATA", "");
            if (!TextUtils.isEmpty(getAllTrendingJson)) {
                this.allTrendingResp = gson.fromJson(getAllTrendingJson, GetAllTrendingResp.class);
                Log.e("K", "K trending data loaded from SP : " + this.allTrendingResp);
            }
        }
    }


    /**
     * Target of the share button's method reference; the clicked View is not used.
     */
    private void onShareClicked(View view) {
        shareTrending();
    }

    /**
     * Builds an ACTION_SEND plain-text intent and shows the system chooser with the share_via
     * string as its title. Any exception, for example from starting the chooser, is caught and
     * logged, so the screen stays as it was.
     */
    private void shareTrending() {
        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared link carries postId. When no id argument was given, the loaded source
            // URL is shared instead.
            String shareBody = "https://share.radio.example/?action=trending&post_id=" + postId;
            // Example: postId 0 with shareUrl set shares that source URL. postId 7 shares the
            // fixed link ending in post_id=7, even when shareUrl is also set.
            if (postId == 0 && !TextUtils.isEmpty(shareUrl)) {
                shareBody = shareUrl;
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is sharePost : " + e);
        }
    }

    /**
     * Fills the screen from the deep-link response that MainActivity returns, and reads only the
     * first entry. A null response list skips everything. An empty list throws at get(0), and the
     * outer catch swallows that, leaving the layout's default views.
     */
    private void showDeepLinkDetail() {
        try {
            DeepLinkTrendingOrNewsFromResponse deepLinkTrendingOrNewsFromResponse = ((MainActivity) getActivity()).getNewsInDetailFromDeepLinkFromSP();
            if (deepLinkTrendingOrNewsFromResponse.getResponse() != null) {
                // The deep-link path writes the title into both news_title and textview_title. The
                // other two paths do not set textview_title's text.
                if (!TextUtils.isEmpty(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle())) {
                    String title = deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle();
                    TextView tv = rootView.findViewById(R.id.news_title);
                    tv.setText(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle());
                    TextView tv2 = rootView.findViewById(R.id.textview_title);
                    tv2.setText(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle());
                    String trending = deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle();

                }

                // A non-empty source URL becomes the fallback share target used when postId is 0.
                if (!TextUtils.isEmpty(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getSourceUrl())) {
                    this.shareUrl = deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getSourceUrl();
                }

                TextView newsTime = rootView.findViewById(R.id.news_date);
                TextView newsTitle = rootView.findViewById(R.id.news_title);
                TextView newsTitle2 = rootView.findViewById(R.id.textview_title);
                newsTitle.setText(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle());
                ImageView sourceLogo = rootView.findViewById(R.id.sponsored_by);

                String head = "";
                // This inner try contains failures in text direction, logo loading, language
                // saving or date formatting, so the body and images below still render.
                try {

                    // Only a language code equal to "en", ignoring case, gives left-to-right text.
                    // Any other code, including null, makes the HTML body and the title and date
                    // views right to left.
                    if ("en".equalsIgnoreCase(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getLanguageCode())) {
                        head = "<body  dir=\"ltr\">";
                        newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                        newsTitle2.setTextDirection(View.TEXT_DIRECTION_LTR);
                        newsTime.setTextDirection(View.TEXT_DIRECTION_LTR);
                    } else {
                        head = "<body  dir=\"rtl\">";
                        newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                        newsTitle2.setTextDirection(View.TEXT_DIRECTION_RTL);
                        newsTime.setTextDirection(View.TEXT_DIRECTION_RTL);

                    }

                    // The source logo is loaded at 200 by 100 with a cross-fade into the
                    // sponsored_by view.
                    Glide.with(this).load(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getSourceLogoUrl()).apply(new RequestOptions()
                                    .override(200, 100))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(sourceLogo);

                    // Persists the app language from the post's language code, English for "en"
                    // and Arabic for anything else. This setting outlives this screen.
                    if ("en".equalsIgnoreCase(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getLanguageCode())) {
                        PrefUtils.saveAppLanguage(activity, "English");
                    } else {
                        PrefUtils.saveAppLanguage(activity, "Arabic");
                    }

                    // DateTimeUtil turns the published date into a relative-time object. A null
                    // result leaves the date view's text unchanged.
                    if (!TextUtils.isEmpty(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getDatePublished())) {
                        ARNLog.e(TAG, "K  date: " + deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getDatePublished());
                        MyTime myTime = DateTimeUtil.getTimeAgoDetail(null, deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getDatePublished(),getContext());
                        if (myTime != null) {
                            ARNLog.e(TAG, "K time: " + myTime);
                            newsTime.setText(myTime.getTimeStr());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at is loadActualContentFromDeepLink : " + e);
                }

                // The date view is made visible even when no date text was set above.
                if (newsTime != null) {
                    newsTime.setVisibility(View.VISIBLE);
                }

                // With empty HTML there is no WebView and no content event, so only the header and
                // images show.
                if (!TextUtils.isEmpty(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getContentHtml())) {

                    // The inline style loads a thin font from the app assets, sets white 15px text
                    // aligned left or right to match the reading direction, and stretches images
                    // and iframes to the full width.
                    String predefinedStyle = "";
                    if ("en".equalsIgnoreCase(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getLanguageCode())) {
                        predefinedStyle = predefinedStyle + "<style type=\"text/css\"> @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                        predefinedStyle = predefinedStyle + "iframe { width: 100%; }</style>";

                    } else {
                        predefinedStyle = predefinedStyle + "<style type=\"text/css\"> @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                        predefinedStyle = predefinedStyle + "iframe { width: 100%; }</style>";
                    }


                    // A new WebView is built on the activity context for each render, with a black
                    // background behind the white text.
                    WebView webView = new WebView(activity);
                    webView.getSettings();
                    webView.setBackgroundColor(Color.BLACK);
                    // The document is built in order: doctype, a head with the viewport meta, the
                    // style and script tags for jQuery and the Instagram and Twitter embeds, then
                    // the body tag carrying dir, the post HTML, two line breaks and the closing
                    // tags.
                    String pre = "<!DOCTYPE html>";
                    pre = pre + "<html>";

                    pre = pre + "<head>";
                    pre = pre + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                    pre = pre + predefinedStyle;
                    pre = pre + "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                    pre = pre + "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                    pre = pre + "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                    pre = pre + "</head>";

                    pre = pre + head;
                    pre = pre + deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getContentHtml();
                    // HtmlChecker is given only the post's own HTML, not the wrapper. The script
                    // tags added to the head therefore never switch JavaScript on by themselves.
                    HtmlChecker htmlChecker = new HtmlChecker(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getContentHtml());

                    pre = pre + "<br/>";
                    pre = pre + "<br/>";
                    pre = pre + "</body>";
                    pre = pre + "</html>";
                    // JavaScript is only enabled when the content embeds scripts
                    if (htmlChecker.hasScript()) {
                        webView.getSettings().setJavaScriptEnabled(true);
                    }
                    // A plain WebChromeClient is installed so the page can use browser-chrome
                    // callbacks such as progress and dialogs.
                    webView.setWebChromeClient(new WebChromeClient());
                    // Returning true for http and https URLs stops the WebView from loading them
                    // itself after ACTION_VIEW hands them to another app. Returning false leaves
                    // every other scheme to the WebView.
                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                            // web links open in an external browser
                            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                view.getContext().startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    // DOM storage stays off whether or not JavaScript was enabled.
                    webView.getSettings().setDomStorageEnabled(false);
                    // The http base URL gives relative links and the embed scripts an http origin.
                    // This path passes about:blank as the history URL, while the other two render
                    // methods pass null.
                    webView.loadDataWithBaseURL("http://www.newsportal.example/", pre, "text/html", "utf-8", "about:blank");
                    // The layout is inflated fresh in each onCreateView, so each container
                    // receives exactly one WebView per render.
                    webContainer.addView(webView);
                    // A failure while sending the content event is only logged, so it cannot abort
                    // the image loading that follows.
                    try {
                        ((MainActivity) getActivity()).triggerFirebaseEventForContents(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getTitle(), "Trending");

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K exception at is triggerFirebaseEventForContents : " + ex);
                    }
                }

                // Views are looked up again from rootView instead of using the bound fields.
                FrameLayout fl = rootView.findViewById(R.id.fm_news_detail_image_view);
                ImageView ivPlaceHolder = rootView.findViewById(R.id.imageview_placeholder);
                ImageView ivBlur = rootView.findViewById(R.id.iv_blurr);

                // When the first entry has a non-empty image, the frame is shown and the image is
                // loaded twice. One copy goes into the placeholder at 400 by 200, keeping the
                // memory cache and using automatic disk caching. The other goes into iv_blurr at
                // 200 by 100, blurred by BlurTransformation(25, 3).
                if (deepLinkTrendingOrNewsFromResponse.getResponse().get(0) != null) {
                    if (!TextUtils.isEmpty(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getImage())) {
                        if (fl != null) {
                            fl.setVisibility(View.VISIBLE);
                        }

                        Glide.with(activity)
                                .load(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getImage())
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(new RequestOptions()
                                        .override(400, 200))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(ivPlaceHolder);

                        Glide.with(this)
                                .load(deepLinkTrendingOrNewsFromResponse.getResponse().get(0).getImage())
                                .apply(new RequestOptions()
                                                .override(200, 100))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                                .into(ivBlur);
                    }
                } else {
                    // Reached only when the first entry is null; the placeholder is cleared.
                    ivPlaceHolder.setImageDrawable(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reloads the all-trending cache, then does a linear search that stops at the first item whose
     * id equals postId. For ids [5, 9, 9] and postId 9, index 1 is taken. With no match,
     * allTrending keeps any earlier value, and if that is null nothing is rendered.
     */
    private void selectAllTrendingItem() {
        loadAllTrendingFromPrefs();
        if (this.allTrendingResp != null && this.allTrendingResp.getTrending() != null) {
            if (this.allTrendingResp.getTrending().size() != 0 && this.allTrendingResp.getTrending() != null) {
                for (int k = 0; k < this.allTrendingResp.getTrending().size(); k++) {
                    if (this.allTrendingResp.getTrending().get(k).getId() == postId) {
                        this.allTrending = this.allTrendingResp.getTrending().get(k);
                        break;
                    }
                }
            }

            // Because the instance is retained, a match from an earlier view is rendered again
            // here even if the cache no longer holds it.
            if (allTrending != null) {
                showAllTrendingDetail();
            }
        }
    }
    /**
     * Works like selectAllTrendingItem but searches the trending list found in the home sections,
     * taking the first item whose id equals postId.
     */
    private void selectHomeTrendingItem() {
        loadHomeDataFromPrefs();
        if (this.homeTrendingList != null && this.homeTrendingList.size() != 0 && this.homeTrendingList != null) {
            for (int j = 0; j < this.homeTrendingList.size(); j++) {
                if (this.homeTrendingList.get(j).getId() == postId) {
                    this.homeTrending = this.homeTrendingList.get(j);
                    break;
                }
            }
        }
        // homeTrending stays null unless some search matched, in which case the home render runs;
        // otherwise the layout keeps its defaults.
        if (homeTrending != null) {
            showHomeTrendingDetail();
        }
    }
    /**
     * Renders the matched all-trending item with the same steps as the deep-link path: title,
     * share URL, direction, logo, saved language, relative date, HTML body, then images. Its image
     * loads use Glide's default caching, and its history URL is null.
     */
    private void showAllTrendingDetail() {
        try {

            // Only news_title gets the title text here; textview_title only receives a text
            // direction below.
            if (!TextUtils.isEmpty(this.allTrending.getTitle())) {
                String title = allTrending.getTitle();
                TextView tv = rootView.findViewById(R.id.news_title);
                tv.setText(allTrending.getTitle());

            }

            // The source URL is stored as the share fallback and logged.
            if (!TextUtils.isEmpty(this.allTrending.getSourceUrl())) {
                this.shareUrl = this.allTrending.getSourceUrl();
                ARNLog.e(TAG, "K share url 1: " + this.shareUrl);
            }

            TextView newsTime = rootView.findViewById(R.id.news_date);
            TextView newsTitle = rootView.findViewById(R.id.news_title);
            TextView newsTitle2 = rootView.findViewById(R.id.textview_title);
            newsTitle.setText(this.allTrending.getTitle());
            ImageView sourceLogo = rootView.findViewById(R.id.sponsored_by);

            String head = "";
            try {

                // Same rule as the other paths: only "en", ignoring case, is left to right, and a
                // null code gives right to left.
                if ("en".equalsIgnoreCase(this.allTrending.getLanguageCode())) {
                    head = "<body dir=\"ltr\">";
                    newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                    newsTitle2.setTextDirection(View.TEXT_DIRECTION_LTR);
                    newsTime.setTextDirection(View.TEXT_DIRECTION_LTR);
                } else {
                    head = "<body dir=\"rtl\">";
                    newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                    newsTitle2.setTextDirection(View.TEXT_DIRECTION_RTL);
                    newsTime.setTextDirection(View.TEXT_DIRECTION_RTL);
                }

                Glide.with(this).load(this.allTrending.getSourceLogoUrl()).apply(new RequestOptions()
                                .override(200, 100))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(sourceLogo);

                // Saving the language here changes the app-wide language preference to match the
                // opened post.
                if ("en".equalsIgnoreCase(this.allTrending.getLanguageCode())) {
                    PrefUtils.saveAppLanguage(activity, "English");
                } else {
                    PrefUtils.saveAppLanguage(activity, "Arabic");
                }

                // An empty date string skips formatting, and the date view keeps whatever text the
                // layout gave it.
                if (!TextUtils.isEmpty(this.allTrending.getDatePublished())) {
                    ARNLog.e(TAG, "K  date: " + this.allTrending.getDatePublished());
                    MyTime myTime = DateTimeUtil.getTimeAgoDetail(null, this.allTrending.getDatePublished(),getContext());
                    if (myTime != null) {
                        ARNLog.e(TAG, "K time: " + myTime);
                        newsTime.setText(myTime.getTimeStr());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at is loadActualContent : " + e);
            }

            // The date view is shown whether or not a relative time was produced.
            newsTime.setVisibility(View.VISIBLE);

            // The body WebView and the content event depend on the item having non-empty HTML.
            if (!TextUtils.isEmpty(this.allTrending.getContentHtml())) {

                String predefinedStyle = "";
                if ("en".equalsIgnoreCase(this.allTrending.getLanguageCode())) {
                    predefinedStyle = predefinedStyle + "<style type=\"text/css\"> @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                    predefinedStyle = predefinedStyle + "iframe { width: 100%; }</style>";

                } else {
                    predefinedStyle = predefinedStyle + "<style type=\"text/css\"> @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                    predefinedStyle = predefinedStyle + "iframe { width: 100%; }</style>";
                }


                WebView webView = new WebView(activity);
                webView.getSettings();
                webView.setBackgroundColor(Color.BLACK);
                String pre = "<!DOCTYPE html>";
                pre = pre + "<html>";

                pre = pre + "<head>";
                pre = pre + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                pre = pre + predefinedStyle;
                pre = pre + "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                pre = pre + "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                pre = pre + "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                pre = pre + "</head>";

                pre = pre + head;
                // The content is read once into a local so that the checker and the page receive
                // the same string.
                String contentHtml = this.allTrending.getContentHtml();
                HtmlChecker htmlChecker = new HtmlChecker(contentHtml);
                pre = pre + contentHtml;
                pre = pre + "<br/>";
                pre = pre + "<br/>";
                pre = pre + "</body>";
                pre = pre + "</html>";
                // JavaScript is only enabled when the content embeds scripts
                if (htmlChecker.hasScript()) {
                    webView.getSettings().setJavaScriptEnabled(true);
                }
                webView.setWebChromeClient(new WebChromeClient());
                // Same link handling as the deep-link path: web URLs leave the app through
                // ACTION_VIEW, and other schemes stay in the WebView.
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // web links open in an external browser
                        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                webView.getSettings().setDomStorageEnabled(false);
                // A null history URL is passed here, unlike the about:blank used by the deep-link
                // path.
                webView.loadDataWithBaseURL("http://www.newsportal.example/", pre, "text/html", "utf-8", null);
                webContainer.addView(webView);
                // The content event takes the post title and the "Trending" label; a failure is
                // only logged.
                try {
                    ((MainActivity) getActivity()).triggerFirebaseEventForContents(this.allTrending.getTitle(), "Trending");

                } catch (Exception ex) {
                    ex.printStackTrace();
                    ARNLog.e(TAG, "K exception at is triggerFirebaseEventForContents trending 2 : " + ex);
                }


            }

            FrameLayout fl = rootView.findViewById(R.id.fm_news_detail_image_view);
            ImageView ivPlaceHolder = rootView.findViewById(R.id.imageview_placeholder);
            ImageView ivBlur = rootView.findViewById(R.id.iv_blurr);

            // With a non-empty image, the frame is made visible and both the sharp 400 by 200 copy
            // and the blurred 200 by 100 copy are loaded through the activity.
            if (this.allTrending != null) {
                if (!TextUtils.isEmpty(this.allTrending.getImage())) {
                    fl.setVisibility(View.VISIBLE);


                    Glide.with(activity)
                            .load(this.allTrending.getImage())
                            .apply(new RequestOptions()
                                    .override(400, 200))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivPlaceHolder);

                    Glide.with(activity)
                            .load(this.allTrending.getImage())
                            .apply(new RequestOptions()
                                    .override(200, 100))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(ivBlur);
                }
            } else {
                // Clears the placeholder image in the branch where the item is null.
                ivPlaceHolder.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is loadActualContent 1 : " + e);
        }
    }
    /**
     * Renders the matched home trending item with the same sequence as showAllTrendingDetail.
     * Unlike the other two paths, it never touches textview_title, so that view keeps its layout
     * text and direction.
     */
    private void showHomeTrendingDetail() {
        try {
            ARNLog.e(TAG, "K trending from home");
            if (!TextUtils.isEmpty(this.homeTrending.getTitle())) {
                String title = this.homeTrending.getTitle();
                TextView tv = rootView.findViewById(R.id.news_title);
                tv.setText(this.homeTrending.getTitle());

            }

            // The source URL becomes the share fallback, which shareTrending uses only when postId
            // is 0.
            if (!TextUtils.isEmpty(this.homeTrending.getSourceUrl())) {
                this.shareUrl = this.homeTrending.getSourceUrl();
                ARNLog.e(TAG, "K share url : " + this.shareUrl);
            }

            TextView newsTime = rootView.findViewById(R.id.news_date);
            TextView newsTitle = rootView.findViewById(R.id.news_title);
            // The title is written into news_title a second time, whether or not the empty check
            // above passed.
            newsTitle.setText(this.homeTrending.getTitle());
            ImageView sourceLogo = rootView.findViewById(R.id.sponsored_by);

            String head = "";
            try {

                // A null language code is treated as right to left.
                if ("en".equalsIgnoreCase(this.homeTrending.getLanguageCode())) {
                    head = "<body dir=\"ltr\">";
                    newsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                    newsTime.setTextDirection(View.TEXT_DIRECTION_LTR);
                } else {
                    head = "<body dir=\"rtl\">";
                    newsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                    newsTime.setTextDirection(View.TEXT_DIRECTION_RTL);
                }

                // The logo load runs inside the inner try, so a failure here skips the language
                // saving and date formatting after it but not the body.
                Glide.with(this).load(this.homeTrending.getSourceLogoUrl()).apply(new RequestOptions()
                                .override(200, 100))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(sourceLogo);
                // Persists English or Arabic as the app language, following the post's language
                // code.
                if ("en".equalsIgnoreCase(this.homeTrending.getLanguageCode())) {
                    PrefUtils.saveAppLanguage(activity, "English");
                } else {
                    PrefUtils.saveAppLanguage(activity, "Arabic");
                }

                // The relative time comes from DateTimeUtil; a null result leaves the date text
                // unchanged.
                if (!TextUtils.isEmpty(this.homeTrending.getDatePublished())) {
                    ARNLog.e(TAG, "K  date: " + this.homeTrending.getDatePublished());
                    MyTime myTime = DateTimeUtil.getTimeAgoDetail(null, this.homeTrending.getDatePublished(),getContext());
                    if (myTime != null) {
                        ARNLog.e(TAG, "K time: " + myTime);
                        newsTime.setText(myTime.getTimeStr());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at is loadActualContentFromhome : " + e);
            }

            newsTime.setVisibility(View.VISIBLE);

            // Without HTML content, no WebView is added and no content event is sent for the home
            // item.
            if (!TextUtils.isEmpty(this.homeTrending.getContentHtml())) {

                String predefinedStyle = "";
                if ("en".equalsIgnoreCase(this.homeTrending.getLanguageCode())) {
                    predefinedStyle = predefinedStyle + "<style type=\"text/css\"> @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                    predefinedStyle = predefinedStyle + "iframe { width: 100%; }</style>";

                } else {
                    predefinedStyle = predefinedStyle + "<style type=\"text/css\"> @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                    predefinedStyle = predefinedStyle + "iframe { width: 100%; }</style>";
                }


                WebView webView = new WebView(activity);
                webView.getSettings();
                webView.setBackgroundColor(Color.BLACK);
                String pre = "<!DOCTYPE html>";
                pre = pre + "<html>";

                pre = pre + "<head>";
                pre = pre + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                pre = pre + predefinedStyle;
                pre = pre + "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                pre = pre + "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                pre = pre + "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                pre = pre + "</head>";

                pre = pre + head;
                String contentHtml = this.homeTrending.getContentHtml();
                // The checker sees only the item's HTML, so JavaScript is enabled only when that
                // content itself contains scripts.
                HtmlChecker htmlChecker = new HtmlChecker(contentHtml);
                pre = pre + contentHtml;
                pre = pre + "<br/>";
                pre = pre + "<br/>";
                pre = pre + "</body>";
                pre = pre + "</html>";
                // JavaScript is only enabled when the content embeds scripts
                if (htmlChecker.hasScript()) {
                    webView.getSettings().setJavaScriptEnabled(true);
                }
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // web links open in an external browser
                        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                webView.getSettings().setDomStorageEnabled(false);
                // The page loads with the same base URL as the other paths and a null history URL.
                webView.loadDataWithBaseURL("http://www.newsportal.example/", pre, "text/html", "utf-8", null);
                webContainer.addView(webView);
                try {
                    ((MainActivity) getActivity()).triggerFirebaseEventForContents(this.homeTrending.getTitle(), "Trending");

                } catch (Exception ex) {
                    ex.printStackTrace();
                    ARNLog.e(TAG, "K exception at is triggerFirebaseEventForContents trending : " + ex);
                }


            }

            FrameLayout fl = rootView.findViewById(R.id.fm_news_detail_image_view);
            ImageView ivPlaceHolder = rootView.findViewById(R.id.imageview_placeholder);
            ImageView ivBlur = rootView.findViewById(R.id.iv_blurr);

            // Images load only when the item has a non-empty image URL, into the placeholder and,
            // blurred, into iv_blurr.
            if (this.homeTrending != null) {
                if (!TextUtils.isEmpty(this.homeTrending.getImage())) {
                    fl.setVisibility(View.VISIBLE);


                    Glide.with(activity)
                            .load(this.homeTrending.getImage())
                            .apply(new RequestOptions()
                                    .override(400, 200))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivPlaceHolder);

                    Glide.with(activity)
                            .load(this.homeTrending.getImage())
                            .apply(new RequestOptions()
                                    .override(200, 100))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(ivBlur);
                }
            } else {
                // Clears the placeholder image in the branch where homeTrending is null.
                ivPlaceHolder.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is loadActualContentFromhome : " + e);
        }
    }

}
