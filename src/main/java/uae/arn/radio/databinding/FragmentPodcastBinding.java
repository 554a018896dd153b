/*
 * Typed view access for the fragment_podcast layout. It pairs a RecyclerView and a
 * SwipeRefreshLayout with a MediaSeekBar, three TextViews, two CardViews and two ImageViews.
 * inflate resolves to ViewDataBinding.inflateInternal and bind wraps an existing view, and each
 * fills in DataBindingUtil's default component when none is passed. The protected constructor, run
 * by a subclass, stores each view once in a final field.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;

/**
 * Exposes eleven views, all final and set only in the constructor.
 */
public abstract class FragmentPodcastBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvImage;

    @NonNull
    public final CardView cvParent;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MaterialProgressBar progressRadio;

    @NonNull
    public final RecyclerView recyclerViewAllRadio;

    /**
     * Typed as the app's own MediaSeekBar, so callers reach its methods without a cast.
     */
    @NonNull
    public final MediaSeekBar seekbarAudio;

    @NonNull
    public final SwipeRefreshLayout swipelayoutAllRadio;

    @NonNull
    public final TextView tvPlayingPodcastInfo;

    @NonNull
    public final TextView tvTimePlaying;

    @NonNull
    public final TextView tvTimeTotal;

    /**
     * Parameters follow alphabetical field order, from cvImage to tvTimeTotal. A subclass must
     * pass its located views in the same order.
     */
    protected FragmentPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvImage, CardView cvParent, ImageView image, ImageView ivBack,
        MaterialProgressBar progressRadio, RecyclerView recyclerViewAllRadio,
        MediaSeekBar seekbarAudio, SwipeRefreshLayout swipelayoutAllRadio,
        TextView tvPlayingPodcastInfo, TextView tvTimePlaying, TextView tvTimeTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvImage = cvImage;
        this.cvParent = cvParent;
        this.image = image;
        this.ivBack = ivBack;
        this.progressRadio = progressRadio;
        this.recyclerViewAllRadio = recyclerViewAllRadio;
        this.seekbarAudio = seekbarAudio;
        this.swipelayoutAllRadio = swipelayoutAllRadio;
        this.tvPlayingPodcastInfo = tvPlayingPodcastInfo;
        this.tvTimePlaying = tvTimePlaying;
        this.tvTimeTotal = tvTimeTotal;
    }

    /**
     * The container supplies layout params, and attachToRoot decides whether the view is added to
     * it now.
     */
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attachment, with the default component.
     */
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Core inflate path. The other inflate overloads end here or in the next method.
        return ViewDataBinding.<FragmentPodcastBinding>inflateInternal(inflater, R.layout.fragment_podcast, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parent null and attachToRoot false, so the caller must add the returned view itself.
        return ViewDataBinding.<FragmentPodcastBinding>inflateInternal(inflater, R.layout.fragment_podcast, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_podcast tree.
     */
    public static FragmentPodcastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding type.
        return (FragmentPodcastBinding)bind(component, view, R.layout.fragment_podcast);
    }
}
