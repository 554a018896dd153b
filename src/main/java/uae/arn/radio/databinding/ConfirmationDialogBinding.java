/*
 * Binds the confirmation_dialog layout: a LinearLayout root holding a shadow view, header and
 * sub-header text, a divider text and cancel and confirm labels. inflate builds the view tree and
 * hands the root to bind. bind finds each child by id, stopping with a NullPointerException at the
 * first absent one. It then builds the immutable holder through the private constructor.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, so any widget carrying the shadow id satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Despite its name this is a TextView; bind's assignment would fail to match if the layout used
   * a non-TextView there.
   */
  @NonNull
  public final TextView viewLine;

  private ConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View shadow, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader,
      @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.shadow = shadow;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, and
    // attachment is done by hand below when asked.
    View root = inflater.inflate(R.layout.confirmation_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    // The first missing view jumps out of the block to the error below.
    int id;
    missingId: {
      // Needs no lookup and so can never trigger the missing-id path. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = rootView.findViewById(id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.viewLine;
      TextView viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ConfirmationDialogBinding((LinearLayout) rootView, rootLayout, shadow, tvCancel,
          tvConfirm, tvHeader, tvSubHeader, viewLine);
    }
    // id names the first of the five lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
