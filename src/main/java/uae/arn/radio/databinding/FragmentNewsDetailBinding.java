/*
 * Binds the views of the fragment_news_detail layout to typed fields, in the same way as the other
 * view bindings here. inflate produces the root, bind looks up twenty child views by id in
 * declaration order, and the private constructor stores them with the CoordinatorLayout root. A
 * binding is returned only once every lookup has succeeded; otherwise the first missing id is
 * reported by name in a NullPointerException. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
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

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind requires the view it receives to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView avatar;

  /**
   * back and fab share the FloatingActionButton type, so the back and fab ids must both refer to
   * Material floating action buttons.
   */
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

  /**
   * This is the androidx.appcompat Toolbar, so the toolbar id must be that class or a subclass; a
   * platform android.widget.Toolbar fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSponsoredBy;

  /**
   * Private; its only caller is bind, after all twenty lookups have returned non-null views.
   */
  private FragmentNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView avatar, @NonNull FloatingActionButton back,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout fmNewsDetailImageView, @NonNull FrameLayout framelayoutTitle,
      @NonNull ImageView imageviewPlaceholder, @NonNull ImageView ivBlurr,
      @NonNull LinearLayout linearlayoutTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llWebContent, @NonNull TextView newsDate,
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root; parent, when
    // non-null, only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the exact missing view.
    int id;
    // Each failed lookup breaks to the error path; the return at the block's end runs only when
    // all twenty views were found.
    missingId: {
      id = R.id.appbar;
      // findViewById walks the whole tree under rootView, so ids may sit at any depth, for example
      // inside the app bar or the collapsing toolbar; an id on a view of the wrong class throws
      // ClassCastException.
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

      // The cast needs rootView to be the CoordinatorLayout root, or ClassCastException is thrown
      // here.
      return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, appbar, avatar, back,
          collapsing, fab, fmNewsDetailImageView, framelayoutTitle, imageviewPlaceholder, ivBlurr,
          linearlayoutTitle, llContent, llWebContent, newsDate, newsDetailCategory, newsTitle,
          space, sponsoredBy, textviewTitle, toolbar, tvSponsoredBy);
    }
    // A missing toolbar view, for example, is reported as Missing required view with ID: followed
    // by a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one are skipped, so once that view is present, the next
    // missing one, if any, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
