/*
 * Base binding type for R.layout.item_recommended. Its seven public final view fields have the
 * same types and names as those in ItemNewsBinding, but every factory here targets the
 * item_recommended layout id. The bind overloads wrap an existing view, while the inflate
 * overloads create a new tree through inflateInternal. Each overload casts the result to this
 * type, and the non-deprecated ones supply DataBindingUtil's default component.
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

public abstract class ItemRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBlurr;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView tvMinAgo;

  protected ItemRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, ImageView image, ImageView ivBlurr, ImageView ivSource,
      TextView shortDescription, TextView stationName, TextView tvMinAgo) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.image = image;
    this.ivBlurr = ivBlurr;
    this.ivSource = ivSource;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
    this.tvMinAgo = tvMinAgo;
  }

  /**
   * Wraps a view inflated earlier from item_recommended, using the default component.
   */
  public static ItemRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned type follows from the item_recommended layout id, so passing a view from
    // another layout does not produce this binding.
    return (ItemRecommendedBinding)bind(component, view, R.layout.item_recommended);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecommendedBinding)inflateInternal(inflater, R.layout.item_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller has to attach the returned root itself.
    return (ItemRecommendedBinding)inflateInternal(inflater, R.layout.item_recommended, null, false, component);
  }
}
