/*
 * Binds the views of the fragment_media_controller layout to typed fields, so callers reach each
 * control without their own findViewById calls. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up sixteen child views by id in a fixed order and passes them, with
 * the root, to the private constructor. bind either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find. After construction the binding only
 * holds references and does no further work.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;

public final class FragmentMediaControllerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnFloatingPlay;

  @NonNull
  public final ImageButton btnFloatingPlayAlone;

  @NonNull
  public final ImageButton btnFloatingStop;

  @NonNull
  public final FrameLayout fmMediaControllerPlay;

  @NonNull
  public final FrameLayout fmMediaControllerPlayAlone;

  @NonNull
  public final FrameLayout fmMediaControllerPlayPause;

  @NonNull
  public final ImageView imgFloatingAlbumArt;

  @NonNull
  public final ImageView imgFloatingAlbumArtBg;

  @NonNull
  public final LinearLayout llFloatingAlbumMetadata;

  @NonNull
  public final RelativeLayout mediaController;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView playPauseOld;

  @NonNull
  public final TextView playerType;

  /**
   * Typed as the app's own MediaSeekBar, so the seekbar_audio view must be that class or a
   * subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final MediaSeekBar seekbarAudio;

  @NonNull
  public final TextView tvArtistNameFloating;

  @NonNull
  public final TextView tvSongTitleFloating;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMediaControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnFloatingPlay, @NonNull ImageButton btnFloatingPlayAlone,
      @NonNull ImageButton btnFloatingStop, @NonNull FrameLayout fmMediaControllerPlay,
      @NonNull FrameLayout fmMediaControllerPlayAlone,
      @NonNull FrameLayout fmMediaControllerPlayPause, @NonNull ImageView imgFloatingAlbumArt,
      @NonNull ImageView imgFloatingAlbumArtBg, @NonNull LinearLayout llFloatingAlbumMetadata,
      @NonNull RelativeLayout mediaController, @NonNull ImageView playPause,
      @NonNull ImageView playPauseOld, @NonNull TextView playerType,
      @NonNull MediaSeekBar seekbarAudio, @NonNull TextView tvArtistNameFloating,
      @NonNull TextView tvSongTitleFloating) {
    this.rootView = rootView;
    this.btnFloatingPlay = btnFloatingPlay;
    this.btnFloatingPlayAlone = btnFloatingPlayAlone;
    this.btnFloatingStop = btnFloatingStop;
    this.fmMediaControllerPlay = fmMediaControllerPlay;
    this.fmMediaControllerPlayAlone = fmMediaControllerPlayAlone;
    this.fmMediaControllerPlayPause = fmMediaControllerPlayPause;
    this.imgFloatingAlbumArt = imgFloatingAlbumArt;
    this.imgFloatingAlbumArtBg = imgFloatingAlbumArtBg;
    this.llFloatingAlbumMetadata = llFloatingAlbumMetadata;
    this.mediaController = mediaController;
    this.playPause = playPause;
    this.playPauseOld = playPauseOld;
    this.playerType = playerType;
    this.seekbarAudio = seekbarAudio;
    this.tvArtistNameFloating = tvArtistNameFloating;
    this.tvSongTitleFloating = tvSongTitleFloating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_media_controller, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaControllerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the return at its end is
    // reached only when all sixteen views were found.
    missingId: {
      id = R.id.btn_floating_play;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; a view with the id but of another class fails the implicit cast with a
      // ClassCastException instead.
      ImageButton btnFloatingPlay = rootView.findViewById(id);
      if (btnFloatingPlay == null) {
        break missingId;
      }

      id = R.id.btn_floating_play_alone;
      ImageButton btnFloatingPlayAlone = rootView.findViewById(id);
      if (btnFloatingPlayAlone == null) {
        break missingId;
      }

      id = R.id.btn_floating_stop;
      ImageButton btnFloatingStop = rootView.findViewById(id);
      if (btnFloatingStop == null) {
        break missingId;
      }

      id = R.id.fm_media_controller_play;
      FrameLayout fmMediaControllerPlay = rootView.findViewById(id);
      if (fmMediaControllerPlay == null) {
        break missingId;
      }

      id = R.id.fm_media_controller_play_alone;
      FrameLayout fmMediaControllerPlayAlone = rootView.findViewById(id);
      if (fmMediaControllerPlayAlone == null) {
        break missingId;
      }

      id = R.id.fm_media_controller_play_pause;
      FrameLayout fmMediaControllerPlayPause = rootView.findViewById(id);
      if (fmMediaControllerPlayPause == null) {
        break missingId;
      }

      id = R.id.img_floating_album_art;
      ImageView imgFloatingAlbumArt = rootView.findViewById(id);
      if (imgFloatingAlbumArt == null) {
        break missingId;
      }

      id = R.id.img_floating_album_art_bg;
      ImageView imgFloatingAlbumArtBg = rootView.findViewById(id);
      if (imgFloatingAlbumArtBg == null) {
        break missingId;
      }

      id = R.id.ll_floating_album_metadata;
      LinearLayout llFloatingAlbumMetadata = rootView.findViewById(id);
      if (llFloatingAlbumMetadata == null) {
        break missingId;
      }

      id = R.id.media_controller;
      RelativeLayout mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_pause_old;
      ImageView playPauseOld = rootView.findViewById(id);
      if (playPauseOld == null) {
        break missingId;
      }

      id = R.id.player_type;
      TextView playerType = rootView.findViewById(id);
      if (playerType == null) {
        break missingId;
      }

      id = R.id.seekbar_audio;
      MediaSeekBar seekbarAudio = rootView.findViewById(id);
      if (seekbarAudio == null) {
        break missingId;
      }

      id = R.id.tv_artist_name_floating;
      TextView tvArtistNameFloating = rootView.findViewById(id);
      if (tvArtistNameFloating == null) {
        break missingId;
      }

      id = R.id.tv_song_title_floating;
      TextView tvSongTitleFloating = rootView.findViewById(id);
      if (tvSongTitleFloating == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, otherwise this cast throws ClassCastException even
      // after every child was found.
      return new FragmentMediaControllerBinding((FrameLayout) rootView, btnFloatingPlay,
          btnFloatingPlayAlone, btnFloatingStop, fmMediaControllerPlay, fmMediaControllerPlayAlone,
          fmMediaControllerPlayPause, imgFloatingAlbumArt, imgFloatingAlbumArtBg,
          llFloatingAlbumMetadata, mediaController, playPause, playPauseOld, playerType,
          seekbarAudio, tvArtistNameFloating, tvSongTitleFloating);
    }
    // getResourceName turns the saved id into a package:type/entry string; for the stop button,
    // for example, the name ends in id/btn_floating_stop.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the ids after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
