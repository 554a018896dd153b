/*
 * Connects the three views of a StationsAdapter.InterestItemHolder to its row and releases them
 * again. The constructor finds each id in the source view and casts it to the field's type. unbind
 * nulls the fields and can succeed only once; a second call throws IllegalStateException.
 */
package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uae.arn.radio.R;

public class StationsAdapter$InterestItemHolder_ViewBinding implements Unbinder {
  private StationsAdapter.InterestItemHolder target;

  @UiThread
  public StationsAdapter$InterestItemHolder_ViewBinding(StationsAdapter.InterestItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The quoted field
    // name is used in that error message.
    target.imageInterest = Utils.findRequiredViewAsType(source, R.id.iv_interest, "field 'imageInterest'", ImageView.class);
    target.textInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest_name, "field 'textInterest'", TextView.class);
    target.fmParentImage = Utils.findRequiredViewAsType(source, R.id.fm_interest, "field 'fmParentImage'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationsAdapter.InterestItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageInterest = null;
    target.textInterest = null;
    target.fmParentImage = null;
  }
}
