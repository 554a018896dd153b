/*
 * Shows one news article in full. onAttach keeps the host activity, onCreate reads the article id
 * from the arguments, and onCreateView inflates the layout and then takes one of three paths. A
 * pending deep link shows the article stored by MainActivity. Otherwise AppConst.isNewsFromHome
 * picks between the cached home-screen news and the cached list of all news, each parsed with Gson
 * from preferences and searched for the id. Each path fills the title, date and category views,
 * sets text direction and saved app language from the language code, and loads the article HTML
 * into a new WebView. It also loads the cover image and a blurred copy. The back key returns to
 * MainActivity's news list.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.skoumal.fragmentback.BackFragment;

import ru.egslava.blurredview.BlurredImageView;

import uae.arn.radio.R;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.Response;
import uae.arn.radio.mvp.arnplay.model.home_updated.News;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.helpers.HtmlChecker;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * Also serves as a BackFragment, so the back key reaches onBackPressed. The three display methods
 * draw into the views under rootView and into contentLayout, so they need onCreateView to have set
 * both fields first.
 */
public class NewsDetailFragment extends Fragment implements BackFragment{


    /**
     * The arguments Bundle starts empty, so onCreate reads id 0 unless an "id" int is put into
     * getArguments() before the fragment is created.
     */
    public static NewsDetailFragment newInstance() {
        Bundle args = new Bundle();
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = NewsDetailFragment.class.getSimpleName();

    @BindView(R.id.textview_title)
    TextView textviewTitle;

    @BindView(R.id.news_title)
    TextView tvNewsTitle;

    @BindView(R.id.wv_news_content)
    WebView webViewNewsInDetail;

    @BindView(R.id.news_detail_category)
    TextView tvNewsDetailCategory;

    @BindView(R.id.fm_news_detail_image_view)
    FrameLayout fmNewsInDetailImageView;

    @BindView(R.id.imageview_placeholder)
    ImageView coverImage;

    @BindView(R.id.iv_blurr)
    BlurredImageView ivBlurr;

    /**
     * Id of the article to show, read from the arguments in onCreate. Both list searches match
     * against it, and shareNewsLink builds the shared link from it, whichever path drew the page.
     */
    private int newsId = 0;
    /**
     * Set only by openAllNews when an entry in allNews has an id equal to newsId; showClickedNews
     * reads from it.
     */
    private News clickedNews = null;
    /**
     * Set only by openHomeNews when an entry in homeNews matches newsId. It is not cleared first,
     * so an earlier match stays in place if a later search finds nothing.
     */
    private News selectedHomeNews = null;
    /**
     * Built by loadHomeNews from every home section that has news. It stays null when no cached
     * home data exists.
     */
    List<News> homeNews;
    /**
     * Replaced by getNewsAllNormalPlusIndexedFromSP on every call. It is an empty list when the
     * preference is empty or parsing throws.
     */
    private ArrayList<News> allNews;

    /**
     * Container that receives the WebView built by each display method; found by id in
     * onCreateView.
     */
    LinearLayout contentLayout;

    /**
     * Set in onAttach only when the host is a BaseActivity. It supplies the context for the new
     * WebViews, for some Glide loads and for saving the app language.
     */
    private BaseActivity baseActivity;
    private Unbinder unbinder;

    /**
     * Inflated layout. The display methods look up their views through it.
     */
    View rootView = null;

    /**
     * A retained instance keeps its fields, such as newsId, when the activity is recreated.
     * onCreate is then not run again, while onCreateView is, so the page is rebuilt from the same
     * id.
     */
    public NewsDetailFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments newsId keeps its initial 0, which can match only an article whose id
        // is 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            newsId = (int) bundle.getInt("id");
            ARNLog.e(TAG, "K id: " + newsId);
        }
    }

    /**
     * Inflates the layout, wires the share button and draws the article through one of three
     * paths. Any exception on the way is printed and the view is still returned, so a failed
     * lookup or cast shows the bare layout rather than crashing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {

            rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);
            // The Unbinder is kept in a field but is not released anywhere in this class.
            unbinder = ButterKnife.bind(this, rootView);


            FloatingActionButton shareButton = rootView.findViewById(R.id.fab);

            // The lambda passes the clicked view through, although the share path uses only
            // newsId.
            shareButton.setOnClickListener(view -> {
                shareNews(view);

            });

            // Article WebViews are added to this container, not to the WebView bound as
            // webViewNewsInDetail.
            contentLayout = rootView.findViewById(R.id.ll_web_content);


            // The deep-link flag comes from MainActivity's saved preferences and takes priority
            // over the home or all-news choice. The cast assumes the host is a MainActivity; any
            // other host throws, and the catch below leaves the layout empty.
            if (!((MainActivity) getActivity()).getIsFromDeepLinkFromSP()) {
                // AppConst.isNewsFromHome is a shared static flag set elsewhere. true searches the
                // cached home sections and false searches the cached all-news list.
                if (AppConst.isNewsFromHome) {

                    openHomeNews();
                } else {

                    openAllNews();
                }
            } else {

                //make deep link flag to false after opening that
                ((MainActivity) getActivity()).saveIsFromDeepLinkToSP(false);
                // The flag is cleared before the article is drawn, so a failure inside
                // showDeepLinkNews still leaves the next opening on the normal path.
                showDeepLinkNews();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    //load home news if cached
    private void loadHomeNews() {
        try {
            Gson gson = new Gson();
            // The home screen data is cached as one JSON string under "HOME_DATA". An empty string
            // skips parsing and leaves homeNews unchanged, so it stays null on first use.
            String json = (String) PrefUtils.getFromPrefs(getContext(), "HOME_DATA", "");
            UpdatedHomeResult updatedHomeResult = null;
            if (!TextUtils.isEmpty(json)) {
                updatedHomeResult = gson.fromJson(json, UpdatedHomeResult.class);
            }

            if (updatedHomeResult != null) {
                // The list is rebuilt from scratch on each successful parse, so repeat calls do
                // not duplicate entries.
                homeNews = new ArrayList<>();
                // Sections keep their order. For example, sections holding 3, 0 and 2 articles
                // give a homeNews of 5 articles. A section whose getSectionContent() is null
                // throws, and the catch below keeps only the articles gathered before it.
                for (int i = 0; i < updatedHomeResult.getBody().size(); i++) {
                    if (updatedHomeResult.getBody()
                            .get(i).getSectionContent().getNews() == null || updatedHomeResult.getBody()
                            .get(i).getSectionContent().getNews().size() == 0) {
                        continue;
                    }
                    // Sections with a null or empty news list are skipped. News from every
                    // non-empty section is collected into homeNews.
                    homeNews.addAll(
                            updatedHomeResult.getBody().get(i).getSectionContent().getNews());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : " + e);
        }
    }


    /**
     * Wraps shareNewsLink in its own try, so a share failure never reaches the click listener.
     */
    private void shareNews(View view) {
        try {
            shareNewsLink();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws clickedNews, an article from the all-news list. It is the only path that also sets the
     * category text. An exception in any step outside the inner try stops the rest of the drawing,
     * and the catch at the end only prints it.
     */
    private void showClickedNews() {
        try {
            ARNLog.e(TAG, "K inside load actual content ");
            TextView tvNewsTitle = (TextView) rootView.findViewById(R.id.news_title);
            TextView tvNewsTitleWeb = (TextView) rootView.findViewById(R.id.textview_title);
            TextView tvNewsDate = (TextView) rootView.findViewById(R.id.news_date);
            ImageView sponsoredByImageView = rootView.findViewById(R.id.sponsored_by);

            // The title goes into two views: news_title in the header and textview_title.
            if (!TextUtils.isEmpty(clickedNews.getTitle())) {
                String title = clickedNews.getTitle();
                tvNewsTitle.setText(clickedNews.getTitle());
                tvNewsTitleWeb.setText(clickedNews.getTitle());
            }

            if (!TextUtils.isEmpty(clickedNews.getUrl())) {
                String newsUrl = clickedNews.getUrl();
            }

            if (!TextUtils.isEmpty(clickedNews.getCatName())) {
                TextView tvNewsCategory = (TextView) rootView.findViewById(R.id.news_detail_category);
                tvNewsCategory.setText(clickedNews.getCatName());
            }
            // This runs even when the title is empty, so news_title ends up holding whatever
            // getTitle returns.
            tvNewsTitle.setText(clickedNews.getTitle());

            // stays empty if this step fails
            String direction = "";
            try {
                // A language code of "en", matched case-insensitively, gives left-to-right layout
                // and stores "English" as the app language. Any other code gives right-to-left and
                // "Arabic", and so does a null code.
                if ("en".equalsIgnoreCase(clickedNews.getLanguageCode())) {
                    direction = "<body dir=\"ltr\">";

                    tvNewsTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                    tvNewsTitleWeb.setTextDirection(View.TEXT_DIRECTION_LTR);
                    tvNewsDate.setTextDirection(View.TEXT_DIRECTION_LTR);

                    PrefUtils.saveAppLanguage(baseActivity, "English");
                } else {
                    direction = "<body dir=\"rtl\">";

                    tvNewsTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                    tvNewsTitleWeb.setTextDirection(View.TEXT_DIRECTION_RTL);
                    tvNewsDate.setTextDirection(View.TEXT_DIRECTION_RTL);

                    PrefUtils.saveAppLanguage(baseActivity, "Arabic");
                }
                // The source logo is sized to 200 by 100 and tied to the activity's lifecycle
                // through Glide.with(baseActivity).
                Glide.with(baseActivity)
                        .load(clickedNews.getSourceLogoUrl())
                        .apply(new RequestOptions().override(200, 100))
                        .transition(withCrossFade())
                        .into(sponsoredByImageView);

                // The published date string is turned into display text by
                // DateTimeUtil.getTimeAgoDetail. When that returns null, the date view keeps its
                // layout text but is still made visible below.
                if (!TextUtils.isEmpty(clickedNews.getDatePublishedStr())) {
                    ARNLog.e(TAG, "K  date: " + clickedNews.getDatePublishedStr());
                    MyTime myTime = DateTimeUtil.getTimeAgoDetail(null,
                            clickedNews.getDatePublishedStr(), getContext());
                    if (myTime != null) {
                        ARNLog.e(TAG, "K time: " + myTime);
                        tvNewsDate
                                .setText(myTime.getTimeStr());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception: " + e);
            }

            // The date view is made visible even when the date step failed, because this line sits
            // outside the inner try.
            tvNewsDate.setVisibility(View.VISIBLE);


            // Without HTML content no WebView is added and no content event is sent, but the cover
            // image below still loads.
            if (!TextUtils.isEmpty(clickedNews.getContentHtml())) {
                String contentCss = "";
                // The two stylesheets differ only in text-align, left for "en" and right
                // otherwise. A null language code gets the right-aligned stylesheet.
                if ("en".equalsIgnoreCase(clickedNews.getLanguageCode())) {
                    contentCss = contentCss
                            + "<style type=\"text/css\"> "
                            + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} "
                            + "body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} "
                            + "img{ width: 100% !important; height: auto !important; } "
                            + "iframe { width: 100%; }"
                            + "</style>";
                } else {
                    contentCss = contentCss
                            + "<style type=\"text/css\"> "
                            + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} "
                            + "body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} "
                            + "img{ width: 100% !important; height: auto !important; } "
                            + "iframe { width: 100%; }"
                            + "</style>";
                }


                // A new WebView is built for each call and appended to contentLayout. Calling this
                // twice on one view therefore stacks two article bodies.
                WebView wasabeefWebView = new WebView(baseActivity);
                wasabeefWebView.getSettings();
                // The black background and the white text in the stylesheet keep the article
                // readable on a dark page.
                wasabeefWebView.setBackgroundColor(Color.BLACK);

                // The page is built as: doctype, html and head with viewport, stylesheet and three
                // external scripts, then the body tag from direction, the article HTML, two line
                // breaks and the closing tags. If direction is empty, no opening body tag is
                // written.
                String html = "";
                String head = "<!DOCTYPE html>";
                head += "<html>";
                head += "<head>";
                head += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                head += contentCss;
                head += "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                head += "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                head += "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                head += "</head>";
                html += head;
                html += direction;
                html += clickedNews.getContentHtml();
                // HtmlChecker inspects only the raw article HTML, not the added head. The scripts
                // in the head therefore do not by themselves turn JavaScript on.
                HtmlChecker htmlChecker = new HtmlChecker(clickedNews.getContentHtml());
                html += "<br/>" + "<br/>";
                html += "</body>";
                html += "</html>";

                // JavaScript is enabled only when hasScript() is true; otherwise the WebView keeps
                // its default setting.
                if (htmlChecker.hasScript()) {
                    wasabeefWebView.getSettings().setJavaScriptEnabled(true);

                }

                // A plain WebChromeClient is set so that page features which need a chrome client
                // have one to call.
                wasabeefWebView.setWebChromeClient(new WebChromeClient());
                wasabeefWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // http and https links are handed to another app through ACTION_VIEW, and
                        // true stops the WebView from navigating away from the article. Other
                        // schemes, or a null url, return false and stay inside the WebView.
                        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                wasabeefWebView.getSettings().setDomStorageEnabled(false);
                // A fixed http base URL is given so that relative links in the content resolve
                // against it; the history URL is left null.
                wasabeefWebView.loadDataWithBaseURL("http://www.news-centre.example/", html, "text/html", "utf-8", null);
                contentLayout.addView(wasabeefWebView);

                // The title and the type "News" go to MainActivity's content event. This has its
                // own try, so a failure here does not undo the WebView already added.
                try {
                    ((MainActivity) getActivity()).triggerFirebaseEventForContents(clickedNews.getTitle(), "News");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The cover frame is made visible only when an image URL exists. Otherwise it keeps
            // the visibility set in the layout.
            FrameLayout fmImageView = rootView.findViewById(R.id.fm_news_detail_image_view);
            ImageView coverImage = rootView.findViewById(R.id.imageview_placeholder);
            ImageView coverImageBackground = rootView.findViewById(R.id.iv_blurr);
            if (clickedNews != null) {
                if (!TextUtils.isEmpty(clickedNews.getImage())) {
                    fmImageView.setVisibility(View.VISIBLE);
                    // The cover loads at 400 by 200 with the memory cache on and Glide's automatic
                    // disk cache strategy.
                    Glide.with(baseActivity)
                            .load(clickedNews.getImage())
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(new RequestOptions().override(400, 200))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(withCrossFade())
                            .into(coverImage);
                    // The same image loads again at 200 by 100 with BlurTransformation(25, 3) into
                    // the background view, giving a blurred backdrop behind the cover.
                    Glide.with(baseActivity)
                            .load(clickedNews.getImage())
                            .apply(new RequestOptions().override(200, 100))
                            .transition(withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(coverImageBackground);
                }
            } else {
                coverImage.setImageDrawable(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //show news opened from a deep link
    private void showDeepLinkNews() {

        // Draws the article saved for a deep link. Only the first element of getResponse() is
        // used, so an empty list throws at get(0) and the outer catch leaves the layout without
        // content. This path reads getSourceUrl and getDatePublished in place of getUrl and
        // getDatePublishedStr, and never sets a category.
        try {
            // MainActivity supplies the deep-link article it saved in preferences; a null result
            // throws on the next line and is caught below.
            DeepLinkTrendingOrNewsFromResponse deepLinkNews = ((MainActivity) getActivity()).getNewsInDetailFromDeepLinkFromSP();


            if (deepLinkNews.getResponse() != null) {


                if (!TextUtils.isEmpty(deepLinkNews.getResponse().get(0).getTitle())) {
                    String title = deepLinkNews.getResponse().get(0).getTitle();
                    TextView tvNewsTitle = (TextView) rootView.findViewById(R.id.news_title);
                    tvNewsTitle.setText(deepLinkNews.getResponse().get(0).getTitle());

                    TextView tvNewsTitleWeb = (TextView) rootView.findViewById(R.id.textview_title);
                    tvNewsTitleWeb.setText(deepLinkNews.getResponse().get(0).getTitle());


                    ((Response) deepLinkNews.getResponse()
                            .get(0)).getTitle();
                }


                if (!TextUtils.isEmpty(deepLinkNews.getResponse().get(0).getSourceUrl())) {
                    String newsUrl = deepLinkNews.getResponse().get(0).getSourceUrl();
                }


                TextView tvNewsDate = (TextView) rootView.findViewById(R.id.news_date);
                TextView title = (TextView) rootView.findViewById(R.id.news_title);
                TextView titleWebview = (TextView) rootView.findViewById(R.id.textview_title);
                title.setText(deepLinkNews.getResponse().get(0).getTitle());

                ImageView sponsoredByImageView = rootView.findViewById(R.id.sponsored_by);

                //rtl or ltr; stays empty if this step fails
                String direction = "";
                // Same direction rule as the other paths: "en", matched case-insensitively, gives
                // left-to-right, and anything else, null included, gives right-to-left.
                try {
                    if ("en".equalsIgnoreCase(deepLinkNews.getResponse().get(0).getLanguageCode())) {
                        direction = "<body  dir=\"ltr\">";

                        title.setTextDirection(View.TEXT_DIRECTION_LTR);
                        titleWebview.setTextDirection(View.TEXT_DIRECTION_LTR);
                        tvNewsDate.setTextDirection(View.TEXT_DIRECTION_LTR);
                    } else {
                        direction = "<body  dir=\"rtl\">";

                        title.setTextDirection(View.TEXT_DIRECTION_RTL);
                        titleWebview.setTextDirection(View.TEXT_DIRECTION_RTL);
                        tvNewsDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }

                    // Glide.with(this) ties the logo request to this fragment's lifecycle, unlike
                    // the cover, which uses the activity.
                    Glide.with(this)
                            .load(deepLinkNews.getResponse().get(0).getSourceLogoUrl())
                            .apply(new RequestOptions().override(200, 100))
                            .transition(withCrossFade())
                            .into(sponsoredByImageView);

                    // The saved app language follows the same "en" test: "English" or else
                    // "Arabic". A throw in the logo or date steps above is caught first, so the
                    // language may not be saved.
                    if ("en".equalsIgnoreCase(deepLinkNews.getResponse().get(0).getLanguageCode())) {
                        PrefUtils.saveAppLanguage(baseActivity, "English");

                    } else {

                        PrefUtils.saveAppLanguage(baseActivity, "Arabic");
                    }


                    if (!TextUtils.isEmpty(deepLinkNews.getResponse()
                            .get(0).getDatePublished())) {
                        ARNLog.e(TAG, "K  date: " + ((Response) deepLinkNews.getResponse()
                                .get(0)).getDatePublished());
                        MyTime myTime = DateTimeUtil.getTimeAgoDetail(null,
                                deepLinkNews.getResponse()
                                        .get(0).getDatePublished(), getContext());
                        if (myTime != null) {
                            ARNLog.e(TAG, "K time: " + myTime);
                            tvNewsDate
                                    .setText(myTime.getTimeStr());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The null check keeps a layout without news_date from throwing here. In that
                // case, though, the direction step above would already have failed and been
                // caught.
                if (tvNewsDate != null) {
                    tvNewsDate.setVisibility(View.VISIBLE);
                }


                // Stylesheet, head and JavaScript rule are built the same way as in
                // showClickedNews.
                if (!TextUtils.isEmpty(deepLinkNews.getResponse()
                        .get(0).getContentHtml())) {
                    String contentCss = "";
                    if ("en".equalsIgnoreCase(deepLinkNews.getResponse()
                            .get(0).getLanguageCode())) {
                        contentCss = contentCss
                                + "<style type=\"text/css\"> "
                                + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} "
                                + "body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} "
                                + "img{ width: 100% !important; height: auto !important; } "
                                + "iframe { width: 100%; }"
                                + "</style>";
                    } else {
                        contentCss = contentCss
                                + "<style type=\"text/css\"> "
                                + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} "
                                + "body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} "
                                + "img{ width: 100% !important; height: auto !important; } "
                                + "iframe { width: 100%; }"
                                + "</style>";
                    }


                    WebView wasabeefWebView = new WebView(baseActivity);
                    wasabeefWebView.getSettings();
                    wasabeefWebView.setBackgroundColor(Color.BLACK);

                    String html;
                    String head = "<!DOCTYPE html>";
                    head += "<html>";
                    head += "<head>";
                    head += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                    head += contentCss;
                    head += "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                    head += "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                    head += "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                    head += "</head>";
                    html = head;
                    html += direction;
                    html += deepLinkNews.getResponse()
                            .get(0).getContentHtml();
                    HtmlChecker htmlChecker = new HtmlChecker(
                            deepLinkNews.getResponse()
                                    .get(0).getContentHtml());
                    html += "<br/>" + "<br/>";
                    html += "</body>";
                    html += "</html>";

                    if (htmlChecker.hasScript()) {
                        wasabeefWebView.getSettings().setJavaScriptEnabled(true);

                    }

                    wasabeefWebView.setWebChromeClient(new WebChromeClient());
                    wasabeefWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                view.getContext().startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } else {
                                return false;
                            }
                        }

                        // onPageFinished only defers to the default behaviour.
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }
                    });
                    wasabeefWebView.getSettings().setDomStorageEnabled(false);
                    // Unlike the other two paths, no base URL is given and "about:blank" is the
                    // history URL, so relative links in deep-link content do not resolve against
                    // any site.
                    wasabeefWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");


                    // The WebView is added after all settings and the load call, so it appears
                    // already configured.
                    contentLayout.addView(wasabeefWebView);

                    try {
                        ((MainActivity) getActivity()).triggerFirebaseEventForContents(deepLinkNews.getResponse()
                                .get(0).getTitle(), "News");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                FrameLayout fmImageView = rootView.findViewById(R.id.fm_news_detail_image_view);
                ImageView coverImage = rootView.findViewById(R.id.imageview_placeholder);
                ImageView coverImageBackground = rootView.findViewById(R.id.iv_blurr);
                // get(0) was already used above, so a null first element would have thrown before
                // reaching this check.
                if (deepLinkNews.getResponse()
                        .get(0) != null) {
                    if (!TextUtils.isEmpty(deepLinkNews.getResponse().get(0).getImage())) {

                        if (fmImageView != null) {
                            fmImageView.setVisibility(View.VISIBLE);
                        }
                        Glide.with(baseActivity)
                                .load(deepLinkNews.getResponse().get(0).getImage())
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(new RequestOptions().override(400, 200))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(withCrossFade())
                                .into(coverImage);


                        Glide.with(this)
                                .load(deepLinkNews.getResponse().get(0).getImage())
                                .apply(new RequestOptions().override(200, 100))
                                .transition(withCrossFade())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                                .into(coverImageBackground);
                    }
                } else {
                    coverImage.setImageDrawable(null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //show the news selected on the home screen
    private void showSelectedHomeNews() {
        // Draws selectedHomeNews, the match found in the cached home sections. It mirrors
        // showClickedNews: title, category, direction, logo, language, date, HTML page and cover.
        // The difference is that the logo and blurred background load through this fragment and
        // the HTML step is separate from the direction step.
        try {


            if (!TextUtils.isEmpty(selectedHomeNews.getTitle())) {
                String title = selectedHomeNews.getTitle();
                TextView tvNewsTitle = (TextView) rootView.findViewById(R.id.news_title);
                tvNewsTitle.setText(selectedHomeNews.getTitle());

                TextView tvNewsTitleWeb = (TextView) rootView.findViewById(R.id.textview_title);
                tvNewsTitleWeb.setText(selectedHomeNews.getTitle());


                selectedHomeNews.getTitle();
            }

            if (!TextUtils.isEmpty(selectedHomeNews.getUrl())) {
                String newsUrl = selectedHomeNews.getUrl();
            }

            // A category is written only when present; otherwise the view keeps its layout text.
            if (!TextUtils.isEmpty(selectedHomeNews.getCatName())) {
                TextView tvNewsCategory = (TextView) rootView.findViewById(R.id.news_detail_category);
                tvNewsCategory.setText(selectedHomeNews.getCatName());
            }

            TextView tvNewsDate = (TextView) rootView.findViewById(R.id.news_date);
            TextView title = (TextView) rootView.findViewById(R.id.news_title);
            TextView titleWebview = (TextView) rootView.findViewById(R.id.textview_title);
            // Even when the title is empty and the block above was skipped, news_title is set
            // here.
            title.setText(selectedHomeNews.getTitle());

            ImageView sponsoredByImageView = rootView.findViewById(R.id.sponsored_by);

            //rtl or ltr; stays empty if this step fails
            String direction = "";
            try {
                if ("en".equalsIgnoreCase(selectedHomeNews.getLanguageCode())) {
                    direction = "<body  dir=\"ltr\">";

                    title.setTextDirection(View.TEXT_DIRECTION_LTR);
                    titleWebview.setTextDirection(View.TEXT_DIRECTION_LTR);
                    tvNewsDate.setTextDirection(View.TEXT_DIRECTION_LTR);
                } else {
                    direction = "<body  dir=\"rtl\">";

                    title.setTextDirection(View.TEXT_DIRECTION_RTL);
                    titleWebview.setTextDirection(View.TEXT_DIRECTION_RTL);
                    tvNewsDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                }


                // The logo sits inside the inner try, so a failed load request cannot stop the
                // HTML page from being built.
                Glide.with(this)
                        .load(selectedHomeNews.getSourceLogoUrl())
                        .apply(new RequestOptions().override(200, 100))
                        .transition(withCrossFade())
                        .into(sponsoredByImageView);


                if ("en".equalsIgnoreCase(selectedHomeNews.getLanguageCode())) {
                    PrefUtils.saveAppLanguage(baseActivity, "English");

                } else {

                    PrefUtils.saveAppLanguage(baseActivity, "Arabic");
                }


                // getDatePublishedStr is the same field showClickedNews uses, and a null MyTime
                // leaves the date text unchanged.
                if (!TextUtils.isEmpty(selectedHomeNews.getDatePublishedStr())) {
                    ARNLog.e(TAG, "K  date: " + selectedHomeNews.getDatePublishedStr());
                    MyTime myTime = DateTimeUtil.getTimeAgoDetail(null,
                            selectedHomeNews.getDatePublishedStr(), getContext());
                    if (myTime != null) {
                        ARNLog.e(TAG, "K time: " + myTime);
                        tvNewsDate
                                .setText(myTime.getTimeStr());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (tvNewsDate != null) {
                tvNewsDate.setVisibility(View.VISIBLE);
            }


            // The content step runs even if the inner try failed. direction then holds the value
            // it last received, or "" if its assignment never ran.
            if (!TextUtils.isEmpty(selectedHomeNews.getContentHtml())) {
                String contentCss = "";
                if ("en".equalsIgnoreCase(selectedHomeNews.getLanguageCode())) {
                    contentCss = contentCss
                            + "<style type=\"text/css\"> "
                            + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} "
                            + "body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} "
                            + "img{ width: 100% !important; height: auto !important; } "
                            + "iframe { width: 100%; }"
                            + "</style>";
                } else {
                    contentCss = contentCss
                            + "<style type=\"text/css\"> "
                            + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} "
                            + "body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} "
                            + "img{ width: 100% !important; height: auto !important; } "
                            + "iframe { width: 100%; }"
                            + "</style>";
                }


                WebView wasabeefWebView = new WebView(baseActivity);
                wasabeefWebView.getSettings();
                wasabeefWebView.setBackgroundColor(Color.BLACK);

                String html;
                String head = "<!DOCTYPE html>";
                head += "<html>";
                head += "<head>";
                head += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                head += contentCss;
                head += "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                head += "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                head += "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                head += "</head>";
                html = head;
                html += direction;
                html += selectedHomeNews.getContentHtml();
                HtmlChecker htmlChecker = new HtmlChecker(selectedHomeNews.getContentHtml());
                html += "<br/>" + "<br/>";
                html += "</body>";
                html += "</html>";

                if (htmlChecker.hasScript()) {
                    wasabeefWebView.getSettings().setJavaScriptEnabled(true);

                }

                wasabeefWebView.setWebChromeClient(new WebChromeClient());
                wasabeefWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                wasabeefWebView.getSettings().setDomStorageEnabled(false);
                // The same fixed base URL as in showClickedNews is used, so relative links behave
                // the same for home and all-news articles.
                wasabeefWebView.loadDataWithBaseURL("http://www.news-centre.example/", html, "text/html", "utf-8", null);


                contentLayout.addView(wasabeefWebView);

                try {
                    ((MainActivity) getActivity()).triggerFirebaseEventForContents(selectedHomeNews.getTitle(), "News");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            FrameLayout fmImageView = rootView.findViewById(R.id.fm_news_detail_image_view);
            ImageView coverImage = rootView.findViewById(R.id.imageview_placeholder);
            ImageView coverImageBackground = rootView.findViewById(R.id.iv_blurr);
            // selectedHomeNews was already dereferenced above, so this branch is reached only when
            // it is non-null.
            if (selectedHomeNews != null) {
                if (!TextUtils.isEmpty(selectedHomeNews.getImage())) {

                    if (fmImageView != null) {
                        fmImageView.setVisibility(View.VISIBLE);
                    }
                    Glide.with(baseActivity)
                            .load(selectedHomeNews.getImage())
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(new RequestOptions().override(400, 200))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(withCrossFade())
                            .into(coverImage);

                    // The blurred backdrop uses the same 200 by 100 size and blur settings as the
                    // other paths.
                    Glide.with(this)
                            .load(selectedHomeNews.getImage())
                            .apply(new RequestOptions().override(200, 100))
                            .transition(withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(coverImageBackground);
                }
            } else {
                coverImage.setImageDrawable(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //open home clicked news
    private void openHomeNews() {
        try {
            // homeNews must be rebuilt before the search, since it is only filled from the cached
            // JSON.
            loadHomeNews();

            // An empty or missing list skips the search, leaving selectedHomeNews as it was
            // before.
            if (homeNews != null && homeNews.size() != 0) {

                if (homeNews != null) {
                    for (int i = 0; i < homeNews.size();
                         i++) {
                        // This is a linear search, and the first article with a matching id wins,
                        // so duplicates later in the list are ignored. A null id throws here, and
                        // the catch below stops the search without drawing anything.
                        if (homeNews.get(i).getId()
                                .intValue() == newsId) {
                            selectedHomeNews = homeNews.get(i);
                            break;
                        }
                    }
                }
            }

            // When no article matches, nothing is drawn and the bare layout stays on screen.
            if (selectedHomeNews != null) {
                showSelectedHomeNews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //open normal or trending news from all news list saved in sp
    private void openAllNews() {
        try {
            // Its return value is ignored; the search reads the allNews field it sets, which is an
            // empty list rather than null if parsing threw.
            getNewsAllNormalPlusIndexedFromSP();

            // An empty list only logs and shows nothing, so an article missing from the cache
            // opens a blank page.
            if (allNews == null || allNews.size() == 0) {
                ARNLog.e(TAG, "K listAllNews is null or empty");

            } else {
                if (allNews.size() != 0) {
                    if (allNews != null) {
                        for (int i = 0; i < allNews.size();
                             i++) {
                            // The first id match wins and ends the loop. The match is logged as
                            // JSON before drawing.
                            if (allNews.get(i).getId()
                                    .intValue() == newsId) {
                                clickedNews = allNews.get(i);

                                ARNLog.e(TAG, "K newsClicked = " + JsonUtil.toJson(clickedNews));
                                break;
                            }
                        }
                    }
                }

                // With no match, only a log line is written, and clickedNews stays as it was from
                // any earlier search.
                if (clickedNews != null) {
                    showClickedNews();
                } else {
                    ARNLog.e(TAG, "K newsClicked is null ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The shared text is a link built from the fixed prefix and newsId. For example, newsId 42
     * makes the link end in "post_id=42", and the default 0 ends it in "post_id=0".
     */
    private void shareNewsLink() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.radio.example/?action=news&post_id=" + newsId);
            sendIntent.setType("text/plain");
            // A chooser is shown, titled with the share_via string, so the user picks the target
            // app each time. A failure to start it is printed and ignored.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached list of every news item stored under "all_news" and parses it as a JSON
     * array of News. It returns that list, an empty list when nothing is cached, or null when
     * parsing throws.
     */
    public List<News> getNewsAllNormalPlusIndexedFromSP() {

        try {
            // allNews is reset before reading, so a failed parse leaves an empty list in the field
            // even though the method returns null.
            allNews = new ArrayList<>();
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(getContext(), "all_news", "");

            if (!TextUtils.isEmpty(json)) {

                // A TypeToken is needed because List<News> loses its element type at runtime, and
                // Gson would otherwise not produce News objects.
                allNews = gson.fromJson(json, new TypeToken<List<News>>() {
                }.getType());
            }

            return allNews;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception while getting all news from SP : " + e);
            return null;
        }

    }

    /**
     * Keeps the host as baseActivity when it is a BaseActivity. The WebViews, the app-language
     * saves and the activity-bound Glide loads all depend on this field.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof BaseActivity) {
                baseActivity = (BaseActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A fixed priority of 0 for the back-handling library.
     */
    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * Asks MainActivity to show the news list again and then sets AppConst.isFromNewsDetail. true
     * reports the back key as handled; false is returned only when this throws, so the default
     * back handling can run.
     */
    @Override
    public boolean onBackPressed() {

        try {
            ARNLog.e(TAG, "KBC on back called ");
            ((MainActivity) getActivity()).addNewsFragment();

            // The flag is set after the list fragment is added, so the list can tell that it is
            // being shown again after this detail page.
            AppConst.isFromNewsDetail = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
