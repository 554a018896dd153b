/*
 * Inflates or wraps the splash_layout_1 layout and holds its logo image, loading view, progress
 * bar, video view and shadow view in final fields, plus the root RelativeLayout as
 * rlSplashLayout1. Both inflate overloads end in bind, which runs five ID lookups in a fixed order
 * and throws a NullPointerException naming the first one that returns null. A root that is not a
 * RelativeLayout, or a found view of the wrong class, fails with ClassCastException instead.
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

import com.github.loadingview.LoadingView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.TextureVideoView;

public final class SplashLayout1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArnLogoSplash1;

    @NonNull
    public final LoadingView loadingViewList1;

    @NonNull
    public final MaterialProgressBar progressInterest1;

    /**
     * Not found by ID; bind stores the root here, so this field equals getRoot().
     */
    @NonNull
    public final RelativeLayout rlSplashLayout1;

    @NonNull
    public final TextureVideoView videoViewSplash1;

    @NonNull
    public final View viewShadow1;

    private SplashLayout1Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArnLogoSplash1, @NonNull LoadingView loadingViewList1,
            @NonNull MaterialProgressBar progressInterest1,
            @NonNull RelativeLayout rlSplashLayout1,
            @NonNull TextureVideoView videoViewSplash1, @NonNull View viewShadow1) {
        this.rootView = rootView;
        this.ivArnLogoSplash1 = ivArnLogoSplash1;
        this.loadingViewList1 = loadingViewList1;
        this.progressInterest1 = progressInterest1;
        this.rlSplashLayout1 = rlSplashLayout1;
        this.videoViewSplash1 = videoViewSplash1;
        this.viewShadow1 = viewShadow1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are taken from parent when present; the view is added to parent only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.splash_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLayout1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each break skips the return and lands on the throw, with id set to the constant that
        // failed.
        missingId: {
            id = R.id.iv_arn_logo_splash1;
            ImageView ivArnLogoSplash1 = rootView.findViewById(id);
            if (ivArnLogoSplash1 == null) {
                break missingId;
            }

            id = R.id.loadingViewList1;
            LoadingView loadingViewList1 = rootView.findViewById(id);
            if (loadingViewList1 == null) {
                break missingId;
            }

            id = R.id.progressInterest1;
            MaterialProgressBar progressInterest1 = rootView.findViewById(id);
            if (progressInterest1 == null) {
                break missingId;
            }

            // Reuses the root, so it adds no missing-ID case; it fails only if the root is not a
            // RelativeLayout.
            RelativeLayout rlSplashLayout1 = (RelativeLayout) rootView;

            id = R.id.videoViewSplash1;
            TextureVideoView videoViewSplash1 = rootView.findViewById(id);
            if (videoViewSplash1 == null) {
                break missingId;
            }

            id = R.id.view_shadow1;
            // A plain View type, so any widget under view_shadow1 is accepted.
            View viewShadow1 = rootView.findViewById(id);
            if (viewShadow1 == null) {
                break missingId;
            }

            // Runs only when all five lookups succeed.
            return new SplashLayout1Binding((RelativeLayout) rootView, ivArnLogoSplash1,
                    loadingViewList1, progressInterest1, rlSplashLayout1, videoViewSplash1,
                    viewShadow1);
        }
        // For example, if progressInterest1 is absent, the message is "Missing required view with
        // ID: uae.arn.radio:id/progressInterest1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
