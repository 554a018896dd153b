/*
 * Binds the notification_fragment_list_fragment layout, holding only its root FrameLayout with no
 * child views looked up by id. inflate builds the tree and passes its root to bind, which checks
 * for null and casts it. A failure is therefore a null or wrongly typed root, never a missing
 * child view.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import uae.arn.radio.R;

public final class NotificationFragmentListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private NotificationFragmentListFragmentBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static NotificationFragmentListFragmentBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a FrameLayout throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new NotificationFragmentListFragmentBinding((FrameLayout) view);
    }

    @NonNull
    public static NotificationFragmentListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotificationFragmentListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach; parent gives layout params only, and must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.notification_fragment_list_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
