/*
 * Base binding type for R.layout.item_radio. It publishes five views of that layout as public
 * final fields. Creation goes through static bind and inflate overloads that delegate to
 * ViewDataBinding with the item_radio id and cast the result. The deprecated overloads take an
 * explicit component, and the others use DataBindingUtil's default one.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public abstract class ItemRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView by;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView stationName;

  protected ItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView by,
      CardView cvImage, ImageView image, TextView shortDescription, TextView stationName) {
    // Hands the local field count to ViewDataBinding, which uses it to size its table of
    // observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.by = by;
    this.cvImage = cvImage;
    this.image = image;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
  }

  /**
   * Wraps a view tree that was inflated earlier from item_radio.
   */
  public static ItemRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters and the tree is left
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works because bind resolves the binding type from the item_radio layout id.
    return (ItemRadioBinding)bind(component, view, R.layout.item_radio);
  }

  @Deprecated
  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRadioBinding)inflateInternal(inflater, R.layout.item_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached and without parent layout parameters.
    return (ItemRadioBinding)inflateInternal(inflater, R.layout.item_radio, null, false, component);
  }
}
