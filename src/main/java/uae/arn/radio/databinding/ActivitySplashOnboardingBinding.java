/*
 * Binds the activity_splash_onboarding layout, whose only bound view is its FrameLayout root.
 * inflate creates the view and passes the root to bind, which only checks for null and casts. No
 * child lookup takes place, so the absent-id error used by the other bindings never arises here.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ActivitySplashOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySplashOnboardingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes inflate return the FrameLayout itself. Attaching is then done by hand
    // with addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_splash_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashOnboardingBinding bind(@NonNull View rootView) {
    // Without child lookups, this guard is the only thing that rejects a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivitySplashOnboardingBinding((FrameLayout) rootView);
  }
}
