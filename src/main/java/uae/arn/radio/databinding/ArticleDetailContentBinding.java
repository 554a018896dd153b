/*
 * Binds the article_detail_content layout, a NestedScrollView that holds a heading text and a
 * RecyclerView for related news. inflate builds the view tree, attaches it only when asked, and
 * passes the root to bind. bind finds both children by id and throws NullPointerException naming
 * the first one missing, so a returned binding has both set.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ArticleDetailContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView heading;

  /**
   * Only the view reference is held here; setting up its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerViewRelatedNews;

  private ArticleDetailContentBinding(@NonNull NestedScrollView rootView, @NonNull TextView heading,
      @NonNull RecyclerView recyclerViewRelatedNews) {
    this.rootView = rootView;
    this.heading = heading;
    this.recyclerViewRelatedNews = recyclerViewRelatedNews;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the NestedScrollView root rather than the parent, which bind
    // needs for its cast. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.article_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The heading is checked first; if both views are absent, the error names only heading.
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.recycler_view_related_news;
      RecyclerView recyclerViewRelatedNews = rootView.findViewById(id);
      if (recyclerViewRelatedNews == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs after both lookups, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      return new ArticleDetailContentBinding((NestedScrollView) rootView, heading,
          recyclerViewRelatedNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
