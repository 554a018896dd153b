/*
 * Shows the full text of one recommended item, either picked from the home data cached in
 * preferences or taken from a deep-link response held by MainActivity. onAttach keeps the host
 * activity, onCreate reads the item id into postId, and onCreateView binds the views and chooses
 * the path. The home path runs loadSelectedRecommended, which fills recommendedList, matches
 * postId and calls showRecommendedDetail. The deep-link path clears the activity's deep-link flag
 * and calls showDeepLinkDetail. Both display paths render the HTML body in a WebView, load images
 * with Glide and set shareUrl, which the floating button's share action reads.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.model.home_updated.Recommended;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.helpers.HtmlChecker;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

public class RecommendedDetailFragment extends Fragment implements BackFragment {
    public static final String TAG = RecommendedDetailFragment.class.getSimpleName();
    /**
     * ButterKnife fills these view fields in onCreateView; the display methods below look their
     * views up again through rootView instead of using these fields.
     */
    @BindView(R.id.imageview_placeholder)
    ImageView coverImage;
    @BindView(R.id.news_detail_category)
    TextView tvNewsDetailCategory;
    @BindView(R.id.wv_news_content)
    WebView webViewNewsInDetail;
    @BindView(R.id.fm_news_detail_image_view)
    FrameLayout fmNewsInDetailImageView;
    @BindView(R.id.news_title)
    TextView tvNewsTitle;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.iv_blurr)
    BlurredImageView ivBlurr;
    /**
     * Filled by loadRecommendedList from the cached home JSON; it stays null when no cache or no
     * recommended section exists.
     */
    List<Recommended> recommendedList;
    /**
     * Set in onAttach only when the host is a BaseActivity; used as the Glide context and for
     * saving the app language.
     */
    private BaseActivity activity;
    private Unbinder unbinder;
    /**
     * Read from the "id" argument in onCreate; 0 when the argument is missing, which also changes
     * the link that shareContent builds.
     */
    private int postId = 0;
    /**
     * The item whose id matched postId; it stays null when nothing matched, and then
     * showRecommendedDetail is never called.
     */
    private Recommended recommended = null;
    /**
     * Source URL of the item on screen, set by either display path; shareContent uses it only when
     * postId is 0.
     */
    private String shareUrl = "";
    /**
     * Inflated layout kept so the display methods can find views by id after onCreateView.
     */
    View rootView = null;

    public RecommendedDetailFragment() {
        // A retained instance keeps its fields, including recommended and shareUrl, across
        // configuration changes instead of being recreated.
        setRetainInstance(true);
    }

    /**
     * Reads the home JSON saved under "HOME_DATA", parses it with Gson and stores a recommended
     * list from it. An empty string skips parsing, and any exception, such as a section without
     * content, is printed and leaves the list as last assigned.
     */
    private void loadRecommendedList() {
        try {
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(getContext(), "HOME_DATA", "");
            UpdatedHomeResult homeUpdated = null;

            if (!TextUtils.isEmpty(json)) {
                homeUpdated = gson.fromJson(json, UpdatedHomeResult.class);
            }

            if (null != homeUpdated) {
                // Every section is visited without a break, so when several sections carry
                // non-empty recommended lists, the last one wins.
                for (int i = 0; i < homeUpdated.getBody().size(); i++) {

                    if (
                            homeUpdated.getBody().get(i).getSectionContent().getRecommended() == null
                                    || homeUpdated.getBody().get(i).getSectionContent().getRecommended().size() == 0) {
                        continue;
                    } else {
                        recommendedList = homeUpdated.getBody().get(i).getSectionContent().getRecommended();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The bundle is empty, so a caller must put "id" into the arguments itself, or postId stays 0.
     */
    public static RecommendedDetailFragment newInstance() {
        Bundle args = new Bundle();
        RecommendedDetailFragment fragment = new RecommendedDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when "id" is absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            postId = arguments.getInt("id");
            ARNLog.e(TAG, "K id: " + postId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommended_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The share button is made visible and its click is routed to shareContent through
        // onFabClick.
        rootView.findViewById(R.id.fab).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.fab).setOnClickListener(this::onFabClick);
        // The deep-link flag stored by MainActivity takes priority. Without it, detail is shown
        // only when AppConst.isRecommendedFromHome is set, and otherwise the view stays empty.
        if (!((MainActivity) getActivity()).getIsFromDeepLinkFromSP()) {
            if (AppConst.isRecommendedFromHome) {
                loadSelectedRecommended();
            }
        } else {
            ((MainActivity) getActivity()).saveIsFromDeepLinkToSP(false);
            // The flag has already been reset at this point, so recreating the view later takes
            // the home path instead of reopening the deep link.
            showDeepLinkDetail();
        }
        return rootView;
    }

    private void onFabClick(View view) {
        shareContent();
    }

    /**
     * Always consumes the back press and asks MainActivity to show the home fragment instead of
     * popping the back stack.
     */
    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");
        ((MainActivity) getActivity()).addHomeFragment();
        return true;
    }

    /**
     * The BackFragment library orders back handlers by this value; this fragment always reports 0.
     */
    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * Fills the screen from the first entry of the deep-link response stored by MainActivity;
     * other entries are ignored. Any failure, such as an empty response list, is printed and
     * leaves the views partly filled.
     */
    private void showDeepLinkDetail() {
        try {
            DeepLinkTrendingOrNewsFromResponse newsInDetailFromDeepLinkFromSP = ((MainActivity) getActivity()).getNewsInDetailFromDeepLinkFromSP();

            // A null response skips the whole display, leaving the layout's default content.
            if (newsInDetailFromDeepLinkFromSP.getResponse() != null) {

                // The title goes to both the main title and the collapsing toolbar title.
                if (!TextUtils.isEmpty(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle())) {
                    String title = newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle();
                    ((TextView) rootView.findViewById(R.id.news_title)).setText(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle());
                    ((TextView) rootView.findViewById(R.id.textview_title)).setText(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle());
                    newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle();
                }
                // An empty source URL leaves shareUrl at its previous value.
                if (!TextUtils.isEmpty(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getSourceUrl())) {
                    shareUrl = newsInDetailFromDeepLinkFromSP.getResponse().get(0).getSourceUrl();
                }

                // These views are looked up again here because this method works from rootView,
                // not from the bound fields.
                TextView mTextViewDate = rootView.findViewById(R.id.news_date);
                TextView mTextViewTitle = rootView.findViewById(R.id.news_title);
                TextView mTextViewSubTitle = rootView.findViewById(R.id.textview_title);
                mTextViewTitle.setText(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle());
                ImageView ivSponsoredBy = rootView.findViewById(R.id.sponsored_by);

                // Holds the opening body tag with its text direction, chosen below, and is later
                // spliced into the HTML page.
                String bodyTag = "";
                try {

                    // Any language code other than "en", including an unknown one, is treated as
                    // right to left, and so is a null one.
                    if ("en".equalsIgnoreCase(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getLanguageCode())) {
                        bodyTag = "<body  dir=\"ltr\">";
                        mTextViewTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                        mTextViewSubTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                        mTextViewDate.setTextDirection(View.TEXT_DIRECTION_LTR);
                    } else {
                        bodyTag = "<body  dir=\"rtl\">";
                        mTextViewTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                        mTextViewSubTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                        mTextViewDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }

                    // The source logo is requested at 200 by 100 pixels with a cross-fade.
                    Glide.with(this)
                            .load(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getSourceLogoUrl())
                            .apply(new RequestOptions().override(200, 100))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivSponsoredBy);

                    //save app language from the content language (English or Arabic)
                    if ("en".equalsIgnoreCase(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getLanguageCode())) {
                        PrefUtils.saveAppLanguage(activity, "English");
                    } else {
                        PrefUtils.saveAppLanguage(activity, "Arabic");
                    }

                    // DateTimeUtil turns the publish date into a relative time text; a null result
                    // leaves the date view unchanged.
                    if (!TextUtils.isEmpty(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getDatePublished())) {
                        ARNLog.e(TAG, "K  date: " + newsInDetailFromDeepLinkFromSP.getResponse().get(0).getDatePublished());
                        MyTime myTime = DateTimeUtil.getTimeAgoDetail(null, newsInDetailFromDeepLinkFromSP.getResponse().get(0).getDatePublished(), getContext());
                        if (null != myTime) {
                            ARNLog.e(TAG, "K time: " + myTime);
                            mTextViewDate.setText(myTime.getTimeStr());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // The date view is shown even when the inner block failed, so it may show only its
                // layout text.
                if (mTextViewDate != null) {
                    mTextViewDate.setVisibility(View.VISIBLE);
                }
                // Without content HTML, the WebView is not loaded and no analytics event is sent,
                // but the images below are still loaded.
                if (!TextUtils.isEmpty(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getContentHtml())) {
                    String urduCustomFont = "";
                    if ("en".equalsIgnoreCase(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getLanguageCode())) {
                        // The style uses white text to match the black WebView background, a font
                        // from the app assets, and images and iframes scaled to the full width.
                        // Only the text alignment differs between the two languages.
                        urduCustomFont = "" + "<style type=\"text/css\"> @font-face {font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                        urduCustomFont += "iframe { width: 100%; }" + "</style>";
                    } else {
                        urduCustomFont = "" + "<style type=\"text/css\"> @font-face {font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                        urduCustomFont += "iframe { width: 100%; }" + "</style>";
                    }

                    WebView wvNewsContent = (WebView) rootView.findViewById(R.id.wv_news_content);
                    WebSettings webViewSetting = wvNewsContent.getSettings();
                    wvNewsContent.setBackgroundColor(Color.BLACK);

                    // The page is assembled as head (viewport, style, jQuery, Instagram and
                    // Twitter embed scripts) followed by the directed body tag, the content and
                    // two line breaks.
                    String html = "" + "<!DOCTYPE html>";

                    html += "<html>";

                    html += "<head>";

                    html += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                    html += urduCustomFont;
                    html += "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                    html += "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                    html += "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";

                    html += "</head>";
                    html += bodyTag;

                    String yourHTMLString = newsInDetailFromDeepLinkFromSP.getResponse().get(0).getContentHtml();
                    HtmlChecker htmlChecker = new HtmlChecker(yourHTMLString);

                    html += yourHTMLString;

                    html += "<br/>";

                    html += "<br/>";

                    html += "</body>";

                    html += "</html>";

                    // JavaScript is turned on only when HtmlChecker finds a script in the content;
                    // otherwise the head scripts do not run.
                    if (htmlChecker.hasScript()) {
                        webViewSetting.setJavaScriptEnabled(true);
                    }

                    wvNewsContent.setWebChromeClient(new WebChromeClient());

                    // open http(s) links outside the web view
                    wvNewsContent.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                            // Returning false for other schemes lets the WebView handle them
                            // itself.
                            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                wv.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            }
                            return false;
                        }
                    });

                    // DOM storage stays off for this page.
                    webViewSetting.setDomStorageEnabled(false);
                    String mimeType = "text/html";
                    String encoding = "utf-8";
                    String baseUrl = "http://www.portal.example/";

                    // The assembled string is loaded directly with a base URL, so relative links
                    // in the content resolve against that base.
                    wvNewsContent.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, null);
                    // The analytics event records the title under the "Recommended" category; its
                    // failure is caught separately so image loading below still runs.
                    try {
                        ((MainActivity) getActivity()).triggerFirebaseEventForContents(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getTitle(), "Recommended");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // The image frame stays hidden unless the item has an image URL.
                FrameLayout fmNewsInDetailImageView = rootView.findViewById(R.id.fm_news_detail_image_view);
                ImageView ivPlaceholder = rootView.findViewById(R.id.imageview_placeholder);
                ImageView ivBlurr = rootView.findViewById(R.id.iv_blurr);

                // A null first entry clears the placeholder image instead.
                if (null != newsInDetailFromDeepLinkFromSP.getResponse().get(0)) {
                    if (!TextUtils.isEmpty(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getImage())) {
                        if (null != fmNewsInDetailImageView) {
                            fmNewsInDetailImageView.setVisibility(View.VISIBLE);
                        }
                        // The sharp image is loaded at 400 by 200 pixels, with memory caching
                        // allowed and Glide's automatic disk cache strategy.
                        Glide.with(activity)
                                .load(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getImage())
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(new RequestOptions().override(400, 200))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(ivPlaceholder);

                        // A smaller 200 by 100 copy is blurred with BlurTransformation radius 25
                        // and sampling 3 to fill the background view.
                        Glide.with(this)
                                .load(newsInDetailFromDeepLinkFromSP.getResponse().get(0).getImage())
                                .apply(new RequestOptions().override(200, 100))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                                .into(ivBlurr);

                    }
                } else {
                    ivPlaceholder.setImageDrawable(null);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the screen from recommended, which loadSelectedRecommended sets before calling this.
     * It follows the same steps as showDeepLinkDetail, but sets only the main title and adds a
     * script that reacts to iframe focus. Any exception is printed and stops the rest of the
     * display.
     */
    private void showRecommendedDetail() {
        try {
            if (!TextUtils.isEmpty(recommended.getTitle())) {
                ((TextView) rootView.findViewById(R.id.news_title)).setText(recommended.getTitle());
                String title = recommended.getTitle();
            }
            if (!TextUtils.isEmpty(recommended.getSourceUrl())) {
                shareUrl = recommended.getSourceUrl();
                ARNLog.e(TAG, "K share url : " + shareUrl);
            }

            // Unlike the deep-link path, the toolbar title is not set here, so only the title and
            // date get a text direction.
            TextView mTextViewDate = rootView.findViewById(R.id.news_date);
            TextView mTextViewTitle = rootView.findViewById(R.id.news_title);
            mTextViewTitle.setText(recommended.getTitle());
            ImageView ivSponsoredBy = rootView.findViewById(R.id.sponsored_by);
            String bodyTag = "";
            try {

                if ("en".equalsIgnoreCase(recommended.getLanguageCode())) {
                    bodyTag = "<body dir=\"ltr\">";
                    mTextViewTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                    mTextViewDate.setTextDirection(View.TEXT_DIRECTION_LTR);
                } else {
                    bodyTag = "<body dir=\"rtl\">";
                    mTextViewTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                    mTextViewDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                }

                Glide.with(this)
                        .load(recommended.getSourceLogoUrl())
                        .apply(new RequestOptions().override(200, 100))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivSponsoredBy);

                //save app language from the content language (English or Arabic)
                if ("en".equalsIgnoreCase(recommended.getLanguageCode())) {
                    PrefUtils.saveAppLanguage(activity, "English");
                } else {
                    PrefUtils.saveAppLanguage(activity, "Arabic");
                }

                if (!TextUtils.isEmpty(recommended.getDatePublished())) {
                    ARNLog.e(TAG, "K  date: " + recommended.getDatePublished());
                    MyTime myTime = DateTimeUtil.getTimeAgoDetail(null, recommended.getDatePublished(), getContext());
                    if (null != myTime) {
                        ARNLog.e(TAG, "K time: " + myTime);
                        mTextViewDate.setText(myTime.getTimeStr());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The date view is made visible even when the date could not be parsed.
            mTextViewDate.setVisibility(View.VISIBLE);
            // Empty content skips the WebView and the analytics event; the images are still loaded
            // below.
            if (!TextUtils.isEmpty(recommended.getContentHtml())) {
                String urduCustomFont = "";
                if ("en".equalsIgnoreCase(recommended.getLanguageCode())) {
                    urduCustomFont = "" + "<style type=\"text/css\"> @font-face {font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: left; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                    urduCustomFont += "iframe { width: 100%; }" + "</style>";
                } else {
                    urduCustomFont = "" + "<style type=\"text/css\"> @font-face {font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/poppins_thin.ttf\")} body {font-family: MyFont; font-size: 15px; text-align: right; color: #ffffff;} img{ width: 100% !important; height: auto !important; } ";
                    urduCustomFont += "iframe { width: 100%; }" + "</style>";
                }

                WebView wvNewsContent = (WebView) rootView.findViewById(R.id.wv_news_content);
                WebSettings webViewSetting = wvNewsContent.getSettings();
                wvNewsContent.setBackgroundColor(Color.BLACK);

                String html = "" + "<!DOCTYPE html>";
                html += "<html>";
                html += "<head>";
                html += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
                html += urduCustomFont;
                html += "<script type=\"text/javascript\" src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.2/jquery.min.js\"></script>";
                html += "<script async=\"\" defer=\"defer\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script>";
                html += "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>";
                html += "</head>";

                String yourHTMLString = recommended.getContentHtml();
                HtmlChecker htmlChecker = new HtmlChecker(yourHTMLString);

                html += bodyTag;
                html += yourHTMLString;
                html += "<br/>";
                html += "<br/>";
                // stop the media player when an embedded iframe takes focus
                html += "<script type=\"text/javascript\">";
                // The handler uses jQuery from the head and runs only when JavaScript was enabled
                // below. When the window loses focus to an iframe, such as an embedded video, it
                // calls stopTritonMediaPlayer on the page's window.mo object.
                html += "$(window).blur(function () {\n" +
                        "          if ($('iframe').is(':focus')) {\n" +
                        "            window.mo.stopTritonMediaPlayer();\n" +
                        "          }               \n" +
                        "    });";
                html += "</script>";

                html += "</body>";


                html += "</html>";

                // Content without a script leaves JavaScript off, and then the blur handler above
                // does not run either.
                if (htmlChecker.hasScript()) {
                    webViewSetting.setJavaScriptEnabled(true);
                }

                wvNewsContent.setWebChromeClient(new WebChromeClient());

                // open http(s) links outside the web view
                wvNewsContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                            wv.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                        return false;
                    }
                });

                // The settings match the deep-link path: no DOM storage, UTF-8 HTML loaded against
                // the fixed base URL.
                webViewSetting.setDomStorageEnabled(false);
                String mimeType = "text/html";
                String encoding = "utf-8";
                String baseUrl = "http://www.portal.example/";

                wvNewsContent.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, null);
                try {
                    ((MainActivity) getActivity()).triggerFirebaseEventForContents(recommended.getTitle(), "Recommended");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            FrameLayout fmNewsInDetailImageView = rootView.findViewById(R.id.fm_news_detail_image_view);
            ImageView ivPlaceholder = rootView.findViewById(R.id.imageview_placeholder);
            ImageView ivBlurr = rootView.findViewById(R.id.iv_blurr);

            // Both images use the activity as the Glide context, with no explicit cache options,
            // unlike the deep-link path.
            if (null != recommended) {
                if (!TextUtils.isEmpty(recommended.getImage())) {
                    fmNewsInDetailImageView.setVisibility(View.VISIBLE);

                    Glide.with(activity).load(recommended.getImage())
                            .apply(new RequestOptions().override(400, 200))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivPlaceholder);

                    // The blurred background is made from the same URL at 200 by 100 with radius
                    // 25 and sampling 3.
                    Glide.with(activity).load(recommended.getImage())
                            .apply(new RequestOptions().override(200, 100))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(ivBlurr);
                }
            } else {
                ivPlaceholder.setImageDrawable(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The list must be loaded first, because the match below reads recommendedList.
     */
    private void loadSelectedRecommended() {
        loadRecommendedList();
        if (recommendedList != null && recommendedList.size() != 0 && recommendedList != null) {
            for (int i = 0; i < recommendedList.size(); i++) {
                // The first item whose id equals postId is taken. For example, with postId 0 from
                // a missing argument, only an item whose id is 0 matches.
                if (recommendedList.get(i).getId() == postId) {
                    recommended = recommendedList.get(i);
                    break;
                }
            }
        }

        // With no match, recommended keeps its previous value, which on a retained instance may be
        // an earlier item; with null, nothing is displayed.
        if (recommended != null) {
            showRecommendedDetail();
        }
    }

    /**
     * Opens the system share chooser with a plain-text link. Failures, such as no app able to
     * handle the intent, are printed and ignored.
     */
    private void shareContent() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The shared link is built from postId when one was given, so it works even when no
            // source URL was loaded; otherwise the loaded source URL is shared.
            String shareBody = "https://share.portal.example/?action=recommended&post_id=" + postId;
            if (postId == 0 && !TextUtils.isEmpty(shareUrl)) {
                shareBody = shareUrl;
            }
            // For example, postId 42 shares ".../?action=recommended&post_id=42", while postId 0
            // with an empty shareUrl still shares the link ending in post_id=0.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
