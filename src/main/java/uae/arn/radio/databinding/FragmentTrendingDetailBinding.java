/*
 * Binds the views of the trending-detail fragment layout into one object, with a typed, non-null
 * field for each looked-up view. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves twenty views by id under the root and throws a NullPointerException naming the first
 * absent id, so a constructed binding never holds a null field. The root must be a
 * CoordinatorLayout, since bind casts it.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uae.arn.radio.R;

public final class FragmentTrendingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; every public view field was
   * found among its descendants.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout fmNewsDetailImageView;

  @NonNull
  public final FrameLayout framelayoutTitle;

  @NonNull
  public final ImageView imageviewPlaceholder;

  @NonNull
  public final ImageView ivBlurr;

  @NonNull
  public final LinearLayout linearlayoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llWebContent;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the field order and each is stored as given.
   */
  private FragmentTrendingDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView avatar,
      @NonNull FloatingActionButton back, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout fmNewsDetailImageView,
      @NonNull FrameLayout framelayoutTitle, @NonNull ImageView imageviewPlaceholder,
      @NonNull ImageView ivBlurr, @NonNull LinearLayout linearlayoutTitle,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llWebContent, @NonNull TextView newsDate,
      @NonNull TextView newsDetailCategory, @NonNull TextView newsTitle, @NonNull Space space,
      @NonNull ImageView sponsoredBy, @NonNull TextView textviewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvSponsoredBy) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatar = avatar;
    this.back = back;
    this.collapsing = collapsing;
    this.fab = fab;
    this.fmNewsDetailImageView = fmNewsDetailImageView;
    this.framelayoutTitle = framelayoutTitle;
    this.imageviewPlaceholder = imageviewPlaceholder;
    this.ivBlurr = ivBlurr;
    this.linearlayoutTitle = linearlayoutTitle;
    this.llContent = llContent;
    this.llWebContent = llWebContent;
    this.newsDate = newsDate;
    this.newsDetailCategory = newsDetailCategory;
    this.newsTitle = newsTitle;
    this.space = space;
    this.sponsoredBy = sponsoredBy;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.tvSponsoredBy = tvSponsoredBy;
  }

  /**
   * Returns the root already typed as CoordinatorLayout, so callers can use its own methods
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout parameters from, and the root
   * stays detached.
   */
  @NonNull
  public static FragmentTrendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentTrendingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout parameters suited to that
    // parent without attaching; attachment, when requested, is then done explicitly by addView.
    View root = inflater.inflate(R.layout.fragment_trending_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed lookup here throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return to the exception below, with id still holding
    // the failing id; lookups run in field order and stop at the first miss, so later ids are not
    // checked.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and its descendants; a view of the wrong class under this
      // id fails with ClassCastException on assignment instead of being reported as missing.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      FloatingActionButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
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

      id = R.id.iv_blurr;
      ImageView ivBlurr = rootView.findViewById(id);
      if (ivBlurr == null) {
        break missingId;
      }

      id = R.id.linearlayout_title;
      LinearLayout linearlayoutTitle = rootView.findViewById(id);
      if (linearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_web_content;
      LinearLayout llWebContent = rootView.findViewById(id);
      if (llWebContent == null) {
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

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a CoordinatorLayout.
      return new FragmentTrendingDetailBinding((CoordinatorLayout) rootView, appbar, avatar, back,
          collapsing, fab, fmNewsDetailImageView, framelayoutTitle, imageviewPlaceholder, ivBlurr,
          linearlayoutTitle, llContent, llWebContent, newsDate, newsDetailCategory, newsTitle,
          space, sponsoredBy, textviewTitle, toolbar, tvSponsoredBy);
    }
    // Turns the numeric id back into its package:type/entry resource name, for example the
    // id/appbar entry when the first lookup failed, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between layout and binding at bind time rather than as a later null
    // dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
