/*
 * Inflates or wraps the section_separator_view layout and keeps only its root as a plain View; no
 * child views are looked up, so binding cannot fail on a missing ID.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class SectionSeparatorViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SectionSeparatorViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionSeparatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionSeparatorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are taken from parent when it is given; attachment is separate and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.section_separator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionSeparatorViewBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so this check turns a null argument into an immediate
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is applied, so a root of any View type is accepted.
        return new SectionSeparatorViewBinding(rootView);
    }
}
