/*
 * Looks up seven views by id in a fragment's inflated layout and stores each in a field of that
 * fragment, then sets those fields back to null on unbind. The constructor does the binding and
 * unbind undoes it, and unbind may run only once per binding.
 */
package uae.arn.radio.mvp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.egslava.blurredview.BlurredImageView;

import uae.arn.radio.R;

public class RecommendedDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. After that it is null, which marks the binding as
   * cleared.
   */
  private RecommendedDetailFragment target;

  @UiThread
  public RecommendedDetailFragment_ViewBinding(RecommendedDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The
    // message names the field that failed.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'tvNewsTitle'", TextView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.tvNewsDetailCategory = Utils.findRequiredViewAsType(source, R.id.news_detail_category, "field 'tvNewsDetailCategory'", TextView.class);
    target.webViewNewsInDetail = Utils.findRequiredViewAsType(source, R.id.wv_news_content, "field 'webViewNewsInDetail'", WebView.class);
    target.fmNewsInDetailImageView = Utils.findRequiredViewAsType(source, R.id.fm_news_detail_image_view, "field 'fmNewsInDetailImageView'", FrameLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.imageview_placeholder, "field 'coverImage'", ImageView.class);
    target.ivBlurr = Utils.findRequiredViewAsType(source, R.id.iv_blurr, "field 'ivBlurr'", BlurredImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.tvNewsTitle = null;
    target.textviewTitle = null;
    target.tvNewsDetailCategory = null;
    target.webViewNewsInDetail = null;
    target.fmNewsInDetailImageView = null;
    target.coverImage = null;
    target.ivBlurr = null;
  }
}
