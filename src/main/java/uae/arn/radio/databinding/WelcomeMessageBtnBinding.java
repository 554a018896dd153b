/*
 * Wraps the welcome_message_btn layout, a FrameLayout holding a button, and also exposes the root
 * as parentLayout. bind needs only the linkBtn lookup to succeed.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class WelcomeMessageBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button linkBtn;

  @NonNull
  public final FrameLayout parentLayout;

  private WelcomeMessageBtnBinding(@NonNull FrameLayout rootView, @NonNull Button linkBtn,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.linkBtn = linkBtn;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeMessageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeMessageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_message_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeMessageBtnBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled exit can only report R.id.linkBtn; it is reached when
    // neither the root nor any descendant carries that id.
    missingId: {
      id = R.id.linkBtn;
      Button linkBtn = rootView.findViewById(id);
      if (linkBtn == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast rather than found, so it and getRoot refer to one
      // FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new WelcomeMessageBtnBinding((FrameLayout) rootView, linkBtn, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
