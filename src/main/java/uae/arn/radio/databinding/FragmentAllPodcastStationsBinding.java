/*
 * Gives typed access to fragment_all_podcast_stations: a nested PlayLogoBinding built from the
 * lay_play view, a MaterialProgressBar, a RecyclerView and a SwipeRefreshLayout. Inflating goes
 * through ViewDataBinding.inflateInternal, and binding goes through the base class's bind, both
 * keyed by this layout id. Overloads lacking a component use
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
 * Data-binding base class for R.layout.fragment_all_podcast_stations. The fields are filled by the
 * generated subclass from the views it maps.
 */
public abstract class FragmentAllPodcastStationsBinding extends ViewDataBinding {
  /**
   * Built by PlayLogoBinding.bind from the slot 1 view (id lay_play), so it has its own binding
   * lifecycle. The subclass passes null here when no such view was mapped.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final MaterialProgressBar progressPodcast;

  @NonNull
  public final RecyclerView recyclerViewPodcast;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllPodcast;

  /**
   * The subclass hands in slots 1, 2, 4 and 3 in that order, because the parameters are sorted by
   * field name. The refresh layout sits in slot 3 and the list in slot 4.
   */
  protected FragmentAllPodcastStationsBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayLogoBinding layPlay, MaterialProgressBar progressPodcast, RecyclerView recyclerViewPodcast, SwipeRefreshLayout swipelayoutAllPodcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.progressPodcast = progressPodcast;
    this.recyclerViewPodcast = recyclerViewPodcast;
    this.swipelayoutAllPodcast = swipelayoutAllPodcast;
  }

  @NonNull
  public static FragmentAllPodcastStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllPodcastStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllPodcastStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Either way, the returned
    // binding wraps that inflated layout.
    return ViewDataBinding.<FragmentAllPodcastStationsBinding>inflateInternal(inflater, R.layout.fragment_all_podcast_stations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllPodcastStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllPodcastStationsBinding>inflateInternal(inflater, R.layout.fragment_all_podcast_stations, null, false, component);
  }

  public static FragmentAllPodcastStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllPodcastStationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllPodcastStationsBinding)bind(component, view, R.layout.fragment_all_podcast_stations);
  }
}
