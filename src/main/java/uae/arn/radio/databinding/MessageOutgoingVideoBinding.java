/*
 * Binds the message_outgoing_video layout, exposing its root LinearLayout and fifteen descendants
 * found by id. These include a card, frames, a retry row, a progress bar, labels and several image
 * buttons. inflate builds the tree and hands the root to bind. bind checks each child in a fixed
 * order and either builds the immutable holder or throws with the first missing id. Callers read
 * the public final fields directly after binding; nothing here changes them later.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class MessageOutgoingVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so that is the only root type
   * accepted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This layout uses the ids dateSent2 and seenImage2, not dateSent and seenImage as in the image
   * and text bindings. Code shared between message bindings cannot rely on one field name.
   */
  @NonNull
  public final TextView dateSent2;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final FrameLayout fmPlay;

  @NonNull
  public final FrameLayout fmVideoPrev;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ImageView outgoingVideoImage;

  @NonNull
  public final TextView outgoingVideoLabel;

  @NonNull
  public final ImageButton playMessageButton;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final ImageView resendBtn;

  @NonNull
  public final RelativeLayout rlParentOutgoingVideo;

  @NonNull
  public final ImageView seenImage2;

  @NonNull
  public final ImageButton videoRetry;

  @NonNull
  public final ImageButton videoUpload;

  /**
   * Several neighbouring parameters share a type: fmPlay and fmVideoPrev are both FrameLayout, and
   * videoRetry and videoUpload are both ImageButton. Swapping such arguments still compiles but
   * binds the wrong views.
   */
  private MessageOutgoingVideoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView dateSent2, @NonNull TextView dateTxt, @NonNull FrameLayout fmPlay,
      @NonNull FrameLayout fmVideoPrev, @NonNull LinearLayout llRetry,
      @NonNull ImageView outgoingVideoImage, @NonNull TextView outgoingVideoLabel,
      @NonNull ImageButton playMessageButton, @NonNull ProgressBar progressVideo,
      @NonNull ImageView resendBtn, @NonNull RelativeLayout rlParentOutgoingVideo,
      @NonNull ImageView seenImage2, @NonNull ImageButton videoRetry,
      @NonNull ImageButton videoUpload) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateSent2 = dateSent2;
    this.dateTxt = dateTxt;
    this.fmPlay = fmPlay;
    this.fmVideoPrev = fmVideoPrev;
    this.llRetry = llRetry;
    this.outgoingVideoImage = outgoingVideoImage;
    this.outgoingVideoLabel = outgoingVideoLabel;
    this.playMessageButton = playMessageButton;
    this.progressVideo = progressVideo;
    this.resendBtn = resendBtn;
    this.rlParentOutgoingVideo = rlParentOutgoingVideo;
    this.seenImage2 = seenImage2;
    this.videoRetry = videoRetry;
    this.videoUpload = videoUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOutgoingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOutgoingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; if attachToParent is true the root is added by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.message_outgoing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOutgoingVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the fifteen searches, so a break leaves id naming the first
    // absent view in the order written.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateSent2;
      TextView dateSent2 = rootView.findViewById(id);
      if (dateSent2 == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.fm_play;
      FrameLayout fmPlay = rootView.findViewById(id);
      if (fmPlay == null) {
        break missingId;
      }

      id = R.id.fm_video_prev;
      FrameLayout fmVideoPrev = rootView.findViewById(id);
      if (fmVideoPrev == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = rootView.findViewById(id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.outgoingVideoImage;
      ImageView outgoingVideoImage = rootView.findViewById(id);
      if (outgoingVideoImage == null) {
        break missingId;
      }

      id = R.id.outgoingVideoLabel;
      TextView outgoingVideoLabel = rootView.findViewById(id);
      if (outgoingVideoLabel == null) {
        break missingId;
      }

      id = R.id.playMessageButton;
      ImageButton playMessageButton = rootView.findViewById(id);
      if (playMessageButton == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      ProgressBar progressVideo = rootView.findViewById(id);
      if (progressVideo == null) {
        break missingId;
      }

      // resend_btn also appears in the image and text layouts. findViewById only searches this
      // root and its descendants, so the other layouts do not interfere.
      id = R.id.resend_btn;
      ImageView resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.rl_parent_outgoing_video;
      RelativeLayout rlParentOutgoingVideo = rootView.findViewById(id);
      if (rlParentOutgoingVideo == null) {
        break missingId;
      }

      id = R.id.seenImage2;
      ImageView seenImage2 = rootView.findViewById(id);
      if (seenImage2 == null) {
        break missingId;
      }

      id = R.id.videoRetry;
      ImageButton videoRetry = rootView.findViewById(id);
      if (videoRetry == null) {
        break missingId;
      }

      id = R.id.videoUpload;
      ImageButton videoUpload = rootView.findViewById(id);
      if (videoUpload == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MessageOutgoingVideoBinding((LinearLayout) rootView, cardView, dateSent2, dateTxt,
          fmPlay, fmVideoPrev, llRetry, outgoingVideoImage, outgoingVideoLabel, playMessageButton,
          progressVideo, resendBtn, rlParentOutgoingVideo, seenImage2, videoRetry, videoUpload);
    }
    // Resolves the saved id to its resource name so the exception says which view the layout
    // lacks, for example one ending in id/videoUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
