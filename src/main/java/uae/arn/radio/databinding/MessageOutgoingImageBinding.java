/*
 * Wraps one inflated message_outgoing_image view tree and gives typed access to its root
 * ConstraintLayout and ten public view fields. One of those fields, outImgWrapper, is the root
 * itself. Both inflate overloads build the tree and pass its root to bind. bind can also be called
 * on a root inflated elsewhere; it finds each required child by id and throws if any is absent.
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * tree it was bound to.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class MessageOutgoingImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as outImgWrapper, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParentOutgoingImage;

  @NonNull
  public final TextView dateSent;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final FrameLayout fmImage;

  /**
   * Not looked up by id: bind fills this with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout outImgWrapper;

  @NonNull
  public final ImageView outgoingImageImage;

  @NonNull
  public final TextView outgoingImageLabel;

  @NonNull
  public final ImageButton playGIFButton;

  @NonNull
  public final ImageView resendBtn;

  @NonNull
  public final ImageView seenImage;

  private MessageOutgoingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentOutgoingImage, @NonNull TextView dateSent,
      @NonNull TextView dateTxt, @NonNull FrameLayout fmImage,
      @NonNull ConstraintLayout outImgWrapper, @NonNull ImageView outgoingImageImage,
      @NonNull TextView outgoingImageLabel, @NonNull ImageButton playGIFButton,
      @NonNull ImageView resendBtn, @NonNull ImageView seenImage) {
    this.rootView = rootView;
    this.clParentOutgoingImage = clParentOutgoingImage;
    this.dateSent = dateSent;
    this.dateTxt = dateTxt;
    this.fmImage = fmImage;
    this.outImgWrapper = outImgWrapper;
    this.outgoingImageImage = outgoingImageImage;
    this.outgoingImageLabel = outgoingImageLabel;
    this.playGIFButton = playGIFButton;
    this.resendBtn = resendBtn;
    this.seenImage = seenImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.message_outgoing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOutgoingImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. Lookups run in this fixed order, so if both dateSent and seenImage are absent, only
    // dateSent is reported.
    missingId: {
      id = R.id.cl_parent_outgoing_image;
      ConstraintLayout clParentOutgoingImage = rootView.findViewById(id);
      if (clParentOutgoingImage == null) {
        break missingId;
      }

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

      id = R.id.fm_image;
      FrameLayout fmImage = rootView.findViewById(id);
      if (fmImage == null) {
        break missingId;
      }

      // This cast runs before the remaining ids are checked. A root that is not a ConstraintLayout
      // throws ClassCastException here, even when later views are missing.
      ConstraintLayout outImgWrapper = (ConstraintLayout) rootView;

      id = R.id.outgoingImageImage;
      ImageView outgoingImageImage = rootView.findViewById(id);
      if (outgoingImageImage == null) {
        break missingId;
      }

      id = R.id.outgoingImageLabel;
      TextView outgoingImageLabel = rootView.findViewById(id);
      if (outgoingImageLabel == null) {
        break missingId;
      }

      id = R.id.playGIFButton;
      ImageButton playGIFButton = rootView.findViewById(id);
      if (playGIFButton == null) {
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

      return new MessageOutgoingImageBinding((ConstraintLayout) rootView, clParentOutgoingImage,
          dateSent, dateTxt, fmImage, outImgWrapper, outgoingImageImage, outgoingImageLabel,
          playGIFButton, resendBtn, seenImage);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry. A missing
    // dateTxt, for example, gives a message ending in id/dateTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
