/*
 * Abstract data-binding base for the item_all_clip_of_podcast_show layout, exposing ten typed
 * views that a subclass supplies through the protected constructor. The overloads without a
 * component fill in DataBindingUtil's default component and forward to deprecated overloads that
 * take it as Object. Those hand off to ViewDataBinding's inflateInternal or static bind with this
 * layout's id, and the result is cast to this type.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public abstract class ItemAllClipOfPodcastShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayClip;

  @NonNull
  public final TextView by;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlParentPodcast;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView tvPodcastDesc;

  @NonNull
  public final TextView tvPodcastTitle;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the view arguments follow the field
   * order and are stored as given.
   */
  protected ItemAllClipOfPodcastShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayClip, TextView by, CardView cvImage, CardView cvParent, ImageView image,
      RelativeLayout rlParentPodcast, TextView shortDescription, TextView stationName,
      TextView tvPodcastDesc, TextView tvPodcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayClip = btnPlayClip;
    this.by = by;
    this.cvImage = cvImage;
    this.cvParent = cvParent;
    this.image = image;
    this.rlParentPodcast = rlParentPodcast;
    this.shortDescription = shortDescription;
    this.stationName = stationName;
    this.tvPodcastDesc = tvPodcastDesc;
    this.tvPodcastTitle = tvPodcastTitle;
  }

  /**
   * A non-null root supplies layout parameters, and the inflated view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemAllClipOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAllClipOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library constructs; the type argument types the
    // returned value.
    return ViewDataBinding.<ItemAllClipOfPodcastShowBinding>inflateInternal(inflater, R.layout.item_all_clip_of_podcast_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllClipOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root is detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAllClipOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllClipOfPodcastShowBinding>inflateInternal(inflater, R.layout.item_all_clip_of_podcast_show, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ItemAllClipOfPodcastShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component typed as Object.
   */
  @Deprecated
  public static ItemAllClipOfPodcastShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it; the layout id
    // tells the library which binding to build for view.
    return (ItemAllClipOfPodcastShowBinding)bind(component, view, R.layout.item_all_clip_of_podcast_show);
  }
}
