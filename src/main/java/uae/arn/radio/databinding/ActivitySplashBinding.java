/*
 * Binds the activity_splash screen, whose two child views are each wrapped in a binding of their
 * own instead of being exposed as raw views. bind finds each child by id and passes it to the
 * matching nested bind, so a failure inside a nested binding passes up through this one. The order
 * of lookups decides which missing id is reported. inflate only creates the views and then relies
 * on bind.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as SplashLayout1Binding and built from the view with id layout_loading, so it is the
   * entry point to that part of the screen.
   */
  @NonNull
  public final SplashLayout1Binding layoutLoading;

  /**
   * Typed as SplashLayout0Binding and built from the view with id layout_onboarding.
   */
  @NonNull
  public final SplashLayout0Binding layoutOnboarding;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SplashLayout1Binding layoutLoading,
      @NonNull SplashLayout0Binding layoutOnboarding) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutOnboarding = layoutOnboarding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CoordinatorLayout root for bind; addView then
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.layout_loading;
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so an exception from
      // SplashLayout1Binding.bind is thrown before layout_onboarding is checked at all.
      SplashLayout1Binding binding_layoutLoading = SplashLayout1Binding.bind(layoutLoading);

      id = R.id.layout_onboarding;
      View layoutOnboarding = rootView.findViewById(id);
      if (layoutOnboarding == null) {
        break missingId;
      }
      SplashLayout0Binding binding_layoutOnboarding = SplashLayout0Binding.bind(layoutOnboarding);

      // Throws ClassCastException if the root is not a CoordinatorLayout, after both nested
      // bindings have already been built.
      return new ActivitySplashBinding((CoordinatorLayout) rootView, binding_layoutLoading,
          binding_layoutOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
