/*
 * Inflates or wraps the splash_layout_onboarding layout and holds its start button, logo image and
 * video view in final fields under a RelativeLayout root, which is also exposed as
 * rlSplashLayout1. Both inflate overloads end in bind, which does three ID lookups in order and
 * throws a NullPointerException naming the first missing ID.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.TextureVideoView;

public final class SplashLayoutOnboardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGetStarted;

    @NonNull
    public final ImageView ivArnLogo;

    /**
     * Despite the name, this is this layout's own root, assigned in bind without a lookup and
     * identical to getRoot().
     */
    @NonNull
    public final RelativeLayout rlSplashLayout1;

    @NonNull
    public final TextureVideoView videoViewSplash;

    private SplashLayoutOnboardingBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGetStarted, @NonNull ImageView ivArnLogo,
            @NonNull RelativeLayout rlSplashLayout1,
            @NonNull TextureVideoView videoViewSplash) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.ivArnLogo = ivArnLogo;
        this.rlSplashLayout1 = rlSplashLayout1;
        this.videoViewSplash = videoViewSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; if attachToParent is true, parent must
        // be non-null for the explicit addView.
        View root = inflater.inflate(R.layout.splash_layout_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLayoutOnboardingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups search only under this root, so ID constants such as btn_get_started and
        // videoViewSplash match views in this layout alone.
        missingId: {
            id = R.id.btn_get_started;
            Button btnGetStarted = rootView.findViewById(id);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.iv_arn_logo;
            ImageView ivArnLogo = rootView.findViewById(id);
            if (ivArnLogo == null) {
                break missingId;
            }

            // Reuses the root rather than a found child, so it adds no missing-ID case; a
            // non-RelativeLayout root throws ClassCastException.
            RelativeLayout rlSplashLayout1 = (RelativeLayout) rootView;

            id = R.id.videoViewSplash;
            TextureVideoView videoViewSplash = rootView.findViewById(id);
            if (videoViewSplash == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null.
            return new SplashLayoutOnboardingBinding((RelativeLayout) rootView, btnGetStarted,
                    ivArnLogo, rlSplashLayout1, videoViewSplash);
        }
        // For example, a layout without iv_arn_logo gives "Missing required view with ID:
        // uae.arn.radio:id/iv_arn_logo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
