/*
 * Binds the message_outgoing_video_preview layout, holding its root RelativeLayout, a close
 * button, a progress bar, a loading text view and a VideoView. inflate builds the tree and calls
 * bind. bind casts the root first, then finds the four children by id. The root doubles as
 * messagingImagePreviewContainer, so that field and getRoot return the same object.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class MessageOutgoingVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not searched by id: bind passes the root here, making it identical to rootView.
   */
  @NonNull
  public final RelativeLayout messagingImagePreviewContainer;

  @NonNull
  public final ImageButton messagingVideoPreviewClose;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final VideoView videoPreview;

  private MessageOutgoingVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messagingImagePreviewContainer,
      @NonNull ImageButton messagingVideoPreviewClose, @NonNull ProgressBar progressVideo,
      @NonNull TextView tvLoading, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.messagingImagePreviewContainer = messagingImagePreviewContainer;
    this.messagingVideoPreviewClose = messagingVideoPreviewClose;
    this.progressVideo = progressVideo;
    this.tvLoading = tvLoading;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOutgoingVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOutgoingVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.message_outgoing_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOutgoingVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a non-RelativeLayout root throws
      // ClassCastException without any missing id being checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Each lookup records its id first, so a break reports the first absent view in this order.
      id = R.id.messagingVideoPreviewClose;
      ImageButton messagingVideoPreviewClose = rootView.findViewById(id);
      if (messagingVideoPreviewClose == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      ProgressBar progressVideo = rootView.findViewById(id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both rootView and messagingImagePreviewContainer.
      return new MessageOutgoingVideoPreviewBinding(rootView_, rootView_,
          messagingVideoPreviewClose, progressVideo, tvLoading, videoPreview);
    }
    // Turns the saved int id into its resource name for the message, for example one ending in
    // id/tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
