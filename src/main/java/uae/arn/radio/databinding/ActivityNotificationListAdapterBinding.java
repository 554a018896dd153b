/*
 * Gives typed access to the three child views of the activity_notification_list_adapter row
 * layout: the date text, the image and the title text. A row is made either through inflate, which
 * builds the views and then passes the new root to bind, or by calling bind on a root that already
 * exists. bind looks each child up once and stops at the first one it cannot find, so a built
 * instance always holds all three.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ActivityNotificationListAdapterBinding implements ViewBinding {
  /**
   * Private so that callers go through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationAdapterDate;

  @NonNull
  public final ImageView notificationAdapterImage;

  @NonNull
  public final TextView notificationAdapterTitle;

  private ActivityNotificationListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationAdapterDate, @NonNull ImageView notificationAdapterImage,
      @NonNull TextView notificationAdapterTitle) {
    this.rootView = rootView;
    this.notificationAdapterDate = notificationAdapterDate;
    this.notificationAdapterImage = notificationAdapterImage;
    this.notificationAdapterTitle = notificationAdapterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root rather than the parent, so bind always
    // receives the layout root, and attaching is done by hand below. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the error names only
      // the first one, starting with the date.
      id = R.id.notification_adapter_date;
      TextView notificationAdapterDate = rootView.findViewById(id);
      if (notificationAdapterDate == null) {
        break missingId;
      }

      id = R.id.notification_adapter_image;
      ImageView notificationAdapterImage = rootView.findViewById(id);
      if (notificationAdapterImage == null) {
        break missingId;
      }

      id = R.id.notification_adapter_title;
      TextView notificationAdapterTitle = rootView.findViewById(id);
      if (notificationAdapterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example a view
      // taken from another layout.
      return new ActivityNotificationListAdapterBinding((RelativeLayout) rootView,
          notificationAdapterDate, notificationAdapterImage, notificationAdapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
