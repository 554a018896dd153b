/*
 * Binds the content_scolling layout, whose root is a NestedScrollView holding a news title, a
 * date, a sponsor image and a WebView for the body. inflate builds the tree and passes its root to
 * bind. bind resolves the four children by id in order and throws on the first one missing. It
 * then fixes them in final fields.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ContentScollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView sponsoredBy;

  /**
   * The view that shows the news body; bind only locates it, and loading content into it is left
   * to callers.
   */
  @NonNull
  public final WebView wvNewsContent;

  private ContentScollingBinding(@NonNull NestedScrollView rootView, @NonNull TextView newsDate,
      @NonNull TextView newsTitle, @NonNull ImageView sponsoredBy,
      @NonNull WebView wvNewsContent) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
    this.sponsoredBy = sponsoredBy;
    this.wvNewsContent = wvNewsContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the NestedScrollView itself, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.content_scolling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScollingBinding bind(@NonNull View rootView) {
    // The first missing view jumps out of the block to the error below.
    int id;
    // The label is left by break as soon as one lookup returns null; falling off its end is
    // impossible because the block ends in return.
    missingId: {
      id = R.id.news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.sponsored_by;
      ImageView sponsoredBy = rootView.findViewById(id);
      if (sponsoredBy == null) {
        break missingId;
      }

      id = R.id.wv_news_content;
      WebView wvNewsContent = rootView.findViewById(id);
      if (wvNewsContent == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView throws ClassCastException here, after all
      // lookups succeeded.
      return new ContentScollingBinding((NestedScrollView) rootView, newsDate, newsTitle,
          sponsoredBy, wvNewsContent);
    }
    // For a missing date view, the name resolves to the package's id/news_date entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
