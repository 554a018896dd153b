/*
 * Holds typed references to three views of activity_main and creates the binding either by
 * inflating that layout or by binding a view already inflated from it. Each inflate or bind
 * overload without a component argument forwards to its counterpart with one, passing
 * DataBindingUtil.getDefaultComponent(). So only the deprecated overloads reach the base class,
 * which works from the layout id R.layout.activity_main.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.activity_main. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnFloatingPlay;

  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final RelativeLayout rlViewPlay;

  /**
   * Runs once, from ActivityMainBindingImpl, which passes 0 local fields and the mapped views out
   * of slot order: slot 2 for btnFloatingPlay, 3 for navigationView and 1 for rlViewPlay. The
   * parameters are in alphabetical order of field name, not slot order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnFloatingPlay, BottomNavigationView navigationView, RelativeLayout rlViewPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFloatingPlay = btnFloatingPlay;
    this.navigationView = navigationView;
    this.rlViewPlay = rlViewPlay;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back unattached, so the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind resolves the binding for this layout id, so the cast holds only for a
    // view inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
