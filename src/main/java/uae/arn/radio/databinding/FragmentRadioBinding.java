/*
 * Abstract data-binding base for the radio fragment layout. It exposes five views, one of which is
 * the included play-logo layout wrapped in its own PlayLogoBinding. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_radio, and
 * those calls return the concrete binding for that layout. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public abstract class FragmentRadioBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout, not a plain view. FragmentRadioBindingImpl passes
   * null here when no view is mapped to that slot.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final MaterialProgressBar progressRadio;

  @NonNull
  public final RecyclerView recyclerViewAllRadio;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllRadio;

  /**
   * _localFieldCount tells the superclass how many observed fields to track;
   * FragmentRadioBindingImpl passes 0.
   */
  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayLogoBinding layPlay, LinearLayout llParent, MaterialProgressBar progressRadio,
      RecyclerView recyclerViewAllRadio, SwipeRefreshLayout swipelayoutAllRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.llParent = llParent;
    this.progressRadio = progressRadio;
    this.recyclerViewAllRadio = recyclerViewAllRadio;
    this.swipelayoutAllRadio = swipelayoutAllRadio;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and delegates to the deprecated overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class for fragment_radio; the generic type
    // only fixes the return type.
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, null, false, component);
  }

  /**
   * For a view already inflated from fragment_radio; the cast in the overload below relies on the
   * view coming from that layout.
   */
  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRadioBinding)bind(component, view, R.layout.fragment_radio);
  }
}
