/*
 * Declares typed references to every view of the fragment_playing_podcast_clip layout on top of
 * the data binding base class. A concrete subclass finds the views and hands them in through the
 * protected constructor, which stores each one in a final field. The static inflate and bind entry
 * points pass the layout id to ViewDataBinding's inflateInternal and bind helpers, which build the
 * matching implementation. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.bohush.geometricprogressview.GeometricProgressView;

import uae.arn.radio.R;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;

public abstract class FragmentPlayingPodcastClipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adUnitHome;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFb;

  @NonNull
  public final ImageButton btnFloatingPlay;

  @NonNull
  public final ImageView btnIg;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final Button btnPlayPodcast;

  @NonNull
  public final ImageView btnTw;

  @NonNull
  public final ImageView btnYt;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPlay;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final FrameLayout fmPlaying;

  @NonNull
  public final FrameLayout fmPlayingPodcast;

  @NonNull
  public final ImageView imgAlbumArt;

  @NonNull
  public final LinearLayout llFloatingAlbumMetadata;

  @NonNull
  public final ImageView mediaControls;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final GeometricProgressView progressView;

  @NonNull
  public final RelativeLayout rlViewPlay;

  /**
   * The layout's top ConstraintLayout. The implementation fills it from slot 0 of the mapped
   * bindings, which is the root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The layout must declare this project-specific seek bar class at this id; otherwise the cast in
   * the implementation fails.
   */
  @NonNull
  public final MediaSeekBar seekbarAudio;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final CardView view2;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes 0. Each view is stored as given, in the parameter order the implementation follows, so
   * reordering parameters here needs the same change there.
   */
  protected FragmentPlayingPodcastClipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adUnitHome, ImageView albumArt, ImageView btnBack,
      ImageView btnFb, ImageButton btnFloatingPlay, ImageView btnIg, ImageButton btnPlayPause,
      Button btnPlayPodcast, ImageView btnTw, ImageView btnYt, Button buttonNext, Button buttonPlay,
      Button buttonPrevious, FrameLayout fmPlaying, FrameLayout fmPlayingPodcast,
      ImageView imgAlbumArt, LinearLayout llFloatingAlbumMetadata, ImageView mediaControls,
      SwitchCompat onOffSwitch, GeometricProgressView progressView, RelativeLayout rlViewPlay,
      ConstraintLayout root, ScrollView scrollView, MediaSeekBar seekbarAudio, TextView songArtist,
      TextView songTitle, TextView tvArtistName, TextView tvSongTitle, CardView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adUnitHome = adUnitHome;
    this.albumArt = albumArt;
    this.btnBack = btnBack;
    this.btnFb = btnFb;
    this.btnFloatingPlay = btnFloatingPlay;
    this.btnIg = btnIg;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPodcast = btnPlayPodcast;
    this.btnTw = btnTw;
    this.btnYt = btnYt;
    this.buttonNext = buttonNext;
    this.buttonPlay = buttonPlay;
    this.buttonPrevious = buttonPrevious;
    this.fmPlaying = fmPlaying;
    this.fmPlayingPodcast = fmPlayingPodcast;
    this.imgAlbumArt = imgAlbumArt;
    this.llFloatingAlbumMetadata = llFloatingAlbumMetadata;
    this.mediaControls = mediaControls;
    this.onOffSwitch = onOffSwitch;
    this.progressView = progressView;
    this.rlViewPlay = rlViewPlay;
    this.root = root;
    this.scrollView = scrollView;
    this.seekbarAudio = seekbarAudio;
    this.songArtist = songArtist;
    this.songTitle = songTitle;
    this.tvArtistName = tvArtistName;
    this.tvSongTitle = tvSongTitle;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentPlayingPodcastClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set globally on DataBindingUtil, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayingPodcastClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayingPodcastClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to this layout id. The
    // generic cast relies on that mapping being this type.
    return ViewDataBinding.<FragmentPlayingPodcastClipBinding>inflateInternal(inflater, R.layout.fragment_playing_podcast_clip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayingPodcastClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but never attaches to a parent, so the result has no parent
    // layout params.
    return ViewDataBinding.<FragmentPlayingPodcastClipBinding>inflateInternal(inflater, R.layout.fragment_playing_podcast_clip, null, false, component);
  }

  /**
   * Binds an already-inflated view. The view must come from fragment_playing_podcast_clip, because
   * that layout id drives the lookup.
   */
  public static FragmentPlayingPodcastClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayingPodcastClipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the implementation for this layout id and builds it from the
    // view; the cast assumes that implementation extends this class.
    return (FragmentPlayingPodcastClipBinding)bind(component, view, R.layout.fragment_playing_podcast_clip);
  }
}
