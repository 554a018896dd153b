/*
 * Abstract data-binding base for the item_all_generes layout, exposing six typed views (two cards,
 * an image and three text views) that a subclass passes to the protected constructor. Overloads
 * without a component supply DataBindingUtil's default component and forward to deprecated ones
 * taking it as Object. Those call ViewDataBinding's inflateInternal or static bind with this
 * layout's id, and the result is cast to this type.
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

public abstract class ItemAllGeneresBinding extends ViewDataBinding {
  @NonNull
  public final TextView by;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView stationName;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the views are stored in the order
   * given.
   */
  protected ItemAllGeneresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView by, CardView cvImage, CardView cvParent, ImageView image,
      TextView shortDescription, TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.by = by;
    this.cvImage = cvImage;
    this.cvParent = cvParent;
    this.image = image;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
  }

  /**
   * A non-null root supplies layout parameters; the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemAllGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAllGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllGeneresBinding>inflateInternal(inflater, R.layout.item_all_generes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the item root has no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemAllGeneresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAllGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllGeneresBinding>inflateInternal(inflater, R.layout.item_all_generes, null, false, component);
  }

  public static ItemAllGeneresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component typed as Object.
   */
  @Deprecated
  public static ItemAllGeneresBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it to this
    // layout's binding.
    return (ItemAllGeneresBinding)bind(component, view, R.layout.item_all_generes);
  }
}
