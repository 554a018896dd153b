/*
 * Base binding type for R.layout.item_news. It exposes seven views of that layout as public final
 * fields and offers static factories that either inflate the layout or attach to a view already
 * inflated from it. Each factory ends in ViewDataBinding's bind or inflateInternal with the
 * item_news id and casts the result. The non-deprecated overloads supply DataBindingUtil's default
 * component, and the subclass passes in the views it resolved by id.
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

public abstract class ItemNewsBinding extends ViewDataBinding {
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

  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, ImageView image, ImageView ivBlurr, ImageView ivSource,
      TextView shortDescription, TextView stationName, TextView tvMinAgo) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount, so a count of 0
    // means nothing is observed.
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
   * Attaches to a view that was already inflated from item_news instead of inflating a new one.
   */
  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: a view inflated from some other layout cannot yield an
    // ItemNewsBinding.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }

  @Deprecated
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewsBinding)inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without layout
    // parameters from any parent.
    return (ItemNewsBinding)inflateInternal(inflater, R.layout.item_news, null, false, component);
  }
}
