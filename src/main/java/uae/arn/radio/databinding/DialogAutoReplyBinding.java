/*
 * Binds the dialog_auto_reply layout: a LinearLayout root containing a CardView with a radio image
 * and header and sub-header text. Construction goes from inflate to bind to the private
 * constructor. bind checks four ids in order and throws on the first one that cannot be found. The
 * resulting object only holds the found views.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class DialogAutoReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  /**
   * Unlike the root returned by getRoot, this is a separate CardView found by id inside it, so the
   * two are different objects.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  private DialogAutoReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull CardView rootLayout, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.rootLayout = rootLayout;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_auto_reply, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoReplyBinding bind(@NonNull View rootView) {
    // The first missing view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      // The rootLayout id names a child here, so its absence takes the missing-id path like any
      // other view.
      id = R.id.rootLayout;
      CardView rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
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

      // Reached only when all four lookups returned non-null; the cast of the root to LinearLayout
      // can still fail.
      return new DialogAutoReplyBinding((LinearLayout) rootView, ivRadio, rootLayout, tvHeader,
          tvSubHeader);
    }
    // Builds the message from the id of the failed lookup, for example the package's id/iv_radio
    // entry if the image was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
