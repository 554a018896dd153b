/*
 * Binds the message_outgoing_image_preview layout, holding its root ConstraintLayout plus an image
 * view, a close button and a RelativeLayout container. inflate builds the tree and delegates to
 * bind, which finds the three children by id. bind throws instead of returning a binding with an
 * absent view, so every field of a returned binding is non-null.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class MessageOutgoingImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messagingImagePreview;

  @NonNull
  public final ImageButton messagingImagePreviewClose;

  @NonNull
  public final RelativeLayout messagingImagePreviewContainer;

  /**
   * Only stores references; all checking happens in bind before this is called.
   */
  private MessageOutgoingImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messagingImagePreview,
      @NonNull ImageButton messagingImagePreviewClose,
      @NonNull RelativeLayout messagingImagePreviewContainer) {
    this.rootView = rootView;
    this.messagingImagePreview = messagingImagePreview;
    this.messagingImagePreviewClose = messagingImagePreviewClose;
    this.messagingImagePreviewContainer = messagingImagePreviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOutgoingImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOutgoingImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_outgoing_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOutgoingImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first absent view in this order:
    // image, close button, container.
    missingId: {
      id = R.id.messagingImagePreview;
      ImageView messagingImagePreview = rootView.findViewById(id);
      if (messagingImagePreview == null) {
        break missingId;
      }

      id = R.id.messagingImagePreviewClose;
      ImageButton messagingImagePreviewClose = rootView.findViewById(id);
      if (messagingImagePreviewClose == null) {
        break missingId;
      }

      id = R.id.messagingImagePreviewContainer;
      RelativeLayout messagingImagePreviewContainer = rootView.findViewById(id);
      if (messagingImagePreviewContainer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A non-ConstraintLayout root with
      // every id present therefore fails here with ClassCastException.
      return new MessageOutgoingImagePreviewBinding((ConstraintLayout) rootView,
          messagingImagePreview, messagingImagePreviewClose, messagingImagePreviewContainer);
    }
    // Builds the message from the full resource name of the first missing id, for example one
    // ending in id/messagingImagePreviewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
