/*
 * Binds the activity_scrolling layout, whose only bound view is its LinearLayout root. inflate
 * builds the layout and passes the root to bind, and bind does no child lookups, so it cannot fail
 * with a missing-view error.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ActivityScrollingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityScrollingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the LinearLayout root itself, and the manual addView
    // then attaches it only when asked; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollingBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard here, since no child lookup would otherwise touch
    // rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ActivityScrollingBinding((LinearLayout) rootView);
  }
}
