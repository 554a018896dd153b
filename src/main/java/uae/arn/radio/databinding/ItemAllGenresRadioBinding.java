/*
 * Gives typed access to the three views of the item_all_genres_radio layout: an image and two text
 * views. The static inflate overloads build a fresh view tree from R.layout.item_all_genres_radio,
 * while bind attaches to one already inflated. Both return the concrete subclass that sets the
 * fields. Overloads without a component take DataBindingUtil.getDefaultComponent().
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.item_all_genres_radio. The fields are filled by the
 * generated subclass from the views it maps.
 */
public abstract class ItemAllGenresRadioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView stationName;

  /**
   * The fields are final, so each binding stays tied to the views it was built with.
   */
  protected ItemAllGenresRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView shortDescription, TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
  }

  @NonNull
  public static ItemAllGenresRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllGenresRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false for attachToRoot leaves adding the view to the caller, while root still
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllGenresRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllGenresRadioBinding>inflateInternal(inflater, R.layout.item_all_genres_radio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAllGenresRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllGenresRadioBinding>inflateInternal(inflater, R.layout.item_all_genres_radio, null, false, component);
  }

  public static ItemAllGenresRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllGenresRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_all_genres_radio tree.
    return (ItemAllGenresRadioBinding)bind(component, view, R.layout.item_all_genres_radio);
  }
}
