/*
 * Base binding type for R.layout.item_news_menu. It holds six of that layout's views as public
 * final fields and builds instances through static bind and inflate overloads. All overloads
 * delegate to ViewDataBinding with the item_news_menu layout id and cast the result to this type.
 * The deprecated variants accept a component object, and the others fill in DataBindingUtil's
 * default component.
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

public abstract class ItemNewsMenuBinding extends ViewDataBinding {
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
  public final TextView tvMinAgo;

  protected ItemNewsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, ImageView image, ImageView ivBlurr, ImageView ivSource,
      TextView shortDescription, TextView tvMinAgo) {
    // The local field count is forwarded unchanged; subclasses pass 0 because no observable fields
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.image = image;
    this.ivBlurr = ivBlurr;
    this.ivSource = ivSource;
    this.shortDescription = shortDescription;
    this.tvMinAgo = tvMinAgo;
  }

  /**
   * Reuses an existing view tree inflated from item_news_menu and wraps it with a binding.
   */
  public static ItemNewsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new tree to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_news_menu, so the result type depends on that layout id
    // matching the view.
    return (ItemNewsMenuBinding)bind(component, view, R.layout.item_news_menu);
  }

  @Deprecated
  @NonNull
  public static ItemNewsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewsMenuBinding)inflateInternal(inflater, R.layout.item_news_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view has no parent layout parameters and is
    // not attached to anything.
    return (ItemNewsMenuBinding)inflateInternal(inflater, R.layout.item_news_menu, null, false, component);
  }
}
