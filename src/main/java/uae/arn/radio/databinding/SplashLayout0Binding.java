/*
 * Inflates or wraps the splash_layout_0 layout and holds its buttons, logo images, loading and
 * progress indicators, interests list, caption, video view and shadow view in final fields. Both
 * inflate overloads end in bind, which performs ten ID lookups in a fixed order and throws a
 * NullPointerException naming the first missing ID. rlSplashLayout0 is not looked up; it is the
 * root itself. The root must be a RelativeLayout, and each found view must match its field type,
 * or a ClassCastException is thrown instead.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.loadingview.LoadingView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.TextureVideoView;

public final class SplashLayout0Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGetContinue;

    @NonNull
    public final Button btnGetStarted;

    @NonNull
    public final ImageView ivArnLogoSmall;

    @NonNull
    public final ImageView ivArnLogoSplash;

    @NonNull
    public final LoadingView loadingViewList;

    @NonNull
    public final MaterialProgressBar progressInterest;

    /**
     * Same object as getRoot(); bind assigns the cast root here rather than finding a child.
     */
    @NonNull
    public final RelativeLayout rlSplashLayout0;

    @NonNull
    public final RecyclerView rvInterests;

    @NonNull
    public final TextView tvChoose;

    /**
     * Held as the project's TextureVideoView, so the view under videoViewSplash must be that class
     * or a subclass.
     */
    @NonNull
    public final TextureVideoView videoViewSplash;

    /**
     * Typed as a plain View, so any widget under view_shadow satisfies the lookup.
     */
    @NonNull
    public final View viewShadow;

    private SplashLayout0Binding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGetContinue, @NonNull Button btnGetStarted,
            @NonNull ImageView ivArnLogoSmall, @NonNull ImageView ivArnLogoSplash,
            @NonNull LoadingView loadingViewList,
            @NonNull MaterialProgressBar progressInterest,
            @NonNull RelativeLayout rlSplashLayout0, @NonNull RecyclerView rvInterests,
            @NonNull TextView tvChoose, @NonNull TextureVideoView videoViewSplash,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.btnGetContinue = btnGetContinue;
        this.btnGetStarted = btnGetStarted;
        this.ivArnLogoSmall = ivArnLogoSmall;
        this.ivArnLogoSplash = ivArnLogoSplash;
        this.loadingViewList = loadingViewList;
        this.progressInterest = progressInterest;
        this.rlSplashLayout0 = rlSplashLayout0;
        this.rvInterests = rvInterests;
        this.tvChoose = tvChoose;
        this.videoViewSplash = videoViewSplash;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashLayout0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashLayout0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when it is given; attachment is explicit below and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.splash_layout_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLayout0Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Order matters only for error reporting: if, say, both tv_choose and view_shadow are
        // absent, tv_choose is the one named.
        missingId: {
            id = R.id.btn_get_continue;
            Button btnGetContinue = rootView.findViewById(id);
            if (btnGetContinue == null) {
                break missingId;
            }

            id = R.id.btn_get_started;
            Button btnGetStarted = rootView.findViewById(id);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.iv_arn_logo_small;
            ImageView ivArnLogoSmall = rootView.findViewById(id);
            if (ivArnLogoSmall == null) {
                break missingId;
            }

            id = R.id.iv_arn_logo_splash;
            ImageView ivArnLogoSplash = rootView.findViewById(id);
            if (ivArnLogoSplash == null) {
                break missingId;
            }

            id = R.id.loadingViewList;
            // The view with this ID must be a LoadingView from the com.github.loadingview library,
            // or the assignment throws ClassCastException.
            LoadingView loadingViewList = rootView.findViewById(id);
            if (loadingViewList == null) {
                break missingId;
            }

            id = R.id.progressInterest;
            MaterialProgressBar progressInterest = rootView.findViewById(id);
            if (progressInterest == null) {
                break missingId;
            }

            // Placed between lookups but cannot fail on a missing ID, since it reuses the root
            // instead of searching for a child.
            RelativeLayout rlSplashLayout0 = (RelativeLayout) rootView;

            id = R.id.rv_interests;
            RecyclerView rvInterests = rootView.findViewById(id);
            if (rvInterests == null) {
                break missingId;
            }

            id = R.id.tv_choose;
            TextView tvChoose = rootView.findViewById(id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.videoViewSplash;
            TextureVideoView videoViewSplash = rootView.findViewById(id);
            if (videoViewSplash == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            // Last lookup; after it succeeds, all ten searched views are known to be non-null.
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; both it and rlSplashLayout0
            // refer to the same RelativeLayout.
            return new SplashLayout0Binding((RelativeLayout) rootView, btnGetContinue,
                    btnGetStarted, ivArnLogoSmall, ivArnLogoSplash, loadingViewList,
                    progressInterest, rlSplashLayout0, rvInterests, tvChoose, videoViewSplash,
                    viewShadow);
        }
        // For example, a layout missing rv_interests gives "Missing required view with ID:
        // uae.arn.radio:id/rv_interests".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
