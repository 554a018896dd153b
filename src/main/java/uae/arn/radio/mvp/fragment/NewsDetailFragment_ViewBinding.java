/*
 * Binds the views of a NewsDetailFragment layout into its fields by resource id and clears them
 * again on unbind. The constructor looks up each required view under source and casts it to the
 * field's type; findRequiredViewAsType fails when a view is missing or of another type, naming the
 * field in its message. unbind may succeed only once per binding: it drops the target reference
 * first and throws on any later call.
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

public class NewsDetailFragment_ViewBinding implements Unbinder {
    private NewsDetailFragment target;

    @UiThread
    public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
        this.target = target;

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
        NewsDetailFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without holding on to
        // these views.
        target.tvNewsTitle = null;
        target.textviewTitle = null;
        target.tvNewsDetailCategory = null;
        target.webViewNewsInDetail = null;
        target.fmNewsInDetailImageView = null;
        target.coverImage = null;
        target.ivBlurr = null;
    }
}
