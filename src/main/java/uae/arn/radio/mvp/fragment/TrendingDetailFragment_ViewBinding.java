/*
 * ButterKnife-style binder that looks up six views in a TrendingDetailFragment's layout by id,
 * assigns them to the fragment's fields, and clears those fields again in unbind.
 */
package uae.arn.radio.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.egslava.blurredview.BlurredImageView;

import uae.arn.radio.R;

public class TrendingDetailFragment_ViewBinding implements Unbinder {
  private TrendingDetailFragment target;

  @UiThread
  public TrendingDetailFragment_ViewBinding(TrendingDetailFragment target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'tvNewsTitle'", TextView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.tvNewsDetailCategory = Utils.findRequiredViewAsType(source, R.id.news_detail_category, "field 'tvNewsDetailCategory'", TextView.class);
    target.fmNewsInDetailImageView = Utils.findRequiredViewAsType(source, R.id.fm_news_detail_image_view, "field 'fmNewsInDetailImageView'", FrameLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.imageview_placeholder, "field 'coverImage'", ImageView.class);
    target.ivBlurr = Utils.findRequiredViewAsType(source, R.id.iv_blurr, "field 'ivBlurr'", BlurredImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingDetailFragment target = this.target;
    // unbind works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that are no longer in use.
    target.tvNewsTitle = null;
    target.textviewTitle = null;
    target.tvNewsDetailCategory = null;
    target.fmNewsInDetailImageView = null;
    target.coverImage = null;
    target.ivBlurr = null;
  }
}
