/*
 * Gives typed access to the ten GifImageView views of the fragment_stations layout, one field per
 * view. Every static entry point goes through ViewDataBinding, either inflating
 * R.layout.fragment_stations or attaching to a view already inflated from it. What comes back is
 * the concrete subclass whose constructor fills the final fields. Overloads that take no component
 * supply DataBindingUtil.getDefaultComponent(), which stays null unless the app has set one.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.fragment_stations. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class FragmentStationsBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView imgAlArabia;

  @NonNull
  public final GifImageView imgAlKhaleejiya;

  @NonNull
  public final GifImageView imgCity;

  @NonNull
  public final GifImageView imgDubai92;

  @NonNull
  public final GifImageView imgDubaiDragon;

  @NonNull
  public final GifImageView imgDubaiEye;

  @NonNull
  public final GifImageView imgHit;

  @NonNull
  public final GifImageView imgRadioShoma;

  @NonNull
  public final GifImageView imgTag;

  @NonNull
  public final GifImageView imgVirginRadio;

  /**
   * Takes the views in field-name order, while the subclass picks each one from its own slot in
   * the mapped array. Adding a view therefore means changing both these parameters and that
   * mapping.
   */
  protected FragmentStationsBinding(Object _bindingComponent, View _root, int _localFieldCount, GifImageView imgAlArabia, GifImageView imgAlKhaleejiya, GifImageView imgCity, GifImageView imgDubai92, GifImageView imgDubaiDragon, GifImageView imgDubaiEye, GifImageView imgHit, GifImageView imgRadioShoma, GifImageView imgTag, GifImageView imgVirginRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlArabia = imgAlArabia;
    this.imgAlKhaleejiya = imgAlKhaleejiya;
    this.imgCity = imgCity;
    this.imgDubai92 = imgDubai92;
    this.imgDubaiDragon = imgDubaiDragon;
    this.imgDubaiEye = imgDubaiEye;
    this.imgHit = imgHit;
    this.imgRadioShoma = imgRadioShoma;
    this.imgTag = imgTag;
    this.imgVirginRadio = imgVirginRadio;
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates detached, passing null as root and
    // false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added under root, yet the returned binding still
    // belongs to the inflated layout and not to root.
    return ViewDataBinding.<FragmentStationsBinding>inflateInternal(inflater, R.layout.fragment_stations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStationsBinding>inflateInternal(inflater, R.layout.fragment_stations, null, false, component);
  }

  public static FragmentStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_stations tree; the cast assumes the bound result
    // is this type.
    return (FragmentStationsBinding)bind(component, view, R.layout.fragment_stations);
  }
}
