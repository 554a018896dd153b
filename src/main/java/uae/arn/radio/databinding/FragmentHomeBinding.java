/*
 * Declares the abstract data-binding class for the fragment_home layout, exposing twenty-three
 * public final references. These are six RecyclerViews, six TextViews named view-all, six
 * SectionSeparatorViewBinding wrappers, the play-logo include binding, a CardView, a LinearLayout,
 * a SwipeRefreshLayout and one more TextView. Every static inflate and bind entry point funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_home layout id.
 * FragmentHomeBindingImpl fills the fields through the protected constructor.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uae.arn.radio.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView adCardView;

  /**
   * A nested binding over the view with id lay_play, not the raw view.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final LinearLayout llAddCardContainer;

  /**
   * The six RecyclerViews share one type, so only the constructor's argument order decides which
   * list view lands in which field.
   */
  @NonNull
  public final RecyclerView recyclerViewGeneres;

  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final RecyclerView recyclerViewPodcasts;

  @NonNull
  public final RecyclerView recyclerViewRadio;

  @NonNull
  public final RecyclerView recyclerViewRecommended;

  @NonNull
  public final RecyclerView recyclerViewTrending;

  /**
   * Each sep field is a nested binding built from an included separator view. The six fields share
   * one type and are told apart only by their position in the constructor.
   */
  @NonNull
  public final SectionSeparatorViewBinding sepAds;

  @NonNull
  public final SectionSeparatorViewBinding sepGenre;

  @NonNull
  public final SectionSeparatorViewBinding sepNews;

  @NonNull
  public final SectionSeparatorViewBinding sepRadioStation;

  @NonNull
  public final SectionSeparatorViewBinding sepRecommended;

  @NonNull
  public final SectionSeparatorViewBinding sepTrending;

  @NonNull
  public final SwipeRefreshLayout swipelayoutNews;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvViewAllGenres;

  @NonNull
  public final TextView tvViewAllNews;

  @NonNull
  public final TextView tvViewAllPodcasts;

  @NonNull
  public final TextView tvViewAllRadio;

  @NonNull
  public final TextView tvViewAllRecommended;

  @NonNull
  public final TextView tvViewAllTrending;

  /**
   * The argument order must match the subclass call exactly; several parameters share a type, so a
   * swap still compiles but wires the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adCardView, PlayLogoBinding layPlay, LinearLayout llAddCardContainer,
      RecyclerView recyclerViewGeneres, RecyclerView recyclerViewNews,
      RecyclerView recyclerViewPodcasts, RecyclerView recyclerViewRadio,
      RecyclerView recyclerViewRecommended, RecyclerView recyclerViewTrending,
      SectionSeparatorViewBinding sepAds, SectionSeparatorViewBinding sepGenre,
      SectionSeparatorViewBinding sepNews, SectionSeparatorViewBinding sepRadioStation,
      SectionSeparatorViewBinding sepRecommended, SectionSeparatorViewBinding sepTrending,
      SwipeRefreshLayout swipelayoutNews, TextView tvAdv, TextView tvViewAllGenres,
      TextView tvViewAllNews, TextView tvViewAllPodcasts, TextView tvViewAllRadio,
      TextView tvViewAllRecommended, TextView tvViewAllTrending) {
    // _localFieldCount is the number of observable fields tracked; FragmentHomeBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adCardView = adCardView;
    this.layPlay = layPlay;
    this.llAddCardContainer = llAddCardContainer;
    this.recyclerViewGeneres = recyclerViewGeneres;
    this.recyclerViewNews = recyclerViewNews;
    this.recyclerViewPodcasts = recyclerViewPodcasts;
    this.recyclerViewRadio = recyclerViewRadio;
    this.recyclerViewRecommended = recyclerViewRecommended;
    this.recyclerViewTrending = recyclerViewTrending;
    this.sepAds = sepAds;
    this.sepGenre = sepGenre;
    this.sepNews = sepNews;
    this.sepRadioStation = sepRadioStation;
    this.sepRecommended = sepRecommended;
    this.sepTrending = sepTrending;
    this.swipelayoutNews = swipelayoutNews;
    this.tvAdv = tvAdv;
    this.tvViewAllGenres = tvViewAllGenres;
    this.tvViewAllNews = tvViewAllNews;
    this.tvViewAllPodcasts = tvViewAllPodcasts;
    this.tvViewAllRadio = tvViewAllRadio;
    this.tvViewAllRecommended = tvViewAllRecommended;
    this.tvViewAllTrending = tvViewAllTrending;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the DataBindingComponent that DataBindingUtil holds as default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component fallback, while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the fragment_home id; with root given and attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the same default-component lookup as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the cast expects that id to yield a
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
