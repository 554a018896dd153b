/*
 * Binds the activity_notification_list screen and exposes its list RecyclerView, its counter label
 * and its test button as typed fields. inflate builds the view tree without attaching it, attaches
 * it only when asked, and then hands the root to bind. bind resolves every child by id and throws
 * if any is missing, so once a binding exists, all three fields are non-null. A binding only keeps
 * view references and never reads or changes view state.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  /**
   * Held as the concrete ConstraintLayout type, so getRoot can be handed to setContentView or to a
   * parent container without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationListRecyclerView;

  @NonNull
  public final TextView testLblCounter;

  @NonNull
  public final Button testNotificationButton;

  private ActivityNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationListRecyclerView, @NonNull TextView testLblCounter,
      @NonNull Button testNotificationButton) {
    this.rootView = rootView;
    this.notificationListRecyclerView = notificationListRecyclerView;
    this.testLblCounter = testLblCounter;
    this.testNotificationButton = testNotificationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so layout params from the XML root are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the returned View is the layout's own root and can be
    // bound. Attaching afterwards with addView gives the same tree, but a true flag with a null
    // parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both it and a later view are absent, the error
      // names the RecyclerView.
      id = R.id.notificationListRecyclerView;
      RecyclerView notificationListRecyclerView = rootView.findViewById(id);
      if (notificationListRecyclerView == null) {
        break missingId;
      }

      id = R.id.testLblCounter;
      TextView testLblCounter = rootView.findViewById(id);
      if (testLblCounter == null) {
        break missingId;
      }

      id = R.id.testNotificationButton;
      Button testNotificationButton = rootView.findViewById(id);
      if (testNotificationButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new ActivityNotificationListBinding((ConstraintLayout) rootView,
          notificationListRecyclerView, testLblCounter, testNotificationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
