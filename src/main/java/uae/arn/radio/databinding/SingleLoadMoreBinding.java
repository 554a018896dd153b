/*
 * Inflates or wraps the single_load_more layout and keeps only its root, which must be a
 * LinearLayout; no child views are looked up.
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

public final class SingleLoadMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SingleLoadMoreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are taken from parent if present, but attaching happens only on request,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.single_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLoadMoreBinding bind(@NonNull View rootView) {
        // The annotation does not enforce non-null at run time; this check throws a
        // NullPointerException with the message "rootView" before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated or supplied root is not a
        // LinearLayout.
        return new SingleLoadMoreBinding((LinearLayout) rootView);
    }
}
