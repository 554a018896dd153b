/*
 * Fills the splash activity's three annotated view fields by looking up each id, and sets them
 * back to null in unbind. ButterKnife.bind creates an instance and returns it as the Unbinder that
 * the activity keeps.
 */
package uae.arn.radio.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.TextureVideoView;

public class SplashActivityOnboarding_ViewBinding implements Unbinder {
  private SplashActivityOnboarding target;

  @UiThread
  public SplashActivityOnboarding_ViewBinding(SplashActivityOnboarding target) {
    // The one-argument form searches the activity's decor view, so the lookup covers the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivityOnboarding_ViewBinding(SplashActivityOnboarding target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.videoViewSplash = Utils.findRequiredViewAsType(source, R.id.videoViewSplash, "field 'videoViewSplash'", TextureVideoView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", Button.class);
    target.rlSplashLayout0 = Utils.findRequiredViewAsType(source, R.id.rl_splash_layout_0, "field 'rlSplashLayout0'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivityOnboarding target = this.target;
    // The first unbind sets target to null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewSplash = null;
    target.btnGetStarted = null;
    target.rlSplashLayout0 = null;
  }
}
