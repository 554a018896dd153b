/*
 * Binds the dialog_single_button layout, a LinearLayout root with a shadow view, header and
 * sub-header text and a single confirm label. inflate creates the tree detached and passes the
 * root to bind. bind resolves four children by id, throwing on the first one absent, and hands
 * them to the private constructor. The instance is immutable after that.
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

public final class DialogSingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root view itself, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared as plain View, so the id lookup accepts any widget type there.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  private DialogSingleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View shadow, @NonNull TextView tvConfirm,
      @NonNull TextView tvHeader, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.shadow = shadow;
    this.tvConfirm = tvConfirm;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_single_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument inflate always passes false so it never reaches
      // this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonBinding bind(@NonNull View rootView) {
    // The first missing view jumps out of the block to the error below.
    int id;
    missingId: {
      // Taken from the root by cast, with no lookup, so it cannot produce the missing-id error; a
      // non-LinearLayout root throws ClassCastException first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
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

      // The root is cast twice, once above and once here, giving the same object both times.
      return new DialogSingleButtonBinding((LinearLayout) rootView, rootLayout, shadow, tvConfirm,
          tvHeader, tvSubHeader);
    }
    // id still holds whichever of the four lookups failed, since each one overwrote it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
