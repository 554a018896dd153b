/*
 * Declares the typed view fields for the fragment_acr layout on top of the data binding base
 * class. It leaves the concrete wiring to a subclass. The static inflate and bind methods all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_acr layout id. They
 * pass either a caller-supplied component or DataBindingUtil's default one. The layout holds start
 * and close controls, progress indicators, an animation view, a result area and an ad holder. It
 * also nests a PlayLogoBinding for an included layout.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public abstract class FragmentAcrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acrStart;

  @NonNull
  public final RelativeLayout adHolder;

  @NonNull
  public final FrameLayout fmAcrResult;

  @NonNull
  public final ImageView ivCloseAcr;

  @NonNull
  public final ImageView ivCloseResult;

  @NonNull
  public final ImageView ivFallback;

  /**
   * A nested binding object for an included layout rather than a plain view. Its own fields give
   * access to that layout's children.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final ProgressBar pbAcr;

  @NonNull
  public final MaterialProgressBar progressRadio;

  @NonNull
  public final TextView resultShort;

  @NonNull
  public final RelativeLayout rlAcrStart;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView tvAcrClick;

  /**
   * The first three parameters go straight to ViewDataBinding; _localFieldCount is how many
   * observable fields the binding tracks for change callbacks.
   */
  protected FragmentAcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView acrStart, @NonNull RelativeLayout adHolder,
      @NonNull FrameLayout fmAcrResult, @NonNull ImageView ivCloseAcr,
      @NonNull ImageView ivCloseResult, @NonNull ImageView ivFallback,
      @NonNull PlayLogoBinding layPlay, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llSetting, @NonNull LottieAnimationView lottieVoice,
      @NonNull ProgressBar pbAcr, @NonNull MaterialProgressBar progressRadio,
      @NonNull TextView resultShort, @NonNull RelativeLayout rlAcrStart, @NonNull Button start,
      @NonNull TextView tvAcrClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acrStart = acrStart;
    this.adHolder = adHolder;
    this.fmAcrResult = fmAcrResult;
    this.ivCloseAcr = ivCloseAcr;
    this.ivCloseResult = ivCloseResult;
    this.ivFallback = ivFallback;
    this.layPlay = layPlay;
    this.llParent = llParent;
    this.llSetting = llSetting;
    this.lottieVoice = lottieVoice;
    this.pbAcr = pbAcr;
    this.progressRadio = progressRadio;
    this.resultShort = resultShort;
    this.rlAcrStart = rlAcrStart;
    this.start = start;
    this.tvAcrClick = tvAcrClick;
  }

  @NonNull
  public static FragmentAcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so the result matches inflating with that
    // component passed explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot carry the same meaning as LayoutInflater.inflate's arguments; only the
    // component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_acr and looks up the binding registered for that layout
    // id. The cast target is fixed by the type argument.
    return ViewDataBinding.<FragmentAcrBinding>inflateInternal(inflater, R.layout.fragment_acr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentAcrBinding>inflateInternal(inflater, R.layout.fragment_acr, null, false, component);
  }

  /**
   * Unlike inflate, the return is not annotated NonNull.
   */
  public static FragmentAcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcrBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for fragment_acr from the view and component; the
    // cast assumes that binding is a FragmentAcrBinding.
    return (FragmentAcrBinding)bind(component, view, R.layout.fragment_acr);
  }
}
