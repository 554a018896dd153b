/*
 * Base binding type for R.layout.item_podcasts. It exposes five views of that layout as public
 * final fields. Static factories either wrap an existing view with bind or create one with
 * inflate; each ends in ViewDataBinding with the item_podcasts id and casts the result. The
 * overloads that take no component use DataBindingUtil's default one. The subclass delivers the
 * resolved views through the protected constructor.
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

public abstract class ItemPodcastsBinding extends ViewDataBinding {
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

  protected ItemPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView by, CardView cvImage, ImageView image, TextView shortDescription,
      TextView stationName) {
    // _localFieldCount sizes ViewDataBinding's table of observable fields; subclasses pass 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.by = by;
    this.cvImage = cvImage;
    this.image = image;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
  }

  /**
   * Binds a view already inflated from item_podcasts instead of creating a new tree.
   */
  public static ItemPodcastsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPodcastsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type based on the item_podcasts layout id.
    return (ItemPodcastsBinding)bind(component, view, R.layout.item_podcasts);
  }

  @Deprecated
  @NonNull
  public static ItemPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPodcastsBinding)inflateInternal(inflater, R.layout.item_podcasts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (ItemPodcastsBinding)inflateInternal(inflater, R.layout.item_podcasts, null, false, component);
  }
}
