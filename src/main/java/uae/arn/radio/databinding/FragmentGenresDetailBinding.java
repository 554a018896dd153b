/*
 * Declares the abstract data-binding class for the fragment_genres_detail layout. It exposes three
 * public final references: the play-logo include binding, a RecyclerView and a SwipeRefreshLayout.
 * Every static inflate and bind entry point funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_genres_detail layout id. FragmentGenresDetailBindingImpl
 * supplies the view references through the protected constructor.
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

import uae.arn.radio.R;

public abstract class FragmentGenresDetailBinding extends ViewDataBinding {
  /**
   * Holds a nested binding for the view with id lay_play, not the raw view, so that include's own
   * views are reached through it.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final RecyclerView recyclerViewGenresRadio;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllGeneresRadios;

  /**
   * _localFieldCount is the number of observable fields tracked; FragmentGenresDetailBindingImpl
   * passes 0.
   */
  protected FragmentGenresDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayLogoBinding layPlay, RecyclerView recyclerViewGenresRadio,
      SwipeRefreshLayout swipelayoutAllGeneresRadios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.recyclerViewGenresRadio = recyclerViewGenresRadio;
    this.swipelayoutAllGeneresRadios = swipelayoutAllGeneresRadios;
  }

  @NonNull
  public static FragmentGenresDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the DataBindingComponent that DataBindingUtil holds as default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenresDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenresDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; with root given and attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<FragmentGenresDetailBinding>inflateInternal(inflater, R.layout.fragment_genres_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGenresDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentGenresDetailBinding>inflateInternal(inflater, R.layout.fragment_genres_detail, null, false, component);
  }

  public static FragmentGenresDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenresDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the cast expects that id to yield
    // this type.
    return (FragmentGenresDetailBinding)bind(component, view, R.layout.fragment_genres_detail);
  }
}
