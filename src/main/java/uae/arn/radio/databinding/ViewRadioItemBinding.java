/*
 * Wraps the view_radio_item layout, whose root is a RelativeLayout, and exposes a card, a frame,
 * an image and a name text as fields. bind looks up those four children by id in order. It treats
 * the root itself as rlInterestParent instead of looking it up.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ViewRadioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvInterest;

  @NonNull
  public final FrameLayout fmInterest;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final RelativeLayout rlInterestParent;

  @NonNull
  public final TextView tvInterestName;

  private ViewRadioItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvInterest,
      @NonNull FrameLayout fmInterest, @NonNull ImageView ivInterest,
      @NonNull RelativeLayout rlInterestParent, @NonNull TextView tvInterestName) {
    this.rootView = rootView;
    this.cvInterest = cvInterest;
    this.fmInterest = fmInterest;
    this.ivInterest = ivInterest;
    this.rlInterestParent = rlInterestParent;
    this.tvInterestName = tvInterestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attachment is done by the addView
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.view_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the first view not found, e.g.
    // R.id.fm_interest when only cv_interest resolved.
    missingId: {
      id = R.id.cv_interest;
      CardView cvInterest = rootView.findViewById(id);
      if (cvInterest == null) {
        break missingId;
      }

      id = R.id.fm_interest;
      FrameLayout fmInterest = rootView.findViewById(id);
      if (fmInterest == null) {
        break missingId;
      }

      id = R.id.iv_interest;
      ImageView ivInterest = rootView.findViewById(id);
      if (ivInterest == null) {
        break missingId;
      }

      // No lookup here: rlInterestParent is the root cast to RelativeLayout, so it and getRoot
      // return the same object, and a root of another type throws ClassCastException.
      RelativeLayout rlInterestParent = (RelativeLayout) rootView;

      id = R.id.tv_interest_name;
      TextView tvInterestName = rootView.findViewById(id);
      if (tvInterestName == null) {
        break missingId;
      }

      return new ViewRadioItemBinding((RelativeLayout) rootView, cvInterest, fmInterest, ivInterest,
          rlInterestParent, tvInterestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
