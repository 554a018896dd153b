/*
 * Holds typed references to the sixteen named views of the podcast detail layout, together with
 * its CoordinatorLayout root. Callers get an instance from inflate, which inflates
 * fragment_podcast_detail and hands the result to bind, or by calling bind directly on a view that
 * already exists. bind looks up each id under the root in a fixed order and builds the object only
 * when every lookup succeeds. Otherwise it throws a NullPointerException that names the first id
 * not found.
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

public final class FragmentPodcastDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout there; a root of any other type fails with
   * ClassCastException.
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
   * Private so that bind is the only way in, which means every field has passed its null check.
   */
  private FragmentPodcastDetailBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_podcast_detail, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true fails inside
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.appbar;
      // findViewById is generic, so the declared type sets the cast. A view that has this id but a
      // different class throws ClassCastException here instead of taking the missing-id path.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.fm_news_detail_image_view;
      FrameLayout fmNewsDetailImageView = rootView.findViewById(id);
      if (fmNewsDetailImageView == null) {
        break missingId;
      }

      id = R.id.framelayout_title;
      FrameLayout framelayoutTitle = rootView.findViewById(id);
      if (framelayoutTitle == null) {
        break missingId;
      }

      id = R.id.imageview_placeholder;
      ImageView imageviewPlaceholder = rootView.findViewById(id);
      if (imageviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.linearlayout_title;
      LinearLayout linearlayoutTitle = rootView.findViewById(id);
      if (linearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_detail_category;
      TextView newsDetailCategory = rootView.findViewById(id);
      if (newsDetailCategory == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sponsored_by;
      ImageView sponsoredBy = rootView.findViewById(id);
      if (sponsoredBy == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sponsored_by;
      TextView tvSponsoredBy = rootView.findViewById(id);
      if (tvSponsoredBy == null) {
        break missingId;
      }

      id = R.id.wv_news_content;
      WebView wvNewsContent = rootView.findViewById(id);
      if (wvNewsContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentPodcastDetailBinding((CoordinatorLayout) rootView, appbar, avatar,
          collapsing, fmNewsDetailImageView, framelayoutTitle, imageviewPlaceholder,
          linearlayoutTitle, newsDate, newsDetailCategory, newsTitle, space, sponsoredBy,
          textviewTitle, toolbar, tvSponsoredBy, wvNewsContent);
    }
    // Converts the numeric id to its full resource name, so a missing toolbar gives a message
    // ending in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
