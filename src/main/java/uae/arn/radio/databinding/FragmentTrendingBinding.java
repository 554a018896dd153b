/*
 * Gives typed access to the fragment_trending layout: the binding of an included play layout, a
 * progress bar, a list and a swipe-to-refresh container. Each static entry point goes through
 * ViewDataBinding, either inflating R.layout.fragment_trending or binding a view already inflated
 * from it. Each returns the concrete subclass that sets the final fields. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.fragment_trending. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class FragmentTrendingBinding extends ViewDataBinding {
  /**
   * Holds a nested binding, not a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final MaterialProgressBar progressTrending;

  @NonNull
  public final RecyclerView recyclerViewTrending;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllTrending;

  /**
   * Field values are set once here and never change afterwards.
   */
  protected FragmentTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayLogoBinding layPlay, MaterialProgressBar progressTrending, RecyclerView recyclerViewTrending, SwipeRefreshLayout swipelayoutAllTrending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.progressTrending = progressTrending;
    this.recyclerViewTrending = recyclerViewTrending;
    this.swipelayoutAllTrending = swipelayoutAllTrending;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout goes under root, but the result is still the binding of
    // the inflated layout.
    return ViewDataBinding.<FragmentTrendingBinding>inflateInternal(inflater, R.layout.fragment_trending, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrendingBinding>inflateInternal(inflater, R.layout.fragment_trending, null, false, component);
  }

  public static FragmentTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_trending tree for the cast to this type to hold.
    return (FragmentTrendingBinding)bind(component, view, R.layout.fragment_trending);
  }
}
