/*
 * Shows a full-screen onboarding screen that plays a bundled video on a loop and offers a single
 * button. onCreate sets the order: the window is set up before super.onCreate and before the
 * content view, then ButterKnife binds the views, then the video starts, then the click listener
 * is attached. The unbinder field links bindViews to unbindViews, which onDestroy calls to clear
 * the bound view fields again.
 */
package uae.arn.radio.mvp;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.TextureVideoView;

public class SplashActivityOnboarding extends AppCompatActivity {
    /**
     * Holds the Unbinder that ButterKnife.bind returns. It stays null until bindViews succeeds,
     * and unbindViews uses it to null out the three view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.videoViewSplash)
    TextureVideoView videoViewSplash;

    @BindView(R.id.btn_get_started)
    Button btnGetStarted;

    @BindView(R.id.rl_splash_layout_0)
    RelativeLayout rlSplashLayout0;

    private void bindViews() {
        try {
            // The null check stops a second call from binding again. An exception is printed and
            // swallowed, so the annotated fields stay unassigned.
            if (unbinder == null) unbinder = ButterKnife.bind(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setClickListeners() {
        btnGetStarted.setOnClickListener(view -> {
        });
    }

    private void startVideo() {
        playVideo();
    }

    private void setupWindow() {
        // requestWindowFeature has to run before any content is set, which is why onCreate calls
        // setupWindow ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 on, the window may lay out past the screen edges. Older releases fall
            // back to plain fullscreen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void playVideo() {
        try {
            // Opens clap_1.mp4 from the app's assets. If the asset is missing it throws, the catch
            // below prints the error, and the screen shows without video.
            videoViewSplash.setDataSource(getAssets().openFd("clap_1.mp4"));
            videoViewSplash.setLooping(true);
            videoViewSplash.setListener(new TextureVideoView.MediaPlayerListener() {
                @Override
                public void onVideoPrepared() {

                }

                @Override
                public void onVideoEnd() {

                }
            });
            videoViewSplash.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unbindViews() {
        try {
            if (unbinder != null)
                unbinder.unbind();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupWindow();
        super.onCreate(savedInstanceState);
        // Portrait is requested on every release except API 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setNavigationBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT>=21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }

        setContentView(R.layout.activity_splash_onboarding);

        // Binding must follow setContentView, and it must come before startVideo and
        // setClickListeners, since both read the bound fields.
        bindViews();
        startVideo();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view references after the activity is destroyed.
        unbindViews();
    }
}
