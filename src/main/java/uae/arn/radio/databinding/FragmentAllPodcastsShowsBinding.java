/*
 * Gives typed access to three mapped views of fragment_all_podcasts_shows: a MaterialProgressBar,
 * a RecyclerView and a SwipeRefreshLayout. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads end in the base class's
 * bind with the same id. The variants without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Data-binding base class for R.layout.fragment_all_podcasts_shows. The fields are filled by the
 * generated subclass from the views it maps.
 */
public abstract class FragmentAllPodcastsShowsBinding extends ViewDataBinding {
  /**
   * FragmentAllPodcastsShowsBindingImpl fills this from slot 1, the view with id
   * progressPodcastShows.
   */
  @NonNull
  public final MaterialProgressBar progressPodcastShows;

  @NonNull
  public final RecyclerView recyclerViewPodcastShows;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllPodcastShows;

  /**
   * Parameters are in alphabetical order of field name, so the subclass passes slots 1, 3 and 2.
   * The local field count is 0 because nothing in the layout is observed.
   */
  protected FragmentAllPodcastsShowsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialProgressBar progressPodcastShows, RecyclerView recyclerViewPodcastShows, SwipeRefreshLayout swipelayoutAllPodcastShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressPodcastShows = progressPodcastShows;
    this.recyclerViewPodcastShows = recyclerViewPodcastShows;
    this.swipelayoutAllPodcastShows = swipelayoutAllPodcastShows;
  }

  @NonNull
  public static FragmentAllPodcastsShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllPodcastsShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllPodcastsShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllPodcastsShowsBinding>inflateInternal(inflater, R.layout.fragment_all_podcasts_shows, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllPodcastsShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllPodcastsShowsBinding>inflateInternal(inflater, R.layout.fragment_all_podcasts_shows, null, false, component);
  }

  public static FragmentAllPodcastsShowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllPodcastsShowsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind resolves the binding for this layout id, so the cast holds only for a
    // view inflated from fragment_all_podcasts_shows.
    return (FragmentAllPodcastsShowsBinding)bind(component, view, R.layout.fragment_all_podcasts_shows);
  }
}
