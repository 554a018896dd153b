/*
 * Inflates or wraps the play_logo layout and holds its back and settings image views in final
 * fields under a RelativeLayout root. Both inflate overloads end in bind, which finds the two
 * views in order and throws a NullPointerException naming the first one missing.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class PlayLogoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSettings;

    private PlayLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivSettings) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSettings = ivSettings;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when it is given, but the view is attached only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.play_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayLogoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // iv_back is checked before iv_settings, so if both are absent the error names iv_back.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = rootView.findViewById(id);
            if (ivSettings == null) {
                break missingId;
            }

            // Runs only after both lookups return non-null; the root must be a RelativeLayout or
            // the cast throws.
            return new PlayLogoBinding((RelativeLayout) rootView, ivBack, ivSettings);
        }
        // The message carries the full resource name, for example "uae.arn.radio:id/iv_settings"
        // when only the settings icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
