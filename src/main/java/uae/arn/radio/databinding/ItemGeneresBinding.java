/*
 * Exposes the five id-bound views of item_generes as public final fields: a card, an image and
 * three text views. It creates bindings either by inflating that layout or by wrapping an inflated
 * view. The inflate overloads without a component add DataBindingUtil's default component and call
 * the deprecated overloads, which pass R.layout.item_generes to inflateInternal. The bind
 * overloads follow the same route into ViewDataBinding.bind. Fields are set once in the
 * constructor, so the views cannot be swapped after creation.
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

/**
 * Data-binding base class for R.layout.item_generes. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class ItemGeneresBinding extends ViewDataBinding {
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

  /**
   * Parameters come in alphabetical order of the field names, not in layout order, so a subclass
   * has to match each mapped view to its parameter by name.
   */
  protected ItemGeneresBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView by, CardView cvImage, ImageView image, TextView shortDescription, TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.by = by;
    this.cvImage = cvImage;
    this.image = image;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
  }

  @NonNull
  public static ItemGeneresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGeneresBinding>inflateInternal(inflater, R.layout.item_generes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal gets no parent and attachToRoot false, so the root comes back unattached and
    // the caller adds it where it is needed.
    return ViewDataBinding.<ItemGeneresBinding>inflateInternal(inflater, R.layout.item_generes, null, false, component);
  }

  public static ItemGeneresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGeneresBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGeneresBinding)bind(component, view, R.layout.item_generes);
  }
}
