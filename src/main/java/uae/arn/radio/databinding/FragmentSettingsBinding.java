/*
 * Gives typed access to the views of the fragment_settings layout: two buttons, a progress bar, a
 * list, two containers, a text view and the binding of an included play layout. Every static entry
 * point goes through ViewDataBinding, either inflating the layout or attaching to a view already
 * inflated from it. What comes back is the concrete subclass, whose constructor sets the final
 * fields. The overloads without a component fill it in from DataBindingUtil.getDefaultComponent(),
 * so callers usually pass only the inflater or the view.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.fragment_settings. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnLogout;

  /**
   * Holds a nested binding for the included play layout rather than a View, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final MaterialProgressBar progressRadio;

  @NonNull
  public final RecyclerView recyclerViewAllInterests;

  @NonNull
  public final RelativeLayout rlInterestParent;

  @NonNull
  public final RelativeLayout rlSettingMainPage;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Stores each view handed over by the subclass. The fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChange, Button btnLogout, PlayLogoBinding layPlay, MaterialProgressBar progressRadio, RecyclerView recyclerViewAllInterests, RelativeLayout rlInterestParent, RelativeLayout rlSettingMainPage, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnLogout = btnLogout;
    this.layPlay = layPlay;
    this.progressRadio = progressRadio;
    this.recyclerViewAllInterests = recyclerViewAllInterests;
    this.rlInterestParent = rlInterestParent;
    this.rlSettingMainPage = rlSettingMainPage;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the inflated root can be matched to this binding type. With
    // attachToRoot true the view is added under root, yet the binding returned still belongs to
    // the inflated layout.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_settings and casts the bound result to this
    // type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
