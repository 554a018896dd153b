/*
 * Holds typed references to the views of the fragment_playing_radio layout for the data binding
 * framework. A concrete subclass finds the views and passes them to the protected constructor,
 * which stores each one in a final field. The static inflate and bind methods resolve the layout
 * id through ViewDataBinding helpers and fill in DataBindingUtil's default component when none is
 * given. The layout's root view has no field here.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public abstract class FragmentPlayingRadioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adUnitHome;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imgAlbumArt;

  @NonNull
  public final ImageView imgPlayingOne;

  @NonNull
  public final ImageView imgStationIconOne;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout stationLogosContainer;

  @NonNull
  public final LinearLayout stationOne;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvNowPlaying;

  @NonNull
  public final TextView tvSongTitle;

  /**
   * Fields are assigned in parameter order, and the implementation casts its array slots to match
   * this order one by one. _localFieldCount is 0 in the implementation.
   */
  protected FragmentPlayingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adUnitHome, ImageView btnBack, ImageButton btnPlay, ImageButton btnPlayPause,
      ImageView btnShare, ImageView imgAlbumArt, ImageView imgPlayingOne,
      ImageView imgStationIconOne, RelativeLayout rlPlayer, ScrollView scrollView,
      LinearLayout stationLogosContainer, LinearLayout stationOne, TextView tvArtistName,
      TextView tvNowPlaying, TextView tvSongTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adUnitHome = adUnitHome;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnPlayPause = btnPlayPause;
    this.btnShare = btnShare;
    this.imgAlbumArt = imgAlbumArt;
    this.imgPlayingOne = imgPlayingOne;
    this.imgStationIconOne = imgStationIconOne;
    this.rlPlayer = rlPlayer;
    this.scrollView = scrollView;
    this.stationLogosContainer = stationLogosContainer;
    this.stationOne = stationOne;
    this.tvArtistName = tvArtistName;
    this.tvNowPlaying = tvNowPlaying;
    this.tvSongTitle = tvSongTitle;
  }

  @NonNull
  public static FragmentPlayingRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set on DataBindingUtil, or null if nothing was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_playing_radio through inflateInternal. The generic cast relies on the
    // layout id mapping to this binding type.
    return ViewDataBinding.<FragmentPlayingRadioBinding>inflateInternal(inflater, R.layout.fragment_playing_radio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the inflated view gets no parent layout params.
    return ViewDataBinding.<FragmentPlayingRadioBinding>inflateInternal(inflater, R.layout.fragment_playing_radio, null, false, component);
  }

  public static FragmentPlayingRadioBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_playing_radio hierarchy, because that layout id
    // drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayingRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the implementation found for this layout id extends this class.
    return (FragmentPlayingRadioBinding)bind(component, view, R.layout.fragment_playing_radio);
  }
}
