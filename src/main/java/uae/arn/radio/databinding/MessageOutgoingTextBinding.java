/*
 * Binds the message_outgoing_text layout, holding its root RelativeLayout and six descendants:
 * three text views, a RelativeLayout and two image views. inflate creates the tree and passes the
 * root to bind. bind resolves each child by id, then either returns a fully populated immutable
 * binding or throws naming the first absent view.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class MessageOutgoingTextBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot and typed as RelativeLayout because bind
   * casts it so.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateSent;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView outgoingTextLabel;

  @NonNull
  public final RelativeLayout parentOutgoingText;

  @NonNull
  public final ImageView resendBtn;

  @NonNull
  public final ImageView seenImage;

  private MessageOutgoingTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateSent,
      @NonNull TextView dateTxt, @NonNull TextView outgoingTextLabel,
      @NonNull RelativeLayout parentOutgoingText, @NonNull ImageView resendBtn,
      @NonNull ImageView seenImage) {
    this.rootView = rootView;
    this.dateSent = dateSent;
    this.dateTxt = dateTxt;
    this.outgoingTextLabel = outgoingTextLabel;
    this.parentOutgoingText = parentOutgoingText;
    this.resendBtn = resendBtn;
    this.seenImage = seenImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOutgoingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOutgoingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_outgoing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOutgoingTextBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in fixed order; id always holds the id being searched, so a break reports the
    // earliest missing one.
    missingId: {
      id = R.id.dateSent;
      TextView dateSent = rootView.findViewById(id);
      if (dateSent == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.outgoingTextLabel;
      TextView outgoingTextLabel = rootView.findViewById(id);
      if (outgoingTextLabel == null) {
        break missingId;
      }

      // Unlike the image binding, whose wrapper is the root itself, this container is searched for
      // by id.
      id = R.id.parent_outgoing_text;
      RelativeLayout parentOutgoingText = rootView.findViewById(id);
      if (parentOutgoingText == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      ImageView resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.seenImage;
      ImageView seenImage = rootView.findViewById(id);
      if (seenImage == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new MessageOutgoingTextBinding((RelativeLayout) rootView, dateSent, dateTxt,
          outgoingTextLabel, parentOutgoingText, resendBtn, seenImage);
    }
    // The thrown message carries the resolved name of the missing id, such as one ending in
    // id/resend_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
