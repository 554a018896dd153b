/*
 * Holds direct references to the views of the fragment_article_detail layout, so callers do not
 * repeat lookups. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up each required child by ID and builds the holder only when every lookup
 * succeeds; otherwise it throws, naming the missing ID. The root must be a CoordinatorLayout,
 * because bind casts it to that type and getRoot returns it. All fields are final and set once in
 * the private constructor, so instances come only from inflate or bind.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import uae.arn.radio.R;

public final class FragmentArticleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what a fragment returns as its content
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final FrameLayout fmNewsDetailImageView;

  @NonNull
  public final FrameLayout framelayoutTitle;

  @NonNull
  public final ImageView imageviewPlaceholder;

  @NonNull
  public final LinearLayout linearlayoutTitle;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDetailCategory;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView sponsoredBy;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSponsoredBy;

  @NonNull
  public final WebView wvNewsContent;

  /**
   * Private, and reached only from bind after every lookup has returned a view, so none of these
   * arguments is null when it runs.
   */
  private FragmentArticleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView avatar,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull FrameLayout fmNewsDetailImageView,
      @NonNull FrameLayout framelayoutTitle, @NonNull ImageView imageviewPlaceholder,
      @NonNull LinearLayout linearlayoutTitle, @NonNull TextView newsDate,
      @NonNull TextView newsDetailCategory, @NonNull TextView newsTitle, @NonNull Space space,
      @NonNull ImageView sponsoredBy, @NonNull TextView textviewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvSponsoredBy, @NonNull WebView wvNewsContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatar = avatar;
    this.collapsing = collapsing;
    this.fmNewsDetailImageView = fmNewsDetailImageView;
    this.framelayoutTitle = framelayoutTitle;
    this.imageviewPlaceholder = imageviewPlaceholder;
    this.linearlayoutTitle = linearlayoutTitle;
    this.newsDate = newsDate;
    this.newsDetailCategory = newsDetailCategory;
    this.newsTitle = newsTitle;
    this.space = space;
    this.sponsoredBy = sponsoredBy;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.tvSponsoredBy = tvSponsoredBy;
    this.wvNewsContent = wvNewsContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout parameters on the root are therefore
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than the
    // parent. Attaching is then done by hand below. If true were passed here, root would be the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that the code after the labeled block can name
    // the view that was missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. For example, if news_date is absent, lookups stop there and id still holds
    // R.id.news_date.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the whole subtree under rootView. If a view with this ID has a
      // different class, the cast throws ClassCastException rather than breaking to the error
      // path.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.fm_news_detail_image_view;
      FrameLayout fmNewsDetailImageView = (FrameLayout) rootView.findViewById(id);
      if (fmNewsDetailImageView == null) {
        break missingId;
      }

      id = R.id.framelayout_title;
      FrameLayout framelayoutTitle = (FrameLayout) rootView.findViewById(id);
      if (framelayoutTitle == null) {
        break missingId;
      }

      id = R.id.imageview_placeholder;
      ImageView imageviewPlaceholder = (ImageView) rootView.findViewById(id);
      if (imageviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.linearlayout_title;
      LinearLayout linearlayoutTitle = (LinearLayout) rootView.findViewById(id);
      if (linearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = (TextView) rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_detail_category;
      TextView newsDetailCategory = (TextView) rootView.findViewById(id);
      if (newsDetailCategory == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = (TextView) rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sponsored_by;
      ImageView sponsoredBy = (ImageView) rootView.findViewById(id);
      if (sponsoredBy == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = (TextView) rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sponsored_by;
      TextView tvSponsoredBy = (TextView) rootView.findViewById(id);
      if (tvSponsoredBy == null) {
        break missingId;
      }

      id = R.id.wv_news_content;
      WebView wvNewsContent = (WebView) rootView.findViewById(id);
      if (wvNewsContent == null) {
        break missingId;
      }

      // Casting rootView here means a root of any other type fails with ClassCastException, even
      // when all the children were found.
      return new FragmentArticleDetailBinding((CoordinatorLayout) rootView, appbar, avatar,
          collapsing, fmNewsDetailImageView, framelayoutTitle, imageviewPlaceholder,
          linearlayoutTitle, newsDate, newsDetailCategory, newsTitle, space, sponsoredBy,
          textviewTitle, toolbar, tvSponsoredBy, wvNewsContent);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
