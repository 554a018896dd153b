/*
 * Binds the activity_notification_view_content layout, which holds a call-to-action button and a
 * WebView for the content. Callers either inflate it, which creates the views and then calls bind,
 * or bind a root they already have. bind needs both children to be present and throws
 * NullPointerException naming the first absent id, so a returned binding never carries a null
 * field.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ActivityNotificationViewContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationBtnCallToAction;

  @NonNull
  public final WebView notificationContentWebView;

  private ActivityNotificationViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationBtnCallToAction, @NonNull WebView notificationContentWebView) {
    this.rootView = rootView;
    this.notificationBtnCallToAction = notificationBtnCallToAction;
    this.notificationContentWebView = notificationContentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationViewContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationViewContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root itself, which bind needs. The
    // later addView runs only when attachToParent is true, and then a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationViewContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The button is checked before the WebView, so when both are absent the error reports the
      // button's id.
      id = R.id.notificationBtnCallToAction;
      Button notificationBtnCallToAction = rootView.findViewById(id);
      if (notificationBtnCallToAction == null) {
        break missingId;
      }

      id = R.id.notificationContentWebView;
      WebView notificationContentWebView = rootView.findViewById(id);
      if (notificationContentWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityNotificationViewContentBinding((ConstraintLayout) rootView,
          notificationBtnCallToAction, notificationContentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
