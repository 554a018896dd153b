/*
 * Gives typed access to the five id-bound views of item_trending, three images and two text views,
 * and creates bindings by inflating the layout or by wrapping an inflated root. The overloads
 * without a component add DataBindingUtil's default component and delegate to the deprecated ones.
 * Those pass R.layout.item_trending to inflateInternal or ViewDataBinding.bind.
 * ItemTrendingBindingImpl supplies the views from the slots it mapped.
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
 * Data-binding base class for R.layout.item_trending. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class ItemTrendingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBlurr;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView tvMinAgo;

  /**
   * Parameters are in alphabetical field order, while ItemTrendingBindingImpl numbers its slots in
   * layout order. There iv_blurr is slot 1 and image is slot 2, so it passes bindings[2] as image
   * and bindings[1] as ivBlurr. The other three slots (3, 4 and 5) line up with their parameters.
   */
  protected ItemTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ImageView ivBlurr, ImageView ivSource, TextView shortDescription, TextView tvMinAgo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivBlurr = ivBlurr;
    this.ivSource = ivSource;
    this.shortDescription = shortDescription;
    this.tvMinAgo = tvMinAgo;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingBinding>inflateInternal(inflater, R.layout.item_trending, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<ItemTrendingBinding>inflateInternal(inflater, R.layout.item_trending, null, false, component);
  }

  public static ItemTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendingBinding)bind(component, view, R.layout.item_trending);
  }
}
