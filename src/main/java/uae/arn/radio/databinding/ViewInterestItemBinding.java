/*
 * Wraps the view_interest_item layout, a LinearLayout item, and exposes eight child views as
 * non-null public fields, among them two CardViews and three ImageViews. Either inflate overload
 * builds the tree and defers to bind. bind checks the children in a fixed order and constructs the
 * holder only once all of them are found.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ViewInterestItemBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvInterest;

  @NonNull
  public final CardView cvInterestSelected;

  @NonNull
  public final FrameLayout fmInterest;

  @NonNull
  public final ImageView ivInBg;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final ImageView ivInterestChecked;

  @NonNull
  public final RelativeLayout rlInterestParent;

  @NonNull
  public final TextView tvInterestName;

  /**
   * Only bind calls this, after each argument has passed its null check, which is what backs the
   * non-null annotations on the fields.
   */
  private ViewInterestItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInterest,
      @NonNull CardView cvInterestSelected, @NonNull FrameLayout fmInterest,
      @NonNull ImageView ivInBg, @NonNull ImageView ivInterest,
      @NonNull ImageView ivInterestChecked, @NonNull RelativeLayout rlInterestParent,
      @NonNull TextView tvInterestName) {
    this.rootView = rootView;
    this.cvInterest = cvInterest;
    this.cvInterestSelected = cvInterestSelected;
    this.fmInterest = fmInterest;
    this.ivInBg = ivInBg;
    this.ivInterest = ivInterest;
    this.ivInterestChecked = ivInterestChecked;
    this.rlInterestParent = rlInterestParent;
    this.tvInterestName = tvInterestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterestItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the constructor to the throw below, with id still naming
    // the view that failed; e.g. with cv_interest found but cv_interest_selected absent, id is
    // R.id.cv_interest_selected.
    missingId: {
      id = R.id.cv_interest;
      CardView cvInterest = rootView.findViewById(id);
      if (cvInterest == null) {
        break missingId;
      }

      id = R.id.cv_interest_selected;
      CardView cvInterestSelected = rootView.findViewById(id);
      if (cvInterestSelected == null) {
        break missingId;
      }

      id = R.id.fm_interest;
      FrameLayout fmInterest = rootView.findViewById(id);
      if (fmInterest == null) {
        break missingId;
      }

      id = R.id.iv_in_bg;
      ImageView ivInBg = rootView.findViewById(id);
      if (ivInBg == null) {
        break missingId;
      }

      id = R.id.iv_interest;
      ImageView ivInterest = rootView.findViewById(id);
      if (ivInterest == null) {
        break missingId;
      }

      id = R.id.iv_interest_checked;
      ImageView ivInterestChecked = rootView.findViewById(id);
      if (ivInterestChecked == null) {
        break missingId;
      }

      id = R.id.rl_interest_parent;
      RelativeLayout rlInterestParent = rootView.findViewById(id);
      if (rlInterestParent == null) {
        break missingId;
      }

      id = R.id.tv_interest_name;
      TextView tvInterestName = rootView.findViewById(id);
      if (tvInterestName == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ViewInterestItemBinding((LinearLayout) rootView, cvInterest, cvInterestSelected,
          fmInterest, ivInBg, ivInterest, ivInterestChecked, rlInterestParent, tvInterestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
