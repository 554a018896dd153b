/*
 * Fills the view fields of an InterestAdapter.InterestItemHolder from an inflated item view by
 * resource id, following ButterKnife's Unbinder contract, and clears them again on unbind. The
 * constructor must run before any field is read, and unbind may be called only once.
 */
package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uae.arn.radio.R;

public class InterestAdapter$InterestItemHolder_ViewBinding implements Unbinder {
  private InterestAdapter.InterestItemHolder target;

  @UiThread
  public InterestAdapter$InterestItemHolder_ViewBinding(InterestAdapter.InterestItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type.
    target.imageInterest = Utils.findRequiredViewAsType(source, R.id.iv_interest, "field 'imageInterest'", ImageView.class);
    target.textInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest_name, "field 'textInterest'", TextView.class);
    target.fmParentImage = Utils.findRequiredViewAsType(source, R.id.fm_interest, "field 'fmParentImage'", FrameLayout.class);
    target.cvImageSelected = Utils.findRequiredViewAsType(source, R.id.cv_interest_selected, "field 'cvImageSelected'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.InterestItemHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageInterest = null;
    target.textInterest = null;
    target.fmParentImage = null;
    target.cvImageSelected = null;
  }
}
